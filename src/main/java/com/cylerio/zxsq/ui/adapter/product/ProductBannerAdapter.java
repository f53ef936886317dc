/*
 * Supplies banner images for a product carousel that never reaches an end. getCount reports
 * Integer.MAX_VALUE whenever a list exists, and getView maps each position back into the real list
 * with a modulo. Rows reuse a cached ViewHolder, and inflation falls back to the application
 * context when no context was given.
 */
package com.cylerio.zxsq.ui.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.product.productA.BannerImg;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * <p>Title: ProductBannerAdapter</p>
 * <p>Description: 产品banner adapter</p>
 */
public class ProductBannerAdapter extends MyBaseAdapter<BannerImg> {

    public ProductBannerAdapter(Context context) {
        super(context);
    }

    public ProductBannerAdapter(Context context, List<BannerImg> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, while any non-null list, even an empty one, reports
        // Integer.MAX_VALUE so positions never run out.
        if (getList() == null) {
            return 0;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // A null mContext makes the row inflate through ZxsqApplication's application context.
            if (mContext == null) {
                convertView = LayoutInflater.from(ZxsqApplication.getInstance().getApplicationContext()).inflate(R.layout.adapter_home_page_adv, null);
            } else {
                convertView = mLayoutInflater.inflate(R.layout.adapter_home_page_adv, null);
            }
            viewHolder = new ViewHolder();
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv_adapter_home_page_adv_image);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An empty list skips binding and the view keeps whatever image it had. Otherwise the
        // position wraps: with 3 banners, position 7 shows item 7 % 3 = 1.
        if (getList().size() > 0) {
            BannerImg productImageInfo = getItem(position % getList().size());
            ImageLoader.getInstance().displayImage(productImageInfo.getImg_url(), viewHolder.iv, ImageLoaderOptions.optionsHomePageAdv);

        }
        return convertView;
    }

    public class ViewHolder {
        private ImageView iv;
    }
}
