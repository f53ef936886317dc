/*
 * Binds HomeImg items to rows holding a single image from the recommend layout. Each image is as
 * wide as the screen and half as tall, and is loaded by ImageLoader. Tapping an image sends a
 * message with what 3 carrying that row's item to the Handler passed to the constructor. Rows are
 * inflated once and reused through a ViewHolder tag.
 */
package com.cylerio.zxsq.ui.adapter.home;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.home.HomeImg;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomeRecommendAdapter extends MyBaseAdapter<HomeImg> {

    private Handler mHandler;

    private String mTag;
    private Activity mActivity;

    private int mScreenWidth;
    private int mImgWidth;
    private final int mImgHeight;

    public HomeRecommendAdapter(String tag, Activity context,
                                Handler handler) {
        super(context);
        mActivity = context;
        mTag = tag;
        mHandler = handler;
        mScreenWidth = UiUtil.getScreenWidth(mActivity);
        mImgWidth = mScreenWidth;
        // The height is half the width, truncated to an int: a 1081-pixel screen gives 540.
        mImgHeight = (int)(mImgWidth / 2.0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            if (mContext == null) {
                convertView = LayoutInflater.from(ZxsqApplication
                        .getInstance().getApplicationContext()).inflate(
                        R.layout.adapter_home_recommend, null);
            } else {
                convertView = mLayoutInflater.inflate(
                        R.layout.adapter_home_recommend, null);
            }
            holder = new ViewHolder();
            holder.ivImg = (ImageView) convertView
                    .findViewById(R.id.iv_recommend);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Applied on every bind, so recycled and newly inflated rows get the same image size.
        setImgParam(holder.ivImg);
        final HomeImg recommend = getItem(position);
        ImageLoader.getInstance().displayImage(
                ImageLoaderUriUtils.converImageSize(recommend.getUrl(),
                        "?imageView2/2/h/320/format/yjpg/q/100"),
                holder.ivImg, ImageLoaderOptions.optionsHomeGuarantee);
        // The listener captures this bind's item directly, and each bind replaces the previous
        // listener, so a recycled row sends its current item. The label uses the 1-based position,
        // e.g. recommnedA1 for the first row.
        holder.ivImg.setOnClickListener(new MyOnClickListener(mTag,
                "recommnedA" + (position + 1)) {

            @Override
            public void myOnClick(View v) {
                Message msg = mHandler.obtainMessage();
                msg.what = 3;
                msg.obj = recommend;
                msg.sendToTarget();
            }
        });
        return convertView;
    }

    private void setImgParam(ImageView imageView) {
        // Expects AbsListView.LayoutParams on the image. Defaults are built only when none exist,
        // then width and height are replaced by the precomputed size.
        AbsListView.LayoutParams param = (AbsListView.LayoutParams) imageView
                .getLayoutParams();
        if (param == null) {
            param = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.FILL_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);
        }
        param.width = mImgWidth;
        param.height = mImgHeight;
        imageView.setLayoutParams(param);
    }

    public class ViewHolder {
        private ImageView ivImg;
    }
}
