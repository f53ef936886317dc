/*
 * Binds each construction stage of a decoration plan to one row of a timeline list: a stage label
 * with its image count, a time, an optional owner comment and up to four thumbnails. getView
 * inflates or recycles a row and hands it to display. display picks a thumbnail layout from the
 * number of image URLs, and when the image area is tapped it posts the whole list to the Handler
 * given to the constructor. Bitmaps that finish loading in single-image rows are kept in mBits by
 * position, so clear can recycle them when the list is done.
 */
package com.cylerio.zxsq.ui.adapter.solution;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.solution.SolutionStageDetail;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 装修方案详情->施工阶段Item适配器
 */
public class SolutionScheduleAdapter extends MyBaseAdapter<SolutionStageDetail> {

    private Activity mActivity;
    /**
     * Loaded bitmaps keyed by list position; only the single-image layout fills it, and clear
     * recycles its entries and then sets the map to null.
     */
    private Map<Integer, Bitmap> mBits;
    /**
     * Target size built from mWidth and mHeight in the constructor.
     */
    private ImageSize mImageSize;
    private final int mScreenWidth;

    /**
     * Receives a message with what = 1 and the stage's image list when a row's image area is
     * tapped.
     */
    private Handler mHandler;
    /**
     * Passed to each MyOnClickListener created for the image area, together with the "images"
     * label.
     */
    private String tag;
    /**
     * Thumbnail side in pixels: 5/16 of the screen width, truncated; setLayoutParams uses it for
     * both width and height.
     */
    private int mWidth;
    /**
     * Two thirds of mWidth, used here only to build mImageSize.
     */
    private int mHeight;

    public SolutionScheduleAdapter(String tag, Activity context,
                                   Handler mHandler) {
        super(context);
        this.tag = tag;
        mActivity = context;
        this.mHandler = mHandler;
        mBits = new HashMap<Integer, Bitmap>();
        mScreenWidth = UiUtil.getScreenWidth(mActivity);
        // For a 1080 px screen, mWidth = (int) 337.5 = 337 and mHeight = (int) (337 * 2 / 3.0) =
        // (int) 224.67 = 224.
        mWidth = (int) (mScreenWidth * 5.0 / 16);
        mHeight = (int) (mWidth * 2.0 / 3);
        mImageSize = new ImageSize(mWidth, mHeight);
    }

