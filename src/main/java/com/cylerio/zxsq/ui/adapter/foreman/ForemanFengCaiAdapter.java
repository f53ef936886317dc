/*
 * Binds showcase photos to rows, loading each image through a sized URL and filling a description
 * label that is then hidden. Rows are reused through a ViewHolder stored in each view's tag, so
 * the image and text are set again on every bind.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.PhotoShow;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 风采
 *
 */
public class ForemanFengCaiAdapter extends CommonBaseAdapter<PhotoShow> {

    private Context context;

    public ForemanFengCaiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_foreman_fengcai, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) view.findViewById(R.id.iv_image);
            viewHolder.tv_description = (TextView) view.findViewById(R.id.tv_description);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A null item leaves the row untouched, so a recycled view keeps the image and text of
        // whatever item it showed before.
        PhotoShow item = getItem(i);
        if (item != null) {
            // The image URL goes through converImageSize with a query carrying width 200 before
            // loading with the default empty-photo options.
            ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(item.getImg(),
                    "?imageView2/1/w/200/format/yjpg/q/70"), viewHolder.imageView, ImageLoaderOptions.optionsDefaultEmptyPhoto);

            if (!TextUtils.isEmpty(item.getDescription())) {
                viewHolder.tv_description.setText(item.getDescription());
            } else {
                viewHolder.tv_description.setText("");
            }
            // The description text is still set, empty when absent, but the label is hidden for
            // every non-null item bound here.
            viewHolder.tv_description.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        private ImageView imageView;
        private TextView tv_description;
    }
}
