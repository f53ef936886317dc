package com.cylerio.zxsq.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.site.SiteInfo;

import org.robolectric.Shadows;


/** What the order tests look at: the requests the app sent, the texts a screen shows, the screen it opened. */
final class Ui {

    private Ui() {
    }

    /** Opens a site for each name, with ids from 5 up (as the site list would). */
    static void sites(String... names) {
        for (int i = 0; i < names.length; i++) {
            SiteInfo site = new SiteInfo();
            site.setSite_id(String.valueOf(5 + i));
            site.setSite_name(names[i]);
            ZxsqApplication.getInstance().getmListSiteInfo().add(site);
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void waitForRequest(final String path) {
        Backend.waitFor(() -> !Backend.last(path).isEmpty());
    }

    /** Whether a shown TextView under view holds text. */
    static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown TextView under view whose text is text; false when there is none. */
    static boolean clickText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void clickText(Activity activity, String text) {
        if (!clickText(activity.getWindow().getDecorView(), text)) {
            throw new AssertionError("no " + text + " to click");
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The Activity that activity started last (and forgets it), or null. */
    static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static boolean opened(Activity activity, Class<?> screen) {
        Intent intent = Shadows.shadowOf(activity).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(screen.getName());
    }
}
