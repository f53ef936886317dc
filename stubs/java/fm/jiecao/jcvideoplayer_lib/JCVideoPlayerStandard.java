// Stand-in for JCVideoPlayerStandard (fm.jiecao.jcvideoplayer_lib, in the fork the app used),
// which no registry serves: a plain FrameLayout holding the thumbnail and the no-Wi-Fi notice; it
// plays nothing.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    public ImageView thumbImageView;
    public View isNoWifi;

    public JCVideoPlayerStandard(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        isNoWifi = new View(context);
        isNoWifi.setVisibility(View.GONE);
        addView(isNoWifi, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Nothing is loaded or played. */
    public boolean setUp(String url, Object... objects) {
        return true;
    }

    /** Nothing plays, so the listener is never called. */
    public static void setJcBuriedPointStandard(JCBuriedPointStandard buriedPoint) {
    }
}
