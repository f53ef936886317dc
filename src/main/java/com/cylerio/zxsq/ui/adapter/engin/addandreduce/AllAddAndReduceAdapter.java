/*
 * Shows one row per stage with its name and total, and a header that expands or collapses a nested
 * list of the stage's increase and reduction entries. The expanded state lives on the item itself
 * as is_display "2", so getView can rebuild the right state when rows are recycled. The header
 * click toggles that flag and redraws only that row's container. Expanding goes through
 * addAddAndReduceView, which inflates one detail view per entry via addAddView and fills it in
 * initAddAndReduceView; collapsing clears the container.
 */
package com.cylerio.zxsq.ui.adapter.engin.addandreduce;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduce;
import com.cylerio.zxsq.http.bean.engin.addandreduce.AddAndReduceFee;
import com.cylerio.zxsq.http.bean.engin.addandreduce.StageAddAndReduce;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;

import java.util.List;

/**
 * 所有增减项Adapter
 */
public class AllAddAndReduceAdapter extends MyBaseAdapter<StageAddAndReduce>{

	/**
	 * Shared across calls and reassigned on every getView, so code that runs later must capture
	 * the row's own holder instead of reading this field.
	 */
	private ViewHolder holder = null;
	
	/**
	 * Passed to each MyOnClickListener together with the "arrowOnclick" name.
	 */
	private String mTag;
	
	
	public AllAddAndReduceAdapter(String tag,Context context) {
		super(context);
		mTag = tag;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.adapter_all_add_and_reduce, null);
			holder.llStageName = (LinearLayout) convertView.findViewById(R.id.ll_stage_name);
			holder.tvStageName = (TextView) convertView.findViewById(R.id.tv_stage_name);
			holder.tvStagePrice = (TextView) convertView.findViewById(R.id.tv_stage_price);
			holder.ivArrowOne = (ImageView) convertView.findViewById(R.id.iv_arrow1);
			holder.ivArrowTwo = (ImageView) convertView.findViewById(R.id.iv_arrow2);
			holder.llAddAndReduce = (LinearLayout) convertView.findViewById(R.id.ll_add_and_reduce);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final StageAddAndReduce stageAddAndReduce = getItem(position);
		
