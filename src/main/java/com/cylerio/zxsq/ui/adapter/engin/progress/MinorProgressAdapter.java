/*
 * Binds minor stages to rows of the same layout that MainProgressAdapter inflates inline. Here
 * only the name is filled in. The time view is hidden on every bind, and rows for null items are
 * collapsed to GONE. Views are found once per inflated row and reused through a tag-held holder.
 */
package com.cylerio.zxsq.ui.adapter.engin.progress;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.progress.MinorProgress;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

public class MinorProgressAdapter extends CommonBaseAdapter<MinorProgress> {

    public MinorProgressAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_engin_minor_progress, parent, false);
            holder.ivTopLine = (ImageView) convertView.findViewById(R.id.iv_top_line);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.ivButtomLine = (ImageView) convertView.findViewById(R.id.iv_buttom_line);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.vHorizontalLine = (View) convertView.findViewById(R.id.v_buttom_line);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind, including recycled rows, so no row from this adapter ever shows a
        // time.
        holder.tvTime.setVisibility(View.GONE);
        MinorProgress minorProgress = getItem(position);
        // A null item collapses its row to GONE, taking no space. Setting VISIBLE in the other
        // branch restores a recycled row that was hidden earlier.
        if (minorProgress != null) {
            convertView.setVisibility(View.VISIBLE);
            holder.tvName.setText(minorProgress.getName());
        } else {
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * All six views are looked up, but getView only writes to tvName and tvTime.
     */
    private class ViewHolder {
        ImageView ivTopLine;
        ImageView ivIcon;
        ImageView ivButtomLine;
        TextView tvName;
        View vHorizontalLine;
        TextView tvTime;
    }
}
