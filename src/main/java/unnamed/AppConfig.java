package unnamed;

/**
 * Switches of the app that screens read.
 */
public class AppConfig {

    /** The discount booking button is shown on every screen that has one. */
    public static boolean shouldHideBookingButton() {
        return false;
    }
}
