package unnamed;

import com.cylerio.api.bean.common.home.RedPackage;

/**
 * Keeps the current user's red packet for the screens that show it (null when there is none).
 */
public class RedPacketManager {

    private static RedPacketManager mInstance;
    private RedPackage mRedPackage;

    public static synchronized RedPacketManager getInstance() {
        if (mInstance == null) {
            mInstance = new RedPacketManager();
        }
        return mInstance;
    }

    public RedPackage getRedPackage() {
        return mRedPackage;
    }

    public void setRedPackage(RedPackage redPackage) {
        mRedPackage = redPackage;
    }
}
