package com.cylerio.zxsq.ui.adapter.hzone.post;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.hzone.post.ImageInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The image grid of the publish screens: each chosen image (imgUri) with a delete mark, and the
 * add button ("image_in_drawable"). Tapping a delete mark sends message 1
 * (WHAT_DELETE_SELECTED_IMG) with the position in arg1 to the screen's handler.
 */
public class postsAdapter extends MyBaseAdapter<ImageInfo> {

    private String mTag;
    private Handler mHandler;
    private int mItemWidth;
    private int mItemHeight;

    public postsAdapter(String tag, Activity activity, Handler handler, int itemWidth, int itemHeight) {
        super(activity);
        mTag = tag;
        mHandler = handler;
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_posts_image, parent, false);
            ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
            if (mItemWidth > 0 && mItemHeight > 0) {
                image.setLayoutParams(new FrameLayout.LayoutParams(mItemWidth, mItemHeight));
            }
        }
        ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
        ImageInfo info = getItem(position);
        ImageLoader.getInstance().displayImage(info.getImgUri(), ivImage);
        if ("image_in_drawable".equals(info.getImgType())) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new MyOnClickListener(mTag, "deleteImage") {
                @Override
                public void myOnClick(View v) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.arg1 = position;
                    mHandler.sendMessage(msg);
                }
            });
        }
        return convertView;
    }
}