    /**
     * Item ids are the positions themselves, so an item's id changes when it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Logs the count on every call and returns the base adapter's count unchanged.
     */
    @Override
    public int getCount() {
        LogUtil.e("===================getcount():" + super.getCount());
        return super.getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A convertView passed by the list is reused, so the lookups and size changes below run
        // only once per inflated row, and display must reset every view it depends on.
        ItemViewHolder holder = null;
        LogUtil.e("=========position:" + position);
        if (convertView == null) {
            // Inflated with a null parent, so the inflater does not apply the root's XML layout
            // params.
            convertView = mLayoutInflater.inflate(
                    R.layout.adapter_solution_detail_solution_schedule, null);
            holder = new ItemViewHolder();
            holder.ivTimeLineButtom = (ImageView) convertView
                    .findViewById(R.id.iv_time_line_buttom);
            holder.tvStageAndNum = (TextView) convertView
                    .findViewById(R.id.tv_stage_and_num);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.llImages = (LinearLayout) convertView
                    .findViewById(R.id.ll_images);
            holder.llImagesTop = (LinearLayout) convertView
                    .findViewById(R.id.ll_images_top);
            holder.ivMedium = (ImageView) convertView
                    .findViewById(R.id.iv_medium);
            holder.ivTop = (ImageView) convertView.findViewById(R.id.iv_top);
            holder.llImagesButtom = (LinearLayout) convertView
                    .findViewById(R.id.ll_images_buttom);
            holder.ivTopFirst = (ImageView) convertView
                    .findViewById(R.id.iv_top_first);
            holder.ivTopSecond = (ImageView) convertView
                    .findViewById(R.id.iv_top_second);
            holder.ivButtomFirst = (ImageView) convertView
                    .findViewById(R.id.iv_buttom_first);
            holder.ivButtomSecond = (ImageView) convertView
                    .findViewById(R.id.iv_buttom_second);
            holder.tvStageComment = (TextView) convertView
                    .findViewById(R.id.tv_stage_comment);
            holder.rlStageComment = (RelativeLayout) convertView
                    .findViewById(R.id.rl_stage_comment);
            // The four thumbnails become squares of mWidth on a side.
            setLayoutParams(holder.ivTopFirst);
            setLayoutParams(holder.ivTopSecond);
            setLayoutParams(holder.ivButtomFirst);
            setLayoutParams(holder.ivButtomSecond);

            // The cast requires the comment block to sit inside a LinearLayout. For a 1080 px
            // screen the right margin is 1080 * 3 / 32 - 30 = 101 - 30 = 71 px, since integer
            // division truncates 101.25.
            LinearLayout.LayoutParams rp = (LinearLayout.LayoutParams) holder.rlStageComment
                    .getLayoutParams();
            rp.rightMargin = mScreenWidth * 3 / 32 - 30;
            holder.rlStageComment.setLayoutParams(rp);
            // Storing the holder on the row lets a recycled view skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        final SolutionStageDetail solutionStageDetail = getItem(position);
        display(holder, solutionStageDetail, position);
        return convertView;
    }

    /**
     * Fills a row from one stage. Rows are recycled, so each branch sets the visibility of every
     * view it uses instead of relying on a fresh row's defaults.
     */
    private void display(final ItemViewHolder holder,
                         SolutionStageDetail solutionStageDetail, final int position) {
        // A null or non-numeric node id leaves nodeId at 0, which falls through to the default
        // label, the same one node 1 gets; for example "3" parses to 3 and selects the third
        // label.
        int nodeId = 0;
        if (solutionStageDetail.getNode_id() != null) {
            try {
                nodeId = Integer.valueOf(solutionStageDetail.getNode_id());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String stageStr = "";
        switch (nodeId) {
            case 1:
                stageStr = "开工";
                break;
            case 2:
                stageStr = "水电";
                break;
            case 3:
                stageStr = "泥木";
                break;
            case 4:
                stageStr = "油漆";
                break;
            case 5:
                stageStr = "竣工";
                break;
            case 6:
                stageStr = "实景";
                break;
            default:
                stageStr = "开工";
                break;
        }
        // Shows the label followed by the raw image count in full-width parentheses, so a count of
        // "4" gives the label then （4张）.
        holder.tvStageAndNum.setText(stageStr + "（"
                + solutionStageDetail.getImage_count() + "张）");
        holder.tvTime.setText(solutionStageDetail.getAdd_time());
        // The comment text is set even when the block is hidden just below.
        holder.tvStageComment.setText("业主("
                + solutionStageDetail.getUser_mobile() + "): "
                + solutionStageDetail.getComment());
        // The comment block is hidden when there is no comment or when the comment equals the
        // fixed default text.
        if (solutionStageDetail.getComment() == null ||
                solutionStageDetail.getComment().equals("默认好评"))
            holder.rlStageComment.setVisibility(View.GONE);
        else
            holder.rlStageComment.setVisibility(View.VISIBLE);
        final List<String> imgs = solutionStageDetail.getImage_list();
        // Image_count must parse as an integer, or Integer.valueOf throws. The list size is read
        // only when the count is positive, so a null list with a count of 0 is never touched, and
        // a positive count with an empty list takes the hide-all branch.
        if (Integer.valueOf(solutionStageDetail.getImage_count()) > 0 &&
                imgs.size() > 0) {
            // One image: only the first top thumbnail shows, and its finished bitmap is stored
            // under this position for clear.
            if (solutionStageDetail.getImage_list().size() == 1) {
                holder.ivTop.setVisibility(View.GONE);
                holder.ivMedium.setVisibility(View.GONE);
                holder.ivTopFirst.setVisibility(View.VISIBLE);
                holder.ivTopSecond.setVisibility(View.GONE);
                holder.llImagesButtom.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(
                        imgs.get(0), holder.ivTopFirst,
                        ImageLoaderOptions.newOptionsSolutionDetail,
                        new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                // mBits is null after clear, so a load that completes later is
                                // dropped instead of stored.
                                if (bitmap != null && mBits != null) {
                                    mBits.put(position, bitmap);
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }

                        });
            } else if (solutionStageDetail.getImage_list().size() == 2) {
                // Two images fill the top row; the bottom row stays hidden.
                holder.ivTop.setVisibility(View.VISIBLE);
                holder.ivMedium.setVisibility(View.GONE);
                holder.ivTopFirst.setVisibility(View.VISIBLE);
                holder.ivTopSecond.setVisibility(View.VISIBLE);
                holder.llImagesButtom.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(imgs.get(0),
                        holder.ivTopFirst,
                        ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(imgs.get(1),
                        holder.ivTopSecond,
                        ImageLoaderOptions.newOptionsSolutionDetail);
            } else if (solutionStageDetail.getImage_list().size() == 3) {
                // Three images: the bottom row shows with its second slot INVISIBLE rather than
                // GONE, so that slot keeps its space and the first bottom thumbnail lines up under
                // the first top one.
                holder.ivTop.setVisibility(View.VISIBLE);
                holder.ivMedium.setVisibility(View.VISIBLE);
                holder.ivTopFirst.setVisibility(View.VISIBLE);
                holder.ivTopSecond.setVisibility(View.VISIBLE);
                holder.llImagesButtom.setVisibility(View.VISIBLE);
                holder.ivButtomFirst.setVisibility(View.VISIBLE);
                holder.ivButtomSecond.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().displayImage(imgs.get(0),
                        holder.ivTopFirst,
                        ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(imgs.get(1),
                        holder.ivTopSecond,
                        ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(imgs.get(2),
                        holder.ivButtomFirst,
                        ImageLoaderOptions.newOptionsSolutionDetail);
            } else if (solutionStageDetail.getImage_list().size() >= 4) {
                // Four or more images: only the first four URLs are displayed.
                holder.ivTop.setVisibility(View.VISIBLE);
                holder.ivMedium.setVisibility(View.VISIBLE);
                holder.ivTopFirst.setVisibility(View.VISIBLE);
                holder.ivTopSecond.setVisibility(View.VISIBLE);
                holder.llImagesButtom.setVisibility(View.VISIBLE);
                holder.ivButtomFirst.setVisibility(View.VISIBLE);
                holder.ivButtomSecond.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imgs.get(0),
                        holder.ivTopFirst,
                        ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(imgs.get(1),
                        holder.ivTopSecond,
                        ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(imgs.get(2),
                        holder.ivButtomFirst,
                        ImageLoaderOptions.newOptionsSolutionDetail);
                ImageLoader.getInstance().displayImage(imgs.get(3),
                        holder.ivButtomSecond,
                        ImageLoaderOptions.newOptionsSolutionDetail);
            }
        } else {
            // With no images, both rows and the side images are hidden; the bottom thumbnails keep
            // their previous state, which has no effect while their row is GONE.
            holder.ivTop.setVisibility(View.GONE);
            holder.ivMedium.setVisibility(View.GONE);
            holder.ivTopFirst.setVisibility(View.GONE);
            holder.ivTopSecond.setVisibility(View.GONE);
            holder.llImagesButtom.setVisibility(View.GONE);
        }
        // The click handler reads the list back from this tag, so it always matches the last item
        // bound to this row.
        holder.llImages.setTag(solutionStageDetail.getImage_list());
        holder.llImages.setOnClickListener(new MyOnClickListener(tag, "images") {

            @Override
            public void myOnClick(View v) {
                List<String> imagesList = (List<String>) v.getTag();
                // obtainMessage targets mHandler, so sendToTarget delivers what = 1 with the list
                // on that handler's thread.
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.obj = imagesList;
                msg.sendToTarget();
            }
        });
    }

    /**
     * Child views of one row, looked up once in getView and kept as the row's tag.
     */
    class ItemViewHolder {
        public ImageView ivTimeLineTop;
        public ImageView ivTimeImage;
        public ImageView ivTimeLineButtom;
        public TextView tvStageAndNum;
        public TextView tvTime;
        public LinearLayout llImages;
        public LinearLayout llImagesTop;
        public ImageView ivMedium;
        public ImageView ivTop;
        public LinearLayout llImagesButtom;
        public ImageView ivTopFirst;
        public ImageView ivTopSecond;
        public ImageView ivButtomFirst;
        public ImageView ivButtomSecond;
        public TextView tvStageComment;
        public RelativeLayout rlStageComment;
    }

    /**
     * Recycles each stored bitmap for positions 0 to getCount() - 1, then empties and drops the
     * map; a bitmap stored under a position at or past the current count is only removed from the
     * map, not recycled.
     */
    public void clear() {
        for (int i = 0; i < getCount(); i++) {
            Bitmap bitmap = mBits.get(i);
            if (bitmap != null) {
                LogUtil.e("回收拉！+" + bitmap);
                bitmap.recycle();
            }
        }
        mBits.clear();
        mBits = null;
    }

    /**
     * Reuses the view's existing LinearLayout params and makes them a square of mWidth; the cast
     * requires the image's parent to be a LinearLayout.
     */
    public void setLayoutParams(ImageView iv) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv
                .getLayoutParams();
        lp.width = mWidth;
        lp.height = mWidth;
        iv.setLayoutParams(lp);
    }
}
