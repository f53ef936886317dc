/*
 * Lays out a grid of remote images for AddAndReduceImg items, sizing each image view from the
 * screen width so that three fit across a row at a fixed 94:75 aspect ratio. The constructor
 * computes the size once, and each newly inflated row receives it before being cached in a
 * ViewHolder.
 */
package com.cylerio.zxsq.ui.adapter.engin.addandreduce;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduceImg;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 *增减项存档 Adapter
 */
public class AddAndReduceInventoryAdapter extends CommonBaseAdapter<AddAndReduceImg>{

    private Activity mActivity;

    private int mScreenWidth;

    private int mImgWidth;

    private int mImgHeight;

    public AddAndReduceInventoryAdapter(Activity context) {
        super(context);
        mActivity = context;
        mScreenWidth = UiUtil.getScreenWidth(context);

        // Takes two 15dp outer margins and two 4dp gaps off the screen width, then splits the rest
        // into three columns; e.g. 1080px wide with dp2px giving 45 and 12 yields (1080-90-24)/3 =
        // 322.
        mImgWidth = (mScreenWidth-UiUtil.dp2px(mActivity, 15)*2-UiUtil.dp2px(mActivity, 4)*2)/3;
        // Height keeps a 94:75 width-to-height ratio, truncated to int; for a 322px width this
        // gives 24150/94 = 256.
        mImgHeight = (int) (mImgWidth*75.0/94);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_add_and_reduce_inventory, parent, false);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_img);
            // Sizing happens only when a row is inflated, because recycled rows already carry
            // these params.
            setRelativeLayoutParams(holder.ivIcon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AddAndReduceImg addAndReduceImg = getItem(position);
        if (addAndReduceImg != null) {
            convertView.setVisibility(View.VISIBLE);
            String imgUrl = addAndReduceImg.getImg_path();
            ImageLoader.getInstance().displayImage(imgUrl, holder.ivIcon, ImageLoaderOptions.optionsHomeArtcPhoto);
        } else {
            // A null item stays in the list as a hidden row, so positions still match the data.
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void setRelativeLayoutParams(ImageView iv) {
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // With no params from the layout, a fresh RelativeLayout.LayoutParams is created so the
        // width and height below still apply.
        if (imgParams == null) {
            imgParams = new RelativeLayout.LayoutParams(0, 0);
        }

        imgParams.width = mImgWidth;
        imgParams.height = mImgHeight;
        iv.setLayoutParams(imgParams);
    }

    private class ViewHolder  {

        private ImageView ivIcon;
    }

}
