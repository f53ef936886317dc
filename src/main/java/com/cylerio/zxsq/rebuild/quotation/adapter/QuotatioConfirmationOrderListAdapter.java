/*
 * Binds QuotationAdapterItemInfo rows to the confirmation order list layout. MyBaseAdapter2
 * supplies the data list and a ViewHolder; this class gives the layout id and fills the holder's
 * views, putting fixed defaults in place of empty fields.
 */
package com.cylerio.zxsq.rebuild.quotation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.quotation.QuotationAdapterItemInfo;
import com.cylerio.zxsq.ui.adapter.ViewHolder;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter2;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class QuotatioConfirmationOrderListAdapter extends MyBaseAdapter2<QuotationAdapterItemInfo> {

    /**
     * The same layout is returned for every position, so there is one row type and pos is ignored.
     */
    @Override
    public int getItemResource(int pos) {
        return R.layout.adapter_quotation_confirmation_order_list_item;
    }


    public QuotatioConfirmationOrderListAdapter(Context context, List<QuotationAdapterItemInfo> data) {
        super(context, data);
    }

    @Override
    public View getItemView(int position, View view, ViewHolder holder, ViewGroup parent) {
        QuotationAdapterItemInfo mItem = data.get(position);
        ImageView mIvImg = (ImageView) holder.getView(R.id.quotaion_adapter_img);
        TextView mTvName = (TextView) holder.getView(R.id.quotaion_adapter_name);
        TextView mTvPrice = (TextView) holder.getView(R.id.quotaion_adapter_price);
        TextView mTvContent = (TextView) holder.getView(R.id.quotaion_adapter_content);
        TextView mTvNum = (TextView) holder.getView(R.id.quotaion_adapter_num);
        TextView mTvArea = (TextView) holder.getView(R.id.quotaion_adapter_area);
        mTvName.setText(TextUtils.isEmpty(mItem.getTitle()) ? "" : mItem.getTitle());
        // An empty amount shows "￥0.00" without calling the formatter; otherwise the amount string
        // and "0.00" go to Util.formatMoneyFromFToY2Decimal, and its result gets the ￥ prefix.
        mTvPrice.setText("￥" + (TextUtils.isEmpty(mItem.getAmount()) ? "0.00" : Util.formatMoneyFromFToY2Decimal(mItem.getAmount(), "0.00")));
        mTvArea.setText(TextUtils.isEmpty(mItem.getFormula()) ? "" : mItem.getFormula());
        // An empty count shows "x1" and a count of "3" shows "x3"; the string is shown as given,
        // not parsed.
        mTvNum.setText("x" + (TextUtils.isEmpty(mItem.getCount()) ? "1" : mItem.getCount()));
        mTvContent.setText(TextUtils.isEmpty(mItem.getDescribe()) ? "" : mItem.getDescribe());
        // The image URL and a fixed query suffix pass through ImageLoaderUriUtils.converImageSize;
        // the loader singleton then fills the ImageView without blocking this call.
        ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(mItem.getImg(), "?imageView2/1/w/200/format/yjpg/q/70"), mIvImg, ImageLoaderOptions.optionsDefaultEmptyPhoto);
        // The incoming view is returned as is, since only its child views were changed.
        return view;
    }
}
