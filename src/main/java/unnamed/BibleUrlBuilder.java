package unnamed;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.WebUtil;

/**
 * The H5 page of a decoration bible article, on the owner circle's host like its other posts:
 * detail=1 asks for the full article, comment=1 opens it at its comments.
 */
public class BibleUrlBuilder {

    /** "" when the article has no id or the host is not known. */
    public static String buildUrl(String id, boolean isDetail, boolean loadComment) {
        String base = Util.getHZoneBaseUrl();
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(base)) {
            return "";
        }
        String url = base + Util.getDns().getHZoneInvitationMiddlePart() + id;
        if (isDetail) {
            url = WebUtil.jointUrl(url, "detail=1");
        }
        if (loadComment) {
            url = WebUtil.jointUrl(url, "comment=1");
        }
        return url;
    }
}
