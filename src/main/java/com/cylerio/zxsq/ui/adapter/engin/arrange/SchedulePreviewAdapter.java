/*
 * Builds one row per ScheduleDetailInfo in the schedule progress preview, showing the node name,
 * an icon chosen from the node id and the start-to-end range. Rows are inflated from
 * schedule_item, their views are cached in a ViewHolder kept in the row's tag, and that holder is
 * reused when the list passes back a recycled view.
 */
package com.cylerio.zxsq.ui.adapter.engin.arrange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.arrange.ScheduleDetailInfo;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

/**
 * 项目排期，进度预览
 */
public class SchedulePreviewAdapter extends CommonBaseAdapter<ScheduleDetailInfo> {
    /**
     * Kept for View.inflate in getView.
     */
    private Context context;

    public SchedulePreviewAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.schedule_item, null);
            holder.tvNodeName = (TextView) convertView.findViewById(R.id.tv_node_name);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_start_time);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_head_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ScheduleDetailInfo info = getItem(position);
        // The name and icon are set only when the node has a name.
        if (info.getNode_name() != null) {
            holder.tvNodeName.setText(info.getNode_name());
            // Node ids "1" to "5" each pick their own drawable; any other id sets no image here.
            if (info.getNode_id().equals("1")) {
                holder.ivImage.setImageResource(R.drawable.iv_start);
            } else if (info.getNode_id().equals("2")) {
                holder.ivImage.setImageResource(R.drawable.iv_hydropower);
            } else if (info.getNode_id().equals("3")) {
                holder.ivImage.setImageResource(R.drawable.iv_wood);
            } else if (info.getNode_id().equals("4")) {
                holder.ivImage.setImageResource(R.drawable.iv_paint);
            } else if (info.getNode_id().equals("5")) {
                holder.ivImage.setImageResource(R.drawable.iv_end);
            }
        }
        // The range is written only when both ends are present, joined by a double dash, e.g.
        // start S and end E give "S——E".
        if (info.getStart() != null && info.getEnd() != null) {
            holder.tvDate.setText(info.getStart() + "——" + info.getEnd());
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvNodeName, tvDate;
        ImageView ivImage;
    }
}
