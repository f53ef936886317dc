/*
 * Fills list rows for package offerings, each showing the item's image, name, price per square
 * metre and the number of nearby owners who booked it. Recycled row views are reused through a
 * ViewHolder kept in the view's tag. getView reads the item at the given position from the
 * MyBaseAdapter list and hides any text field whose source string is empty, so the list must be
 * filled before rows are requested.
 */
package com.cylerio.zxsq.ui.adapter.packageconfig;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * <p>Title: PackageConfigAdapter</p>
 * <p>Description: 配套adapter</p>
 */
public class PackageConfigAdapter extends MyBaseAdapter<PackageConfig> {

    public PackageConfigAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once and cached in a ViewHolder on the tag; later binds skip
        // findViewById.
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.adapter_package_config, null);
            viewHolder = new ViewHolder();
            viewHolder.ivPackageImg = (ImageView) convertView.findViewById(R.id.iv_package_img);
            viewHolder.tvPackageName = (TextView) convertView.findViewById(R.id.tv_package_name);
            viewHolder.tvPackagePrice = (TextView) convertView.findViewById(R.id.tv_package_price);
            viewHolder.tvAppointmentNum = (TextView) convertView.findViewById(R.id.tv_appointment_num);
            viewHolder.ivLine = (ImageView) convertView.findViewById(R.id.iv_line);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PackageConfig packageConfig = getItem(position);

        // The image loads asynchronously into the cached view, and the options object decides what
        // is shown while loading or for an empty URL.
        ImageLoader.getInstance().displayImage(packageConfig.getImg_url(), viewHolder.ivPackageImg, ImageLoaderOptions.optionsDefaultEmptyPhoto);

        // Both branches set visibility because a recycled row may still carry the GONE state left
        // by an earlier item.
        if (TextUtils.isEmpty(packageConfig.getGoods_name())) {
            viewHolder.tvPackageName.setVisibility(View.GONE);
        } else {
            viewHolder.tvPackageName.setVisibility(View.VISIBLE);
            viewHolder.tvPackageName.setText(packageConfig.getGoods_name());
        }

        if (TextUtils.isEmpty(packageConfig.getGoods_price())) {
            viewHolder.tvPackagePrice.setVisibility(View.GONE);
        } else {
            viewHolder.tvPackagePrice.setVisibility(View.VISIBLE);
            // The raw price goes through Util.formatMoneyFromFToY with pattern "0.00", then gets
            // the yuan-per-square-metre unit and, below, a leading yuan sign.
            String price = Util.formatMoneyFromFToY(packageConfig.getGoods_price(), "0.00") + "元/m²";
            viewHolder.tvPackagePrice.setText("￥" + price);
        }

        if (TextUtils.isEmpty(packageConfig.getBuy_num())) {
            viewHolder.tvAppointmentNum.setVisibility(View.GONE);
        } else {
            viewHolder.tvAppointmentNum.setVisibility(View.VISIBLE);
            viewHolder.tvAppointmentNum.setText("附近已有" + packageConfig.getBuy_num() + "名业主预约");
        }

        // The divider under the last row is made INVISIBLE rather than GONE, so that row keeps its
        // height; with 5 items only position 4 hides it.
        if (position == getCount() - 1) {
            viewHolder.ivLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the looked-up child views of one row, stored in that row's tag.
     */
    public class ViewHolder {
        private ImageView ivPackageImg;
        private TextView tvPackageName;
        private TextView tvPackagePrice;
        private TextView tvAppointmentNum;
        private ImageView ivLine;
    }
}
