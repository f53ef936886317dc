/*
 * Binds a RecyclerView of site entries, each row showing a thumbnail, a housing name, a node name
 * and a distance. The adapter keeps the list passed to its constructor without copying it, so the
 * caller must notify the adapter after changing that list. Row taps go to an optional
 * MyOnItemClickListener set through setOnItemClickListener. That listener receives the row view,
 * its position and the entry's id parsed as a long.
 */
package com.cylerio.zxsq.ui.adapter.solution;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.solution.ForemanDetailOtherSiteInfo;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ForemanOtherSiteAdapter extends RecyclerView.Adapter<ForemanOtherSiteAdapter.viewholder> {

    private List<ForemanDetailOtherSiteInfo> mData;
    private Context mContext;
    private MyOnItemClickListener mOnItemClickListener;

    public ForemanOtherSiteAdapter(Context context,List<ForemanDetailOtherSiteInfo> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params declared on the root view in the XML are
        // not applied.
        final viewholder holder = new viewholder(View.inflate(mContext,R.layout.item_live_show,null));
        return holder;
    }

    @Override
    public void onBindViewHolder(final viewholder holder, final int position) {
        // Null entries are allowed; such a row keeps whatever texts and image it last showed.
        final ForemanDetailOtherSiteInfo info = mData.get(position);
        ImageView imageView = holder.getView(R.id.iv_image);
        TextView address = holder.getView(R.id.tv_area_name);
        TextView time = holder.getView(R.id.tv_time);
        TextView status = holder.getView(R.id.tv_status);
        if (info != null) {
            // A non-empty path is passed through converImageSize with a fixed query suffix before
            // loading. Otherwise an empty URI makes the loader show the construction placeholder
            // and replace any earlier image on the recycled view.
            if(info.getScene_path() != null && !TextUtils.isEmpty(info.getScene_path())) {
                ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(info.getScene_path(), "?imageView2/1/w/100/format/yjpg/q/70"), imageView,ImageLoaderOptions.optionsDefaultConstructEmptyPhoto);
            }else {
                ImageLoader.getInstance().displayImage("", imageView,ImageLoaderOptions.optionsDefaultConstructEmptyPhoto);
            }
            // Each text is set on both branches so a recycled row never keeps a previous entry's
            // text.
            if (!TextUtils.isEmpty(info.getHousing_name())) {
                address.setText(info.getHousing_name());
            }else {
                address.setText("");
            }
            if (!TextUtils.isEmpty(info.getNode_name())) {
                status.setText(info.getNode_name());
            }else {
                status.setText("");
            }
            // The distance is shown in km, truncated to one decimal. For example, 2345 gives
            // floor(2345 / 100) / 10 = 2.3, shown as "距2.3km". The text is cleared when the
            // distance is not positive.
            if (info.getDistance() > 0) {
                time.setText("距"+ Math.floor(info.getDistance() / 100)/10 + "km");
            }else {
                time.setText("");
            }
        }
        // A new listener replaces the old one on every bind. The listener field is checked at tap
        // time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position argument is the holder's position at tap time, while the id
                    // comes from the position captured when this row was bound.
                    mOnItemClickListener.myOnItemClick(null, holder.itemView, holder.getPosition(), getItemId(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // The entry id is a string and must parse as a long; Long.parseLong throws
        // NumberFormatException otherwise, including when the id is null.
        return Long.parseLong(mData.get(position).getId());
    }

    public class viewholder extends RecyclerView.ViewHolder {
        private SparseArray<View> views;
        private View convertView;

        public viewholder(View convertView) {
            super(convertView);
            views = new SparseArray<View>();
            this.convertView=convertView;
        }

        /**
         * Looks each child up once by resource id and caches it in the SparseArray, so later binds
         * of the same holder skip findViewById.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int resId) {
            View view = views.get(resId);
            if (view == null) {
                view = convertView.findViewById(resId);
                views.put(resId, view);
            }
            return (T) view;
        }
    }

    public MyOnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
