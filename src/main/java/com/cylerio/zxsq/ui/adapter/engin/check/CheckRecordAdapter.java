/*
 * Renders CheckRecord items as rows showing a user name, a colored check result, a date and an
 * optional feedback text. Each optional field is shown or hidden per item. Every branch sets the
 * visibility explicitly because rows are recycled through a ViewHolder kept in the view tag, and a
 * hidden field would otherwise stay hidden.
 */
package com.cylerio.zxsq.ui.adapter.engin.check;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.check.CheckRecord;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.UiUtil;

/**
 * 验收，节点验收记录的Adapter
 *
 */
public class CheckRecordAdapter extends CommonBaseAdapter<CheckRecord> {

    @SuppressWarnings("unused")
    private Activity mActivity;

    public CheckRecordAdapter(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are found only when a row is inflated. Recycled rows take the holder back
        // from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_check_record,
                    parent, false);

            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvOpinion = (TextView) convertView
                    .findViewById(R.id.tv_opinion);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item hides the whole row. A non-null item restores visibility in case a recycled
        // row was hidden.
        CheckRecord checkRecord = getItem(position);
        if (checkRecord != null) {
            convertView.setVisibility(View.VISIBLE);

            // 姓名
            UiUtil.setTvContent(holder.tvName, checkRecord.getUser_name());

            // 验收状态(验收通过、待验收、验收未通过、无)
            if (!TextUtils.isEmpty(checkRecord.getReslut())) {
                // The result string maps "1" to the passed label in one color, "0" to the pending
                // label and "-1" to the not-passed label; the last two share a second color. Any
                // other value, and an empty or null one, hides the status text.
                if (checkRecord.getReslut()
                        .equals("1")) {
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus
                            .setText("验收通过");
                    holder.tvStatus.setTextColor(mContext.getResources()
                            .getColor(R.color.color_18b1ed));
                } else if (checkRecord.getReslut()
                        .equals("0")) {
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus
                            .setText("待验收");
                    holder.tvStatus.setTextColor(mContext.getResources()
                            .getColor(R.color.color_f9240e));
                } else if (checkRecord.getReslut()
                        .equals("-1")) {
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus
                            .setText("验收未通过");
                    holder.tvStatus.setTextColor(mContext.getResources()
                            .getColor(R.color.color_f9240e));
                } else {
                    holder.tvStatus.setVisibility(View.GONE);
                }
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }

            // 添加时间
            if (!TextUtils.isEmpty(checkRecord.getAdd_time())) {
                holder.tvTime.setVisibility(View.VISIBLE);
                // The add time goes through DateUtil.timestampToSdate with the pattern yyyy-MM-dd,
                // so only year, month and day are shown.
                holder.tvTime.setText(DateUtil.timestampToSdate(
                        checkRecord.getAdd_time(), "yyyy-MM-dd"));
            } else {
                holder.tvTime.setVisibility(View.GONE);
            }

            // 意见反馈
            if (!TextUtils.isEmpty(checkRecord.getContent())) {
                holder.tvOpinion.setVisibility(View.VISIBLE);
                // The feedback label is prefixed to the content. Empty content hides the whole
                // line rather than showing the bare label.
                holder.tvOpinion.setText("意见反馈：" + checkRecord.getContent());
            } else {
                holder.tvOpinion.setVisibility(View.GONE);
            }

        } else {
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Child views of one record row, looked up once at inflation.
     */
    private class ViewHolder {
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvTime;
        private TextView tvOpinion;
    }
}
