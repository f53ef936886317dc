/*
 * Shows a full-screen popup over an activity's window that lists KeyValue tags in a grid. Tapping
 * a tag closes the popup and then hands that tag to the registered listener. Callers choose a Type
 * with setType, which sets the title text, the left icon and the column count, and supply the tags
 * with setData. Both show and dismiss check whether the popup is already showing, so repeated
 * calls do nothing.
 */
package com.cylerio.zxsq.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.KeyValue;

import java.util.List;

public class TagPopupWindow {
    private Activity mActivity;
    private Context mContext;
    private PopupWindow mPopupWindow;
    private TextView mTvTitle;
    private GridView mGridView;
    private TagAdapter mTagAdapter;
    private TagClickListener mTagClickListener;
    public interface TagClickListener {
         void onTagClick(KeyValue tag);
    }

    public enum Type {
        TYPE_DECORATION_STYLE,
        TYPE_DECORATION_TYPE,
        TYPE_HOUSE_TYPE
    }

    public TagPopupWindow(Activity activity) {
        this.mActivity = activity;
        this.mContext = mActivity;
        View popupLayout = LayoutInflater.from(mContext).inflate(
                R.layout.popup_window_tag, null);
        mTvTitle = (TextView) popupLayout.findViewById(R.id.tv_title);
        mGridView = (GridView) popupLayout.findViewById(R.id.gv_tags);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the listener check, so a tap closes it even when no
                // listener is set.
                dismiss();
                if (mTagClickListener != null) {
                    if (mTagAdapter != null) {
                        // The position indexes the adapter's items, and the cast relies on the
                        // adapter holding KeyValue objects.
                        KeyValue tag = (KeyValue) mTagAdapter.getItem(position);
                        mTagClickListener.onTagClick(tag);
                    }
                }
            }
        });
        mTagAdapter = new TagAdapter(mContext);
        mGridView.setAdapter(mTagAdapter);
        // MATCH_PARENT in both dimensions makes the popup cover the whole window.
        mPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Until this is called, the title and column count are whatever the layout defines.
     */
    public void setType(Type type) {
        setTitleTextAndImg(type);
        setGridView(type);
    }

    private void setGridView(Type type) {
        if (mGridView != null) {
            // Decoration style and house type get three columns and decoration type gets one, so
            // TYPE_HOUSE_TYPE gives 3.
            int num = 3;
            if (type == Type.TYPE_DECORATION_TYPE) {
                num = 1;
            }
            mGridView.setNumColumns(num);
        }
    }

    private void setTitleTextAndImg(Type type) {
        // The decoration style icon and text are the defaults, kept for TYPE_DECORATION_STYLE and
        // for a null type.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_diary_decoration_style);;
        String title = mContext.getResources().getString(R.string.txt_diary_decoration_style);
        if (type == Type.TYPE_HOUSE_TYPE) {
            drawable =  mContext.getResources().getDrawable(R.drawable.ic_diary_house_type);
            title = mContext.getResources().getString(R.string.txt_diary_house_type);
        } else if (type == Type.TYPE_DECORATION_TYPE) {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_diary_decoration_type);
            title = mContext.getResources().getString(R.string.txt_diary_decoration_type);
        }
        // Bounds must be set because setCompoundDrawables uses the drawable's existing bounds
        // rather than measuring it.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        mTvTitle.setCompoundDrawables(drawable, null, null, null);
        mTvTitle.setText(title);
    }

    public void setData(List<KeyValue> data) {
        if (mTagAdapter != null) {
            mTagAdapter.setList(data);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void show() {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            if (mActivity != null) {
                // The popup is placed against the decor view with no gravity, at offset x 0 and y
                // -100.
                mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(),
                        Gravity.NO_GRAVITY, 0, -100);
            }
        }
    }

    public boolean isShowing() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This replaces any earlier listener, and passing null stops tag reports while taps still
     * close the popup.
     */
    public void setmTagClickListener(TagClickListener mTagClickListener) {
        this.mTagClickListener = mTagClickListener;
    }
}
