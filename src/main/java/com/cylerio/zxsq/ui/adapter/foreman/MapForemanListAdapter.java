/*
 * Binds NearbyForeman items to rows of the map foreman layout, each row as wide as the screen. On
 * first use, getView inflates the row and caches its child views in an ItemViewHolder. Each bind
 * then loads the avatar and sets the crown and star icons. It fills in the clamped score and the
 * comment, construction, work-age and appointment counts. It then calls displayLine, which reads
 * the visibility those count blocks were just given to place the two separators. Last come the
 * distance and the full badge. The score formatter is created once and shared by all rows.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DistanceUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MapForemanListAdapter extends CommonBaseAdapter<NearbyForeman> {

	private Activity mActivity;

	/**
	 * Created on the first parsable score and reused for every later row. The US symbols keep the
	 * decimal separator a dot, so the formatted text can be parsed back by Float.valueOf.
	 */
	private DecimalFormat mDfScore;

	public MapForemanListAdapter(Activity activity) {
		super(activity);
		mActivity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ItemViewHolder holder = null;
		// A new row is inflated once, its children are looked up into a holder, and the holder is
		// stored as the tag so a recycled view skips these lookups.
		if (view == null) {
			view = View.inflate(mActivity, R.layout.adapter_map_foreman, null);
			holder = new ItemViewHolder();
			holder.flForeman = (FrameLayout) view.findViewById(R.id.fl_foreman);
			holder.ivItemForemanHead = (CircleImageView) view.findViewById(R.id.iv_item_foreman_head);
			holder.tvItemForemanName = (TextView) view.findViewById(R.id.tv_item_foreman_name);
			holder.tvItemForemanAppointmentCount = (TextView) view.findViewById(R.id.tv_item_foreman_appointment_count);
			holder.tvItemForemanWorkAge = (TextView) view.findViewById(R.id.tv_item_foreman_appointment_work_age);
			holder.llItemForemanWorkAge = (LinearLayout) view.findViewById(R.id.ll_item_foreman_appointment_work_age);
			holder.llItemForemanAppointmentCount = (LinearLayout) view.findViewById(R.id.ll_item_foreman_appointment_count);
			holder.tvItemForemanDistance = (TextView) view.findViewById(R.id.tv_item_foreman_distance);
            holder.ivItemForemanAppointmentIv1 = (View) view.findViewById(R.id.iv_item_foreman_appointment_iv1);
			holder.tvItemForemanConstructNum = (TextView) view.findViewById(R.id.tv_foreman_construct_num);
			holder.llItemForemanConstruct = (LinearLayout) view.findViewById(R.id.ll_foreman_construct);
            holder.ivItemForemanAppointmentIv2 = (View) view.findViewById(R.id.iv_item_foreman_appointment_appoint_iv2);
			holder.RbItemForeman = (RatingBar) view.findViewById(R.id.rb_item_public_comment_score);
			holder.tvItemForemanScore = (TextView) view.findViewById(R.id.construction_site_rating_scores);
			holder.tvItemForemanCommentNum = (TextView) view.findViewById(R.id.construction_site_rating_nums);
            holder.ivAlreadyFull = (ImageView) view.findViewById(R.id.iv_already_full);
            holder.ivCrown = (ImageView) view.findViewById(R.id.ic_crown);
            holder.ivStarForeman= (ImageView) view.findViewById(R.id.iv_star_foreman);
            // The frame's existing params are cast to Gallery.LayoutParams. If it has none, new
            // params get width 0 and height -2 (WRAP_CONTENT).
            Gallery.LayoutParams LayoutParams=(Gallery.LayoutParams) holder.flForeman.getLayoutParams();
            if(LayoutParams==null){
                LayoutParams=new Gallery.LayoutParams(0, -2);
            }
            // The width is always overwritten with the screen width, so every row spans the screen
            // horizontally.
            LayoutParams.width=UiUtil.getScreenWidth(mActivity);
            holder.flForeman.setLayoutParams(LayoutParams);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}

		NearbyForeman foreman = getItem(position);
		// A null item returns the view unchanged, so a recycled view keeps whatever it showed
		// last.
		if (foreman != null) {
			//头像
			ImageLoader.getInstance().displayImage(
					ImageLoaderUriUtils.converImageSize(foreman.getAvatar_img(),
							"?imageView2/1/w/200/format/yjpg/q/70"),
                    holder.ivItemForemanHead,
					ImageLoaderOptions.optionsUserHeader);
            //皇冠
            if(!TextUtils.isEmpty(foreman.getRank_level())&&foreman.getRank_level().equals("1")){
                // The crown and star are shown only when the rank level is exactly "1". An empty
                // or any other value hides both.
                holder.ivCrown.setVisibility(View.VISIBLE);
                holder.ivStarForeman.setVisibility(View.VISIBLE);
            }else{
                holder.ivCrown.setVisibility(View.GONE);
                holder.ivStarForeman.setVisibility(View.GONE);
            }
			//姓名
			holder.tvItemForemanName.setText(foreman.getReal_name());
			//分数
			String scoreStr = foreman.getScore();
			// An empty score shows 5.0. So do a zero, a negative or an unparsable one, and values
			// above 5 are capped at 5.0. Otherwise the score gets one decimal: "3.46" becomes 3.5.
			if (!TextUtils.isEmpty(scoreStr)) {
				try {
					float score = Float.valueOf(scoreStr);
					score = score <= 0 ? 5.0f : score;
					score = score >= 5.0f ? 5.0f : score;
					if (mDfScore == null) {
						mDfScore = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
					}
					String showScroe = mDfScore.format(score);
					// The rating bar is set from the formatted text, not the raw float, so the
					// stars match the rounded label.
					holder.RbItemForeman.setRating(Float.valueOf(showScroe));
					holder.tvItemForemanScore.setText(showScroe);
				} catch (NumberFormatException e) {
					holder.RbItemForeman.setRating(5.0f);
					holder.tvItemForemanScore.setText("5.0");
					e.printStackTrace();
				}
			} else {
				holder.RbItemForeman.setRating(5.0f);
				holder.tvItemForemanScore.setText("5.0");
			}
			String comment_num = foreman.getComment_num();
			if (!TextUtils.isEmpty(comment_num)) {
				// A count such as "12" is shown as (12评价). Zero or negative hides the label.
				int comNum = Integer.valueOf(comment_num);
				if (comNum > 0) {
					holder.tvItemForemanCommentNum.setVisibility(View.VISIBLE);
					holder.tvItemForemanCommentNum.setText("(" + comNum + "评价)");
				} else {
					holder.tvItemForemanCommentNum.setVisibility(View.GONE);
				}
			} else {
				holder.tvItemForemanCommentNum.setVisibility(View.GONE);
			}
			//施工中
			String case_num = foreman.getCase_num();
			if (!TextUtils.isEmpty(case_num)) {
				int caseNum = Integer.valueOf(case_num);
				if (caseNum > 0) {
					holder.llItemForemanConstruct.setVisibility(View.VISIBLE);
					// The construction count is shown as plain text, e.g. "4" becomes 4.
					holder.tvItemForemanConstructNum.setText(caseNum + "");
				} else {
					holder.llItemForemanConstruct.setVisibility(View.GONE);
                    // displayLine sets both separators in every case, so any separator visibility
                    // set in these branches is overwritten afterwards.
                    holder.ivItemForemanAppointmentIv1.setVisibility(View.GONE);
				}
			}else{
                holder.llItemForemanConstruct.setVisibility(View.GONE);
                holder.ivItemForemanAppointmentIv1.setVisibility(View.GONE);
            }
			//工龄
			String work_age = foreman.getWork_age();
			// A work age of "0" is treated like a missing one. A value such as "3" is shown as 3年.
			if (!TextUtils.isEmpty(work_age) && !work_age.equals("0")) {
				holder.llItemForemanWorkAge.setVisibility(View.VISIBLE);
                holder.ivItemForemanAppointmentIv1.setVisibility(View.VISIBLE);
				holder.tvItemForemanWorkAge.setText(work_age + "年");
			} else {
				holder.llItemForemanWorkAge.setVisibility(View.GONE);
			}

			String num = foreman.getNum();
			if (!TextUtils.isEmpty(num)) {
				int appNum = Integer.valueOf(num);
				if (appNum > 0) {
					holder.llItemForemanAppointmentCount.setVisibility(View.VISIBLE);
                    holder.ivItemForemanAppointmentIv2.setVisibility(View.VISIBLE);
					// The appointment count is shown as the original string once it has parsed to
					// a positive number.
					holder.tvItemForemanAppointmentCount.setText(num);
				} else {
					holder.llItemForemanAppointmentCount.setVisibility(View.GONE);
				}
			} else {
				holder.llItemForemanAppointmentCount.setVisibility(View.GONE);
			}
            /** 施工次数、被约次数、施工年龄 黄线显示逻辑**/
            displayLine(holder);
			// 距离
			String distance = foreman.getDistance();
			if (TextUtils.isEmpty(distance)) {
				holder.tvItemForemanDistance.setVisibility(View.GONE);
			} else {
				try {
					// A missing, zero, negative or unparsable distance hides the label. Positive
					// values are formatted by DistanceUtil.getDistance.
					double dis = Double.valueOf(distance);
					if (dis <= 0) {
						holder.tvItemForemanDistance.setVisibility(View.GONE);
					} else {
						distance = DistanceUtil.getDistance(dis);
						holder.tvItemForemanDistance.setText(distance);
						holder.tvItemForemanDistance.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					holder.tvItemForemanDistance.setVisibility(View.GONE);
				}
			}
            // The full badge appears only when is_max is exactly "1".
            if(!TextUtils.isEmpty(foreman.getIs_max())&&foreman.getIs_max().equals("1")){
                holder.ivAlreadyFull.setVisibility(View.VISIBLE);
            }else{
                holder.ivAlreadyFull.setVisibility(View.GONE);
            }
		}
		return view;
	}
    /**
     * 显示或影藏 黄线
     */
    private void  displayLine(ItemViewHolder holder){
        // Must run after the construction, work-age and appointment blocks have their visibility
        // set for the current item, because it reads them. The first separator shows only when
        // both construction and work age are visible. The second shows only when the appointment
        // block is visible and at least one of the other two is. When all three are gone, the
        // work-age block is made INVISIBLE so the row keeps its space. The next bind resets it,
        // because the work-age branch always sets VISIBLE or GONE.
        int vWorkAge =holder.llItemForemanWorkAge.getVisibility();
        int vConstruct=holder.llItemForemanConstruct.getVisibility();
        int vAppointment=holder.llItemForemanAppointmentCount.getVisibility();
        if(vConstruct==View.GONE){
            holder.ivItemForemanAppointmentIv1.setVisibility(View.GONE);
            if(vWorkAge==View.GONE){
                holder.ivItemForemanAppointmentIv2.setVisibility(View.GONE);
                if(vAppointment==View.GONE){
                    holder.llItemForemanWorkAge.setVisibility(View.INVISIBLE);
                }
            }else{
                if(vAppointment==View.GONE){
                    holder.ivItemForemanAppointmentIv2.setVisibility(View.GONE);
                }else{
                    holder.ivItemForemanAppointmentIv2.setVisibility(View.VISIBLE);
                }
            }
        }else{
            if(vWorkAge==View.GONE){
                holder.ivItemForemanAppointmentIv1.setVisibility(View.GONE);
                if(vAppointment==View.GONE){
                    holder.ivItemForemanAppointmentIv2.setVisibility(View.GONE);
                }else{
                    holder.ivItemForemanAppointmentIv2.setVisibility(View.VISIBLE);
                }
            }else{
                holder.ivItemForemanAppointmentIv1.setVisibility(View.VISIBLE);
                if(vAppointment==View.GONE){
                    holder.ivItemForemanAppointmentIv2.setVisibility(View.GONE);
                }else{
                    holder.ivItemForemanAppointmentIv2.setVisibility(View.VISIBLE);
                }
            }
        }
    }
	/**
	 * Holds one row's child views, looked up once per inflated view and reused on each rebind.
	 */
	class ItemViewHolder {
		private FrameLayout flForeman;
		private CircleImageView ivItemForemanHead;
		private TextView tvItemForemanName;
		private TextView tvItemForemanAppointmentCount;
		private TextView tvItemForemanWorkAge;
		private LinearLayout llItemForemanWorkAge;
		private LinearLayout llItemForemanAppointmentCount;
		private TextView tvItemForemanDistance;
        private View ivItemForemanAppointmentIv1;
		private LinearLayout llItemForemanConstruct;
        private View ivItemForemanAppointmentIv2;
		private RatingBar RbItemForeman;
		private TextView tvItemForemanScore;
		private TextView tvItemForemanConstructNum;
		private TextView tvItemForemanCommentNum;
        private ImageView ivAlreadyFull;
        private ImageView ivStarForeman;
        private ImageView ivCrown;
	}

}
