/*
 * Renders CheckPhoto items as a title, a description and two fixed-size image tiles: one for the
 * example picture and one for the on-site picture. Both pictures are loaded by URL through
 * Universal Image Loader. Tile size is computed once in the constructor from the screen width and
 * applied to both tiles when a row is first inflated. Taps on a tile are not handled here; they
 * are posted to the Handler passed in, with the row position in arg1 and -1 (example tile) or -2
 * (on-site tile) in arg2.
 */
package com.cylerio.zxsq.ui.adapter.engin.check;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.check.CheckPhoto;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 验收节点子项-各种注意事项的Adapter
 *
 */
public class CheckPhotoAdapter extends CommonBaseAdapter<CheckPhoto> {
    private int mScreenWidth;
    // 图片宽高
    private int mImgWidth;
    private int mImgHeight;
    private String mTag;
    private Activity mActivity;
    private Handler mHandler;

    /**
     * The handler must be non-null, since both tile clicks post to it directly. Example: a 1080 px
     * wide screen gives a width of (int)(11 * 1080 / 32.0) = 371 and a height of (int)(371 * 83.0
     * / 110) = 279. Each tile is thus about 11/32 of the screen wide, with a 110:83
     * width-to-height ratio.
     */
    public CheckPhotoAdapter(String mTag, Activity activity, Handler handler) {
        super(activity);
        this.mTag = mTag;
        this.mActivity = activity;
        this.mHandler = handler;
        mScreenWidth = UiUtil.getScreenWidth(activity);
        mImgWidth = (int) ((11 * mScreenWidth) / 32.0);
        mImgHeight = (int) ((mImgWidth * 83.0) / 110);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_check_photo,
                    parent, false);

            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvDes = (TextView) convertView.findViewById(R.id.tv_des);
            holder.ivExampleImg = (ImageView) convertView.findViewById(R.id.iv_example);
            holder.ivRealImg = (ImageView) convertView.findViewById(R.id.iv_real);
            holder.tvExampleDes = (TextView) convertView.findViewById(R.id.tv_example);
            holder.tvRealDes = (TextView) convertView.findViewById(R.id.tv_real);
            holder.rlExample = (RelativeLayout) convertView.findViewById(R.id.rl_example);
            holder.rlReal = (RelativeLayout) convertView.findViewById(R.id.rl_real);

            // Sizing and label transparency are applied only on inflation, because both stay on
            // the view when it is recycled.
            setRelativeLayoutParams(holder.rlExample);
            setRelativeLayoutParams(holder.rlReal);
            setBackground(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 范图点击事件
        holder.rlExample.setOnClickListener(new MyOnClickListener(mTag,
                "exampleImg") {

            @Override
            public void myOnClick(View v) {
                // obtainMessage returns a Message already targeted at mHandler. The listener is
                // rebuilt on every call because it captures position, which changes when the row
                // is recycled. An old listener would report the wrong row.
                Message msg = mHandler.obtainMessage();
                msg.arg1 = position;
                msg.arg2 = -1;
                mHandler.sendMessage(msg);
            }
        });

        // 现场图点击事件
        holder.rlReal.setOnClickListener(new MyOnClickListener(mTag, "realImg") {

            @Override
            public void myOnClick(View v) {
                Message msg = mHandler.obtainMessage();
                msg.arg1 = position;
                // An arg2 of -2 lets the receiver tell the on-site tile from the example tile's
                // -1.
                msg.arg2 = -2;
                mHandler.sendMessage(msg);
            }
        });

        // A null item hides the row, though the listeners set above stay attached to it.
        CheckPhoto checkPhoto = getItem(position);
        if (checkPhoto != null) {
            convertView.setVisibility(View.VISIBLE);

            // 标题
            UiUtil.setTvContent(holder.tvName, checkPhoto.getName());
            // 描述
            UiUtil.setTvContent(holder.tvDes, checkPhoto.getDescription());
            // 范图
            ImageLoader.getInstance().displayImage(checkPhoto.getImg_path(),
                    holder.ivExampleImg, ImageLoaderOptions.optionsHomeArtcPhoto);
            // 现场图
            ImageLoader.getInstance().displayImage(checkPhoto.getScene_path(),
                    holder.ivRealImg, ImageLoaderOptions.optionsHomeArtcPhoto);

        } else {
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Sets each label background to alpha 127 out of 255, about half opacity. A label without a
     * background is left alone.
     */
    private void setBackground(ViewHolder holder) {
        // 范图标签
        if (holder.tvExampleDes.getBackground() != null) {
            holder.tvExampleDes.getBackground().setAlpha(127);
        }

        // 现场图标签
        if (holder.tvRealDes.getBackground() != null) {
            holder.tvRealDes.getBackground().setAlpha(127);
        }
    }

    private void setRelativeLayoutParams(RelativeLayout rl) {
        // The cast requires each tile's params to be LinearLayout.LayoutParams. When no params
        // exist yet, new ones are created, and both dimensions are then overwritten with the
        // computed size.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rl.getLayoutParams();
        if (lp1 == null) {
            lp1 = new LinearLayout.LayoutParams(0, 0);
        }
        lp1.width = mImgWidth;
        lp1.height = mImgHeight;
        rl.setLayoutParams(lp1);
    }

    private class ViewHolder {
        private TextView tvName;
        private TextView tvDes;
        private RelativeLayout rlExample;
        private RelativeLayout rlReal;
        private ImageView ivExampleImg;
        private ImageView ivRealImg;
        private TextView tvExampleDes;
        private TextView tvRealDes;
    }
}
