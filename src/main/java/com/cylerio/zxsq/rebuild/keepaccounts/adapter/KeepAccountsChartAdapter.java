/*
 * Shows category totals as one bar-chart header followed by one expandable row per category.
 * setmKeepAccountChartRecord stores the whole record and its category list. The header is built
 * from the record, while row n+1 binds category n. Each category row owns a
 * KeepAccountsChartChildAdapter, which is loaded on bind and shown or hidden when the row or its
 * arrow is clicked.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.helper.layoutview.BindViewHolder;
import com.cylerio.common.widget.chart.BarView;
import com.cylerio.common.widget.linearlistview.LinearListView;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountChartRecord;
import com.cylerio.zxsq.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账分类统计适配器
 */

public class KeepAccountsChartAdapter extends RecyclerView.Adapter<BindViewHolder<KeepAccountChartRecord.DataAllBean>> {

    private static final int TYPE_HEADER = 0;
    private Activity mContext;
    private KeepAccountChartRecord mKeepAccountChartRecord;
    /**
     * Points at the record's own data list; getItemCount and onBindViewHolder read it, so it must
     * not be null after setmKeepAccountChartRecord.
     */
    private List<KeepAccountChartRecord.DataAllBean> dataAllBeanList;

    public KeepAccountsChartAdapter(Activity mContext) {
        this.mContext = mContext;
        dataAllBeanList = new ArrayList<>();
    }

    /**
     * The record and its getData() must be non-null, since both are dereferenced here and in
     * getItemCount.
     */
    public void setmKeepAccountChartRecord(KeepAccountChartRecord keepAccountChartRecord) {
        this.mKeepAccountChartRecord = keepAccountChartRecord;
        dataAllBeanList = mKeepAccountChartRecord.getData();
        notifyDataSetChanged();
    }

