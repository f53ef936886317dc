package com.cylerio.zxsq.ui.adapter.solution;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.solution.StandardProject;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 标准化项目列表适配器<br>
 */
public class StandardProjectAdapter
        extends MyBaseAdapter<StandardProject> {

    /**
     * Loaded bitmaps keyed by position; clear recycles them and sets the map to null.
     */
    private Map<Integer, Bitmap> mBits;
    private Activity mActivity;

    /**
     * Twelve drawables; the item at position p shows resIds[p], whatever its resid value is.
     */
    private int[] resIds = {R.drawable.ic_standard_image2,
            R.drawable.ic_standard_image3, R.drawable.ic_standard_image4,
            R.drawable.ic_standard_image5, R.drawable.ic_standard_image6,
            R.drawable.ic_standard_image7, R.drawable.ic_standard_image8,
            R.drawable.ic_standard_image9, R.drawable.ic_standard_image10,
            R.drawable.ic_standard_image11, R.drawable.ic_standard_image12,
            R.drawable.ic_standard_image13};

    public StandardProjectAdapter(Activity context) {
        super(context);
        mActivity = context;
        mBits = new HashMap<Integer, Bitmap>();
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
        ViewHolder holder = null;
        LogUtil.e("=========position:" + position);
        // Sizing runs only for a newly inflated row; recycled rows keep the params set here.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(
                    R.layout.adapter_solution_detail_footer_standard_project,
                    null);
            holder = new ViewHolder();
            holder.ivImage = (ImageView) convertView
                    .findViewById(R.id.iv_standard_project);
            holder.tvTitle = (TextView) convertView
                    .findViewById(R.id.tv_standard_project_title);
            holder.tvDescription = (TextView) convertView
                    .findViewById(R.id.tv_standard_project_description);
            holder.flStandardProject = (FrameLayout) convertView
                    .findViewById(R.id.fl_standard_project);
            holder.ivBackground = (ImageView) convertView
                    .findViewById(R.id.iv_standard_project_background);

            int screenWidth = UiUtil.getScreenWidth(mActivity);
            UiUtil.getScreenHeight(mActivity);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.ivImage
                    .getLayoutParams();
            // The width is the screen width less 30, computed through UiUtil.px2dp and dp2px, and
            // the height keeps an 18:29 ratio, so a 580 px width gives 580 * 18 / 29 = 360 px.
            lp.width = UiUtil.dp2px(
                    mActivity, UiUtil.px2dp(mActivity, screenWidth) - 30);
            lp.height = lp.width * 18 / 29;
            holder.ivImage.setLayoutParams(lp);
            // The background gets the same params object, so both images always share one size.
            holder.ivBackground.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StandardProject standardProject = getItem(position);
        // An empty resid hides the whole picture frame; otherwise the picture is loaded by
        // position, so resid only decides whether a picture shows.
        if (TextUtils.isEmpty(standardProject.getResid())) {
            holder.flStandardProject.setVisibility(View.GONE);
        } else {
            holder.flStandardProject.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(
                    "drawable://" + resIds[position], holder.ivImage,
                    ImageLoaderOptions.optionsSolutionDetail,
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view,
                                                    FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view,
                                                      Bitmap bitmap) {
                            // Skips storing once clear has set the map to null.
                            if (bitmap != null && mBits != null) {
                                mBits.put(position, bitmap);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
        }
        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's state.
        if (TextUtils.isEmpty(standardProject.getTitle())) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setText(standardProject.getTitle());
            holder.tvTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(standardProject.getDescrible())) {
            holder.tvDescription.setVisibility(View.GONE);
        } else {
            holder.tvDescription.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(standardProject.getDescrible());
        }
        return convertView;
    }

    /**
     * Recycles stored bitmaps for positions below getCount(), then empties and drops the map.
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
     * Child views of one row, kept as the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvDescription;
        public FrameLayout flStandardProject;
        public ImageView ivBackground;
    }
}
