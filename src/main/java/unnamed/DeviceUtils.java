package unnamed;

/**
 * Facts about the device. isSpecialDevice marks a device on which the floating booking button
 * is not shown; no device of this build is one.
 */
public class DeviceUtils {

    public static boolean isSpecialDevice = false;
}
