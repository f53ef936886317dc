package unnamed;

/**
 * The listener a ShareHelper is made with. A direct platform share hands it to ShareSDK, so such
 * a listener implements PlatformActionListener as well.
 */
public interface ShareCallback {
}
