/*
 * Renders MainCheck items as stage rows. Each row has a title with a stage icon on its left, a
 * detail arrow, and a three-dot progress track driven by the item's own Status. The icon is chosen
 * from the node id, and the title falls back to a fixed label when the check name is empty.
 * isCanLookDetail decides whether the arrow shows, using the same foreman test that lights the
 * first dot. Rows are recycled through a ViewHolder kept in the view tag, so each call resets
 * title, icon, arrow, dots and lines.
 */
package com.cylerio.zxsq.ui.adapter.engin.check;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.check.MainCheck;
import com.cylerio.zxsq.http.bean.engin.check.Status;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

public class MainCheckAdapter extends CommonBaseAdapter<MainCheck> {

    public MainCheckAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are found only once per inflated row. Recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_main_check,
                    parent, false);

            holder.llStage = (LinearLayout) convertView.findViewById(R.id.ll_stage);
            holder.tvStageName = (TextView) convertView
                    .findViewById(R.id.tv_stage_name);
            holder.ivPointOne = (ImageView) convertView
                    .findViewById(R.id.iv_check_point1);
            holder.ivPointTwo = (ImageView) convertView
                    .findViewById(R.id.iv_check_point2);
            holder.ivPointThree = (ImageView) convertView
                    .findViewById(R.id.iv_check_point3);
            holder.ivLine1 = (ImageView) convertView.findViewById(R.id.iv_line1);
            holder.ivLine2 = (ImageView) convertView.findViewById(R.id.iv_line2);
            holder.tvForeman = (TextView) convertView
                    .findViewById(R.id.tv_foreman);
            holder.tvCompany = (TextView) convertView
                    .findViewById(R.id.tv_company);
            holder.tvClient = (TextView) convertView.findViewById(R.id.tv_client);
            holder.llStageDes = (LinearLayout) convertView
                    .findViewById(R.id.ll_status_des);
            holder.tvForemanStatus = (TextView) convertView
                    .findViewById(R.id.tv_foreman_status);
            holder.tvCompanyStatus = (TextView) convertView
                    .findViewById(R.id.tv_company_status);
            holder.tvClientStatus = (TextView) convertView
                    .findViewById(R.id.tv_client_status);
            holder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MainCheck mainCheck = getItem(position);
        // A null item hides the row. A non-null item is made visible again, because the recycled
        // view may have been hidden.
        if (mainCheck != null) {
            convertView.setVisibility(View.VISIBLE);

            String nodeId = mainCheck.getNode_id();

            // An empty or missing check name shows the fixed fallback label, so no text is left
            // over from a recycled row.
            if (!TextUtils.isEmpty(mainCheck.getCheck_name())) {
                holder.tvStageName.setText(mainCheck.getCheck_name());
            } else {
                holder.tvStageName.setText("验收");
            }

            // The start-work icon is the default. Node ids "2" to "5" replace it with the shelter,
            // mudwood, paint and complete icons, in that order. Example: "3" picks the mudwood
            // icon, while "1", "6", empty or null keep the default.
            Drawable drawable = mContext.getResources().getDrawable(
                    R.drawable.ic_check_start_work);
            if (!TextUtils.isEmpty(nodeId)) {
                if (nodeId.equals("2")) {
                    drawable = mContext.getResources().getDrawable(
                            R.drawable.ic_check_shelter);
                } else if (nodeId.equals("3")) {
                    drawable = mContext.getResources().getDrawable(
                            R.drawable.ic_check_mudwood);
                } else if (nodeId.equals("4")) {
                    drawable = mContext.getResources().getDrawable(
                            R.drawable.ic_check_paint);
                } else if (nodeId.equals("5")) {
                    drawable = mContext.getResources().getDrawable(
                            R.drawable.ic_check_complete);
                }
            }

            // setCompoundDrawables draws using the drawable's current bounds, so they are set to
            // its minimum size first. Without this the icon would have empty bounds and not
            // appear.
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());

            holder.tvStageName.setCompoundDrawables(drawable, null, null, null);

            Status status = mainCheck.getStatus();
            // INVISIBLE rather than GONE keeps the space the arrow takes in the layout, whether or
            // not it shows.
            if (isCanLookDetail(status)) {
                holder.ivArrow.setVisibility(View.VISIBLE);
            } else {
                holder.ivArrow.setVisibility(View.INVISIBLE);
            }

            // Dots light in order from the item's Status. Dot two is only tested once getForeman()
            // equals "4", and dot three only once getHz() equals "4" as well. Example: foreman
            // "4", hz "4", user "1" lights dots one and two and both lines, leaving dot three
            // gray. Each branch writes all three dots and both lines, so nothing carries over from
            // a recycled row.
            if (status != null
                    && !TextUtils.isEmpty(status.getForeman())
                    && (status.getForeman()
                            .equals("4"))) {
                holder.ivPointOne
                        .setBackgroundResource(R.drawable.bg_main_check_blue_point);
                holder.ivLine1
                        .setBackgroundColor(mContext.getResources().getColor(
                                R.color.color_18b1ed));

                if (status != null
                        && !TextUtils.isEmpty(status.getHz())
                        && (status.getHz()
                                .equals("4"))) {
                    holder.ivPointTwo
                            .setBackgroundResource(R.drawable.bg_main_check_blue_point);
                    holder.ivLine2.setBackgroundColor(mContext.getResources()
                            .getColor(R.color.color_18b1ed));

                    if (status != null
                            && !TextUtils.isEmpty(status.getUser())
                            && (status.getUser()
                                    .equals("4"))) {
                        holder.ivPointThree
                                .setBackgroundResource(R.drawable.bg_main_check_blue_point);
                    } else {
                        holder.ivPointThree
                                .setBackgroundResource(R.drawable.bg_main_check_gray_point);
                    }
                } else {
                    holder.ivPointTwo
                            .setBackgroundResource(R.drawable.bg_main_check_gray_point);
                    holder.ivPointThree
                            .setBackgroundResource(R.drawable.bg_main_check_gray_point);
                    holder.ivLine2.setBackgroundColor(mContext.getResources()
                            .getColor(R.color.color_ebebeb));
                }
            } else {
                // A null Status, or a foreman value other than "4", leaves the entire track gray.
                holder.ivPointOne
                        .setBackgroundResource(R.drawable.bg_main_check_gray_point);
                holder.ivPointTwo
                        .setBackgroundResource(R.drawable.bg_main_check_gray_point);
                holder.ivPointThree
                        .setBackgroundResource(R.drawable.bg_main_check_gray_point);
                holder.ivLine1.setBackgroundColor(mContext.getResources()
                        .getColor(R.color.color_ebebeb));
                holder.ivLine2.setBackgroundColor(mContext.getResources()
                        .getColor(R.color.color_ebebeb));

            }
            // The per-role status description block is always hidden for non-null items.
            holder.llStageDes.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Returns true only when the status is non-null and its foreman value is non-empty and equals
     * "4". A null status or any other foreman value gives false. getView uses the result to show
     * or hide the arrow.
     */
    public boolean isCanLookDetail(Status status) {
        if (status != null
                && !TextUtils.isEmpty(status.getForeman())
                && (status.getForeman()
                        .equals("4"))) {
            return true;
        }
        return false;
    }

    /**
     * Child views of one stage row, looked up once at inflation.
     */
    private class ViewHolder {
        private ImageView ivArrow;
        private LinearLayout llStage;
        private TextView tvStageName;
        private ImageView ivPointOne;
        private ImageView ivPointTwo;
        private ImageView ivPointThree;
        private ImageView ivLine1;
        private ImageView ivLine2;
        private TextView tvForeman;
        private TextView tvCompany;
        private TextView tvClient;

        private LinearLayout llStageDes;
        private TextView tvForemanStatus;
        private TextView tvCompanyStatus;
        private TextView tvClientStatus;
    }
}
