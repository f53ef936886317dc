/*
 * Shows a list of images, each in an ImageView sized to one third of the screen width after side
 * margins and gaps, with a 94:75 width-to-height ratio. The constructor computes that size once.
 * getView applies it only when a row is first inflated, so recycled rows keep it. The image for
 * each item is then loaded by URL through Universal Image Loader.
 */
package com.cylerio.zxsq.ui.adapter.engin.progress;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.base.BaseImg;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DetailProgressAdapter extends CommonBaseAdapter<BaseImg> {

    private Activity mActivity;
    private int mScreenWidth;
    private int mImgWidth;
    private int mImgHeight;

    public DetailProgressAdapter(Activity activity) {
        super(activity);
        this.mActivity = activity;
        mScreenWidth = UiUtil.getScreenWidth(activity);
        // The width is the screen width minus two 15dp edges and two 4dp gaps, split three ways.
        // Example: if the screen is 1080px and dp2px gives 45 and 12, the width is (1080 - 90 -
        // 24) / 3 = 322.
        mImgWidth = (mScreenWidth - UiUtil.dp2px(mActivity, 15) * 2 - UiUtil.dp2px(mActivity, 4) * 2) / 3;
        // 322 * 75 = 24150, and 24150 / 94.0 = 256.9, which the cast truncates to 256.
        mImgHeight = (int) (mImgWidth * 75 / 94d);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_progress_detail, parent, false);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_img);
            setRelativeLayoutParams(holder.ivIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaseImg baseImg = getItem(position);
        if (baseImg != null) {
            ImageLoader.getInstance().displayImage(baseImg.getImg_url(), holder.ivIcon, ImageLoaderOptions.optionsSolutionDetail);
        }
        return convertView;
    }

    /**
     * Reuses the params the layout already gave the view, or creates new ones if there are none,
     * then applies the fixed width and height.
     */
    private void setRelativeLayoutParams(ImageView iv) {
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        if (lp1 == null) {
            lp1 = new RelativeLayout.LayoutParams(0, 0);
        }
        lp1.width = mImgWidth;
        lp1.height = mImgHeight;
        iv.setLayoutParams(lp1);
    }

    private class ViewHolder {
        private ImageView ivIcon;
    }

}
