/*
 * Shows category labels as tags, with at most one selected. Each item wraps a label with an
 * isCheck flag. getView sets the tag view's selected state from that flag, and changeSelectState
 * or restAllTags rewrite the flags. The list reference is final, so every update changes its
 * contents rather than replacing it.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountsCategory;
import com.cylerio.zxsq.rebuild.keepaccounts.bean.TagType;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 记帐本编辑界面字签适配器
 */
public class KeepAccountsEditTagAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private final List<TagType<KeepAccountsCategory.LabelBean>> mDataList;

    public KeepAccountsEditTagAdapter(LayoutInflater inflater) {
        mInflater = inflater;
        mDataList = new ArrayList();
    }

    /**
     * Keeps the caller's list, so every later add, clear or flag change also changes that list.
     */
    public KeepAccountsEditTagAdapter(LayoutInflater inflater, List<TagType<KeepAccountsCategory.LabelBean>> tagsList) {
        mInflater = inflater;
        mDataList = tagsList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public TagType<KeepAccountsCategory.LabelBean> getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        View view = mInflater.inflate(R.layout.tag_keep_accounts_cat_item,
                parent, false);

        TextView textView = (TextView) view.findViewById(R.id.tv_tag);

        TagType<KeepAccountsCategory.LabelBean> type = mDataList.get(position);
        textView.setText(type.t.getName());
        textView.setSelected(type.isCheck);
        LogUtil.i("------------------------------->" + type.isCheck);
        return view;
    }


    public void onlyAddAll(List<TagType<KeepAccountsCategory.LabelBean>> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<TagType<KeepAccountsCategory.LabelBean>> datas) {
        mDataList.clear();
        // Clears, then adds and refreshes through onlyAddAll.
        onlyAddAll(datas);
    }

    public void clear() {
        // Sends no notification, so the shown tags stay until the next refresh.
        mDataList.clear();
    }

    /**
     * Marks only position as checked and clears every other flag, e.g. position 2 of 4 leaves only
     * index 2 true; a position outside the list clears every flag.
     */
    public void changeSelectState(int position) {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                TagType<KeepAccountsCategory.LabelBean> type = mDataList.get(i);
                if (i == position) {
                    type.isCheck = true;
                } else {
                    type.isCheck = false;
                }
                mDataList.set(i, type);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every flag without notifying, so the shown selection changes only on the next
     * refresh.
     */
    public void restAllTags() {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                TagType<KeepAccountsCategory.LabelBean> type = mDataList.get(i);
                type.isCheck = false;
                mDataList.set(i, type);
            }
        }
    }
}
