/*
 * Shows account records as swipeable rows, each with a two-style title, an amount, an optional
 * description and an optional thumbnail. The caller supplies records through setKeepAccountRecords
 * and a listener through setOnItemClickListener. onBindViewHolder hands each row's record to
 * ItemViewHolder.bindViewHolder and wires the row's tap and its delete button to that listener.
 * One ViewBinderHelper instance is passed to every holder, and closeAllExpandView calls
 * closeAllLayout on that same instance. removeItem lets the caller drop a row using the position
 * the listener reported.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.helper.layoutview.BindViewHolder;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.common.widget.swipeablelayout.SwipeRevealLayout;
import com.cylerio.common.widget.swipeablelayout.ViewBinderHelper;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountRecord;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账分类适配器
 */

public class KeepAccountsAdapter extends RecyclerView.Adapter<BindViewHolder<KeepAccountRecord.DataBean>> {
    private List<KeepAccountRecord.DataBean> keepAccountRecords;
    private Activity mContext;
    private String mTotalPrice;
    private List<String> images;
    private OnItemClickListener onItemClickListener;
    /**
     * Created once per adapter and passed into each holder, so bindings in holders and
     * closeAllExpandView act on the same helper.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    public KeepAccountsAdapter(Activity context) {
        mContext = context;
        keepAccountRecords = new ArrayList();
        images = new ArrayList<>();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list itself, so removeItem later removes from the caller's list; a null list
     * would make getItemCount throw.
     */
    public void setKeepAccountRecords(List<KeepAccountRecord.DataBean> keepAccountRecords) {
        this.keepAccountRecords = keepAccountRecords;
        notifyDataSetChanged();
    }

    /**
     * 取出数据根据索引
     */
    public KeepAccountRecord.DataBean removeItem(int position) {
        KeepAccountRecord.DataBean databen = null;
        // On an empty list nothing is removed or notified and null is returned; otherwise position
        // must lie in 0..size-1, since List.remove throws outside that range.
        if (keepAccountRecords.size() > 0) {
            databen = keepAccountRecords.remove(position);
            // Only the removed slot is notified, so later rows shift up by one position instead of
            // the whole list rebinding.
            notifyItemRemoved(position);
        }
        return databen;
    }

    public void closeAllExpandView() {
        viewBinderHelper.closeAllLayout();
    }

