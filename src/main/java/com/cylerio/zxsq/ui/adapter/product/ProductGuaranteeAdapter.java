/*
 * Binds ActiveInfo items to rows that show a title and a description, each hidden when empty, with
 * a divider under every row except the last. Rows are inflated once, and their views are cached in
 * a ViewHolder kept as the row tag.
 */
package com.cylerio.zxsq.ui.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.product.ActiveInfo;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapterAndRecycle;
import com.cylerio.zxsq.widget.CircleImageView;

import java.util.List;

public class ProductGuaranteeAdapter extends MyBaseAdapterAndRecycle<ActiveInfo> {

    public ProductGuaranteeAdapter(Context context) {
        super(context);
    }

    public ProductGuaranteeAdapter(Context context, List<ActiveInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // When the adapter was built without a context, it falls back to an inflater from the
            // application context.
            if (mContext == null) {
                convertView = LayoutInflater.from(
                        ZxsqApplication.getInstance().getApplicationContext())
                        .inflate(R.layout.adapter_product_guarantee, null);
            } else {
                convertView = mLayoutInflater.inflate(R.layout.adapter_product_guarantee,
                        null);
            }
            viewHolder = new ViewHolder();
            viewHolder.civ = (CircleImageView) convertView
                    .findViewById(R.id.civ_guarantee);
            viewHolder.tvTitle = (TextView) convertView
                    .findViewById(R.id.tv_guarantee_title);
            viewHolder.tvDes = (TextView) convertView
                    .findViewById(R.id.tv_guarantee_des);
            viewHolder.vLine = convertView.findViewById(R.id.v_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ActiveInfo activeInfo = getItem(position);

        // Both text fields are set to visible or gone on every bind, so recycled rows never keep
        // stale text.
        if (!TextUtils.isEmpty(activeInfo.getTitle())) {
            viewHolder.tvTitle.setText(activeInfo.getTitle());
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(activeInfo.getInfo())) {
            viewHolder.tvDes.setText(activeInfo.getInfo());
            viewHolder.tvDes.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDes.setVisibility(View.GONE);
        }

        // The last row's divider is made INVISIBLE rather than GONE, so it keeps its space but is
        // not drawn; with three items, only position 2 hides it. Every other row sets it back to
        // VISIBLE, because a recycled former last row can reappear higher up.
        if(position == getCount() - 1){
            viewHolder.vLine.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.vLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * Caches a row's views so rebinding skips findViewById lookups.
     */
    public class ViewHolder {
        private CircleImageView civ;
        private TextView tvTitle;
        private TextView tvDes;
        private View vLine;
    }
}
