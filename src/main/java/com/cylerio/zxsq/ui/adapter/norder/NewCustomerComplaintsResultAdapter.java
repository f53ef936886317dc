/*
 * Shows complaint-handling records as a vertical timeline, one row per record with its reason text
 * and time. The first row uses the highlight colour and its own dot, and later rows are grey. The
 * line segment above the first row and the one below the last row are hidden, so the timeline
 * starts and ends at a dot. Reason text goes through a styling step that underlines and colours
 * the first "400" run before it is shown.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.ComplaintInformationInfo;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

public class NewCustomerComplaintsResultAdapter extends CommonBaseAdapter<ComplaintInformationInfo> {

    private Context context;


    /**
     * Holds the styled reason built by setComplaintsInformationStyle. It is rebuilt on each bind
     * that has a reason and read right after, so it only holds the current row's text at that
     * point.
     */
    private SpannableString ss;

    public NewCustomerComplaintsResultAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_customer_complaints_result, null);
            holder = new Holder();
            holder.ivItemLine1 = (ImageView) convertView.findViewById(R.id.iv_item_line1);
            holder.ivItemCircle = (ImageView) convertView.findViewById(R.id.iv_item_circle);
            holder.ivItemLine2 = (ImageView) convertView.findViewById(R.id.iv_item_line2);
            holder.tvDealWithDetails = (TextView) convertView.findViewById(R.id.tv_deal_with_stage);
            holder.tvDealWithDate = (TextView) convertView.findViewById(R.id.tv_deal_with_date);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ComplaintInformationInfo info = getItem(position);
        if(!TextUtils.isEmpty(info.getReason())){
            String complaintsInformation = info.getReason();
            // Must run before setText(ss); otherwise ss would still hold the previous row's
            // reason.
            setComplaintsInformationStyle(complaintsInformation);
            holder.tvDealWithDetails.setVisibility(View.VISIBLE);
            holder.tvDealWithDetails.setText(info.getReason());
            // The styled version replaces the plain text set on the line above.
            holder.tvDealWithDetails.setText(ss);
        }else{
            holder.tvDealWithDetails.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(info.getAdd_time())){
            holder.tvDealWithDate.setVisibility(View.VISIBLE);
            holder.tvDealWithDate.setText(info.getAdd_time());
        }else{
            holder.tvDealWithDate.setVisibility(View.GONE);
        }
        // 当为第一个结果时，状态与其他结果状态不一样，单独处理
        if(position == 0){ // 第一个
            holder.ivItemLine1.setVisibility(View.INVISIBLE);
            holder.ivItemCircle.setBackgroundResource(R.drawable.icon_customer_result_circle2);
            holder.tvDealWithDetails.setTextColor(context.getResources().getColor(R.color.color_ff6c38));
            holder.tvDealWithDate.setTextColor(context.getResources().getColor(R.color.color_ff6c38));
        }else{
            holder.ivItemLine1.setVisibility(View.VISIBLE);
            holder.ivItemCircle.setBackgroundResource(R.drawable.icon_customer_result_circle1);
            holder.tvDealWithDetails.setTextColor(context.getResources().getColor(R.color.color_808080));
            holder.tvDealWithDate.setTextColor(context.getResources().getColor(R.color.color_808080));
        }
        // With a single record, both position checks hold, so that row shows no line above or
        // below its dot.
        if(position == getCount() -1){ // 最后一个
            holder.ivItemLine2.setVisibility(View.INVISIBLE);
        }else{
            holder.ivItemLine2.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * 设置投诉结果的内容格式
     * @param complaintsInformation
     */
    private void setComplaintsInformationStyle(String complaintsInformation){
        // With no "400" in the text, the spannable is left unstyled.
        ss = new SpannableString(complaintsInformation);
        // Gives -1 when "400" is absent, but the value is only used inside the contains branch.
        int firstIndex = complaintsInformation.indexOf("400");
        if(complaintsInformation.contains("400")){
            // The number: "400" and what follows it, 12 characters at most, kept within the text.
            int end = Math.min(firstIndex + 12, complaintsInformation.length());
            // 设置下划线
            ss.setSpan(new UnderlineSpan(), firstIndex , end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Covers the same range as the underline. For example, with a reason 20 characters
            // long and "400" at index 10, end is min(22, 20) = 20, so both spans cover indexes 10
            // to 19.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff6c38)), firstIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

    /**
     * Holds the child views looked up once per inflated row; it is kept in the row's tag.
     */
    class Holder{
        private TextView tvDealWithDetails;
        private TextView tvDealWithDate;
        private ImageView ivItemLine1; // 处理进度时间轴第一个线段
        private ImageView ivItemCircle; // 时间轴圆点
        private ImageView ivItemLine2; // 处理进度时间轴第二个线段
    }
}
