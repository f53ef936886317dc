/*
 * Renders coupons offered during payment and hands tap-to-select events to the caller's Handler
 * instead of changing any state itself. getView fills a row from the Coupon at that position:
 * remark, description with a string-resource fallback, formatted amount and end date, with styling
 * chosen by status. Each select button carries its row position in its tag. A click posts a
 * Message whose what is 1 when the button is unselected and 2 when it is selected, with arg1
 * holding the position and obj the button. The selected look comes only from the coupon's
 * isChecked value, so the Handler's owner has to change that value and refresh the list for a tap
 * to show.
 */
package com.cylerio.zxsq.ui.adapter.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.wallet.coupon.Coupon;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CouponByPayAdapter extends CommonBaseAdapter<Coupon> {

	/**
	 * Codes compared against Coupon.getStatus() in getView.
	 */
	private static final String NOT_USED = "1";// 未使用
	private static final String ALREADY_USED = "2";// 已使用
	private static final String EXPIRED = "1";// 已过期
	private static final String NOT_EXPIRED = "0";// 未过期
	
	/**
	 * Passed to every MyOnClickListener together with the action name "clickCoupon".
	 */
	private String mTag;
	private Activity baseActivity;

	/**
	 * Receives the select and deselect messages built in the click listener, so it must be
	 * non-null before any button is tapped.
	 */
	private Handler mHandler;

	public CouponByPayAdapter(String tag, Activity activity, Handler handler) {
		super(activity);
		this.baseActivity = activity;
		this.mHandler = handler;
		this.mTag = tag;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewHolder itemHolder;
		if (convertView == null) {
			convertView = View.inflate(baseActivity, R.layout.adapter_coupon_by_pay, null);
			itemHolder = new ItemViewHolder();
			itemHolder.ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
			itemHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
			itemHolder.tvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
			itemHolder.tvEffectiveData = (TextView) convertView.findViewById(R.id.tv_date);
			itemHolder.tvSelect = (TextView)convertView.findViewById(R.id.tv_select);
			itemHolder.tvNoTogether = (TextView) convertView.findViewById(R.id.tv_no_together);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (ItemViewHolder) convertView.getTag();
		}
		Coupon coupon = getItem(position);
		// An empty remark makes the view INVISIBLE rather than GONE, so the row keeps the space it
		// occupies.
		if(!TextUtils.isEmpty(coupon.getRemak())){//备注
			itemHolder.tvNoTogether.setText(coupon.getRemak());
			itemHolder.tvNoTogether.setVisibility(View.VISIBLE);
		}else{
			itemHolder.tvNoTogether.setVisibility(View.INVISIBLE);
		}
		if (!TextUtils.isEmpty(coupon.getDescription())) {//内容
			itemHolder.tvRemark.setText(coupon.getDescription());
		} else {
			itemHolder.tvRemark.setText(baseActivity.getResources().getString(R.string.txt_pay_coupon_content));
		}
		String money = Util.formatMoneyFromFToY2Decimal(coupon.getAmount(),
				"0.00");
		// Status "1" shows the amount, a coloured end date and the select button with no image;
		// status "2" shows the amount with a grey date, displays the image view and hides the
		// button.
		if (!TextUtils.isEmpty(coupon.getStatus()) && coupon.getStatus().equals(NOT_USED)) {//正常状态
			itemHolder.tvMoney.setText(money);
			itemHolder.tvEffectiveData.setTextColor(mContext.getResources().getColor(R.color.color_1ab0ab));
			itemHolder.tvEffectiveData.setText("有效日期至\n"+ DateUtil.timestampToSdate(coupon.getEnd_time(), "yyyy年MM月dd日"));
			itemHolder.ivPic.setVisibility(View.GONE);
			itemHolder.tvSelect.setVisibility(View.VISIBLE);
		} else if (!TextUtils.isEmpty(coupon.getStatus()) && coupon.getStatus().equals(ALREADY_USED)) {//失效状态
			itemHolder.tvMoney.setText(money);
			itemHolder.tvEffectiveData.setTextColor(mContext.getResources().getColor(R.color.color_808080));
			itemHolder.tvEffectiveData.setText("有效日期至\n"+ DateUtil.timestampToSdate(coupon.getEnd_time(), "yyyy年MM月dd日"));
			itemHolder.ivPic.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage("drawable://2130838118",itemHolder.ivPic, ImageLoaderOptions.getDefaultImageOption());
			itemHolder.tvSelect.setVisibility(View.GONE);
		}
		//设置是否选中
		itemHolder.tvSelect.setTag(position);
		// The position was stored on the button just above so the listener can read it back from
		// the view. The selected state comes only from isChecked equal to "2"; any other value,
		// empty included, shows as unselected.
		if(!TextUtils.isEmpty(coupon.getIsChecked()) && coupon.getIsChecked().equals("2")){
			itemHolder.tvSelect.setSelected(true);
		}else{
			itemHolder.tvSelect.setSelected(false);
		}
		// A new listener is attached on every bind, and it takes the position from the clicked
		// view rather than from the surrounding method.
		itemHolder.tvSelect.setOnClickListener(new MyOnClickListener(mTag,
				"clickCoupon") {

			@Override
			public void myOnClick(View v) {
				TextView tvselect = (TextView)v;
				// Reading the tag keeps the position correct after recycling; a view first bound
				// to row 0 and later rebound to row 6 reports 6.
				int position = (Integer) tvselect.getTag();
				if(tvselect.isSelected()){
					// 选中后未选中
					Message msg = Message.obtain();
					msg.what = 2;
					msg.arg1 = position;
					msg.obj = tvselect;
					mHandler.sendMessage(msg);
				}else{
					// 选中改优惠券
					Message msg = Message.obtain();
					msg.what = 1;
					msg.arg1 = position;
					msg.obj = tvselect;
					mHandler.sendMessage(msg);
				}
			}
		});
		return convertView;
	}

	class ItemViewHolder {

		private TextView tvSelect;
		private ImageView ivPic;
		private TextView tvMoney;
		private TextView tvRemark;
		private TextView tvEffectiveData;
		private TextView tvNoTogether;

	}

}
