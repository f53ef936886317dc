package unnamed;

import android.app.Activity;
import android.widget.ImageButton;

import com.cylerio.api.bean.common.home.RedPackage;
import com.cylerio.api.bean.common.home.RedPacketBean;

/**
 * The red packet state of a screen, from RedPacketManager: a packet not yet received is shown;
 * start() reports to the callback when there is none to show.
 */
public class RedPacketHelper {

    public interface RedPacketCallback {
        void onRedPacketFailed(RedPacketBean redPacketBean);

        void onRedPacketError(RedPacketBean errorBean);
    }

    private RedPacketCallback mCallback;

    private RedPacketHelper() {
    }

    public static RedPacketHelper with(Activity activity) {
        return new RedPacketHelper();
    }

    /** A packet is there and not yet received (is_rec 1 once received). */
    public static boolean hasRedPacket() {
        RedPackage redPackage = RedPacketManager.getInstance().getRedPackage();
        return redPackage != null && redPackage.getIs_rec() != 1;
    }

    /** The booking button stands in the packet's place: it is shown enabled. */
    public static void setupBookingButton(ImageButton button) {
        button.setEnabled(true);
    }

    public RedPacketHelper setCallback(RedPacketCallback callback) {
        mCallback = callback;
        return this;
    }

    public void start() {
        if (!hasRedPacket() && mCallback != null) {
            mCallback.onRedPacketFailed(new RedPacketBean());
        }
    }
}
