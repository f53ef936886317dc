package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ui.activity.advertise.WebArticleDetailActivity;
import com.cylerio.zxsq.utils.ActivityUtil;

/**
 * Opens a link of the server's lists: type 3 as an article (WebArticleDetailActivity, article id
 * id), any other type as an H5 page. showTitle, hideBottom and fullScreen are the H5 page's
 * display flags; backClose makes back close an article instead of going back in its page.
 */
public class JumpUtils {

    public static void jump(String url, int type, int id, boolean showTitle, boolean hideBottom,
                            boolean fullScreen, boolean backClose, Activity activity) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (type == 3) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("param_article", new ArticleDetail(id, url, "", 3, 0, 0));
            bundle.putBoolean("back_close", backClose);
            ActivityUtil.next(activity, WebArticleDetailActivity.class, bundle, -1);
        } else {
            ActivityUtil.switchHzone(activity, url, "", "", String.valueOf(!showTitle),
                    String.valueOf(hideBottom), String.valueOf(fullScreen), "0", false);
        }
    }
}
