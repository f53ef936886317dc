package com.cylerio.zxsq.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cylerio.zxsq.ui.activity.advertise.WebJSActivity;
import com.cylerio.zxsq.ui.activity.norder.OrderAppointmentActivity;

/**
 * Opens screens. A request code of -1 starts the screen without waiting for a result; an
 * animation of -1 keeps the default transition; isFinish closes the calling screen afterwards.
 */
public class ActivityUtil {

    /** The extras switchHzone gives WebJSActivity. */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PAGE = "page";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TITLE_HIDE = "t_hide";
    public static final String EXTRA_BOTTOM_HIDE = "b_hide";
    public static final String EXTRA_IS_FULL = "is_full";
    public static final String EXTRA_ICON_RIGHT = "icon_right";

    public static void next(Activity activity, Class<?> cls) {
        next(activity, cls, null, -1, false);
    }

    public static void next(Activity activity, Class<?> cls, boolean isFinish) {
        next(activity, cls, null, -1, isFinish);
    }

    public static void next(Activity activity, Class<?> cls, Bundle bundle, boolean isFinish) {
        next(activity, cls, bundle, -1, isFinish);
    }

    public static void next(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        next(activity, cls, bundle, requestCode, false);
    }

    public static void next(Activity activity, Class<?> cls, Bundle bundle, int requestCode,
            boolean isFinish) {
        start(activity, intent(activity, cls, bundle), requestCode);
        if (isFinish) {
            activity.finish();
        }
    }

    public static void next(Activity activity, Class<?> cls, Bundle bundle, int requestCode,
            int enterAnim, int exitAnim) {
        start(activity, intent(activity, cls, bundle), requestCode);
        if (enterAnim != -1 && exitAnim != -1) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void nextByFragment(Fragment fragment, Class<?> cls) {
        nextByFragment(fragment, cls, null, -1);
    }

    public static void nextByFragment(Fragment fragment, Class<?> cls, Bundle bundle,
            boolean isFinish) {
        nextByFragment(fragment, cls, bundle, -1);
        if (isFinish) {
            fragment.getActivity().finish();
        }
    }

    /** The result comes back to the fragment's onActivityResult. */
    public static void nextByFragment(Fragment fragment, Class<?> cls, Bundle bundle,
            int requestCode) {
        start(fragment, intent(fragment.getActivity(), cls, bundle), requestCode);
    }

    /** As nextByFragment(fragment, cls, bundle, requestCode), with flags as the Intent's flags. */
    public static void nextByFragment(Fragment fragment, Class<?> cls, Bundle bundle,
            int requestCode, int flags) {
        Intent intent = intent(fragment.getActivity(), cls, bundle);
        intent.setFlags(flags);
        start(fragment, intent, requestCode);
    }

    public static void nextByFragment(Fragment fragment, Class<?> cls, Bundle bundle,
            int enterAnim, int exitAnim, boolean isFinish) {
        Activity activity = fragment.getActivity();
        start(fragment, intent(activity, cls, bundle), -1);
        if (enterAnim != -1 && exitAnim != -1) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * Opens an H5 page in WebJSActivity with the extras EXTRA_*: url, page (a path the page adds
     * to url when it is not empty), title, and the display flags as the dns gives them: "true" /
     * "false" for a hidden title bar, a hidden bottom bar and full screen, and the kind of the
     * right icon.
     */
    public static void switchHzone(Activity activity, String url, String page, String title,
            String titleHide, String bottomHide, String isFull, String iconRight,
            boolean isFinish) {
        Bundle bundle = hzoneExtras(url, page, title, titleHide, bottomHide, isFull, iconRight);
        next(activity, WebJSActivity.class, bundle, -1, isFinish);
    }

    public static void switchHzone(Fragment fragment, String url, String page, String title,
            String titleHide, String bottomHide, String isFull, String iconRight,
            boolean isFinish) {
        Bundle bundle = hzoneExtras(url, page, title, titleHide, bottomHide, isFull, iconRight);
        nextByFragment(fragment, WebJSActivity.class, bundle, isFinish);
    }

    private static Bundle hzoneExtras(String url, String page, String title, String titleHide,
            String bottomHide, String isFull, String iconRight) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        bundle.putString(EXTRA_PAGE, page);
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_TITLE_HIDE, titleHide);
        bundle.putString(EXTRA_BOTTOM_HIDE, bottomHide);
        bundle.putString(EXTRA_IS_FULL, isFull);
        bundle.putString(EXTRA_ICON_RIGHT, iconRight);
        return bundle;
    }

    /** Opens the booking screen with bundle's extras. */
    public static void goToAppointment(Activity activity, Bundle bundle, boolean isFinish) {
        next(activity, OrderAppointmentActivity.class, bundle, -1, isFinish);
    }

    /** Returns resultCode with bundle as the result's extras and closes activity. */
    public static void backWithResult(Activity activity, int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    private static Intent intent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private static void start(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
