/*
 * Binds nearby construction-site records to list rows. Each row shows a cover image, a title built
 * from the site's name and stage, a one-line detail summary, and optional view and comment counts.
 * getView reuses rows through the Holder kept in each view's tag, so every field it touches,
 * visibility included, is set again on each bind to overwrite what a recycled row last held.
 * getConstructionDetail builds the summary from area, cost and distance. It is public and takes
 * the separator as an argument, so other code can build the same text with a different separator.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.nearby.NearByConstruction;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DensityUtil;
import com.cylerio.zxsq.utils.DistanceUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.text.DecimalFormat;

/**
 * 附近工地
 */
public class ForemanConstructionAdapter extends CommonBaseAdapter<NearByConstruction> {


    private String tag;
    private Activity activity;
    private NearbySearchHouse mHouseFromSearch;

    public ForemanConstructionAdapter(String tag, Activity activity, NearbySearchHouse mHouseFromSearch) {
        super(activity);
        this.tag = tag;
        this.activity = activity;
        this.mHouseFromSearch = mHouseFromSearch;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder mHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_solution, null);
            mHolder = new Holder();
            mHolder.fl_foreman_construct = convertView.findViewById(R.id.fl_foreman_construct);
            mHolder.mIvUserConsiteImg = (ImageView) convertView.findViewById(R.id.iv_item_solution_image);
            mHolder.mHoldermTvUserConsiteAddress = (TextView) convertView.findViewById(R.id.tv_item_solution_address);
            mHolder.mTvConsiteStage = (TextView) convertView.findViewById(R.id.tv_item_solution_nodename);
            mHolder.mTvShowCaseDes = (TextView) convertView.findViewById(R.id.tv_item_solution_detail);
            mHolder.mTvBrowseNum = (TextView) convertView.findViewById(R.id.tv_item_solution_eye);
            mHolder.mTvBrowseCommentNum = (TextView) convertView.findViewById(R.id.tv_item_solution_comment);
            //1. 图片容器高度固定为220dp
            ((View) (mHolder.mIvUserConsiteImg.getParent())).getLayoutParams().height = DensityUtil.dip2px(mContext, 220.0f);
            // The stage label is hidden once, when the row is first inflated, because the stage is
            // shown inside the title text instead.
            mHolder.mTvConsiteStage.setVisibility(View.GONE);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }
        mHolder.mIvUserConsiteImg.setTag(position);
        // 2. 图片加载
        NearByConstruction nearCons = (NearByConstruction) getItem(position);
        String imaUrl = nearCons.getImg_url().toString();
        // The URL is passed through converImageSize with a query string carrying a 750 by 375
        // size. ImageSize(480,800) sets the target size the loader decodes toward, and the
        // construct-empty-photo options govern what the view shows for this load.
        ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(imaUrl, "?imageView2/1/w/750/h/375/format/yjpg/q/70"),
                new ImageViewAware(mHolder.mIvUserConsiteImg), ImageLoaderOptions.optionsDefaultConstructEmptyPhoto,
                new ImageSize(480,800), null, null);
        // 3. 标题
        mHolder.mHoldermTvUserConsiteAddress.setText((nearCons.getName() == null ? "" :
                nearCons.getName()) + (nearCons.getStage() == null ? "" : "(" + nearCons.getStage() + ")"));
        // 4. 详情
        mHolder.mTvShowCaseDes.setText(getConstructionDetail(nearCons, " . "));
        // 5. 浏览数
        if (TextUtils.isEmpty(nearCons.getViews())) {
            // Both branches set visibility because the row may be recycled from an item that had a
            // count. An empty view count hides the label instead of leaving it blank.
            mHolder.mTvBrowseNum.setVisibility(View.GONE);
        } else {
            mHolder.mTvBrowseNum.setVisibility(View.VISIBLE);
            mHolder.mTvBrowseNum.setText(nearCons.getViews());
        }
        // 6. 评论数
        if (TextUtils.isEmpty(nearCons.getComment_nbr())) {
            // Same rule as the view count: an empty comment count hides the label, and a present
            // one restores visibility that a previous item may have turned off.
            mHolder.mTvBrowseCommentNum.setVisibility(View.GONE);
        } else {
            mHolder.mTvBrowseCommentNum.setVisibility(View.VISIBLE);
            mHolder.mTvBrowseCommentNum.setText(nearCons.getComment_nbr().toString());
        }

        return convertView;
    }

    /**
     * Appends area, cost and distance in that order, adding fengefu only between parts that are
     * present, so a missing field leaves no stray separator. Example with " . ": area "85.7", cost
     * "3500000" and a distance give "85㎡ . 3.5万 . 距" followed by DistanceUtil's text. With only a
     * distance present, the result is the distance text alone, without the "距" prefix.
     */
    public String getConstructionDetail(NearByConstruction nearCons, String fengefu) {

        String details = "";

        if (!TextUtils.isEmpty(nearCons.getArea())) {  //面积
            try {
                // The float-to-int cast truncates toward zero, so "85.7" becomes 85.
                int area = (int) Float.parseFloat(nearCons.getArea());
                details += area + "㎡";
            } catch (NumberFormatException e) {
                // An area that does not parse as a number is shown as a fixed "100㎡" rather than
                // being dropped.
                details += "100" + "㎡";
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(nearCons.getStyle())) {  //风格
        }
        if (!TextUtils.isEmpty(nearCons.getCost())) {  //预算
            if (!TextUtils.isEmpty(details)) {
                details += fengefu;
            }
            // Cost is divided by 1,000,000, raised to at least 2, and formatted with at most one
            // decimal. For example, "3500000" gives "3.5万", "1000000" gives 1, raised to 2, shown
            // as "2万", and "12340000" gives 12.34, shown as "12.3万".
            float price = Float.valueOf(nearCons.getCost()) / 1000000f;
            if (price <= 2) {
                price = 2;
            }
            DecimalFormat mDf = new DecimalFormat("#.#");
            details += mDf.format(price) + "万";
        }
        // Distance is added only when the separator contains no "|", so callers passing a "|"
        // separator get area and cost only.
        if (!TextUtils.isEmpty(nearCons.getDistance()) && !fengefu.contains("|")) {  //距离
            // If the distance string fails to parse, the value stays 0.0 and is still passed to
            // DistanceUtil.
            Double distance1 = 0.00;
            try {
                distance1 = Double.valueOf(nearCons.getDistance());
            } catch (Exception e) {
                e.printStackTrace();
            }

            String distance = DistanceUtil.getDistance(distance1);

            if (!TextUtils.isEmpty(details)) {
                details += fengefu + "距";
            }
            details += distance;
        }
        return details;

    }


    /**
     * Holds the row's child views; it is stored in the row's tag on inflate and read back when the
     * row is reused.
     */
    class Holder {
        protected View fl_foreman_construct;
        protected ImageView mIvUserConsiteImg;
        protected TextView mTvConsiteStage;
        protected TextView mHoldermTvUserConsiteAddress;
        protected TextView mTvShowCaseDes;
        protected TextView mTvBrowseNum;
        protected TextView mTvBrowseCommentNum;

    }

}
