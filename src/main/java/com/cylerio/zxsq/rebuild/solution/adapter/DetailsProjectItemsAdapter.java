/*
 * Feeds a sticky-header list of construction items: each row is bound from one ConstructionItem,
 * and rows are grouped under headers showing that item's category text. The list passed in is kept
 * by reference and read directly by the count, the rows and the headers, so it must be non-null. A
 * row of type "0" shows a rounded photo plus project, technique, material, brand and price lines;
 * any other type hides those and shows the sum-price frame instead. Row and header views are
 * recycled through holder objects kept in each view's tag.
 */
package com.cylerio.zxsq.rebuild.solution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.rebuild.budget.bean.ConstructionItem;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.widget.RoundCornerImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class DetailsProjectItemsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private List<ConstructionItem> list;
    private LayoutInflater inflater = (LayoutInflater) ZxsqApplication
            .getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    public DetailsProjectItemsAdapter(List<ConstructionItem> list) {
        this.list = list;
    }

    /**
     * The list must be non-null, since size() is called on it with no guard.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Every row reports id 0; BaseAdapter's hasStableIds defaults to false, so the list view does
     * not rely on these ids.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewItemHolder holder = null;
        if (convertView == null) {
            holder = new ViewItemHolder();
            convertView = inflater.inflate(R.layout.budget_details_item_layout, null);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
            // The cast requires budget_img in the shared item layout to be a RoundCornerImageView,
            // otherwise findViewById's result throws ClassCastException here.
            holder.img = (RoundCornerImageView) convertView.findViewById(R.id.budget_img);
            holder. tvProject = (TextView) convertView.findViewById(R.id.budget_project_tv);
            holder.tvMaterial = (TextView) convertView.findViewById(R.id.budget_material_tv);
            holder.tvBrand = (TextView) convertView.findViewById(R.id.budget_brand_tv);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.budget_price_tv);
            holder.tvTechnics = (TextView) convertView.findViewById(R.id.budget_technics_tv);
            holder.tvSumPrice = (TextView) convertView.findViewById(R.id.sum_price_tv);
            // Non-detail rows toggle this whole frame rather than only the sum-price text, so
            // everything inside it is shown or hidden together.
            holder.layoutSumPrice = (FrameLayout) convertView.findViewById(R.id.sum_price_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewItemHolder) convertView.getTag();
        }
        // getItem indexes the list directly, so position must lie in 0..size-1; each text field
        // below is filled or cleared on every bind so recycled rows keep no stale text.
        ConstructionItem item = (ConstructionItem) getItem(position);
        if (item != null) {
            // Type "0" marks a detail row; getType must be non-null because equals is called on
            // it. Other values only swap which of the two containers is visible.
            if (item.getType().equals("0")) {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.layoutSumPrice.setVisibility(View.GONE);
                // converImageSize rewrites the URL with a fixed size suffix before loading. An
                // empty URL clears the image view.
                if (!TextUtils.isEmpty(item.getImgaeUrl())) {
                    ImageLoader.getInstance().displayImage(
                            ImageLoaderUriUtils.converImageSize(item.getImgaeUrl(), "?imageView2/1/w/200/format/yjpg/q/70"),
                            holder.img, ImageLoaderOptions.optionsDefaultEmptyPhoto);
                } else {
                    // Cancelling first stops an older load for this recycled view from finishing
                    // after the clear and showing another item's photo.
                    ImageLoader.getInstance().cancelDisplayTask(holder.img);
                    holder.img.setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(item.getProject())) {
                    holder.tvProject.setText(String.format("项目：%s", item.getProject()));
                } else {
                    holder.tvProject.setText("");
                }
                if (!TextUtils.isEmpty(item.getTechnics())) {
                    holder.tvTechnics.setText(String.format("施工工艺：%s", item.getTechnics()));
                } else {
                    holder.tvTechnics.setText("");
                }
                if (!TextUtils.isEmpty(item.getMaterial())) {
                    holder.tvMaterial.setText(String.format("材料：%s", item.getMaterial()));
                } else {
                    holder.tvMaterial.setText("");
                }
                if (!TextUtils.isEmpty(item.getBrand())) {
                    holder.tvBrand.setText(String.format("品牌：%s", item.getBrand()));
                } else {
                    holder.tvBrand.setText("");
                }
                if (!TextUtils.isEmpty(item.getPrice())) {
                    // The price is inserted as given, so "85" becomes "¥85/施工量"; no numeric
                    // formatting is applied.
                    holder.tvPrice.setText(String.format("¥%s/施工量", item.getPrice()));
                } else {
                    holder.tvPrice.setText("");
                }
            } else {
                holder.contentLayout.setVisibility(View.GONE);
                holder.layoutSumPrice.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Items with equal categories get equal header ids, so consecutive items of one category
        // share one sticky header; getCategory must be non-null or hashCode throws.
        return list.get(position).getCategory().hashCode();
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        ViewHeaderHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHeaderHolder();
            // Inflating with a null parent means the XML root's layout params are not applied; the
            // holder saved in the tag lets recycled headers skip the lookup.
            view = inflater.inflate(R.layout.seller_info_food_header, null);
            viewHolder.sellerInfoFoodCategory = (TextView) view
                    .findViewById(R.id.seller_info_food_category);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHeaderHolder) view.getTag();
        }
        ConstructionItem food = (ConstructionItem) getItem(position);
        viewHolder.sellerInfoFoodCategory
                .setText(food.getCategory());
        return view;
    }

    /**
     * Caches a row's child views once per inflated row, including the sum-price frame that
     * non-detail rows make visible.
     */
    class ViewItemHolder {
        LinearLayout contentLayout;
        RoundCornerImageView img;
        TextView tvCategory;
        TextView tvProject;
        TextView tvMaterial;
        TextView tvBrand;
        TextView tvPrice;
        TextView tvTechnics;
        TextView tvSumPrice;
        FrameLayout layoutSumPrice;
    }

    class ViewHeaderHolder {
        TextView sellerInfoFoodCategory;
    }
}
