/*
 * Renders nearby construction sites as fixed-width cards. Each card shows the site name, a detail
 * line built by getConstructionDetail, the distance, a foreman label, the avatar, the stage and a
 * resized site image. getView takes one of two branches depending on whether the host is a
 * ForemanAllConstructionLivingActivity. The two branches bind the same fields, and only the first
 * falls back to the foreman_name passed to the constructor. getView stores the row position in the
 * holder, and onClick reads it back from the view tag to open the site's detail screen.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.nearby.NearByConstruction;
import com.cylerio.zxsq.ui.activity.foreman.ForemanAllConstructionLivingActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanListActivity;
import com.cylerio.zxsq.ui.activity.solution.NewSolutionDetailActivity;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.DensityUtil;
import com.cylerio.zxsq.utils.DistanceUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class MapConstructListAdapter extends
		CommonBaseAdapter<NearByConstruction> implements View.OnClickListener {

	private Activity mActivity;
	private DecimalFormat mDfScore;
	/**
	 * Fallback foreman label. It is used only when the host is a
	 * ForemanAllConstructionLivingActivity and the item carries no foreman name; it stays null
	 * with the one-argument constructor.
	 */
	private String foreman_name;

	public MapConstructListAdapter(Activity activity) {
		super(activity);
		this.mActivity = activity;
	}
	public MapConstructListAdapter(Activity activity, String foreman_name) {
		super(activity);
		this.mActivity = activity;
		this.foreman_name = foreman_name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(mActivity,
					R.layout.adapter_map_construct, null);
			viewHolder = new ItemViewHolder();
			viewHolder.iv_head = (ImageView) convertView
					.findViewById(R.id.iv_head);
			viewHolder.tv_house_name = (TextView) convertView
					.findViewById(R.id.tv_house_name);
			viewHolder.tv_distance = (TextView) convertView
					.findViewById(R.id.tv_distance);
			viewHolder.tv_description = (TextView) convertView
					.findViewById(R.id.tv_description);
			viewHolder.tv_foreman_name = (TextView) convertView
					.findViewById(R.id.tv_foreman_name);
			viewHolder.iv_item_foreman_head = (ImageView) convertView
					.findViewById(R.id.iv_item_foreman_head);
			viewHolder.tv_stage_state = (TextView) convertView.findViewById(R.id.tv_constract_state);
			convertView.setTag(viewHolder);
			// The card width is the screen width minus 36dp, set once on inflation. The max-width
			// calculation for the house name later reads this width back.
			convertView.setLayoutParams(new Gallery.LayoutParams(DensityUtil
					.getScreenWidth(mActivity)
					- DensityUtil.dip2px(mContext, 36),
					Gallery.LayoutParams.WRAP_CONTENT));

		} else {
			viewHolder = (ItemViewHolder) convertView.getTag();
		}
		// The position is refreshed on every bind, so a recycled row points at its current item
		// when onClick reads the tag.
		viewHolder.position = position;
		NearByConstruction myHouseUp = getItem(position);
		// A null item or an empty name clears the name. The branches below still read myHouseUp
		// without a null check.
		if (myHouseUp != null && !TextUtils.isEmpty(myHouseUp.getName())) {
			viewHolder.tv_house_name.setText(myHouseUp.getName()
					.toString());
		} else {
			viewHolder.tv_house_name.setText("");
		}
		// Both branches pass " | " as the separator. Because it contains "|",
		// getConstructionDetail leaves out the distance, and the distance is shown in its own view
		// instead.
		if (mActivity instanceof ForemanAllConstructionLivingActivity) {
			viewHolder.tv_description
					.setText(getConstructionDetail(myHouseUp, " | "));
			// 距离
			if (!TextUtils.isEmpty(myHouseUp.getDistance())) {
				// If the text does not parse, the stack trace is printed and 0.0 is formatted
				// instead.
				Double distanceDouble = 0.0;
				try {
					distanceDouble = Double.valueOf(myHouseUp
							.getDistance());
				} catch (Exception e) {
					e.printStackTrace();
				}
				String distance = DistanceUtil
						.getDistance(distanceDouble);
				viewHolder.tv_distance.setText(distance);
				viewHolder.tv_distance.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_distance.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(myHouseUp.getForeman_name())) {
				// Only the first character of the name is shown, followed by the fixed suffix, and
				// the result is coloured through Html.fromHtml. For example, a three-character
				// name shows as its first character plus the suffix.
				String foremanForth = myHouseUp.getForeman_name()
						.substring(0, 1) + "工长";
				viewHolder.tv_foreman_name.setText(Html
						.fromHtml("施工工长:  <font color='#ff6c38'>" + foremanForth
								+ "</font>"));
			} else if(!TextUtils.isEmpty(foreman_name)){
				viewHolder.tv_foreman_name.setText(Html
						.fromHtml("施工工长:  <font color='#ff6c38'>" + foreman_name
								+ "</font>"));
			}else {
				viewHolder.tv_foreman_name.setText(Html
						.fromHtml("施工工长:  <font color='#ff6c38'>"
								+ "佳宅工长" + "</font>"));
			}

			// 工长头像
			ImageLoader.getInstance().displayImage(
					myHouseUp.getAvatar_url(),
					viewHolder.iv_item_foreman_head,
					ImageLoaderOptions.optionsUserHeader);

			// 工地施工阶段状态
			viewHolder.tv_stage_state.setText(myHouseUp.getStage());
			// 工地大图
			ImageLoader.getInstance().displayImage(
					ImageLoaderUriUtils.converImageSize(
							myHouseUp.getImg_url(),
							"?imageView2/1/w/200/format/yjpg/q/70"),
					viewHolder.iv_head,
					ImageLoaderOptions.optionsDefaultConstructEmptyPhoto);

			// The name's max width is the card width minus 119dp, minus the measured distance text
			// when that is visible. For example, on a 1080px screen at density 3: 1080−108=972,
			// 972−357=615, and with a 90px distance text the name is capped at 525px.
			float houseNameShowWith = convertView.getLayoutParams().width
					- DensityUtil.dip2px(mActivity, 119)
					- (viewHolder.tv_distance.getVisibility() == View.VISIBLE ? viewHolder.tv_distance.getPaint().measureText(
							viewHolder.tv_distance.getText().toString()) : 0);
			viewHolder.tv_house_name
					.setMaxWidth((int) houseNameShowWith);
		} else {
			// Same binding as above, except that an empty foreman name goes straight to the
			// default label and never uses the constructor's foreman_name.
			viewHolder.tv_description
					.setText(getConstructionDetail(myHouseUp, " | "));
			// 距离
			if (!TextUtils.isEmpty(myHouseUp.getDistance())) {
				Double distanceDouble = 0.0;
				try {
					distanceDouble = Double.valueOf(myHouseUp
							.getDistance());
				} catch (Exception e) {
					e.printStackTrace();
				}
				String distance = DistanceUtil
						.getDistance(distanceDouble);
				viewHolder.tv_distance.setText(distance);
				viewHolder.tv_distance.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_distance.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(myHouseUp.getForeman_name())) {
				String foremanForth = myHouseUp.getForeman_name()
						.substring(0, 1) + "工长";
				viewHolder.tv_foreman_name.setText(Html
						.fromHtml("施工工长:  <font color='#ff6c38'>" + foremanForth
								+ "</font>"));
			} else {
				viewHolder.tv_foreman_name.setText(Html
						.fromHtml("施工工长:  <font color='#ff6c38'>"
								+ "佳宅工长" + "</font>"));

			}

			// 工长头像
			ImageLoader.getInstance().displayImage(
					myHouseUp.getAvatar_url(),
					viewHolder.iv_item_foreman_head,
					ImageLoaderOptions.optionsUserHeader);

			// 工地施工阶段状态
			viewHolder.tv_stage_state.setText(myHouseUp.getStage());
			// 工地大图
			ImageLoader.getInstance().displayImage(
					ImageLoaderUriUtils.converImageSize(
							myHouseUp.getImg_url(),
							"?imageView2/1/w/200/format/yjpg/q/70"),
					viewHolder.iv_head,
					ImageLoaderOptions.optionsDefaultConstructEmptyPhoto);

			float houseNameShowWith = convertView.getLayoutParams().width
					- DensityUtil.dip2px(mActivity, 119)
					- (viewHolder.tv_distance.getVisibility() == View.VISIBLE ? viewHolder.tv_distance.getPaint().measureText(
							viewHolder.tv_distance.getText().toString()) : 0);
			viewHolder.tv_house_name
					.setMaxWidth((int) houseNameShowWith);
		}
		return convertView;
	}

	class ItemViewHolder {
		public ImageView iv_head;
		public ImageView iv_item_foreman_head;
		public TextView tv_house_name;
		public TextView tv_stage_state;
		public TextView tv_distance;// 页面上的距离
		public TextView tv_description;
		public TextView tv_foreman_name;
		public int position;// 对应在集合中的位置
	}

	@Override
	public void onClick(View v) {
		// Expects mActivity to be a ForemanListActivity, whose mHouseFromSearch is passed along.
		// It also expects v's tag to be the ItemViewHolder that getView set, so the stored
		// position selects the item whose id is sent as showcase_id.
		ForemanListActivity fla = (ForemanListActivity) mActivity;
		ItemViewHolder viewHolder = (ItemViewHolder) v.getTag();
		Bundle bundle = new Bundle();
		bundle.putString("showcase_id", getList()
				.get(viewHolder.position).getId());
		bundle.putString("Is_max", "0");
		bundle.putBoolean("IsOrderProcrss", false);
		bundle.putSerializable("nearby_house", fla.mHouseFromSearch);
		// Starts NewSolutionDetailActivity with the bundle. The final false argument is passed
		// through to ActivityUtil.next unchanged.
		ActivityUtil.next(mActivity, NewSolutionDetailActivity.class, bundle, false);
	}

	// 工地详情
	public String getConstructionDetail(NearByConstruction nearCons,
			String fengefu) {
		// 工地详情
		String constructionDetails = "";
		// 面积
		if (!TextUtils.isEmpty(nearCons.getArea())) {
			// The area is truncated to a whole number, so "85.6" becomes "85㎡". Text that does not
			// parse is shown as the fixed "100㎡".
			try {
				int area = (int) Float
						.parseFloat(nearCons.getArea());
				constructionDetails += area + "㎡";
			} catch (NumberFormatException e) {
				constructionDetails += "100㎡";
				e.printStackTrace();
			}
		}
		if (!TextUtils.isEmpty(nearCons.getStyle())) {
		}

		// The separator goes in only when something already precedes the cost, so the line never
		// starts with a separator.
		if (!TextUtils.isEmpty(nearCons.getCost())) {
			if (!TextUtils.isEmpty(constructionDetails)) {
				constructionDetails += fengefu;
			}
			// The cost is divided by 1,000,000, and anything at or below 2 is raised to 2. For
			// example, "3500000" becomes "3.50万" and "1500000" becomes "2.00万". An unparseable
			// cost is not caught here.
			float rmb = Float.valueOf(nearCons.getCost()) / 1000000f;
			if (rmb <= 2) {
				rmb = 2;
			}
			DecimalFormat mDf = new DecimalFormat("#.00");
			constructionDetails += mDf.format(rmb)
					+ "万";

		}
		// The distance is appended only when the separator has no "|", so both getView calls skip
		// it. When the line already has text, the distance goes after the separator and "距";
		// otherwise it stands alone.
		if (!TextUtils.isEmpty(nearCons.getDistance())
				&& !fengefu.contains("|")) {
			Double distanceDouble = 0.0;
			try {
				distanceDouble = Double.valueOf(nearCons.getDistance());
			} catch (Exception e) {
				e.printStackTrace();
			}
			String distance = DistanceUtil
					.getDistance(distanceDouble);
			if (!TextUtils.isEmpty(constructionDetails)) {
				constructionDetails += fengefu + "距" + distance;
			} else {
				constructionDetails += distance;
			}
		}
		return constructionDetails;
	}

}
