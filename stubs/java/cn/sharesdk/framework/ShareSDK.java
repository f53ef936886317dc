// Stand-in for ShareSDK's ShareSDK class (cn.sharesdk.framework), which no registry serves.
package cn.sharesdk.framework;

public class ShareSDK {

    /** The platform of that name (Wechat.NAME, QQ.NAME, ...). */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
