/*
 * Binds QuotationAdapterItemInfo rows to the quotation list layout, filling the same fields in the
 * same way as QuotatioConfirmationOrderListAdapter. MyBaseAdapter2 holds the data and the
 * ViewHolder; this class supplies the layout id and sets each child view, with fixed defaults for
 * empty values.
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

public class QuotationListAdapter extends MyBaseAdapter2<QuotationAdapterItemInfo> {

    /**
     * One layout serves every position, so pos is not used.
     */
    @Override
    public int getItemResource(int pos) {
        return R.layout.adapter_quotation_list_item;
    }


    public QuotationListAdapter(Context context, List<QuotationAdapterItemInfo> data) {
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
        // An empty amount shows "￥0.00" directly; any other amount goes to
        // Util.formatMoneyFromFToY2Decimal with "0.00" as its second argument, and the output is
        // prefixed with ￥.
        mTvPrice.setText("￥" + (TextUtils.isEmpty(mItem.getAmount()) ? "0.00" : Util.formatMoneyFromFToY2Decimal(mItem.getAmount(), "0.00")));
        mTvArea.setText(TextUtils.isEmpty(mItem.getFormula()) ? "" : mItem.getFormula());
        // A missing count reads "x1"; "2" reads "x2", with no numeric check on the text.
        mTvNum.setText("x" + (TextUtils.isEmpty(mItem.getCount()) ? "1" : mItem.getCount()));
        mTvContent.setText(TextUtils.isEmpty(mItem.getDescribe()) ? "" : mItem.getDescribe());
        // The fixed query suffix and the item's image URL go through
        // ImageLoaderUriUtils.converImageSize, and the result is loaded asynchronously into the
        // row's ImageView.
        ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(mItem.getImg(), "?imageView2/1/w/200/format/yjpg/q/70"), mIvImg, ImageLoaderOptions.optionsDefaultEmptyPhoto);
        // Returned unchanged; only the holder's child views were updated.
        return view;
    }
}
