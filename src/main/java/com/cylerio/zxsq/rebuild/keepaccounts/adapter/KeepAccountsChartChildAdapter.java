/*
 * Lists the single entries under one expanded chart category, each row showing the entry's label,
 * a fixed count text and its formatted money. The inflater comes from the application context, so
 * the adapter needs no constructor argument and can be created as a field of a view holder.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountChartRecord;
import com.cylerio.zxsq.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账分类统计内部适配器
 */

public class KeepAccountsChartChildAdapter extends BaseAdapter {
    private List<KeepAccountChartRecord.DataAllBean.DataChildBean> dataBeanList;
    private LayoutInflater mLayoutInflater;

    public KeepAccountsChartChildAdapter() {
        dataBeanList = new ArrayList<>();
        mLayoutInflater = (LayoutInflater) ZxsqApplication.getInstance().getApplicationContext()
                .getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the passed list itself; a null list makes getCount throw.
     */
    public void setDataBeanList(List<KeepAccountChartRecord.DataAllBean.DataChildBean> datas) {
        this.dataBeanList = datas;
        notifyDataSetChanged();
    }

    /**
     * 删除所有数据
     */
    public void clear() {
        // Empties the list object last passed in, in place; no refresh is sent when it is already
        // empty.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Reuses convertView and its tagged ViewHolder when one is given, so the views are looked
        // up once per inflated row.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_keep_accounts_chart_child, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KeepAccountChartRecord.DataAllBean.DataChildBean dataBean = dataBeanList.get(position);
        holder.mTitleTextView.setText(dataBean.getLabel_name());
        // The count text is always "1笔", whatever the bean holds.
        holder.mTitleNumberTextView.setText("1笔");
        holder.mtitlePriceTextView.setText(Util.formatMoneyFromFToY2Decimal(dataBean.getMoney(),
                "0.00"));
        return convertView;
    }


    class ViewHolder {
        TextView mTitleTextView;
        TextView mTitleNumberTextView;
        TextView mtitlePriceTextView;
        View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            mTitleTextView = (TextView) itemView.findViewById(R.id.title_textView);
            mTitleNumberTextView = (TextView) itemView.findViewById(R.id.title_number_textView);
            mtitlePriceTextView = (TextView) itemView.findViewById(R.id.title_price_textView);
        }
    }

}
