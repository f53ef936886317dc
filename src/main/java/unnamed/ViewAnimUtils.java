package unnamed;

import android.view.View;

/** Small view animations. */
public class ViewAnimUtils {

    /** Turns view to degrees (open true) or back to 0 (open false). */
    public static void rotate(View view, boolean open, int degrees) {
        view.animate().rotation(open ? degrees : 0).setDuration(200).start();
    }
}
