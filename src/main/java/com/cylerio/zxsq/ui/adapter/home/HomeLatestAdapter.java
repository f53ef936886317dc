/*
 * Binds HomeImg items to rows of the latest layout. Each row has an image as wide as the screen
 * and half as tall, an optional digest, and date, view and praise fields. The container around
 * those three fields hides when all three are hidden. Tapping the image sends a message with what
 * 4 carrying the shown item to the Handler passed to the constructor. The hosting screen decides
 * what follows.
 */
package com.cylerio.zxsq.ui.adapter.home;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.home.HomeImg;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomeLatestAdapter extends MyBaseAdapter<HomeImg> {

    private Handler mHandler;

    private Activity mActivity;
    private String mTag;

    private int mScreenWidth;
    private int mImgWidth;
    private int mImgHeight;

    public HomeLatestAdapter(String tag, Activity context,
                             Handler handler) {
        super(context);
        mActivity = context;
        mTag = tag;
        mHandler = handler;
        // The image size is computed once: on a 1080-pixel-wide screen, images are 1080 by 540.
        mScreenWidth = UiUtil.getScreenWidth(mActivity);
        mImgWidth = mScreenWidth;
        mImgHeight = (int)(mImgWidth / 2.0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With no held context, the layout is inflated through the application context instead
            // of the held inflater.
            if (mContext == null) {
                convertView = LayoutInflater.from(ZxsqApplication
                        .getInstance().getApplicationContext()).inflate(
                        R.layout.adapter_home_latest, null);
            } else {
                convertView = mLayoutInflater.inflate(
                        R.layout.adapter_home_latest, null);
            }
            holder = new ViewHolder();
            holder.ivImg = (ImageView) convertView
                    .findViewById(R.id.iv_latest);
            holder.tvDes = (TextView) convertView.findViewById(R.id.tv_des);
            holder.llTimeAndLook = (LinearLayout) convertView
                    .findViewById(R.id.ll_time_and_look);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvLook = (TextView) convertView.findViewById(R.id.tv_look);
            holder.tvCollect = (TextView) convertView.findViewById(R.id.tv_collect);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs on every bind, so the image has the computed size whether the view was just
        // inflated or recycled.
        setImgParam(holder.ivImg);
        final HomeImg latest = getItem(position);
        // A null or empty digest hides the description, so a recycled row does not keep the
        // previous item's text.
        if (!TextUtils.isEmpty(latest.getDigest())) {
            holder.tvDes.setText(latest.getDigest());
            holder.tvDes.setVisibility(View.VISIBLE);
        } else {
            holder.tvDes.setVisibility(View.GONE);
        }
        UiUtil.setTvContent(holder.tvTime, latest.getDate());
        UiUtil.setTvContent(holder.tvLook, latest.getView());
        UiUtil.setTvContent(holder.tvCollect, latest.getPraise());
        // Checks the visibility each text view has after UiUtil.setTvContent. The shared container
        // is hidden only when all three are GONE.
        if (holder.tvTime.getVisibility() == View.GONE
                && holder.tvLook.getVisibility() == View.GONE
                && holder.tvCollect.getVisibility() == View.GONE) {
            holder.llTimeAndLook.setVisibility(View.GONE);
        } else {
            holder.llTimeAndLook.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance().displayImage(
                ImageLoaderUriUtils.converImageSize(latest.getUrl(),
                        "?imageView2/2/h/320/format/yjpg/q/100"),
                holder.ivImg, ImageLoaderOptions.optionsHomeGuarantee);
        // The item is stored as the image's tag on each bind, so the click handler reads whichever
        // item the row currently shows.
        holder.ivImg.setTag(latest);
        holder.ivImg
                .setOnClickListener(new MyOnClickListener(mTag, "latetsA"
                        + (position + 1)) {
                    @Override
                    public void myOnClick(View v) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 4;
                        msg.obj = (HomeImg) v.getTag();
                        msg.sendToTarget();
                    }
                });
        return convertView;
    }

    private void setImgParam(ImageView imageView) {
        // Casts the existing params to LinearLayout.LayoutParams. Defaults are made only when the
        // image has none, and width and height are always overwritten with the precomputed size.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView
                .getLayoutParams();
        if (param == null) {
            param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        param.width = mImgWidth;
        param.height = mImgHeight;
        imageView.setLayoutParams(param);
    }

    public class ViewHolder {
        private ImageView ivImg;
        private TextView tvDes;
        private LinearLayout llTimeAndLook;
        private TextView tvTime;
        private TextView tvLook;
        private TextView tvCollect;
    }

}
