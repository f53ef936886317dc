/*
 * Shows DelayReason records as cards in a RecyclerView, with accept and reject buttons only on
 * entries still waiting for a decision. onBindViewHolder fills each card from the record at its
 * position and stores that position in both buttons' tags. The view holder's single click handler
 * reads the tag back and hands it to the listener given in the four-argument constructor. The
 * stage text is one value shared by every row, set by the constructor or setStage; setStage does
 * not refresh the list, so rows show a new stage only after they are rebound.
 */
package com.cylerio.zxsq.ui.adapter.engin.arrange;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.arrange.DelayReason;
import com.cylerio.zxsq.utils.DateUtil;

import java.util.List;

public class DelayListRecyclerAdapter extends RecyclerView.Adapter<DelayListRecyclerAdapter.DelayListViewHolder> {

    private Context mContext;
    private List<DelayReason> mData;
    /**
     * Same stage text on every row. It stays null with the two-argument constructor until setStage
     * gives a non-null value.
     */
    private String mStage;

    /**
     * Stays null with the two-argument constructor, so button clicks then do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public DelayListRecyclerAdapter(Context mContext, List<DelayReason> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public DelayListRecyclerAdapter(Context mContext, List<DelayReason> mData, String stage, OnRecyclerViewItemClickListener listener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mStage = stage;
        this.mOnItemClickListener = listener;
    }

    @Override
    public DelayListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_schedule_change_record, parent, false);
        DelayListViewHolder holder = new DelayListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DelayListViewHolder holder, int position) {
        // With no data getItemCount is 0, so this guard only leaves the card untouched if binding
        // is asked for anyway.
        if (mData == null || mData.size() == 0) {
            return;
        }
        // Tags are set on every bind so a recycled holder reports its current position. After
        // items are inserted or removed, a row keeps its old position until it is rebound.
        setItemTag(holder, position);
        DelayReason reason = mData.get(position);
        setType(holder, reason.getStatus());
        // Day count plus a day suffix, e.g. 3 becomes "3天".
        holder.tvChangeDays.setText(reason.getDays() + "天");
        setChargePerson(holder, reason.getLiable());
        // The apply time is shown only when present, converted from the timestamp to a yyyy-MM-dd
        // date.
        if (reason.getAdd_time() != null) {
            holder.tvApplyTime.setText(DateUtil.timestampToSdate(reason.getAdd_time(), "yyyy-MM-dd"));
        }
        holder.tvReason.setText(reason.getCause());
        holder.tvStage.setText(mStage);
    }

    private void setItemTag(DelayListViewHolder holder, int intTag) {
        // Stored as Integer because onClick casts getTag straight back to Integer.
        holder.btnNotAccept.setTag(Integer.valueOf(intTag));
        holder.btnAccept.setTag(Integer.valueOf(intTag));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setStage(String stage) {
        if (stage != null) {
            this.mStage = stage;
        }
    }

    /**
     * "-1" and "1" are decided states that hide the button row. Any other status, including null,
     * shows the pending label and the buttons; calling equals on the literal keeps null from
     * throwing.
     */
    private void setType(DelayListViewHolder holder, String status) {
        if ("-1".equals(status)) {
            holder.tvType.setText("不同意");
            holder.rlOperation.setVisibility(View.GONE);
        } else if ("1".equals(status)) {
            holder.tvType.setText("已确认");
            holder.rlOperation.setVisibility(View.GONE);
        } else {
            holder.tvType.setText("待确认");
            holder.rlOperation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "0" picks the owner label; any other value, including null, picks the other label.
     */
    private void setChargePerson(DelayListViewHolder holder, String liable) {
        if ("0".equals(liable)) {
            holder.tvChargePerson.setText("业主");
        } else {
            holder.tvChargePerson.setText("其他");
        }
    }

    /**
     * One click handler serves both buttons; it tells them apart only through the view passed on.
     */
    class DelayListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvStage;
        public TextView tvType;
        public TextView tvChangeDays;
        public TextView tvChargePerson;
        public TextView tvReason;
        public TextView tvApplyTime;
        public TextView btnAccept;
        public TextView btnNotAccept;
        public RelativeLayout rlOperation;

        public DelayListViewHolder(View itemView) {
            super(itemView);
            tvStage = (TextView) itemView.findViewById(R.id.tv_stage);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            // The generic ids tv1 to tv4 hold days, responsible party, apply time and reason, in
            // that order.
            tvChangeDays = (TextView) itemView.findViewById(R.id.tv1);
            tvChargePerson = (TextView) itemView.findViewById(R.id.tv2);
            tvApplyTime = (TextView) itemView.findViewById(R.id.tv3);
            tvReason = (TextView) itemView.findViewById(R.id.tv4);
            btnNotAccept = (TextView) itemView.findViewById(R.id.tv_not_accept);
            btnAccept = (TextView) itemView.findViewById(R.id.tv_accept);
            rlOperation = (RelativeLayout) itemView.findViewById(R.id.rl_operation);
            btnAccept.setOnClickListener(this);
            btnNotAccept.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The clicked view is passed so the caller can check which button it was; the tag
                // becomes the int position.
                mOnItemClickListener.onIsAcceptBtnClick(v, (Integer) v.getTag());
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onIsAcceptBtnClick(View view, int position);
    }
}
