/*
 * Shows construction stages as rows with a header, made of stage name, formatted total and an
 * expand arrow, and a container that, when expanded, lists the stage's pending add and reduce
 * entries as inflated detail views. The expanded state lives in the item itself as is_display "2",
 * so getView rebuilds the children from it on every bind, and the header click toggles it and adds
 * or removes the children directly. Taps and checkbox changes on detail views reach the supplied
 * Handler as Messages; with a null Handler the detail views get no listeners.
 */
package com.cylerio.zxsq.ui.adapter.engin.addandreduce;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduce;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduceFee;
import com.cylerio.zxsq.http.bean.engin.addandreduce.StageAddAndReduce;
import com.cylerio.zxsq.listener.MyCheckBoxCheckedChangeListener;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;

import java.util.List;

/**
 * 加减项项目确认页面，adapter
 */
public class AddAndReduceAffirmAdapter extends MyBaseAdapter<StageAddAndReduce> {
	/**
	 * Receives the Message objects: what 2 for a tap on a detail entry, what 1 for a checkbox
	 * change.
	 */
	private Handler mHandler;
	/**
	 * Handed to MyOnClickListener and MyCheckBoxCheckedChangeListener together with an action name
	 * for each listener.
	 */
	private String mTag;

	public AddAndReduceAffirmAdapter(String mTag, Context context, Handler handler) {
		super(context);
		this.mTag = mTag;
		this.mHandler = handler;
	}