    @Override
    public BindViewHolder<KeepAccountChartRecord.DataAllBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindViewHolder<KeepAccountChartRecord.DataAllBean> holder;
        // Only the header holder receives the record when it is created.
        if (viewType == TYPE_HEADER) {
            holder = new ItemHeaderChartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_fragment_keep_accounts_chart, parent, false), mKeepAccountChartRecord);
        } else
            holder = new ItemsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_keep_accounts_chart, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(BindViewHolder<KeepAccountChartRecord.DataAllBean> holder, int position) {
        // The header holder gets the current record again on every bind, since it may have been
        // created with an older one; the element at index 0 passed to it is not used by its bind.
        if (getItemViewType(position) == TYPE_HEADER) {
            ((ItemHeaderChartViewHolder) holder).setKeepAccountChartRecord(mKeepAccountChartRecord);
            holder.bindViewHolder(position, dataAllBeanList.get(position));
        } else {
            // Rows after the header are shifted by one: position 1 binds element 0 and position 3
            // binds element 2.
            holder.bindViewHolder(position - 1, dataAllBeanList.get(position - 1));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every non-header position returns its own number as the view type, so an item holder is
        // only reused for the same position, and any nonzero type builds an ItemsViewHolder.
        return position == 0 ? TYPE_HEADER : position;
    }

    @Override
    public int getItemCount() {
        // With data there is one extra slot for the header, e.g. 3 categories give 4 rows; an
        // empty list gives 0, so no header is shown alone.
        return dataAllBeanList.size() > 0 ? dataAllBeanList.size() + 1 : dataAllBeanList.size();
    }

    static class ItemsViewHolder extends BindViewHolder<KeepAccountChartRecord.DataAllBean> {
        TextView mTitleTextView;
        TextView mTitlePercentNumberTextView;
        TextView mTitleNumberTextView;
        TextView mtitlePriceTextView;
        LinearListView mLinearListView;
        ImageView mArrowActionView;
        FrameLayout mRelativeLayout;
        /**
         * One child adapter per holder, attached once in the constructor.
         */
        private KeepAccountsChartChildAdapter mKeepAccountsChartChildAdapter = new KeepAccountsChartChildAdapter();

        public ItemsViewHolder(View itemView) {
            super(itemView);
            mTitleTextView = (TextView) $(R.id.title_textView);
            mTitlePercentNumberTextView = (TextView) $(R.id.title_percent_number_textView);
            mTitleNumberTextView = (TextView) $(R.id.title_number_textView);
            mtitlePriceTextView = (TextView) $(R.id.title_price_textView);
            mLinearListView = (LinearListView) $(R.id.content_listview);
            mArrowActionView = (ImageView) $(R.id.id_arrow_view);
            mRelativeLayout = (FrameLayout) $(R.id.bg_keep_accounts_chartbottom_line);
            mLinearListView.setAdapter(mKeepAccountsChartChildAdapter);
            // Rows start collapsed; after this only showChildData changes the visibility.
            mLinearListView.setVisibility(View.GONE);
        }

        @Override
        public void bindViewHolder(int position, final KeepAccountChartRecord.DataAllBean dataAll) {

            mTitleTextView.setText(dataAll.getC_name());
            // The percent is scaled by 100 and printed as a float, e.g. 0.25 becomes "25.0%".
            float percent = (float) (dataAll.getPercent() * 100);
            mTitlePercentNumberTextView.setText(percent + "%");
            mTitleNumberTextView.setText(dataAll.getFew() + "笔");
            mtitlePriceTextView.setText(Util.formatMoneyFromFToY2Decimal(dataAll.getSum(),
                    "0.00"));
            // The child rows always come from the bean bound now, so a new record never leaves
            // the previous record's entries in an expanded or later expanded row.
            mKeepAccountsChartChildAdapter.setDataBeanList(dataAll.getData());
            // The row and the arrow both call showChildData, so either one toggles the same
            // expansion.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showChildData(dataAll);
                }
            });

            mArrowActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChildData(dataAll);
                }
            });
            // position here is the category index after the header offset, so only the first
            // category row shows this bottom-line layout.
            if (position == 0) {
                mRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                mRelativeLayout.setVisibility(View.GONE);
            }
        }

        /**
         * 显示详细的数据
         */
        private void showChildData(KeepAccountChartRecord.DataAllBean dataAll) {

            // Clicking toggles the row; bind has already loaded this bean's child rows.
            if (mLinearListView.getVisibility() != View.VISIBLE) {
                mLinearListView.setVisibility(View.VISIBLE);
                mArrowActionView
                        .setImageResource(R.drawable.arrow_up);

            } else {
                mArrowActionView.setImageResource(R.drawable.arrow_down);
                mLinearListView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Draws one bar per category of the stored record and shows its total; it reads the record
     * field, not the bean passed to bindViewHolder.
     */
    static class ItemHeaderChartViewHolder extends BindViewHolder<KeepAccountChartRecord.DataAllBean> {
        private KeepAccountChartRecord mKeepAccountChartRecord;
        private List<BarView.BarInfo> list;

        /**
         * 设置头部数据
         */
        public void setKeepAccountChartRecord(KeepAccountChartRecord keepAccountChartRecord) {
            this.mKeepAccountChartRecord = keepAccountChartRecord;
        }

        BarView mHomeColumnar;
        private TextView mTotalMoneyValueView;

        public ItemHeaderChartViewHolder(View itemView, KeepAccountChartRecord keepAccountChartRecord) {
            super(itemView);
            list = new ArrayList<>();
            mKeepAccountChartRecord = keepAccountChartRecord;
            mHomeColumnar = (BarView) $(R.id.HomeColumnar);
            mTotalMoneyValueView = (TextView) $(R.id.tv_total_money_value);
        }

        @Override
        public void bindViewHolder(int position, final KeepAccountChartRecord.DataAllBean dataAll) {
            // The bar list is cleared first so a repeated bind does not append the same bars
            // again.
            list.clear();
            String total = Util.formatMoneyFromFToY(mKeepAccountChartRecord.getSum(), "0");
            for (KeepAccountChartRecord.DataAllBean oneDataAllBean : mKeepAccountChartRecord.getData()) {
                BarView.BarInfo barInfo = new BarView.BarInfo();
                String ss = oneDataAllBean.getSum();
                String totalsum = Util.formatMoneyFromFToY(ss, "0");

                // The bar value is the sum formatted with pattern "0" and parsed back to a double,
                // while the label above it keeps two decimals; the formatted text must be a plain
                // number or parseDouble throws.
                barInfo.value = Double.parseDouble(totalsum);
                barInfo.topText = Util.formatMoneyFromFToY2Decimal(ss, "0.00");
                barInfo.bottomText = oneDataAllBean.getC_name();

                list.add(barInfo);
            }
            // The record total, formatted and parsed the same way, is passed as the second
            // argument of setDataList.
            mHomeColumnar.setDataList(list, Double.parseDouble(total));
            mTotalMoneyValueView.setText(Util.formatMoneyFromFToY2Decimal(mKeepAccountChartRecord.getSum(), "0.00"));
        }
    }
}
