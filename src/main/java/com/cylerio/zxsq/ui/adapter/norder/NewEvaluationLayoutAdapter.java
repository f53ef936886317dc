/*
 * Lists people to be rated; each row has an avatar, a name, a star bar and a cloud of reason tags
 * whose content follows the star count. The rating and the selected reason ids are written back
 * into the row's list item. getRank, getStoreId and getReason_id turn these into JSON objects
 * keyed by each item's person state, and isRank and isFiveRank check the stored ratings. The list
 * passed to the constructor is read and changed in place, so the caller sees every update.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.common.widget.flowtaglayout.FlowTagLayout;
import com.cylerio.common.widget.flowtaglayout.OnTagSelectListener;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.evaluation.NewCommentLableInfo;
import com.cylerio.zxsq.http.bean.evaluation.NewCommentLableListInfo;
import com.cylerio.zxsq.http.bean.evaluation.NewCommentPersonInfo;
import com.cylerio.zxsq.ui.adapter.ViewHolder;
import com.cylerio.zxsq.ui.adapter.complaints.ComplaintsCommentAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.widget.RatingBarView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价 - 评价人员列表适配器
 */
public class NewEvaluationLayoutAdapter extends BaseAdapter {


	public NewEvaluationLayoutAdapter(Context cxt, List<NewCommentLableListInfo> list, boolean measureEvaluation) {
		super();
		mContext = cxt;
		this.list = list;
		this.mMeasureEvaluation = measureEvaluation;
	}
	/**
	 * When true, every rating loads the positive tags; otherwise the tags switch between negative
	 * and positive around three stars.
	 */
	private boolean mMeasureEvaluation; // 判断是否点击的是测量评价

	private Context mContext;
	private List<NewCommentLableListInfo> list = null;

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int pos, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_evaluation_comment,
					viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		FrameLayout flFlowView = (FrameLayout) holder.getView(R.id.fl_flow_view);

		final FlowTagLayout mFlowTagLayout = (FlowTagLayout) holder.getView(R.id.my_flow_layout);
		final RatingBarView rbStar = (RatingBarView) holder.getView(R.id.starView);
		// A new tag adapter is created on each bind, so the tag cloud has no content until the
		// next star change fills it.
		final ComplaintsCommentAdapter<NewCommentLableInfo> adapter = new ComplaintsCommentAdapter<>(mContext);
		mFlowTagLayout.setTagCheckedMode(2);
		mFlowTagLayout.setAdapter(adapter);
		final TextView tvStarContent = (TextView) holder.getView(R.id.tv_star_content);
		// The text is cleared after setListener returns, so the label starts empty on each bind
		// whatever the bar setup wrote.
		setListener(rbStar, tvStarContent, adapter, list.get(pos));
		tvStarContent.setText("");

		mFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {

			@Override
			public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
				// Selected positions are indexes into the tag adapter. Each is mapped to its
				// reason id, and the new list replaces the item's previous one, so deselecting
				// every tag stores an empty list.
				List<Integer> relation_reason = new ArrayList<Integer>();
				for (int i : selectedList) {
					NewCommentLableInfo item = (NewCommentLableInfo) adapter.getItem(i);
					LogUtil.e(JSON.toJSON(item).toString());
					relation_reason.add(Integer.valueOf(item.getReason_id()));// 原因id
				}
				// pos is captured as final, which ties this listener to the row it was bound for.
				list.get(pos).setRelation_list(relation_reason);
			}
		});

		ImageView head = (ImageView) holder.getView(R.id.iv_head_img);
		TextView name = (TextView) holder.getView(R.id.tv_foreman_name);
		NewCommentPersonInfo personInfo = list.get(pos).getPersoninfo();
		if (personInfo != null) {
			if (!TextUtils.isEmpty(personInfo.getName())) {
                name.setText(personInfo.getName());
			} else {
				name.setText("");

			}
			// With no avatar, the image view is reset to the empty-uri image on this bind.
			if (!TextUtils.isEmpty(personInfo.getAvatar())) {
				// Requests a sized variant of the avatar uri through the image loader, using the
				// shared header options.
				ImageLoader.getInstance().displayImage(ImageLoaderUriUtils.converImageSize(personInfo.getAvatar(), "?imageView2/1/w/100/format/yjpg/q/70"), head,
						ImageLoaderOptions.new_optionsUserHeader);
			} else {
				ImageLoader.getInstance().displayImage(null, head, ImageLoaderOptions.new_optionsUserHeader);
			}
		} else {
			name.setText("");
			ImageLoader.getInstance().displayImage(null, head, ImageLoaderOptions.new_optionsUserHeader);
		}
		return view;
	}

	private void setListener(final RatingBarView rbStar, final TextView tvStarContent, final ComplaintsCommentAdapter adapter, final NewCommentLableListInfo info) {

		rbStar.setOnRatingChangeListener(new RatingBarView.OnRatingChangeListener() {

			@Override
			public void onChange(RatingBarView ratingBarView, int preCount, int selCount) {
				// 评价星星 1层面状态
				if (selCount <= 1) {
					// A count of zero or below also lands here, and any count above four takes the
					// five-star text.
					tvStarContent.setText(getTxtString(R.string.txt_one_start));
				} else if (selCount <= 2) {
					tvStarContent.setText(getTxtString(R.string.txt_two_start));
				} else if (selCount <= 3) {
					tvStarContent.setText(getTxtString(R.string.txt_three_start));
				} else if (selCount <= 4) {
					tvStarContent.setText(getTxtString(R.string.txt_four_start));
				} else if (selCount > 4) {
					tvStarContent.setText(getTxtString(R.string.txt_five_start));
				}
				if (mMeasureEvaluation) {
					adapter.clearAndAddAll(info.getPros());
				} else {
					// A new tag set loads only when the rating crosses the three-star line. Going
					// from 4 to 2 loads the negative tags, 2 to 1 keeps them, and 2 to 4 loads the
					// positive tags. A stored rating below zero also counts as a crossing, so a
					// first low rating loads the negative tags.
					if (selCount <= 3) {
						if (info.getLastRating() > 3 || info.getLastRating() < 0){
							adapter.clearAndAddAll(info.getNeg());
						} // else 不处理
					} else {
						if (selCount > 3 && info.getLastRating() <= 3){
							adapter.clearAndAddAll(info.getPros());
						} // else 不处理
					}
				}
				// Saved only after the checks above, which compare against the previous value.
				info.setLastRating(selCount);


			}
		});

		rbStar.setCount(-4);
	}

	/**
	 * 评分
	 * @return {"1":3.5 "2":4.0 "3":"5.0"}
	 */
	public String getRank() {
		// Keys are person states, so when two items share a state only the last one's rating
		// remains. An unrated item is written with whatever rating it has stored.
		JSONObject jsonObject = new JSONObject();
		for (NewCommentLableListInfo info:list) {
			jsonObject.put(info.getPersonState(), info.getLastRating());
		}
		return jsonObject.toJSONString();
	}
	/**
	 * Items with no person info are left out of the result.
	 */
	public String getStoreId(){
        JSONObject jsonObject = new JSONObject();
        for (NewCommentLableListInfo info:list) {
            if (info.getPersoninfo()!=null){
                jsonObject.put(info.getPersonState(), info.getPersoninfo().getId());
            }
        }
        return jsonObject.toJSONString();
    }
	/**
	 * Only items with at least one selected reason appear, each as an array of ids in selection
	 * order.
	 */
	public String getReason_id(){
		JSONObject jsonObject = new JSONObject();
		for (NewCommentLableListInfo info:list) {
			if ( info.getRelation_list()!= null && info.getRelation_list().size() > 0){
				jsonObject.put(info.getPersonState(), getJsonArray(info.getRelation_list()));
			}
		}
		return jsonObject.toJSONString();
	}

	/**
	 * 转换传入服务器的数据格式
	 * @param optionList
	 * @return
     */
	public JSONArray getJsonArray(List<Integer> optionList){
		JSONArray jsArray = new JSONArray();
		for (Integer option:optionList) {
			jsArray.add(option);
		}
		return  jsArray;
	}
	public String getTxtString(int id){
		return mContext.getResources().getString(id);
	}
	/**
	 * @return null 成功
	 */
	public String isRank() {
		// Returns the person state of the first item whose rating is zero or below, or null when
		// every item has a positive rating, which includes an empty list.
		for (NewCommentLableListInfo info:list) {
			if (info.getLastRating() <= 0){
				return info.getPersonState();
			}
		};
		return null;
	}
	/**
	 * @return 是否存在五星评分
	 */
	public boolean isFiveRank() {

		// True when any item has five stars or more; false for an empty list.
		for (NewCommentLableListInfo info:list) {
			if (info.getLastRating() >= 5){
				return true;
			}
		};
		return false;
	}


}
