/*
 * Binds foreman interaction posts to rows. Each row shows a title, a time, a comment count, a view
 * count and, when the post has images, its first image. Rows are inflated once and then reused
 * through the Holder kept in each view's tag, so the text fields and image visibility are
 * rewritten on every bind.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.foreman.ForemanInteractBean;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ForemanInteractAdapter extends CommonBaseAdapter<ForemanInteractBean> {
    private Context mContext;

    public ForemanInteractAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(mContext, R.layout.adapter_foreman_interact, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.owner_interact_detail);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvVisit = (TextView) convertView.findViewById(R.id.tv_foreman_visit);
            holder.tvComment = (TextView) convertView.findViewById(R.id.tv_foreman_comment);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_owner_interact);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The item is used without a null check, so every position passed in must hold a bean.
        ForemanInteractBean foremanInteractBean = getItem(position);
        // A null title is shown as an empty string, so a recycled row does not keep the previous
        // post's title.
        if (foremanInteractBean.getTitle() != null) {
            holder.tvTitle.setText(foremanInteractBean.getTitle());
        } else {
            holder.tvTitle.setText("");
        }

        if (foremanInteractBean.getAdd_time() != null) {
            holder.tvTime.setText(foremanInteractBean.getAdd_time());
        } else {
            holder.tvTime.setText(foremanInteractBean.getAdd_time());
        }

        if (foremanInteractBean.getDiscuss_number() != null) {
            holder.tvComment.setText(foremanInteractBean.getDiscuss_number());
        } else {
            holder.tvComment.setText(foremanInteractBean.getDiscuss_number());
        }

        if (foremanInteractBean.getView() != null) {
            holder.tvVisit.setText(foremanInteractBean.getView());
        } else {
            holder.tvVisit.setText(foremanInteractBean.getView());
        }

        // Only the first URL in the image list is shown. A null or empty list hides the image
        // view, and a later bind with images makes it visible again. The load passes no display
        // options, so the loader's configured defaults apply.
        if (foremanInteractBean.getImg_list() != null && foremanInteractBean.getImg_list().size() > 0) {
            holder.ivImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(foremanInteractBean.getImg_list().get(0), holder.ivImage);
        } else {
            holder.ivImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holder fields are package-private and are filled once, when the row is inflated.
     */
    class Holder {

        TextView tvTitle;

        TextView tvTime;

        TextView tvVisit;

        TextView tvComment;

        ImageView ivImage;
    }
}
