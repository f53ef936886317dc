/*
 * Lists the titles of a product's activities, one row each, with a divider image shown after every
 * row except the last. getView reuses recycled rows through a ViewHolder kept in the view tag.
 * When the adapter holds no context, it inflates rows through the application context instead.
 */
package com.cylerio.zxsq.ui.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.product.ActiveInfo;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapterAndRecycle;

import java.util.List;

/**
 * <p>
 * Title: ProductActiveAdapter
 * </p>
 * <p>
 * Description: 产品活动listView
 * </p>
 */
public class ProductActiveAdapter extends MyBaseAdapterAndRecycle<ActiveInfo> {

    public ProductActiveAdapter(Context context) {
        super(context);
    }

    public ProductActiveAdapter(Context context, List<ActiveInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {

            // With a null mContext the row is inflated through ZxsqApplication's application
            // context instead of mLayoutInflater.
            if (mContext == null) {
                convertView = LayoutInflater.from(ZxsqApplication.getInstance().getApplicationContext()).inflate(R.layout.adapter_product_active, null);
            } else {
                convertView = mLayoutInflater.inflate(R.layout.adapter_product_active, null);
            }
            viewHolder = new ViewHolder();
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv_virtual_line);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_active_title);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ActiveInfo activeInfo = getItem(position);
        // An empty title hides the text. Visibility is set on both paths because a recycled row
        // may carry the other state.
        if (!TextUtils.isEmpty(activeInfo.getTitle())) {
            viewHolder.tv.setText(activeInfo.getTitle());
            viewHolder.tv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv.setVisibility(View.GONE);
        }

        // GONE removes the divider and its space on the final row; with 3 items only position 2
        // loses it.
        if (position == getCount() - 1) {
            viewHolder.iv.setVisibility(View.GONE);
        } else {
            viewHolder.iv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class ViewHolder {
        private ImageView iv;
        private TextView tv;
    }
}