    @Override
    public BindViewHolder<KeepAccountRecord.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every row uses the same layout and the shared helper.
        return new ItemViewHolder(mContext.getLayoutInflater().inflate(R.layout.item_keep_accounts_book, parent, false), viewBinderHelper);
    }

    @Override
    public void onBindViewHolder(final BindViewHolder<KeepAccountRecord.DataBean> holder, int position) {

        final KeepAccountRecord.DataBean keepAccountRecord = keepAccountRecords.get(position);
        holder.bindViewHolder(position, keepAccountRecord);

        // Listeners are attached only if a listener was set before this bind, so rows bound
        // earlier get no click handling until they are bound again.
        if (onItemClickListener != null) {
            ((ItemViewHolder) holder).mSwipeRevealLayout.setOnTouchClickListener(new SwipeRevealLayout.OnTouchClickListener() {
                @Override
                public void onTouchClick(View view) {
                    // getAdapterPosition is read at click time rather than the bound position, so
                    // after removeItem shifts rows the listener still gets the row's current
                    // index; the record is the one captured at bind time.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), keepAccountRecord, false);
                }
            });
            ((ItemViewHolder) holder).mDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same callback with isDelete true marks a press on the delete view.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), keepAccountRecord, true);
                }
            });
        }

    }

    private void showImage(List<String> images, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("image_urls", (ArrayList<String>) images);
        bundle.putInt("position", position);
        ActivityUtil.next(mContext, ImageSimpleBrowseActivity.class, bundle, -1);
    }

    @Override
    public int getItemCount() {
        return keepAccountRecords.size();
    }

    /**
     * Finds its views once in the constructor and fills them from one record per bind; every view
     * it touches is reset in each bind because the holder is reused for other records.
     */
    static class ItemViewHolder extends BindViewHolder<KeepAccountRecord.DataBean> {
        private KeepAccountRecord.DataBean mkeepAccountRecordDataBean;

        private ViewBinderHelper mViewBinderHelper;
        private SwipeRevealLayout mSwipeRevealLayout;

        private TextView mTitleView;
        private ImageView mImageView;
        private ImageView mDeleteView;
        private TextView mPriceView;
        private TextView mDescpView;

        public ItemViewHolder(View itemView, ViewBinderHelper viewBinderHelper) {
            super(itemView);
            mViewBinderHelper = viewBinderHelper;
            mSwipeRevealLayout = (SwipeRevealLayout) $(R.id.mSwipeRevealLayout);

            mTitleView = (TextView) $(R.id.tv_title);
            mImageView = (ImageView) $(R.id.img);
            mDeleteView = (ImageView) $(R.id.delete_layout);
            mPriceView = (TextView) $(R.id.tv_price);
            mDescpView = (TextView) $(R.id.tv_description);

        }

        @Override
        public void bindViewHolder(int position, KeepAccountRecord.DataBean keepAccountRecord) {
            mkeepAccountRecordDataBean = keepAccountRecord;
            // Keys the swipe layout by the record id in the shared helper.
            mViewBinderHelper.bind(mSwipeRevealLayout, mkeepAccountRecordDataBean.getId());
            mViewBinderHelper.setOpenOnlyOne(true);
            String title = mkeepAccountRecordDataBean.getLabel_name();
            // Title and date are joined as title + "丨" + date, so the title occupies indexes 0 to
            // title.length(); getLabel_name must not return null or title.length() throws.
            String addDate = "丨" + com.cylerio.zxsq.utils.DateUtil.formatSdataYYYY_MM_DD(mkeepAccountRecordDataBean.getAdd_time());
            SpannableString oneSpannableString = new SpannableString(title + addDate);
            // The title part gets 14dp #333333 and the rest 12dp #999999; for example a
            // two-character title gives spans 0..2 and 2..end.
            oneSpannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            oneSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            oneSpannableString.setSpan(new AbsoluteSizeSpan(12, true), title.length(), oneSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            oneSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), title.length(), oneSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTitleView.setText(oneSpannableString);

            mPriceView.setText(com.cylerio.zxsq.utils.Util.formatMoneyFromFToY2Decimal(mkeepAccountRecordDataBean.getMoney(), "0.00"));

            // Both branches set the visibility, so a reused row that had a description does not
            // keep showing it.
            if (!com.cylerio.common.utils.TextUtils.isEmpty(mkeepAccountRecordDataBean.getDescription())) {
                mDescpView.setVisibility(View.VISIBLE);
                mDescpView.setText(mkeepAccountRecordDataBean.getDescription());
            } else
                mDescpView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mDeleteView.getLayoutParams();
            // Only the first picture is shown, and only when the list exists, is non-empty and its
            // first entry is non-empty.
            if (mkeepAccountRecordDataBean.getPics() != null
                    && mkeepAccountRecordDataBean.getPics().size() > 0
                    && !com.cylerio.common.utils.TextUtils.isEmpty(mkeepAccountRecordDataBean.getPics().get(0))) {
                mImageView.setVisibility(View.VISIBLE);
                String url = mkeepAccountRecordDataBean.getPics().get(0);

                // The URL is passed through converImageSize with a fixed query before loading.
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(url, "?imageView2/1/w/200/format/yjpg/q/70"), mImageView);
                // With a thumbnail the delete view stretches to the row height, without one it
                // wraps its content; both branches set the params because the holder is reused.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mDeleteView.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mDeleteView.setLayoutParams(layoutParams);
                mImageView.setVisibility(View.GONE);
            }

        }


    }


    public interface OnItemClickListener {
        /**
         * isDelete is true when the delete view was clicked and false for a tap on the swipe
         * layout.
         */
        void onItemClick(int position, KeepAccountRecord.DataBean dataBean, boolean isDelete);
    }
}
