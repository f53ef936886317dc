/*
 * Feeds a rotating display of product images from a ProductImageInfo list. getCount reports
 * Integer.MAX_VALUE once a list is set, and getView wraps each position into the real list with a
 * modulo, so scrolling never reaches an end. Rows reuse a ViewHolder kept in the view tag, and
 * when no context was supplied they are inflated through the application context.
 */
package com.cylerio.zxsq.ui.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.product.ProductImageInfo;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * <p>Title: ProductCirculationAdapter</p>
 * <p>Description: 产品轮播adapter</p>
 */
public class ProductCirculationAdapter extends MyBaseAdapter<ProductImageInfo> {

    public ProductCirculationAdapter(Context context) {
        super(context);
    }

    public ProductCirculationAdapter(Context context, List<ProductImageInfo> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        // Zero rows only while the list is null; an empty but non-null list still reports
        // Integer.MAX_VALUE, and getView then leaves the image untouched.
        if (getList() == null) {
            return 0;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductCirculationAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            // Without mContext the layout is inflated through ZxsqApplication's application
            // context rather than mLayoutInflater.
            if (mContext == null) {
                convertView = LayoutInflater.from(ZxsqApplication.getInstance().getApplicationContext()).inflate(R.layout.adapter_home_page_adv, null);
            } else {
                convertView = mLayoutInflater.inflate(R.layout.adapter_home_page_adv, null);
            }
            viewHolder = new ProductCirculationAdapter.ViewHolder();
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv_adapter_home_page_adv_image);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ProductCirculationAdapter.ViewHolder) convertView.getTag();
        }

        // The size check guards the modulo against division by zero. With 4 images, position 10
        // shows item 10 % 4 = 2, so consecutive positions cycle 0, 1, 2, 3, 0.
        if (getList().size() > 0) {
            ProductImageInfo productImageInfo = getItem(position % getList().size());
            ImageLoader.getInstance().displayImage(productImageInfo.getImg_url(), viewHolder.iv, ImageLoaderOptions.optionsHomePageAdv);

        }
        return convertView;
    }

    /**
     * Caches the single image view of a row so recycled rows skip the lookup.
     */
    public class ViewHolder {
        private ImageView iv;
    }
}
