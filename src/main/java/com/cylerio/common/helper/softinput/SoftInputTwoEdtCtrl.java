package com.cylerio.common.helper.softinput;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 两个输入框的软键盘控制：
 * 第一个输入框的“下一项”跳到第二个输入框，第二个输入框的“完成”收起软键盘；
 * 软键盘弹出时，把当前输入框对应的锚点 View 滚到键盘之上（由其 ScrollView 等父布局滚动）。
 */
public class SoftInputTwoEdtCtrl {

    private final Activity mActivity;
    private boolean mSoftInputShown;

    public SoftInputTwoEdtCtrl(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param firstAnchor  第一个输入框有焦点时，需要露在软键盘之上的 View
     * @param secondAnchor 第二个输入框有焦点时，需要露在软键盘之上的 View
     * @param firstTrigger 点击后让第一个输入框获得焦点并弹出软键盘的 View
     * @param firstEdt     第一个输入框
     * @param secondEdt    第二个输入框
     */
    public void register(final View firstAnchor, final View secondAnchor, View firstTrigger,
                         final EditText firstEdt, final EditText secondEdt) {
        firstEdt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        secondEdt.setImeOptions(EditorInfo.IME_ACTION_DONE);

        firstEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || isEnterUp(event)) {
                    secondEdt.requestFocus();
                    secondEdt.setSelection(secondEdt.getText().length());
                    showAnchor(secondAnchor);
                    return true;
                }
                return false;
            }
        });
        secondEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || isEnterUp(event)) {
                    hideSoftInput(secondEdt);
                    return true;
                }
                return false;
            }
        });
        firstTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstEdt.requestFocus();
                showSoftInput(firstEdt);
            }
        });

        final View decorView = mActivity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int height = decorView.getRootView().getHeight();
                // More than a quarter of the window covered counts as the soft input being shown.
                boolean shown = height > 0 && height - visible.bottom > height / 4;
                if (shown && !mSoftInputShown) {
                    if (firstEdt.hasFocus()) {
                        showAnchor(firstAnchor);
                    } else if (secondEdt.hasFocus()) {
                        showAnchor(secondAnchor);
                    }
                }
                mSoftInputShown = shown;
            }
        });
    }

    private static boolean isEnterUp(KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP;
    }

    private static void showAnchor(View anchor) {
        anchor.requestRectangleOnScreen(new Rect(0, 0, anchor.getWidth(), anchor.getHeight()));
    }

    private void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
