/*
 * Builds list rows for acceptance report items, each with a title, a standard text and two photos
 * side by side: an example image and a site image. The photo size is worked out once in the
 * constructor from the screen width. On every bind that size is applied to both image views and
 * passed to the image loader. Taps on either photo area are not handled here. Instead they post a
 * message to the handler the caller supplies, with the row position in arg1 and, in arg2, -1 for
 * the example photo or -2 for the site photo.
 */
package com.cylerio.zxsq.ui.adapter.solution;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.solution.AcceptanceReport;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class AcceptanceReportAdapter extends MyBaseAdapter<AcceptanceReport> {

    /**
     * Horizontal space in dp taken from the screen width before the rest is split between the two
     * photos.
     */
    private static final int mImageSpace = 40;

    /**
     * Receives the photo tap messages; it must be non-null, since both click listeners call
     * obtainMessage on it without a check.
     */
    private Handler mHandler;

    /**
     * Decode target size for the image loader, matching the view size computed in getImageSize.
     */
    private ImageSize mImageSize;

    /**
     * Pixel height and width applied to both image views on every bind; only getImageSize sets
     * them.
     */
    private int mImageViewHight;

    private int mImageViewWidth;

    /**
     * Handed unchanged to each photo click listener together with that photo's label.
     */
    private String tag;

    public AcceptanceReportAdapter(String tag,Context context, Handler h) {
        super(context);
        this.tag = tag;
        mHandler = h;
        // The sizes must exist before the first getView call, which reads them.
        getImageSize();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_acceptance_report, null);
            holder = new ItemViewHolder();

            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.ivExample = (ImageView) convertView.findViewById(R.id.iv_example);
            holder.ivReal = (ImageView) convertView.findViewById(R.id.iv_real);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);

            holder.rlExample = (RelativeLayout) convertView.findViewById(R.id.rl_example);
            holder.rlReal = (RelativeLayout) convertView.findViewById(R.id.rl_real);

            // The listener is created once per inflated row and reads the position from the view
            // tag at click time, so it stays correct after the row is recycled for another
            // position.
            holder.rlExample.setOnClickListener(new MyOnClickListener(tag,"example"){

				@Override
				public void myOnClick(View v) {
				    int position_l = (Integer) v.getTag();
                    Message msg_l = mHandler.obtainMessage();
                    msg_l.arg1 = position_l;
                    msg_l.arg2 = -1;
                    mHandler.sendMessage(msg_l);
				}

            });
            holder.rlReal.setOnClickListener(new MyOnClickListener(tag,"real") {

                @Override
                public void myOnClick(View v) {
                    int position_r = (Integer) v.getTag();
                    Message msg_r = mHandler.obtainMessage();
                    msg_r.arg1 = position_r;
                    msg_r.arg2 = -2;
                    mHandler.sendMessage(msg_r);
                }
            });

            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Refreshed on every bind, recycled rows included, because the click listeners read the
        // position from these tags.
        holder.rlExample.setTag(position);
        holder.rlReal.setTag(position);
        AcceptanceReport acceptanceReport = this.getItem(position);
        // Both photo views get the same computed size, so they sit side by side at a 4:3 ratio.
        RelativeLayout.LayoutParams lpExample = (RelativeLayout.LayoutParams) holder.ivExample.getLayoutParams();
        lpExample.height = mImageViewHight;
        lpExample.width = mImageViewWidth;
        holder.ivExample.setLayoutParams(lpExample);

        RelativeLayout.LayoutParams lpReal = (RelativeLayout.LayoutParams) holder.ivReal.getLayoutParams();
        lpReal.height = mImageViewHight;
        lpReal.width = mImageViewWidth;
        holder.ivReal.setLayoutParams(lpReal);

        holder.tvTitle.setText(acceptanceReport.getName());
        // Puts a fixed label in front of the item's description.
        holder.tvContent.setText("验收标准：" + acceptanceReport.getDescription());

        // The site photo comes from the stage image's scene path. When the item, its stage image
        // or the path is missing, an empty URI is loaded so the loader shows its empty-photo image
        // rather than leaving the recycled view's earlier picture.
        if (acceptanceReport != null && acceptanceReport.getStage_img() != null && !TextUtils.isEmpty(acceptanceReport.getStage_img().getScene_path())) {
            ImageLoader.getInstance().displayImage(""+acceptanceReport.getStage_img().getScene_path(), new ImageViewAware(holder.ivReal), ImageLoaderOptions.optionsDefaultEmptyPhoto, mImageSize, null, null);
        } else {
            ImageLoader.getInstance().displayImage("", new ImageViewAware(holder.ivReal), ImageLoaderOptions.optionsDefaultEmptyPhoto, mImageSize, null, null);
        }
        // The example photo follows the same rule, using the item's own image path.
        if (acceptanceReport != null && !TextUtils.isEmpty(acceptanceReport.getImg_path())) {
            ImageLoader.getInstance().displayImage(""+acceptanceReport.getImg_path(), new ImageViewAware(holder.ivExample), ImageLoaderOptions.optionsDefaultEmptyPhoto, mImageSize, null, null);
        } else {
            ImageLoader.getInstance().displayImage("", new ImageViewAware(holder.ivExample), ImageLoaderOptions.optionsDefaultEmptyPhoto, mImageSize, null, null);
        }
        return convertView;
    }

    private void getImageSize() {
        // The context must be an Activity, because it is cast here to read the screen width.
        int screenWidth = UiUtil.getScreenWidth((Activity) mContext);
        // Example: on a 1080 px wide screen where dp2px returns 120 for 40 dp, the width is (1080
        // - 120) / 2 = 480 and the height is 480 * 3 / 4 = 360, using integer division.
        mImageViewWidth = (screenWidth - UiUtil.dp2px(mContext, mImageSpace));
        mImageViewWidth = mImageViewWidth / 2;
        mImageViewHight = mImageViewWidth * 3 / 4;
        mImageSize = new ImageSize(mImageViewWidth, mImageViewHight);
        LogUtil.e("------------------宽:" + mImageViewWidth + "高:" + mImageViewHight);
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated; it is
     * stored as the row view's tag.
     */
    class ItemViewHolder {

        public TextView tvTitle;

        public ImageView ivExample;

        public ImageView ivReal;

        public TextView tvContent;

        public RelativeLayout rlExample;

        public RelativeLayout rlReal;

    }

}
