/*
 * Binds effect-image groups to full-width rows. Each row shows the group's first image at a 2:1
 * ratio, with an optional digest caption over a gradient strip. Sizes are fixed once, when a row
 * is inflated: the image takes the screen width and half of it as height, and the gradient strip
 * takes the caption's measured height. On each bind, displayEffc fills the image and caption from
 * the group's first entry, or clears them when the group has no images.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.foreman.EffectImg;
import com.cylerio.zxsq.http.bean.foreman.EffectImgs;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ForemanListEffecAdapter extends MyBaseAdapter<EffectImgs> {
    private Activity mActivity;

    public ForemanListEffecAdapter(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            // When the base adapter holds no context, the row is inflated from the application
            // context; otherwise the base adapter's inflater is used.
            if (mContext == null) {

                convertView = LayoutInflater
                        .from(ZxsqApplication.getInstance().getApplicationContext())
                        .inflate(R.layout.adapter_foreman_list_effec, null);

            } else {
                convertView = mLayoutInflater.inflate(
                        R.layout.adapter_foreman_list_effec, null);
            }

            holder = new ViewHolder();
            holder.ivEffcImg = (ImageView) convertView
                    .findViewById(R.id.iv_effect);
            holder.ivEffcGraduImg = (ImageView) convertView
                    .findViewById(R.id.iv_gradual_bg);
            holder.tvEffcDigest = (TextView) convertView
                    .findViewById(R.id.tv_effect);
            holder.flEffc = (FrameLayout) convertView
                    .findViewById(R.id.fl_effect);

            // 设置image的长宽

            int screenWidth = UiUtil.getScreenWidth(mActivity);

            // Width is the full screen width and height is half of it, so on a 1080-pixel-wide
            // screen the image is 1080 by 540.
            FrameLayout.LayoutParams lpIvEffcImg = (FrameLayout.LayoutParams) holder.ivEffcImg
                    .getLayoutParams();
            lpIvEffcImg.width = screenWidth;
            // 设置图片的高度默认为宽度的一半
            lpIvEffcImg.height = (int) (lpIvEffcImg.width / 2.0);
            holder.ivEffcImg.setLayoutParams(lpIvEffcImg);

            // 设置渐变条的高度
            FrameLayout.LayoutParams lpIvEffcDigest = (FrameLayout.LayoutParams) holder.ivEffcGraduImg
                    .getLayoutParams();

            // Measuring the caption with UNSPECIFIED specs gives the size it wants without limits,
            // based on whatever text the freshly inflated layout holds. The gradient strip is then
            // set to that height.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            holder.tvEffcDigest.measure(w, h);
            holder.tvEffcDigest.getMeasuredWidth();
            int height = holder.tvEffcDigest.getMeasuredHeight();

            lpIvEffcDigest.height = height;
            holder.ivEffcGraduImg.setLayoutParams(lpIvEffcDigest);
            // The gradient drawable is loaded only when the row is inflated, not on each bind,
            // because it is the same for every item.
            ImageLoader.getInstance()
                    .displayImage("drawable://2130837960", holder.ivEffcGraduImg, ImageLoaderOptions.optionsHomeArtcPhoto);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The item may be null; displayEffc handles that case by clearing the row.
        EffectImgs effectImgs = getItem(position);
        // 设置效果图信息
        displayEffc(holder, effectImgs);

        return convertView;
    }

    /**
     * Only the first image in the group is used. An empty digest hides both the caption and its
     * gradient, so no bare strip is left over the image; a non-empty digest shows both again.
     */
    private void displayEffc(ViewHolder holder, EffectImgs effectImgs) {

        if (effectImgs != null && effectImgs.getImgs() != null && effectImgs.getImgs().size() > 0) {
            if (TextUtils.isEmpty(effectImgs.getImgs().get(0).getDigest())) {
                holder.tvEffcDigest.setVisibility(View.GONE);
                holder.ivEffcGraduImg.setVisibility(View.GONE);
            } else {
                holder.tvEffcDigest.setText(effectImgs.getImgs().get(0).getDigest());
                holder.tvEffcDigest.setVisibility(View.VISIBLE);
                holder.ivEffcGraduImg.setVisibility(View.VISIBLE);
            }
            ImageLoader.getInstance()
                    .displayImage(effectImgs.getImgs().get(0).getImg_url(), holder.ivEffcImg, ImageLoaderOptions.optionsHomeArtcPhoto);

        } else {
            // With no images, the caption and gradient are hidden and an empty URI is loaded. This
            // way a recycled image view gets the options' empty-URI result instead of keeping the
            // previous group's picture.
            holder.tvEffcDigest.setVisibility(View.GONE);
            holder.ivEffcGraduImg.setVisibility(View.GONE);
            ImageLoader.getInstance()
                    .displayImage("", holder.ivEffcImg, ImageLoaderOptions.optionsHomeArtcPhoto);
        }
    }

    /**
     * Holds the row's views; it is set on inflate and fetched from the tag when the row is reused.
     */
    public class ViewHolder {

        // widget
        private ImageView ivEffcImg;

        private ImageView ivEffcGraduImg;

        private TextView tvEffcDigest;

        private FrameLayout flEffc;

    }
}