		if (stageAddAndReduce!= null) {

			convertView.setVisibility(View.VISIBLE);
			UiUtil.setTvContent(holder.tvStageName, stageAddAndReduce.getCheck_name());
			UiUtil.setTvContent(holder.tvStagePrice, Util.formatMoneyFromFToY2Decimal(stageAddAndReduce.getTotal(), ""));
			
			//展开布局
			if (!TextUtils.isEmpty(stageAddAndReduce.getIs_display()) && stageAddAndReduce.getIs_display().equals("2")) {
				holder.ivArrowOne.setVisibility(View.GONE);
				holder.ivArrowTwo.setVisibility(View.VISIBLE);
				// A recycled row may still hold detail views from another stage, so the container
				// is cleared before refilling; otherwise entries would pile up.
				holder.llAddAndReduce.removeAllViews();
				addAddAndReduceView(holder, stageAddAndReduce);
			}else {
				holder.ivArrowOne.setVisibility(View.VISIBLE);
				holder.ivArrowTwo.setVisibility(View.GONE);
				delAddAndReduceView(holder, stageAddAndReduce);
			}
			
			//展开隐藏Layout，操作本行的holder
			final ViewHolder rowHolder = holder;
			// A new listener is set on every bind so it closes over this position's item and
			// rowHolder rather than whichever row the shared holder field points to by click time.
			holder.llStageName.setOnClickListener(new MyOnClickListener(mTag,"arrowOnclick") {
				
				@Override
				public void myOnClick(View v) {
					if (!TextUtils.isEmpty(stageAddAndReduce.getIs_display()) && stageAddAndReduce.getIs_display().equals("2")) {
						// Clearing the flag records the collapse on the item, so a later getView
						// for this position also draws it collapsed.
						stageAddAndReduce.setIs_display("");
						rowHolder.ivArrowOne.setVisibility(View.VISIBLE);
						rowHolder.ivArrowTwo.setVisibility(View.GONE);
						delAddAndReduceView(rowHolder, stageAddAndReduce);
					}else {
						stageAddAndReduce.setIs_display("2");
						rowHolder.ivArrowOne.setVisibility(View.GONE);
						rowHolder.ivArrowTwo.setVisibility(View.VISIBLE);
						addAddAndReduceView(rowHolder, stageAddAndReduce);
					}
				}
			});
		}else {
			convertView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	
	/**
	 * 展开增减列表
	 * @param holder
	 * @param stageAddAndReduce
	 */
	public void addAddAndReduceView(ViewHolder holder,StageAddAndReduce stageAddAndReduce) {
		
		// With no cost data nothing is added; getView has already emptied the container, so the
		// expanded row simply shows no entries.
		if (null == stageAddAndReduce || null == stageAddAndReduce.getCost()) {
			return ;
		}
		
		AddAndReduceFee addFee = stageAddAndReduce.getCost().getAdd();
		// getAdd feeds the increase section and getPlus the reduction section, as the true/false
		// isAdd arguments below show.
		AddAndReduceFee reduceFee = stageAddAndReduce.getCost().getPlus();
		
		//添加增加费用容器
		if (null != addFee) {
			List<AddAndReduce> addList = addFee.getList();
			if (null != addList && addList.size() > 0) {
				for (int i = 0; i < addList.size(); i++) {
					AddAndReduce addAndReduce = addList.get(i);
					boolean isFirst = false;
					boolean isLast = false;
					// Marks group edges: with three entries, i=0 gets the type label and top line
					// and i=2 drops the bottom line; a single entry is both first and last.
					if (i == 0) {
						isFirst = true;
					}
					if (i == addList.size()-1) {
						isLast = true;
					}
					addAddView(holder, addAndReduce, true,isFirst,isLast);
				}
			}
		}
		
		//添加减少费用容器
		if (null != reduceFee) {
			List<AddAndReduce> reduceList = reduceFee.getList();
			if (null != reduceList && reduceList.size() > 0) {
				for (int i = 0; i < reduceList.size(); i++) {
					AddAndReduce addAndReduce = reduceList.get(i);
					boolean isFirst = false;
					boolean isLast = false;
					if (i == 0) {
						isFirst = true;
					}
					if (i == reduceList.size()-1) {
						isLast = true;
					}
					addAddView(holder, addAndReduce, false,isFirst,isLast);
				}
			}
		}
	}
	
	/**
	 * 收回增减列表
	 * @param holder
	 * @param stageAddAndReduce
	 */
	public void delAddAndReduceView(ViewHolder holder,StageAddAndReduce stageAddAndReduce) {
		holder.llAddAndReduce.removeAllViews();
	}
	
	
	private void addAddView(ViewHolder holder,AddAndReduce addAndReduce,boolean isAdd,boolean isFirst,boolean isLast) {
		
		if (null != addAndReduce) {
			View addAndReduceView = mLayoutInflater.inflate(R.layout.include_add_and_reduce_detail, null);
			// Entries are appended in call order, so every increase entry comes before every
			// reduction entry.
			holder.llAddAndReduce.addView(addAndReduceView);
			initAddAndReduceView(addAndReduceView, addAndReduce,isAdd,isFirst,isLast);
		}
		
	}
	
	/**
	 * Fills one inflated detail view from an entry; isAdd picks which type label shows, and
	 * isFirst/isLast decide the connector lines so each group reads as one block.
	 */
	private void initAddAndReduceView(View addAndReduceView,AddAndReduce addAndReduce,boolean isAdd,boolean isFirst,boolean isLast){
		
		View mVLineTop = addAndReduceView.findViewById(R.id.v_line1);//线条布局
		View mVLineButtom = addAndReduceView.findViewById(R.id.v_line2);//线条布局
		TextView mTvTypeAdd = (TextView) addAndReduceView.findViewById(R.id.tv_type_add);//文本布局
		TextView mTvTypeReduce = (TextView) addAndReduceView.findViewById(R.id.tv_type_recuce);//文本布局
		LinearLayout llName = (LinearLayout) addAndReduceView.findViewById(R.id.ll_name);//费用名布局
		TextView mTvName = (TextView) addAndReduceView.findViewById(R.id.tv_name);//费用名
		TextView mTvIfEnsure = (TextView) addAndReduceView.findViewById(R.id.tv_if_ensure);//是否确认
		LinearLayout llInfluence = (LinearLayout) addAndReduceView.findViewById(R.id.ll_influence);//工期布局
		TextView mTvInfluenceDay = (TextView) addAndReduceView.findViewById(R.id.tv_influence_days);//工期
		LinearLayout llAmount = (LinearLayout) addAndReduceView.findViewById(R.id.ll_amount);//数量布局
		TextView mTvAmount = (TextView) addAndReduceView.findViewById(R.id.tv_amount);//数量
		LinearLayout llUnitPrice = (LinearLayout) addAndReduceView.findViewById(R.id.ll_unit_price);//单价布局
		TextView mTvUnitPrice = (TextView) addAndReduceView.findViewById(R.id.tv_unit_price);//单价
		LinearLayout llTotalPrice = (LinearLayout) addAndReduceView.findViewById(R.id.ll_total_price);//总价布局
		TextView mTvTotalPrice = (TextView) addAndReduceView.findViewById(R.id.tv_total_price);//总价
		CheckBox mCbSelect = (CheckBox) addAndReduceView.findViewById(R.id.cb_select);//对号
		
		//隐藏对号
		mCbSelect.setVisibility(View.GONE);
		
		//布局属性操作
		if (isFirst) {
			// The increase or reduction label appears only on the first entry of its group,
			// heading the block.
			if (isAdd) {
				mTvTypeAdd.setVisibility(View.VISIBLE);
				mTvTypeReduce.setVisibility(View.GONE);
			}else{
				mTvTypeAdd.setVisibility(View.GONE);
				mTvTypeReduce.setVisibility(View.VISIBLE);
			}
			mVLineTop.setVisibility(View.VISIBLE);
		}else {
			mTvTypeAdd.setVisibility(View.GONE);
			mTvTypeReduce.setVisibility(View.GONE);
			mVLineTop.setVisibility(View.GONE);
		}
		
		if (isLast) {
			// The last entry of a group hides its lower line, so the connector ends at that entry.
			mVLineButtom.setVisibility(View.GONE);
		}else {
			mVLineButtom.setVisibility(View.VISIBLE);
		}
		
		//费用名
		UiUtil.setTvContent(mTvName, addAndReduce.getCost_name());
		//是否确认
		if (!TextUtils.isEmpty(addAndReduce.getStatus()) && addAndReduce.getStatus().equals("1")) {
			// Only status "1" counts as confirmed; empty or any other value shows the pending text
			// in the lighter color.
			mTvIfEnsure.setText("已确认");
			mTvIfEnsure.setTextColor(mContext.getResources().getColor(R.color.color_333333));
		}else {
			mTvIfEnsure.setTextColor(mContext.getResources().getColor(R.color.color_999999));
			mTvIfEnsure.setText("待确认");
		}
		//工期影响
		if (!TextUtils.isEmpty(addAndReduce.getBy_days())) {
			// Each optional field below is hidden when empty rather than shown blank, so one
			// inflated layout serves entries with any mix of fields.
			mTvInfluenceDay.setVisibility(View.VISIBLE);
			mTvInfluenceDay.setText(addAndReduce.getBy_days() +"天");
		}else {
			mTvInfluenceDay.setVisibility(View.GONE);
		}
		//单价
		if (!TextUtils.isEmpty(addAndReduce.getCost_price())) {
			mTvUnitPrice.setVisibility(View.VISIBLE);
			mTvUnitPrice.setText(Util.formatMoneyFromFToY2Decimal(addAndReduce.getCost_price(), "")+"元");
		}else {
			mTvUnitPrice.setVisibility(View.GONE);
		}
		//数量
		if (!TextUtils.isEmpty(addAndReduce.getCost_number())) {
			mTvAmount.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(addAndReduce.getCost_unit())) {
				// The unit is appended directly after the number, e.g. number "3" and unit "m"
				// show as "3m".
				mTvAmount.setText(addAndReduce.getCost_number()+""+addAndReduce.getCost_unit());
			}else {
				mTvAmount.setText(addAndReduce.getCost_number());
			}
		}else {
			mTvAmount.setVisibility(View.GONE);
		}
		//总价
		if (!TextUtils.isEmpty(addAndReduce.getTotal())) {
			// The total is run through formatMoneyFromFToY2Decimal with an empty second argument,
			// then suffixed with 元 as the unit price is.
			mTvTotalPrice.setVisibility(View.VISIBLE);
			mTvTotalPrice.setText(Util.formatMoneyFromFToY2Decimal(addAndReduce.getTotal(), "")+"元");
		}else{
			mTvTotalPrice.setVisibility(View.GONE);
		}
	}
	
	class ViewHolder {
		private LinearLayout llStageName;
		
		private TextView tvStageName;
		
		private TextView tvStagePrice;
		
		private ImageView ivArrowOne;
		
		private ImageView ivArrowTwo;
		
		private LinearLayout llAddAndReduce;
	}

}
