/*
 * Shows a list of effect images in an AdapterView, one row per EffectImg holding a resized photo
 * and an optional digest text. Rows are inflated once and reused through a ViewHolder stored in
 * the view tag. setList swaps the backing list and refreshes the widget, and a null list is
 * treated as empty.
 */
package com.cylerio.zxsq.rebuild.decorate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.hzone.effect.EffectImg;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.ImageUtil;

import java.util.List;

public class EffectImgListAdapter extends BaseAdapter {

    private Context mCtx;
    private LayoutInflater mLayoutInflater;
    private List<EffectImg> mImageUrlList;

    public EffectImgListAdapter(Context ctx, List<EffectImg> imageUrlList) {
        super();
        this.mCtx = ctx;
        mImageUrlList = imageUrlList;
        mLayoutInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the backing list reference itself, so changes made through it show only after
     * notifyDataSetChanged.
     */
    public List<EffectImg> getList() {
        return mImageUrlList;
    }

    public void setList(List<EffectImg> list) {
        mImageUrlList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImageUrlList != null ? mImageUrlList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the list are not checked here, so the list's own bounds rules apply.
        return mImageUrlList != null ? mImageUrlList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with items across setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered; the holder caches the three
        // child lookups so reused rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.list_effectimg_item, parent, false);
            holder.ivImage = (ImageView) convertView
                    .findViewById(R.id.iv_photo);
            holder.tvHouseStyle = (TextView) convertView
                    .findViewById(R.id.tv_house_style);
            holder.tvHouseInformation = (TextView) convertView
                    .findViewById(R.id.tv_house_information);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mImageUrlList != null && mImageUrlList.size() > 0) {
            EffectImg imgInfo = mImageUrlList.get(position);
            if (!TextUtils.isEmpty(imgInfo.getImg_url())) {
                // The image URL is passed through converImageSize with a fixed query string before
                // loading, and an empty URL skips loading.
                ImageUtil.displayImage(ImageLoaderUriUtils.converImageSize(
                        imgInfo.getImg_url(), "?imageView2/2/h/360/format/yjpg/q/100"),
                        holder.ivImage, ImageLoaderOptions.optionsDefaultEmptyPhoto);
            }
            // Visibility is set in both branches because a recycled row may still show the digest
            // of an earlier item.
            if (!TextUtils.isEmpty(imgInfo.getDigest())) {
                holder.tvHouseInformation.setVisibility(View.VISIBLE);
                holder.tvHouseInformation.setText(imgInfo.getDigest());
            } else {
                holder.tvHouseInformation.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        private ImageView ivImage;
        private TextView tvHouseStyle;
        private TextView tvHouseInformation;
    }
}
