/*
 * Binds each main stage of a project to a row. The bottom part of the row shows the check name and
 * an end date. Below it, one child row is added for each minor stage. Clicking the bottom part
 * calls gotoCheck, which either shows a not-started toast or opens StageCheckActivity. Clicking a
 * child row opens EnginProgressDetailActivity for that minor stage. Both screens receive mOrderId
 * from the constructor. mTag and a per-listener label go to each MyOnClickListener.
 */
package com.cylerio.zxsq.ui.adapter.engin.progress;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.progress.MainProgress;
import com.cylerio.zxsq.http.bean.engin.progress.MinorProgress;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.engin.check.StageCheckActivity;
import com.cylerio.zxsq.ui.activity.engin.progress.EnginProgressDetailActivity;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.widget.MyListView;

import java.util.List;

public class MainProgressAdapter extends CommonBaseAdapter<MainProgress> {

    private Activity mActivity;
    private String mTag;
    private String mOrderId;
    /**
     * Holds the holder of the row that getView is binding at that moment. It is reassigned on
     * every call, so it only refers to that row until the next call.
     */
    private Holder mHolder;

    public MainProgressAdapter(Activity activity, String tag, String orderId) {
        super(activity);
        this.mActivity = activity;
        this.mTag = tag;
        this.mOrderId = orderId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is fetched before the view is recycled or inflated. A null item still yields a
        // view, which is hidden further down.
        final MainProgress mainProgress = getItem(position);
        if (convertView == null) {
            mHolder = new Holder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_engin_main_progress, parent, false);
            mHolder.llTop = (LinearLayout) convertView.findViewById(R.id.ll_top);
            mHolder.tvTopName = (TextView) convertView.findViewById(R.id.tv_top_name);
            mHolder.tvTopTime = (TextView) convertView.findViewById(R.id.tv_top_time);
            mHolder.myLvMinorProgress = (MyListView) convertView.findViewById(R.id.mylv_minor_progress);

            mHolder.llButtom = (LinearLayout) convertView.findViewById(R.id.ll_buttom);
            mHolder.tvButtomName = (TextView) convertView.findViewById(R.id.tv_buttom_name);
            mHolder.tvButtomTime = (TextView) convertView.findViewById(R.id.tv_buttom_time);
            mHolder.tvButtomTime = (TextView) convertView.findViewById(R.id.tv_buttom_time);

            mHolder.llMinorProgressContainer = (LinearLayout) convertView.findViewById(R.id.ll_minor_progress_container);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }
        // The top part is hidden on every bind, so its click listener set below has no visible
        // target.
        mHolder.llTop.setVisibility(View.GONE);
        if (mainProgress != null) {
            convertView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mainProgress.getCheck_name())) {
                mHolder.tvButtomName.setVisibility(View.VISIBLE);
                mHolder.tvButtomName.setText(mainProgress.getCheck_name());
            } else {
                mHolder.tvButtomName.setVisibility(View.INVISIBLE);
            }
            // The real end date is preferred and the planned end date is the fallback. "0" counts
            // as no date. Example: end_real "0" with a non-empty end shows end. If both are empty
            // or "0", the text stays INVISIBLE, which keeps its layout space.
            if (!TextUtils.isEmpty(mainProgress.getEnd_real()) && !mainProgress.getEnd_real().equals("0")) {
                mHolder.tvButtomTime.setVisibility(View.VISIBLE);
                mHolder.tvButtomTime.setText(mainProgress.getEnd_real());
            } else if (!TextUtils.isEmpty(mainProgress.getEnd()) && !mainProgress.getEnd().equals("0")) {
                mHolder.tvButtomTime.setVisibility(View.VISIBLE);
                mHolder.tvButtomTime.setText(mainProgress.getEnd());
            } else {
                mHolder.tvButtomTime.setVisibility(View.INVISIBLE);
            }
            // Listeners are rebuilt on each bind so that they capture this row's mainProgress. A
            // recycled view would otherwise open the stage it showed before.
            mHolder.llTop.setOnClickListener(new MyOnClickListener(mTag, "goToProgressDetail") {
                @Override
                public void myOnClick(View v) {
                    gotoCheck(mainProgress);
                }
            });
            mHolder.llButtom.setOnClickListener(new MyOnClickListener(mTag, "goToProgressCheck") {
                @Override
                public void myOnClick(View v) {
                    gotoCheck(mainProgress);
                }
            });
            // A recycled row's container still holds the child views of its previous item. Without
            // clearing it first, they would pile up under the new ones.
            mHolder.llMinorProgressContainer.removeAllViews();
            final List<MinorProgress> minorProgressList = mainProgress.getList();
            // With a null or empty list the container stays empty.
            if (minorProgressList != null && minorProgressList.size() > 0) {
                for (int i = 0; i < minorProgressList.size(); i++) {
                    addMinorProgressView(mHolder, mActivity, minorProgressList.get(i), i);
                }
            }
        } else {
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Inflates one child row, adds it to the container, then fills it. The first child (index 0)
     * gets the top icon and a hidden top line. Later children get the middle icon with the line
     * shown. The item index decides these, not the adapter position.
     */
    private void addMinorProgressView(Holder holder, final Activity mActivity, final MinorProgress minorProgress, int posiiton) {
        if (minorProgress != null) {
            // Inflating with a null parent ignores the root's layout_ attributes from the XML.
            // addView then gives the child the container's default layout params.
            View minorProgressView = mLayoutInflater.inflate(R.layout.adapter_engin_minor_progress, null, false);
            holder.llMinorProgressContainer.addView(minorProgressView);

            ImageView ivTopLine = (ImageView) minorProgressView.findViewById(R.id.iv_top_line);
            ImageView ivIcon = (ImageView) minorProgressView.findViewById(R.id.iv_icon);
            ImageView ivButtomLine = (ImageView) minorProgressView.findViewById(R.id.iv_buttom_line);
            TextView tvName = (TextView) minorProgressView.findViewById(R.id.tv_name);
            View vHorizontalLine = (View) minorProgressView.findViewById(R.id.v_buttom_line);
            TextView tvTime = (TextView) minorProgressView.findViewById(R.id.tv_time);
            if (posiiton == 0) {
                ivTopLine.setVisibility(View.INVISIBLE);
                ivIcon.setImageResource(R.drawable.ic_progress_top);
            } else {
                ivIcon.setImageResource(R.drawable.ic_progress_middle);
                ivTopLine.setVisibility(View.VISIBLE);
            }
            tvName.setText(minorProgress.getName());

            // Only the first child shows a time. Here the planned start is preferred over the real
            // start, the reverse of the end-date order used for the bottom part. "0" counts as
            // empty.
            if (posiiton == 0) {
                if (!TextUtils.isEmpty(minorProgress.getStart()) && !minorProgress.getStart().equals("0")) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(minorProgress.getStart());
                } else if (!TextUtils.isEmpty(minorProgress.getStart_real()) && !minorProgress.getStart_real().equals("0")) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(minorProgress.getStart_real());
                } else {
                    tvTime.setVisibility(View.INVISIBLE);
                }
            } else {
                tvTime.setVisibility(View.INVISIBLE);
            }
            minorProgressView.setOnClickListener(new MyOnClickListener(mTag, "goToProgressDetail") {
                @Override
                public void myOnClick(View v) {
                    LogUtil.e("点击事件");
                    // Navigation happens only when both the minor stage's nid and the order id are
                    // non-empty. Otherwise the click only logs.
                    if (minorProgress != null && !TextUtils.isEmpty(minorProgress.getNid()) && !TextUtils.isEmpty(mOrderId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", mOrderId);
                        bundle.putSerializable("engin_progress_nid", minorProgress.getNid());
                        bundle.putString("param_plan_start_time", minorProgress.getStart());
                        bundle.putString("param_real_start_time", minorProgress.getStart_real());
                        ActivityUtil.next(mActivity, EnginProgressDetailActivity.class, bundle, false);
                    }
                }
            });
        }
    }

    /**
     * A stage counts as not started when its real start is empty or "0". In that case the user
     * gets a long toast, which uses the node name when present and generic text when it is not.
     * Otherwise StageCheckActivity opens with the order id and node id. mainProgress must be
     * non-null; the listeners in getView are only attached after a null check.
     */
    protected void gotoCheck(MainProgress mainProgress) {
        if (TextUtils.isEmpty(mainProgress.getStart_real()) || mainProgress.getStart_real().equals("0")) {
            if (!TextUtils.isEmpty(mainProgress.getNode_name())) {
                ToastUtil.showMessageLong(mActivity, mainProgress.getNode_name() + "暂未开工");
            } else {
                ToastUtil.showMessageLong(mActivity, "该阶段暂未开工");
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", mOrderId);
            bundle.putString("node_id", mainProgress.getNode_id());
            ActivityUtil.next(mActivity, StageCheckActivity.class, bundle, false);
        }
    }

    /**
     * Views are found once at inflation and reused through the view's tag.
     */
    private class Holder {
        private LinearLayout llTop;
        private TextView tvTopName;
        private TextView tvTopTime;
        private LinearLayout llButtom;
        private TextView tvButtomName;
        private TextView tvButtomTime;
        private MyListView myLvMinorProgress;
        private LinearLayout llMinorProgressContainer;
    }

}
