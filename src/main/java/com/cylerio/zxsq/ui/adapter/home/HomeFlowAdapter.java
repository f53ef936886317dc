/*
 * Supplies HomeAd banners to a scrolling view as if the list never ended. getCount reports
 * Integer.MAX_VALUE whenever a list is held, and getView maps each position back into the list
 * with a modulo. Each ad's image is loaded with ImageLoader. Rows are inflated once, through the
 * application context when no context is held, and reused via a ViewHolder tag.
 */
package com.cylerio.zxsq.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.home.HomeAd;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeFlowAdapter extends MyBaseAdapter<HomeAd> {

    public HomeFlowAdapter(Context context, List<HomeAd> list) {
        super(context, list);
    }

    public HomeFlowAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero items. An empty but non-null list still reports
        // Integer.MAX_VALUE, and getView then returns rows with nothing bound.
        return getList() == null ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            if (mContext == null) {
                convertView = LayoutInflater.from(ZxsqApplication.getInstance().getApplicationContext()).inflate(R.layout.adapter_home_page_adv, null);
            } else {
                convertView = mLayoutInflater.inflate(R.layout.adapter_home_page_adv, null);
            }
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_adapter_home_page_adv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The size check guards the modulo against division by zero. With 3 ads, position 7 maps
        // to index 1, so the ads repeat in order.
        if (getList().size() > 0) {
            HomeAd adv = getList().get(position % getList().size());
            // 链接
            ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(adv.getUrl(), "?imageView2/2/h/110/format/yjpg/q/80"), holder.iv, ImageLoaderOptions.optionsHomePageAdv);
        }
        return convertView;
    }

    public class ViewHolder {
        private ImageView iv;
    }

}
