/*
 * Feeds a sticky-header list of material items: each row is bound from one MaterialItem, and rows
 * are grouped under headers that show that item's category text. The list given to the constructor
 * is kept by reference and read on every call, so the count, the rows and the headers all reflect
 * its current contents. A row whose type is "0" shows the item's photo and detail lines; any other
 * type hides that content and shows only the sum-price view. Row and header views are both
 * recycled through small holder objects stored in each view's tag.
 */
package com.cylerio.zxsq.rebuild.solution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.rebuild.budget.bean.MaterialItem;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class DetailsMaterialItemAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private List<MaterialItem> list;
    /**
     * The inflater is taken from the application singleton rather than from a passed-in context,
     * so ZxsqApplication.getInstance() must already return a live instance when the adapter is
     * constructed.
     */
    private LayoutInflater inflater = (LayoutInflater) ZxsqApplication
            .getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    public DetailsMaterialItemAdapter(List<MaterialItem> list) {
        this.list = list;
    }

    /**
     * Items with equal categories get equal header ids, so consecutive items of one category share
     * a single sticky header; getCategory must be non-null or hashCode throws.
     */
    @Override
    public long getHeaderId(int position) {
        return list.get(position).getCategory().hashCode();
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        ViewHeaderHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHeaderHolder();
            // Inflating with a null parent means the root layout params in the XML are not
            // applied; storing the holder in the tag lets recycled headers skip the findViewById
            // lookup.
            view = inflater.inflate(R.layout.seller_info_food_header, null);
            viewHolder.sellerInfoFoodCategory = (TextView) view
                    .findViewById(R.id.seller_info_food_category);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHeaderHolder) view.getTag();
        }
        MaterialItem food = (MaterialItem) getItem(position);
        viewHolder.sellerInfoFoodCategory
                .setText(food.getCategory());
        return view;
    }

    /**
     * A null list counts as empty, so the list asks for no rows and the null branch of getItem is
     * not reached through normal binding.
     */
    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list != null ? list.get(i) : null;
    }

    /**
     * The id is simply the position, so an item's id changes whenever items are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewItemHolder holder = null;
        if (convertView == null) {
            holder = new ViewItemHolder();
            convertView = inflater.inflate(R.layout.budget_details_item_layout, null);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
            holder.img = (ImageView) convertView.findViewById(R.id.budget_img);
            holder. tvProject = (TextView) convertView.findViewById(R.id.budget_project_tv);
            holder.tvMaterial = (TextView) convertView.findViewById(R.id.budget_material_tv);
            holder.tvBrand = (TextView) convertView.findViewById(R.id.budget_brand_tv);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.budget_price_tv);
            holder.tvTechnics = (TextView) convertView.findViewById(R.id.budget_technics_tv);
            holder.tvSumPrice = (TextView) convertView.findViewById(R.id.sum_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewItemHolder) convertView.getTag();
        }
        // Each text field below is either filled or set to "", so a recycled row never keeps text
        // from the item it showed before.
        MaterialItem item = (MaterialItem) getItem(position);
        if (item != null) {
            // Type "0" marks a detail row; getType must be non-null because equals is called on
            // it. For any other value only the visibility of the sum-price view changes, and its
            // text is not set in this method.
            if (item.getType().equals("0")) {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.tvSumPrice.setVisibility(View.GONE);
                // converImageSize rewrites the URL with a fixed size suffix before loading. An
                // empty URL clears the image instead of loading.
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    ImageLoader.getInstance().displayImage(
                            ImageLoaderUriUtils.converImageSize(item.getImageUrl(), "?imageView2/1/w/200/format/yjpg/q/70"),
                            holder.img, ImageLoaderOptions.optionsDefaultEmptyPhoto);
                } else {
                    // Cancelling matters for recycled views: without it, an earlier request for
                    // this ImageView could complete after the clear and put another item's photo
                    // back.
                    ImageLoader.getInstance().cancelDisplayTask(holder.img);
                    holder.img.setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(item.getName())) {
                    holder.tvProject.setText(String.format("%s", item.getName()));
                } else {
                    holder.tvProject.setText("");
                }
                if (!TextUtils.isEmpty(item.getTrait())) {
                    holder.tvTechnics.setText(String.format("材料特性：%s", item.getTrait()));
                } else {
                    holder.tvTechnics.setText("");
                }
                if (!TextUtils.isEmpty(item.getBrand())) {
                    // The brand line is written to tvMaterial and, below, the colour line to
                    // tvBrand, so in this adapter the field names do not match what the views
                    // show.
                    holder.tvMaterial.setText(String.format("品牌：%s", item.getBrand()));
                } else {
                    holder.tvMaterial.setText("");
                }
                if (!TextUtils.isEmpty(item.getColor())) {
                    holder.tvBrand.setText(String.format("颜色：%s", item.getColor()));
                } else {
                    holder.tvBrand.setText("");
                }
                if (!TextUtils.isEmpty(item.getPrice())) {
                    // The price string is inserted as given, so "120" becomes "¥120/施工量"; no
                    // numeric formatting is applied.
                    holder.tvPrice.setText(String.format("¥%s/施工量", item.getPrice()));
                } else {
                    holder.tvPrice.setText("");
                }
            } else {
                holder.contentLayout.setVisibility(View.GONE);
                holder.tvSumPrice.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's child views once per inflated row so later binds of a recycled row only set
     * values.
     */
    class ViewItemHolder {
        LinearLayout contentLayout;
        ImageView img;
        TextView tvCategory;
        TextView tvProject;
        TextView tvMaterial;
        TextView tvBrand;
        TextView tvPrice;
        TextView tvTechnics;
        TextView tvSumPrice;
    }

    class ViewHeaderHolder {
        TextView sellerInfoFoodCategory;
    }
}