	/**
	 * Shared across calls and overwritten by every getView, so it only refers to the row currently
	 * being bound.
	 */
	private ViewHolder holder = null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so the layout params on the XML root are not applied.
			convertView = mLayoutInflater.inflate(R.layout.adapter_all_add_and_reduce, null);
			holder.llStageName = (LinearLayout) convertView.findViewById(R.id.ll_stage_name);
			holder.tvStageName = (TextView) convertView.findViewById(R.id.tv_stage_name);
			holder.tvStagePrice = (TextView) convertView.findViewById(R.id.tv_stage_price);
			holder.ivArrowOne = (ImageView) convertView.findViewById(R.id.iv_arrow1);
			holder.ivArrowTwo = (ImageView) convertView.findViewById(R.id.iv_arrow2);
			holder.llAddAndReduce = (LinearLayout) convertView.findViewById(R.id.ll_add_and_reduce);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final StageAddAndReduce stageAddAndReduce = getItem(position);
		if (stageAddAndReduce != null) {
			// 施工节点名称
			convertView.setVisibility(View.VISIBLE);
			UiUtil.setTvContent(holder.tvStageName, stageAddAndReduce.getCheck_name());
			UiUtil.setTvContent(holder.tvStagePrice, Util.formatMoneyFromFToY2Decimal(stageAddAndReduce.getTotal(), ""));
			// A stage counts as expanded only when is_display equals "2"; empty, null or any other
			// value is treated as collapsed.
			if (!TextUtils.isEmpty(stageAddAndReduce.getIs_display()) && stageAddAndReduce.getIs_display().equals("2")) {
				// 展开状态
				holder.ivArrowOne.setVisibility(View.GONE);
				holder.ivArrowTwo.setVisibility(View.VISIBLE);
				// 清空子view防止重复添加
				holder.llAddAndReduce.removeAllViews();
				addAddAndReduceView(holder, stageAddAndReduce);
			} else {
				// 收起状态
				holder.ivArrowOne.setVisibility(View.VISIBLE);
				holder.ivArrowTwo.setVisibility(View.GONE);
				delAddAndReduceView(holder, stageAddAndReduce);
			}
			// 点击时操作本行的holder，而不是最后绑定的holder
			final ViewHolder itemHolder = holder;
			holder.llStageName.setOnClickListener(new MyOnClickListener(mTag, "arrowOnclick") {
				@Override
				public void myOnClick(View v) {
					if (!TextUtils.isEmpty(stageAddAndReduce.getIs_display())
							&& stageAddAndReduce.getIs_display().equals("2")) {
						// Writing the state into the item lets a later getView for this position
						// restore the same expanded or collapsed look.
						stageAddAndReduce.setIs_display("");
						itemHolder.ivArrowOne.setVisibility(View.VISIBLE);
						itemHolder.ivArrowTwo.setVisibility(View.GONE);
						delAddAndReduceView(itemHolder, stageAddAndReduce);
					} else {
						stageAddAndReduce.setIs_display("2");
						itemHolder.ivArrowOne.setVisibility(View.GONE);
						itemHolder.ivArrowTwo.setVisibility(View.VISIBLE);
						// No removeAllViews runs before this; the container is expected to be
						// empty because each collapse, in getView or in this listener, removes all
						// of its children.
						addAddAndReduceView(itemHolder, stageAddAndReduce);
					}
				}
			});
		} else {
			convertView.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 加减项数据展示
	 * 
	 * @param holder
	 */
	public void addAddAndReduceView(ViewHolder holder, StageAddAndReduce stageAddAndReduce) {
		// Nothing is added when the stage or its cost is null, leaving the container as the caller
		// left it.
		if (stageAddAndReduce == null || stageAddAndReduce.getCost() == null)
			return;
		AddAndReduceFee add = stageAddAndReduce.getCost().getAdd();
		// The reduce entries come from getPlus(); add entries are placed in the container before
		// reduce entries.
		AddAndReduceFee reduce = stageAddAndReduce.getCost().getPlus();
		if (add != null) {
			List<AddAndReduce> addList = add.getList();
			if (addList != null && addList.size() > 0) {
				for (int i = 0; i < addList.size(); i++) {
					AddAndReduce addAndReduce = addList.get(i);
					boolean isFirst = false;
					boolean isLast = false;
					// isFirst and isLast refer to the first and last pending items, the ones shown
					// by the status filter below.
					if (i == pendingIndex(addList, false)) {
						isFirst = true;
					}
					if (i == pendingIndex(addList, true)) {
						isLast = true;
					}
					// Only status "0" entries get a view; pendingIndex uses the same test, so
					// first and last always fall on shown entries.
					if (!TextUtils.isEmpty(addAndReduce.getStatus()) && addAndReduce.getStatus().equals("0")) {// 0:表示待确认
						addAddView(holder, addAndReduce, true, isFirst, isLast);
					}
				}
			}
		}
		if (reduce != null) {
			List<AddAndReduce> reduceList = reduce.getList();
			if (reduceList != null && reduceList.size() > 0) {
				for (int i = 0; i < reduceList.size(); i++) {
					AddAndReduce addAndReduce = reduceList.get(i);
					boolean isFirst = false;
					boolean isLast = false;
					if (i == pendingIndex(reduceList, false)) {
						isFirst = true;
					}
					if (i == pendingIndex(reduceList, true)) {
						isLast = true;
					}
					if (!TextUtils.isEmpty(addAndReduce.getStatus()) && addAndReduce.getStatus().equals("0")) {
						addAddView(holder, addAndReduce, false, isFirst, isLast);
					}
				}
			}
		}
	}

	/**
	 * Index of the first (or last) item with status "0" in the list, or -1 if there is none.
	 */
	private int pendingIndex(List<AddAndReduce> list, boolean last) {
		int found = -1;
		for (int i = 0; i < list.size(); i++) {
			AddAndReduce item = list.get(i);
			if (item != null && !TextUtils.isEmpty(item.getStatus()) && item.getStatus().equals("0")) {
				// For the first match it returns at once; for the last it keeps overwriting found
				// until the scan ends.
				if (!last)
					return i;
				found = i;
			}
		}
		return found;
	}

	/**
	 * 加减项数据隐藏
	 * 
	 * @param holder
	 * @param stageAddAndReduce
	 */
	public void delAddAndReduceView(ViewHolder holder, StageAddAndReduce stageAddAndReduce) {
		// Collapsing only empties the container; the stage data is left unchanged.
		holder.llAddAndReduce.removeAllViews();
	}

	/**
	 * 添加一条加项或减项的子子条目
	 * 
	 * @param holder
	 * @param addAndReduce
	 * @param isFirst
	 * @param isLast
	 */
	private void addAddView(ViewHolder holder, AddAndReduce addAndReduce, boolean isAdd, boolean isFirst, boolean isLast) {
		if (addAndReduce == null)
			return;
		// Inflated with a null parent and then added, so the container assigns its own default
		// layout params instead of the XML root's.
		View addAndReduceView = mLayoutInflater.inflate(R.layout.include_add_and_reduce_detail, null);
		holder.llAddAndReduce.addView(addAndReduceView);
		initAndSetDataAddAndReduceView(addAndReduceView, addAndReduce, isAdd, isFirst, isLast);
	}

	/**
	 * 初始化并对view添加数据（加减项子子条目）
	 * 
	 * @param addAndReduceView
	 * @param addAndReduce
	 * @param isAdd
	 *            true为加项，false为减项
	 * @param isFirst
	 *            是否为首个item
	 * @param isLast
	 *            是否为最后一个item
	 */
	private void initAndSetDataAddAndReduceView(View addAndReduceView, AddAndReduce addAndReduce, boolean isAdd,
			boolean isFirst, boolean isLast) {
		LinearLayout mLlAddAndReduceDetail = (LinearLayout) addAndReduceView.findViewById(R.id.ll_add_and_reduce_detail);
		View vLineTop = addAndReduceView.findViewById(R.id.v_line1);
		View vLineButtom = addAndReduceView.findViewById(R.id.v_line2);
		TextView tvTypeAdd = (TextView) addAndReduceView.findViewById(R.id.tv_type_add);
		TextView tvTypeReduce = (TextView) addAndReduceView.findViewById(R.id.tv_type_recuce);
		LinearLayout layout = (LinearLayout) addAndReduceView.findViewById(R.id.ll_name);
		TextView tvName = (TextView) addAndReduceView.findViewById(R.id.tv_name);
		TextView tvIfEnsure = (TextView) addAndReduceView.findViewById(R.id.tv_if_ensure);
		LinearLayout layout1 = (LinearLayout) addAndReduceView.findViewById(R.id.ll_influence);
		TextView tvInfluenceDay = (TextView) addAndReduceView.findViewById(R.id.tv_influence_days);
		LinearLayout layout2 = (LinearLayout) addAndReduceView.findViewById(R.id.ll_amount);
		TextView tvAmount = (TextView) addAndReduceView.findViewById(R.id.tv_amount);
		LinearLayout layout3 = (LinearLayout) addAndReduceView.findViewById(R.id.ll_unit_price);
		TextView tvUnitPrice = (TextView) addAndReduceView.findViewById(R.id.tv_unit_price);
		LinearLayout layout4 = (LinearLayout) addAndReduceView.findViewById(R.id.ll_total_price);
		TextView tvTotalPrice = (TextView) addAndReduceView.findViewById(R.id.tv_total_price);
		CheckBox mCbSelect = (CheckBox) addAndReduceView.findViewById(R.id.cb_select);

		// The entry is kept as a tag on both the row and the checkbox so the listeners read it
		// back from the view when the event fires.
		mLlAddAndReduceDetail.setTag(addAndReduce);
		mCbSelect.setTag(addAndReduce);
		// A selected value of "2" means checked. The state is set before any listener is attached
		// to this freshly inflated checkbox, so this setChecked sends no Message.
		if (!TextUtils.isEmpty(addAndReduce.getSelected()) && addAndReduce.getSelected().equals("2")) {
			mCbSelect.setChecked(true);
		} else {
			mCbSelect.setChecked(false);
		}
		// Only the first shown entry of each list carries the add or reduce label and the top
		// line, so each label appears once per list.
		if (isFirst) {
			if (isAdd) {
				tvTypeAdd.setVisibility(View.VISIBLE);
				tvTypeReduce.setVisibility(View.GONE);
			} else {
				tvTypeAdd.setVisibility(View.GONE);
				tvTypeReduce.setVisibility(View.VISIBLE);
			}
			vLineTop.setVisibility(View.VISIBLE);
		} else {
			tvTypeAdd.setVisibility(View.GONE);
			tvTypeReduce.setVisibility(View.GONE);
			vLineTop.setVisibility(View.GONE);
		}
		// The bottom line is hidden only under the last shown entry of a list.
		if (isLast) {
			vLineButtom.setVisibility(View.GONE);
		} else {
			vLineButtom.setVisibility(View.VISIBLE);
		}
		UiUtil.setTvContent(tvName, addAndReduce.getCost_name());
		// Status "1" shows 确认 in color_333333; any other status shows 待确认 in color_999999.
		if (!TextUtils.isEmpty(addAndReduce.getStatus()) && addAndReduce.getStatus().equals("1")) {
			tvIfEnsure.setText("确认");
			tvIfEnsure.setTextColor(mContext.getResources().getColor(R.color.color_333333));
		} else {
			tvIfEnsure.setTextColor(mContext.getResources().getColor(R.color.color_999999));
			tvIfEnsure.setText("待确认");
		}

		// Each optional field hides its view when empty; money fields go through
		// Util.formatMoneyFromFToY2Decimal with a 元 suffix, and days get a 天 suffix.
		if (!TextUtils.isEmpty(addAndReduce.getBy_days())) {
			tvInfluenceDay.setVisibility(View.VISIBLE);
			tvInfluenceDay.setText(addAndReduce.getBy_days() + "天");
		} else {
			tvInfluenceDay.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(addAndReduce.getCost_price())) {
			tvUnitPrice.setVisibility(View.VISIBLE);
			tvUnitPrice.setText(Util.formatMoneyFromFToY2Decimal(addAndReduce.getCost_price(), "") + "元");
		} else {
			tvUnitPrice.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(addAndReduce.getCost_number())) {
			tvAmount.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(addAndReduce.getCost_unit())) {
				// Quantity and unit are joined with no separator, so "3" and "m" give "3m".
				tvAmount.setText(addAndReduce.getCost_number() + addAndReduce.getCost_unit());
			} else {
				tvAmount.setText(addAndReduce.getCost_number());
			}
		} else {
			tvAmount.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(addAndReduce.getTotal())) {
			tvTotalPrice.setVisibility(View.VISIBLE);
			tvTotalPrice.setText(Util.formatMoneyFromFToY2Decimal(addAndReduce.getTotal(), "") + "元");
		} else {
			tvTotalPrice.setVisibility(View.GONE);
		}

		// 加减项子子条目点击事件
		if (mHandler != null) {
			mLlAddAndReduceDetail.setOnClickListener(new MyOnClickListener(mTag, "addAndReduceItemClick") {

				@Override
				public void myOnClick(View v) {
					AddAndReduce addAndReduceData = (AddAndReduce) mLlAddAndReduceDetail.getTag();
					if (addAndReduceData != null) {
						// Sends what 2 with the tapped entry as obj to the Handler.
						Message msg = mHandler.obtainMessage();
						msg.obj = addAndReduceData;
						msg.what = 2;
						msg.sendToTarget();
					}
				}
			});
			// 备选
			mCbSelect.setOnCheckedChangeListener(new MyCheckBoxCheckedChangeListener(mTag, "addAndReduceCheckBoxClick") {

				@Override
				public void myOnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					AddAndReduce addAndReduceData = (AddAndReduce) mCbSelect.getTag();
					// Changes on entries whose status is not "0" are ignored: no message is sent
					// and selected is not updated, though the checkbox itself still toggles.
					if (addAndReduceData == null || TextUtils.isEmpty(addAndReduceData.getStatus())
							|| !addAndReduceData.getStatus().equals("0"))
						return;
					Message msg = mHandler.obtainMessage();
					msg.obj = addAndReduceData;
					msg.what = 1;
					// selected is updated before sending, so a later rebind shows the same checked
					// state; arg1 is 1 for checked and 2 for unchecked.
					if (isChecked) {
						addAndReduceData.setSelected("2");
						msg.arg1 = 1;
					} else {
						addAndReduceData.setSelected("");
						msg.arg1 = 2;
					}
					msg.sendToTarget();
				}
			});
		}

	}

	/**
	 * One per row view, kept in its tag; llAddAndReduce is the container refilled with detail
	 * views.
	 */
	class ViewHolder {
		private LinearLayout llStageName;
		private TextView tvStageName;
		private TextView tvStagePrice;
		private ImageView ivArrowOne;
		private ImageView ivArrowTwo;
		private LinearLayout llAddAndReduce;
	}

}
