/*
 * Shows evaluation options as rows that can be toggled, and tracks the picked positions in a
 * sparse array keyed by list position, holding the option id chosen there. putAndRemove toggles a
 * position, getView draws each row from that stored state, and getIdBySparseArray joins the picked
 * ids into one string. The getImg, getTextColor and getBackground helpers return the look opposite
 * to the current state, which is the look a row takes once putAndRemove toggles it.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.evaluation.EvaluationOption;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class NewEvaluationAdapter extends CommonBaseAdapter<EvaluationOption> {
	/**
	 * A position counts as picked only when its stored id is non-empty. Keys are row positions, so
	 * they stop matching the options if the list changes order or size.
	 */
	public SparseArray<String> mSparseArray = new SparseArray<String>();
	public NewEvaluationAdapter(Context context) {
		super(context);
	}
	
	/**
	 * SparseArray iterates in ascending key order, so the ids come out by row position. For
	 * positions 3 -> "7" and 0 -> "12" the result is "[12, 7]", and with nothing picked it is
	 * "[]".
	 */
	public String getIdBySparseArray() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < mSparseArray.size(); i++) {
			list.add(mSparseArray.valueAt(i));
		}
		String[] array = (String[]) list.toArray(new String[list.size()]);
		return Arrays.toString(array);
	}

	/**
	 * Clears all picks; every row shows the normal look on its next bind.
	 */
	public void cleanSparseArray() {
		mSparseArray.clear();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtil.d("getView position = " + position);
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.adapter_evaluation, parent, false);
			mHolder.tvOptionName = (TextView) convertView
					.findViewById(R.id.tv_option_name);
			mHolder.ivOptionImg = (ImageView) convertView
					.findViewById(R.id.iv_option_img);
			mHolder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// Each row takes the checked or normal look of its own position, since views are
		// recycled across positions.
		if (TextUtils.isEmpty(mSparseArray.get(position))) {
			mHolder.ivOptionImg.setImageDrawable(mContext.getResources()
					.getDrawable(R.drawable.ic_evaluation_bad_nomal));
			mHolder.tvOptionName.setTextColor(mContext.getResources().getColor(
					R.color.color_b2b2b2));
			mHolder.rl.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.drawable.bg_evaluation_normal));
		} else {
			mHolder.ivOptionImg.setImageDrawable(mContext.getResources()
					.getDrawable(R.drawable.ic_evaluation_bad_check));
			mHolder.tvOptionName.setTextColor(mContext.getResources().getColor(
					R.color.color_ff7b7b));
			mHolder.rl.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.drawable.bg_evaluation_checked));
		}
		// The name is set on every bind because a recycled row still carries the previous option's
		// text.
		mHolder.tvOptionName.setText(getItem(position).getDisplay());


		return convertView;
	}

	public Drawable getImg(int position) {
		Drawable img;
		// An empty slot means not yet picked, so the checked image is returned here.
		if (TextUtils.isEmpty(mSparseArray.get(position))) {
			LogUtil.e("getImg:1");
			img = mContext.getResources().getDrawable(
					R.drawable.ic_evaluation_bad_check);
		} else {
			LogUtil.e("getImg:2");
			img = mContext.getResources().getDrawable(
					R.drawable.ic_evaluation_bad_nomal);
		}
		return img;
	}

	public int getTextColor(int position) {
		int color;
		if (TextUtils.isEmpty(mSparseArray.get(position))) {
			LogUtil.e("getTextColor:1");
			color = mContext.getResources().getColor(R.color.color_ff7b7b);
		} else {
			LogUtil.e("getTextColor:2");
			color = mContext.getResources().getColor(R.color.color_b2b2b2);
		}

		return color;
	}

	/**
	 * An empty slot stores optionId and a filled slot is removed. An empty or null optionId leaves
	 * the slot reading as empty, so the next call stores again instead of removing.
	 */
	public void putAndRemove(int position, String optionId) {
		if (TextUtils.isEmpty(mSparseArray.get(position))) {
			LogUtil.e("putAndRemove.put");
			mSparseArray.put(position, optionId);
		} else {
			LogUtil.e("putAndRemove.move");
			mSparseArray.remove(position);
		}
	}
	public Drawable getBackground(int position){
		Drawable bg;
		if (TextUtils.isEmpty(mSparseArray.get(position))) {
			LogUtil.e("getBackground:1");
			bg = mContext.getResources().getDrawable(R.drawable.bg_evaluation_checked);
		} else {
			LogUtil.e("getBackground:2");
			bg = mContext.getResources().getDrawable(R.drawable.bg_evaluation_normal);
		}
		return bg;
	}

	static class ViewHolder {
		private TextView tvOptionName;
		private ImageView ivOptionImg;
		private RelativeLayout rl;
	}

	/**
	 * A shared holder reference, reassigned on every getView; it only points at the current row
	 * while that call runs.
	 */
	private ViewHolder mHolder;

}
