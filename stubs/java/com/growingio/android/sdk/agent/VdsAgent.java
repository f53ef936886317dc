// Stand-in for GrowingIO's VdsAgent (com.growingio.android.sdk.agent), which no registry serves:
// collects no analytics.
package com.growingio.android.sdk.agent;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position,
                                   long id) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }
}
