/*
 * Binds CheckReport items into list rows and reuses inflated rows through a ViewHolder kept in
 * each row's tag. getView sets the title from the node name and a yyyy-MM-dd date from the stage
 * time. It picks a state label and colour by matching substrings of the status name, and an icon
 * by node id. The data, the inflater and the item lookup come from CommonBaseAdapter, and getCount
 * logs the base count and returns it unchanged.
 */
package com.cylerio.zxsq.ui.adapter.supervision;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.nsupervision.CheckReport;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.LogUtil;

public class CheckReportAdatper extends CommonBaseAdapter<CheckReport> {

    /**
     * getView reassigns this on every call before using it, so it only refers to the holder of the
     * row being bound and carries no state between rows.
     */
    private ViewHolder mHolder;
    /**
     * Kept to resolve colours and drawables while a row is being bound.
     */
    private Context mContext;

    public CheckReportAdatper(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        // Logged on every call; the count returned is the base adapter's count, unchanged.
        LogUtil.e("===================getcount():" + super.getCount());
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtil.e("getView position = " + position);
        // A null convertView means no recycled row is available. A new row is inflated, and its
        // child views are cached in a holder stored as the tag so that later reuse skips
        // findViewById.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.adapter_acceptance_report_one, parent, false);
            mHolder.ivArrow = (ImageView) convertView
                    .findViewById(R.id.iv_arrow);
            mHolder.tvState = (TextView) convertView
                    .findViewById(R.id.tv_state);
            mHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            mHolder.tvTitle = (TextView) convertView
                    .findViewById(R.id.tv_title);
            mHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // When the item is null, all binding is skipped and the row keeps the views it last had.
        CheckReport checkReport = getItem(position);
        if (checkReport != null) {
            mHolder.tvTitle.setText(checkReport.getNode_name());
            // An empty stage time clears the date so a recycled row does not show an earlier
            // item's date.
            if (!TextUtils.isEmpty(checkReport.getStage_time())) {
                mHolder.tvTime.setText(DateUtil.timestampToSdate(
                        checkReport.getStage_time(), "yyyy-MM-dd"));
            } else {
                mHolder.tvTime.setText("");
            }
            String statusName = checkReport.getStatus_name();
            if (!TextUtils.isEmpty(statusName)) {
                // These are substring tests tried in order, and the first match wins. For example,
                // "施工中" fails the first test and matches the second, which gives grey text and no
                // arrow. A name matching none of them is shown as it stands, in grey.
                if (statusName.contains("未施工")) {
                    mHolder.tvState.setTextColor(mContext.getResources()
                            .getColor(R.color.color_cccccc));
                    mHolder.tvState.setText("未施工");
                    mHolder.ivArrow.setVisibility(View.GONE);
                } else if (statusName.contains("施工中")) {
                    mHolder.tvState.setTextColor(mContext.getResources()
                            .getColor(R.color.color_cccccc));
                    mHolder.tvState.setText("施工中");
                    mHolder.ivArrow.setVisibility(View.GONE);
                } else if (statusName.contains("合格")) {
                    mHolder.tvState.setTextColor(mContext.getResources()
                            .getColor(R.color.color_3dbe2b));
                    mHolder.tvState.setText("合格");
                    // The arrow shows only for the 合格 state; 未施工, 施工中, other names and an empty name hide it.
                    mHolder.ivArrow.setVisibility(View.VISIBLE);
                } else {
                    mHolder.tvState.setTextColor(mContext.getResources()
                            .getColor(R.color.color_cccccc));
                    mHolder.tvState.setText(statusName);
                    mHolder.ivArrow.setVisibility(View.GONE);
                }
            } else {
                // A missing status name is shown the same way as an explicit 未施工 status.
                mHolder.tvState.setTextColor(mContext.getResources().getColor(
                        R.color.color_cccccc));
                mHolder.tvState.setText("未施工");
                mHolder.ivArrow.setVisibility(View.GONE);
            }
            // The icon is cleared first because rows are reused. Node ids other than "1" to "5",
            // and an empty id, would otherwise keep the previous item's icon.
            mHolder.ivIcon.setImageDrawable(null);
            if (!TextUtils.isEmpty(checkReport.getNode_id())) {
                String nodeId = checkReport.getNode_id();
                if (nodeId.equals("1")) {
                    mHolder.ivIcon.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.ic_acceptance_report_01));
                } else if (nodeId.equals("2")) {
                    mHolder.ivIcon.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.ic_acceptance_report_02));
                } else if (nodeId.equals("3")) {
                    mHolder.ivIcon.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.ic_acceptance_report_03));
                } else if (nodeId.equals("4")) {
                    mHolder.ivIcon.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.ic_acceptance_report_04));
                } else if (nodeId.equals("5")) {
                    mHolder.ivIcon.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.ic_acceptance_report_05));
                }
            }
        }

        return convertView;
    }

    /**
     * Caches the five child views of one inflated row; each row view holds its own instance in its
     * tag.
     */
    static class ViewHolder {
        private ImageView ivArrow;
        private TextView tvState;
        private TextView tvTime;
        private ImageView ivIcon;
        private TextView tvTitle;
    }

}
