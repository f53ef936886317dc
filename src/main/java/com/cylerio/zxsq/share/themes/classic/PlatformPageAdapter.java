package com.cylerio.zxsq.share.themes.classic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 分享平台列表: one row per platform name.
 */
public class PlatformPageAdapter extends BaseAdapter {

    private final PlatformPage mPage;
    private final ArrayList<Object> mPlatforms;

    public PlatformPageAdapter(PlatformPage page, ArrayList<Object> platformList) {
        mPage = page;
        mPlatforms = platformList;
    }

    @Override
    public int getCount() {
        return mPlatforms.size();
    }

    @Override
    public Object getItem(int position) {
        return mPlatforms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : new TextView(mPage.getContext());
        view.setText(String.valueOf(mPlatforms.get(position)));
        return view;
    }
}
