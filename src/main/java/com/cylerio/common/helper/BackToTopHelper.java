/*
 * Scrolls a supported view back to its start. ScrollView and WebView jump to offset zero, while
 * list and recycler views smooth-scroll to item zero only when they hold items.
 */
package com.cylerio.common.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * 返回顶部
 */
public final class BackToTopHelper {

    /**
     * 返回顶部
     *
     * @param view 需要被返回顶部的View，目前仅支持ScrollView、AbsListView、RecycleView、WebView
     */
    public static void onBackToTop(final View view) {
        // A null view fails at once with a RuntimeException rather than being ignored.
        if (view == null) {
            throw new RuntimeException("view is null");
        }

        if (view instanceof ScrollView) {
            view.scrollTo(0, 0);
        }

        if (view instanceof AbsListView) {
            if (((AbsListView) view).getCount() > 0) {
                ((AbsListView) view).smoothScrollToPosition(0);
            }
        }

        if (view instanceof RecyclerView) {
            if (((RecyclerView) view).getLayoutManager().getItemCount() > 0) {
                ((RecyclerView) view).smoothScrollToPosition(0);
            }
        }

        // The WebView scroll is posted to run after a 100 ms delay instead of at once.
        if (view instanceof WebView) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((WebView) view).scrollTo(0, 0);
                }
            }, 100);
        }
    }
}
