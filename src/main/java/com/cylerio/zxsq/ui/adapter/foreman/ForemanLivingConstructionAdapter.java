/*
 * Binds construction stages to rows, each with a stage name and a grid of that stage's photos, and
 * opens a full-screen image browser when a photo is tapped. Each bind creates a fresh
 * ForemanLivingChildAdapter for the row's grid and sets a new item-click listener that captures
 * that row's ImgInfo. A tap goes through a Handler: the listener posts the stage's photo list with
 * the tapped index. handleMessage then turns the list into URLs and calls showImage, which starts
 * ImageSimpleBrowseActivity with them.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.ImgInfo;
import com.cylerio.zxsq.http.bean.foreman.ImgInfoChild;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活家与工地
 */
public class ForemanLivingConstructionAdapter extends CommonBaseAdapter<ImgInfo> {
    private Context context;
    private String tag;

    public ForemanLivingConstructionAdapter(String tag, Context context) {
        super(context);
        this.context = context;
        this.tag = tag;
        // The Handler is built here with no Looper argument, so the adapter must be created on a
        // thread that has a Looper, such as the main thread. Its messages are then handled on that
        // thread.
        setHandler();
    }

    /**
     * 图片处理
     */
    private Handler mHandler;
    /**
     * Message code for opening the image browser; it is the only message code handleMessage acts
     * on.
     */
    private final static int WHAT_IMG = 1;

    private void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case WHAT_IMG:
                        // msg.obj is the ImgInfoChild list put there by the click listener, and
                        // arg1 is the tapped position. The URLs are collected in the same order,
                        // so the position still points at the tapped photo.
                        List<ImgInfoChild> images = (List<ImgInfoChild>) msg.obj;
                        List<String> imgUrl = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            imgUrl.add(images.get(i).getConstruct_img());
                        }
                        showImage(imgUrl, msg.arg1);
                        break;
                }
            }
        };
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_live_construction, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_construction_stage = (TextView) view.findViewById(R.id.tv_construction_stage);
            viewHolder.tv_construction_content = (TextView) view.findViewById(R.id.tv_construction_content);
            viewHolder.gv_construction = (MyGridView) view.findViewById(R.id.live_construction_show_img);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ImgInfo imgInfo = (ImgInfo) getItem(i);

        if (imgInfo != null) {
            //阶段
            if (!TextUtils.isEmpty(imgInfo.getStage_name())) {
                viewHolder.tv_construction_stage.setText(imgInfo.getStage_name());
            } else {
                // A missing stage name falls back to the generic label "阶段".
                viewHolder.tv_construction_stage.setText("阶段");
            }

            //图片
            if (imgInfo.getImg_info() != null && imgInfo.getImg_info().size() > 0) {
                // A new child adapter on every bind keeps a recycled row's grid from showing
                // another stage's photos. A null or empty photo list detaches the adapter, so the
                // grid shows nothing.
                ForemanLivingChildAdapter foremanLivingChildAdapter = new ForemanLivingChildAdapter(context);
                viewHolder.gv_construction.setAdapter(foremanLivingChildAdapter);
                foremanLivingChildAdapter.setList(imgInfo.getImg_info());
            } else {
                viewHolder.gv_construction.setAdapter(null);
            }
        }


        // The listener is replaced on every bind so that it reads the current row's imgInfo. That
        // value is held in a final local for when the tap arrives later.
        viewHolder.gv_construction.setOnItemClickListener(new MyOnItemClickListener(tag, "livingConstructionItem") {
            @Override
            public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose item is null still get a listener, but it ignores taps.
                if (imgInfo == null) {
                    return;
                }
                Message msg = mHandler.obtainMessage();
                msg.what = WHAT_IMG;
                msg.obj = imgInfo.getImg_info();
                msg.arg1 = position;
                msg.sendToTarget();
            }
        });
        return view;
    }

    /**
     * The cast to ArrayList holds for the list that handleMessage builds. The browser receives the
     * URLs under "image_urls" and the tapped index under "position", and it is started from the
     * base adapter's mContext.
     */
    private void showImage(List<String> images, int position) {

        Bundle mBundle = new Bundle();
        mBundle.putStringArrayList("image_urls", (ArrayList<String>) images);
        mBundle.putInt("position", position);
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, ImageSimpleBrowseActivity.class);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);
    }

    /**
     * Holds the row's views; it is stored in the row's tag on inflate and read back when the row
     * is reused.
     */
    class ViewHolder {
        private TextView tv_construction_stage;
        private TextView tv_construction_content;
        private MyGridView gv_construction;

    }
}
