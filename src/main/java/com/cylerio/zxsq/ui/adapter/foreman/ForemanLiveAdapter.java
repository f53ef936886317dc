/*
 * Binds showcase entries to rows showing a cover image and a housing name. Rows are reused through
 * a ViewHolder kept in each view's tag, and both fields are reset on every bind for non-null
 * items.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.ShowCase;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 我的秀场
 */
public class ForemanLiveAdapter extends CommonBaseAdapter<ShowCase> {
    private Context context;

    public ForemanLiveAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_foreman_live, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) view.findViewById(R.id.iv_image);
            viewHolder.address = (TextView) view.findViewById(R.id.tv_area_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A null item returns the row as is, keeping what a recycled view last showed.
        ShowCase item = getItem(i);
        if (item != null) {
            // An empty cover URL still triggers a load, with an empty URI, so the recycled image
            // view is reset through the default-empty-photo options rather than keeping the old
            // cover.
            if (!TextUtils.isEmpty(item.getCover_img())) {
                ImageLoader.getInstance().displayImage(item.getCover_img(), viewHolder.imageView
                        , ImageLoaderOptions.optionsDefaultEmptyPhoto);
            } else {
                ImageLoader.getInstance().displayImage("", viewHolder.imageView
                        , ImageLoaderOptions.optionsDefaultEmptyPhoto);
            }

            // An empty housing name clears the label, for the same recycling reason as the image.
            if (!TextUtils.isEmpty(item.getHousing_name())) {
                viewHolder.address.setText(item.getHousing_name());
            } else {
                viewHolder.address.setText("");
            }
        }
        return view;
    }

    class ViewHolder {
        private ImageView imageView;
        private TextView address;
    }
}
