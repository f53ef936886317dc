package com.cylerio.common.helper.layoutview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 布局切换帮助类：在窗口内容区之上叠加显示指定布局（如加载框），隐藏时移除，露出原内容。
 */
public class VaryViewHelper implements IVaryViewHelper {
    /**
     * 窗口的内容区（android.R.id.content）
     */
    private final ViewGroup contentView;
    /**
     * 当前叠加显示的布局，为 null 时显示的是原内容
     */
    private View currentLayout;

    public VaryViewHelper(Window window) {
        contentView = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public View getView() {
        return contentView;
    }

    @Override
    public View getCurrentLayout() {
        return currentLayout != null ? currentLayout : contentView;
    }

    @Override
    public void restoreView() {
        if (currentLayout != null) {
            hideLayout(currentLayout);
        }
    }

    @Override
    public void showLayout(View view) {
        if (currentLayout != null && currentLayout != view) {
            contentView.removeView(currentLayout);
        }
        if (view.getParent() != contentView) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Added last, so it is drawn over the content and takes its touches.
            contentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setVisibility(View.VISIBLE);
        currentLayout = view;
    }

    @Override
    public void hideLayout(View view) {
        if (view.getParent() == contentView) {
            contentView.removeView(view);
        }
        if (currentLayout == view) {
            currentLayout = null;
        }
    }

    @Override
    public void showLayout(int layoutId) {
        showLayout(inflate(layoutId));
    }

    @Override
    public View inflate(int layoutResID) {
        return LayoutInflater.from(getContext()).inflate(layoutResID, null);
    }

    @Override
    public Context getContext() {
        return contentView.getContext();
    }
}
