// Stand-in for JCVideoPlayer (fm.jiecao.jcvideoplayer_lib, in the fork the app used), which no
// registry serves: a plain FrameLayout that plays nothing.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCVideoPlayer extends FrameLayout {

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is playing. */
    public static void releaseAllVideos() {
    }
}
