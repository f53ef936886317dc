/*
 * Renders a list of StageCheckDes items. Each row shows a name, a content text and a three-point
 * progress track made of three dots joined by two lines. The track does not come from the item but
 * from one Status held by the adapter and shared by every row. So setStatus must be called before
 * the list is drawn for the dots to reflect it. Rows are recycled through a ViewHolder stored as
 * the view tag, so getView resets every dot, line and visibility on each call.
 */
package com.cylerio.zxsq.ui.adapter.engin.check;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.check.StageCheckDes;
import com.cylerio.zxsq.http.bean.engin.check.Status;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.UiUtil;

/**
 * Items come from CommonBaseAdapter through getItem. The inflater and context fields used below
 * are inherited from it.
 */
public class CheckMinorAdapter extends CommonBaseAdapter<StageCheckDes> {

    /**
     * Shared by every row. A null value makes every row draw an all-gray track.
     */
    private Status mStatus;

    public CheckMinorAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only once per inflated row. A recycled row reuses the holder
        // saved in its tag, which is why later code must overwrite every property it may have
        // changed before.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_check_minor,
                    parent, false);

            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvDes = (TextView) convertView.findViewById(R.id.tv_des);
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

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item hides the row. A non-null item sets the row back to visible, because the
        // recycled view may have been hidden for an earlier null item.
        StageCheckDes minorCheck = getItem(position);
        if (minorCheck != null) {
            convertView.setVisibility(View.VISIBLE);

            UiUtil.setTvContent(holder.tvName, minorCheck.getName());
            UiUtil.setTvContent(holder.tvDes, minorCheck.getContent());

            // Dots light in order. Dot two is only considered when getForeman() equals "4", and
            // dot three only when getHz() equals "4" as well. Example: foreman "4", hz "3", user
            // "4" gives dot one and line one blue, while dot two, dot three and line two stay
            // gray, because getUser() is never reached. Each branch sets all three dots and both
            // lines, so no color survives from a recycled row.
            if (mStatus != null
                    && !TextUtils.isEmpty(mStatus.getForeman())
                    && (mStatus.getForeman()
                            .equals("4"))) {
                holder.ivPointOne
                        .setBackgroundResource(R.drawable.bg_main_check_blue_point);
                holder.ivLine1
                        .setBackgroundColor(mContext.getResources().getColor(
                                R.color.color_18b1ed));

                if (mStatus != null
                        && !TextUtils.isEmpty(mStatus.getHz())
                        && (mStatus.getHz()
                                .equals("4"))) {
                    holder.ivPointTwo
                            .setBackgroundResource(R.drawable.bg_main_check_blue_point);
                    holder.ivLine2.setBackgroundColor(mContext.getResources()
                            .getColor(R.color.color_18b1ed));

                    if (mStatus != null
                            && !TextUtils.isEmpty(mStatus.getUser())
                            && (mStatus.getUser()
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
                // With no Status, or a foreman value other than "4", the whole track is gray.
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
     * Replaces the shared status. Rows already on screen keep their colors until getView runs for
     * them again.
     */
    public void setStatus(Status status) {
        this.mStatus = status;
    }

    /**
     * Holds the child views of one row, so recycling avoids repeated findViewById calls.
     */
    private class ViewHolder {
        private TextView tvName;
        private TextView tvDes;
        private ImageView ivPointOne;
        private ImageView ivPointTwo;
        private ImageView ivPointThree;
        private ImageView ivLine1;
        private ImageView ivLine2;
        private TextView tvForeman;
        private TextView tvCompany;
        private TextView tvClient;

        // 工人、监理、业主验收状态描述
        private LinearLayout llStageDes;
        private TextView tvForemanStatus;
        private TextView tvCompanyStatus;
        private TextView tvClientStatus;
    }

}
