/*
 * Binds a stage's construction photos to grid cells, one image and one caption per cell.
 * ForemanLivingConstructionAdapter creates one of these adapters for each stage row. Cells are
 * reused through a ViewHolder stored in each view's tag.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.ImgInfoChild;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ForemanLivingChildAdapter extends CommonBaseAdapter<ImgInfoChild> {
    private Context context;

    public ForemanLivingChildAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_foreman_living_construciont_child, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_top_second = (ImageView) view.findViewById(R.id.iv_top_second);
            viewHolder.tv_second_text = (TextView) view.findViewById(R.id.tv_second_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A null item leaves the cell untouched, so a recycled cell keeps its earlier image and
        // caption.
        ImgInfoChild item = getItem(i);
        if (item != null) {

            // An empty description clears the caption, so a reused cell does not show another
            // photo's text.
            if (!TextUtils.isEmpty(item.getDescribe())) {
                viewHolder.tv_second_text.setText(item.getDescribe());
            } else {
                viewHolder.tv_second_text.setText("");
            }

            // An empty image URL is still loaded, as "", so the loader replaces the cell's
            // previous photo using the default-empty-photo options.
            if (!TextUtils.isEmpty(item.getConstruct_img())) {
                ImageLoader.getInstance().displayImage(item.getConstruct_img(),
                        viewHolder.iv_top_second, ImageLoaderOptions.optionsDefaultEmptyPhoto);
            } else {
                ImageLoader.getInstance().displayImage("",
                        viewHolder.iv_top_second, ImageLoaderOptions.optionsDefaultEmptyPhoto);
            }


        }
        return view;
    }

    class ViewHolder {
        private ImageView iv_top_second;
        private TextView tv_second_text;
    }
}
