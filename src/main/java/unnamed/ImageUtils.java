package unnamed;

import android.widget.ImageView;

import com.cylerio.common.utils.TextUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** Shows a picture from its url (with suffix, e.g. a size query, appended) in an ImageView. */
public class ImageUtils {

    public static void load(ImageView view, String url, DisplayImageOptions options,
                            ImageLoadingListener listener, String suffix) {
        if (TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().cancelDisplayTask(view);
            view.setImageDrawable(null);
            return;
        }
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(suffix) ? url : url + suffix,
                view, options, listener);
    }
}
