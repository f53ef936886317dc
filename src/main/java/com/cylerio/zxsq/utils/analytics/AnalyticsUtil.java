package com.cylerio.zxsq.utils.analytics;

import android.content.Context;

import com.cylerio.bpoint.sdk.BPointAgent;

/**
 * Counts named click events through the analytics agent (BPointAgent).
 */
public class AnalyticsUtil {

    /**
     * Logs the event eventId (e.g. "click0003") for the screen context.
     */
    public static void onEvent(Context context, String eventId) {
        BPointAgent.onEvent(context.getClass().getSimpleName(), eventId);
    }
}
