/*
 * Binds product comments to list rows. Each row shows a masked mobile number, a bracketed user
 * name, a housing name, a decoration stage, a star rating, a date, the comment text and up to
 * three thumbnail pictures. getView inflates a row once and caches its views in an ItemViewHolder
 * stored as the row tag. At that moment it sizes the three thumbnails from the width field, so
 * setWidth has to be called before rows are first created. Every field is filled and shown, or
 * hidden, on each bind, so a recycled row never shows an earlier comment's data. Thumbnail taps
 * reach onClick, which turns the tapped view into an index from 0 to 2 and hands it to the
 * registered OnCommentImgClickListener.
 */
package com.cylerio.zxsq.ui.adapter.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.product.ProductComment;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapterAndRecycle;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class ProductCommentAdapter extends MyBaseAdapterAndRecycle<ProductComment>
        implements View.OnClickListener {

    /**
     * Receives thumbnail taps. It must be registered through setOnCommentImgClickListener before
     * any picture is tapped, because onClick calls it without a null check.
     */
    private OnCommentImgClickListener onCommentImgClickListener;

    /**
     * Reference width in pixels for sizing thumbnails. Each side is width/4, so the default of 720
     * gives 180 by 180.
     */
    private int width = 720;

    public ProductCommentAdapter(Context context) {
        super(context);
    }

    /**
     * Only rows inflated after this call use the new width. Thumbnail sizes are set once at
     * inflation, and recycled rows keep them.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder itemViewHolder;

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_pro_comment,
                    null);
            itemViewHolder = new ItemViewHolder();
            itemViewHolder.ivHead = (CircleImageView) convertView
                    .findViewById(R.id.iv_product_comment_head);
            itemViewHolder.tvPhone = (TextView) convertView
                    .findViewById(R.id.tv_product_comment_phone);
            itemViewHolder.tvName = (TextView) convertView
                    .findViewById(R.id.tv_product_comment_name);
            itemViewHolder.tvArea = (TextView) convertView
                    .findViewById(R.id.tv_product_comment_area);
            itemViewHolder.tvStage = (TextView) convertView
                    .findViewById(R.id.tv_product_comment_stage);
            itemViewHolder.rbScore = (RatingBar) convertView
                    .findViewById(R.id.rb_product_comment_score);
            itemViewHolder.tvTime = (TextView) convertView
                    .findViewById(R.id.tv_product_comment_time);
            itemViewHolder.tvContent = (TextView) convertView
                    .findViewById(R.id.tv_product_comment_content);

            itemViewHolder.imgs1 = (ImageView) convertView.findViewById(R.id.comment_img1);
            itemViewHolder.imgs2 = (ImageView) convertView.findViewById(R.id.comment_img2);
            itemViewHolder.imgs3 = (ImageView) convertView.findViewById(R.id.comment_img3);
            itemViewHolder.view = (View) convertView.findViewById(R.id.comment_imgs);



            // One LayoutParams object is sized and then shared by all three thumbnails, so they
            // always match. Integer division drops the remainder, e.g. a width of 1081 gives 270.
            ViewGroup.LayoutParams params = itemViewHolder.imgs1.getLayoutParams();
            params.width = width/4;
            params.height = width/4;
            itemViewHolder.imgs1.setLayoutParams(params);

            itemViewHolder.imgs2.setLayoutParams(params);
            itemViewHolder.imgs3.setLayoutParams(params);

            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }

        final ProductComment productComment = getItem(position);


        // Before loading, the avatar path is passed with a size suffix through
        // ImageLoaderUriUtils.converImageSize.
        if (productComment != null && productComment.getImage().getImg_path() != null) {
            ImageLoader.getInstance().displayImage(
                     ImageLoaderUriUtils.converImageSize(
                             productComment.getImage().getImg_path(), "?imageView2/1/w/50/format/yjpg"),
                    itemViewHolder.ivHead, ImageLoaderOptions.optionsUserHeader, this);
        } else {
            // An empty URI is still handed to the loader with the header options. This way a
            // recycled row's avatar view is rebound instead of keeping the previous comment's
            // picture.
            ImageLoader.getInstance().displayImage(
                    "", itemViewHolder.ivHead,
                    ImageLoaderOptions.optionsUserHeader, this);
        }

        if (productComment != null && !TextUtils.isEmpty(productComment.getMobile())) {
            // Replaces the characters at indexes 3 to 6 with four asterisks, e.g. 12345678901
            // becomes 123****8901.
            StringBuffer buffer = new StringBuffer(productComment.getMobile());
            buffer.replace(3,7,"****");
            itemViewHolder.tvPhone.setText(buffer.toString());
            itemViewHolder.tvPhone.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.tvPhone.setVisibility(View.GONE);
        }

        if (productComment != null && !TextUtils.isEmpty(productComment.getUser_name())) {
            itemViewHolder.tvName.setText("(" + productComment.getUser_name() + ")");
            itemViewHolder.tvName.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.tvName.setVisibility(View.GONE);
        }

        if (productComment != null && !TextUtils.isEmpty(productComment.getHousing_name())) {
            itemViewHolder.tvArea.setText(productComment.getHousing_name());
            itemViewHolder.tvArea.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.tvArea.setVisibility(View.GONE);
        }

        if (productComment != null && !TextUtils.isEmpty(productComment.getDecorate_stage())) {
            itemViewHolder.tvStage.setText(productComment.getDecorate_stage());
            itemViewHolder.tvStage.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.tvStage.setVisibility(View.GONE);
        }

        // The rating defaults to five stars. It falls back to five when the comment or its rank is
        // missing, when the rank cannot be parsed, or when it rounds to zero at one decimal place.
        float score = 5;
        if ( productComment!=null && !TextUtils.isEmpty(productComment.getRank())){
            try {
                score = Float.valueOf(productComment.getRank());//评分五星
                // Values above five are capped, so a rank of "7" shows 5.
                if (score >= 5) {
                    score = 5f;
                }
                // A rank that formats to "0.0", such as "0" or "0.02", counts as unrated and shows
                // five stars. A rank of "3.5" passes through unchanged.
                DecimalFormat df = new DecimalFormat("0.0");
                String strScore = df.format(score);
                if (!TextUtils.isEmpty(strScore) && strScore.equals("0.0")) {
                    score = 5f;
                }
            } catch (NumberFormatException e) {
                // Non-numeric text such as "abc" lands here and also shows five stars.
                e.printStackTrace();
                score = 5f;
            }
        }

        itemViewHolder.rbScore.setRating(score);

        if (productComment != null && !TextUtils.isEmpty(productComment.getContent())) {
            itemViewHolder.tvContent.setText(productComment.getContent());
            itemViewHolder.tvContent.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.tvContent.setVisibility(View.GONE);
        }

        if (productComment != null &&
                !TextUtils.isEmpty(productComment.getCtime())) {
            // DateUtil.timestampToSdate renders the creation time with the day-only pattern
            // yyyy-MM-dd.
            itemViewHolder.tvTime.setText(DateUtil.timestampToSdate(productComment.getCtime(), "yyyy-MM-dd"));
            itemViewHolder.tvTime.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.tvTime.setVisibility(View.GONE);
        }


        // Each branch below sets the visibility of all three thumbnails, so a recycled row never
        // keeps pictures from an earlier comment.
        if (productComment != null && productComment.getImg_list() != null) {
            List<String> listImg = productComment.getImg_list();

            // The row position goes into each thumbnail's tag, and this adapter becomes its click
            // listener. This is done for all three views, even those that stay hidden.
            itemViewHolder.imgs1.setTag(position);
            itemViewHolder.imgs2.setTag(position);
            itemViewHolder.imgs3.setTag(position);

            itemViewHolder.imgs1.setOnClickListener(this);
            itemViewHolder.imgs2.setOnClickListener(this);
            itemViewHolder.imgs3.setOnClickListener(this);

            if (listImg.size() == 1) {
                itemViewHolder.imgs1.setVisibility(View.VISIBLE);
                // Thumbnails are loaded with a different size and quality suffix than the avatar.
                ImageLoader.getInstance().displayImage(
                        ImageLoaderUriUtils.converImageSize(listImg.get(0), "?imageView2/1/w/200/format/yjpg/q/70"),
                        itemViewHolder.imgs1,
                        ImageLoaderOptions.optionsDefaultEmptyPhoto);
                itemViewHolder.imgs2.setVisibility(View.GONE);
                itemViewHolder.imgs3.setVisibility(View.GONE);
            } else if (listImg.size() == 2) {
                itemViewHolder.imgs1.setVisibility(View.VISIBLE);
                itemViewHolder.imgs2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(
                        ImageLoaderUriUtils.converImageSize(listImg.get(0), "?imageView2/1/w/200/format/yjpg/q/70"),
                        itemViewHolder.imgs1,
                        ImageLoaderOptions.optionsDefaultEmptyPhoto);
                ImageLoader.getInstance().displayImage(
                        ImageLoaderUriUtils.converImageSize(listImg.get(1), "?imageView2/1/w/200/format/yjpg/q/70"),
                        itemViewHolder.imgs2,
                        ImageLoaderOptions.optionsDefaultEmptyPhoto);
                itemViewHolder.imgs3.setVisibility(View.GONE);
            } else if (listImg.size() >= 3) {
                itemViewHolder.imgs1.setVisibility(View.VISIBLE);
                itemViewHolder.imgs2.setVisibility(View.VISIBLE);
                itemViewHolder.imgs3.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(
                        ImageLoaderUriUtils.converImageSize(listImg.get(0), "?imageView2/1/w/200/format/yjpg/q/70"),
                        itemViewHolder.imgs1,
                        ImageLoaderOptions.optionsDefaultEmptyPhoto);
                ImageLoader.getInstance().displayImage(
                        ImageLoaderUriUtils.converImageSize(listImg.get(1), "?imageView2/1/w/200/format/yjpg/q/70"),
                        itemViewHolder.imgs2,
                        ImageLoaderOptions.optionsDefaultEmptyPhoto);
                ImageLoader.getInstance().displayImage(
                        ImageLoaderUriUtils.converImageSize(listImg.get(2), "?imageView2/1/w/200/format/yjpg/q/70"),
                        itemViewHolder.imgs3,
                        ImageLoaderOptions.optionsDefaultEmptyPhoto);
            } else if (listImg.size() == 0) {
                // An empty list hides every thumbnail, the same as a missing list in the outer
                // else.
                itemViewHolder.imgs1.setVisibility(View.GONE);
                itemViewHolder.imgs2.setVisibility(View.GONE);
                itemViewHolder.imgs3.setVisibility(View.GONE);
            }
        } else {
            itemViewHolder.imgs1.setVisibility(View.GONE);
            itemViewHolder.imgs2.setVisibility(View.GONE);
            itemViewHolder.imgs3.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Returns an empty string for null, otherwise the trimmed input, e.g. "  a " gives "a".
     */
    private String getNotNullString(String str) {
        if (str == null)
            str = "";
        str = str.trim();
        return str;
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped view's id to its thumbnail index, and any other id leaves index 0. The
        // listener also receives the view, whose tag holds the row position set in getView.
        int position = 0;
        switch (v.getId()) {
            case R.id.comment_img1:
                position = 0;
                break;
            case R.id.comment_img2:
                position = 1;
                break;
            case R.id.comment_img3:
                position = 2;
                break;
        }
        onCommentImgClickListener.onCommentImgClick(v, position);
    }

    public void setOnCommentImgClickListener(OnCommentImgClickListener onCommentImgClickListener) {
        this.onCommentImgClickListener = onCommentImgClickListener;
    }

    /**
     * Callback for thumbnail taps. Here position is the picture index, 0 to 2, within the row, not
     * the list position.
     */
    public interface OnCommentImgClickListener {
        void onCommentImgClick(View v, int position);
    }


    /**
     * Holds a row's views so rebinding skips repeated findViewById lookups. It is kept as the row
     * view's tag.
     */
    class ItemViewHolder {
        private CircleImageView ivHead;
        private TextView tvPhone;
        private TextView tvName;
        private TextView tvArea;
        private TextView tvStage;
        private RatingBar rbScore;
        private TextView tvTime;
        private TextView tvContent;
        private View view;
        private ImageView imgs1;
        private ImageView imgs2;
        private ImageView imgs3;
    }
}
