/*
 * Feeds a home list of at most five rows, each showing an article or an effect picture depending
 * on the item's type string. getView inflates a row holding both layouts and sizes the effect
 * frame and its caption background once per inflated view. It then hands the item to displayArtc
 * or displayEffc, which show one layout, hide the other and choose the divider lines. Images load
 * through the universal image loader singleton, using URLs built by
 * ImageLoaderUriUtils.converImageSize.
 */
package com.cylerio.zxsq.ui.adapter.order;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.home.EffectImgs;
import com.cylerio.zxsq.http.bean.home.HomeArticleAndEffact;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.utils.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @ClassName: ArticleAndEffactAdapter
 * @Description: 文章、效果展现适配器
 */
public class ArticleAndEffactAdapter extends MyBaseAdapter<HomeArticleAndEffact> {
	public static final String TYPE_ARTICLE = "article";
	public static final String TYPE_SKETCH = "sketch";

	private Activity mActivity;

	public ArticleAndEffactAdapter(Activity activity) {
		super(activity);
		this.mActivity = activity;
	}

	@Override
	public int getCount() {
		int count;

		// A null list counts as empty and longer lists are cut to five, so getView never sees a
		// position above 4.
		if (getList() == null) {
			count = 0;
		} else if (getList() != null && getList().size() > 5) {
			count = 5;
		} else {
			count = getList().size();
		}
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Fall back to the application context when no context was given.
			if (mContext == null) {
				convertView = LayoutInflater.from(ZxsqApplication.getInstance()
						.getApplicationContext()).inflate(R.layout.adapter_home_article_and_effact,
						null);
			} else {
				convertView = mLayoutInflater.inflate(R.layout.adapter_home_article_and_effact,
						null);
			}

			holder = new ViewHolder();
			holder.ivArtcImg = (ImageView) convertView
					.findViewById(R.id.iv_article_img);
			holder.tvArtcTitle = (TextView) convertView
					.findViewById(R.id.tv_article_title);
			holder.tvArtcContent = (TextView) convertView
					.findViewById(R.id.tv_article_content);
			holder.ivEffcImg = (ImageView) convertView
					.findViewById(R.id.iv_effact);
			holder.ivEffcGraduImg = (ImageView) convertView
					.findViewById(R.id.iv_gradual_bg);
			holder.tvEffcDigest = (TextView) convertView
					.findViewById(R.id.tv_effact);
			holder.vLineTop = convertView.findViewById(R.id.v_line_top);
			holder.vLineButtom = convertView.findViewById(R.id.v_line_buttom);
			holder.rlArtc = (RelativeLayout) convertView
					.findViewById(R.id.rl_article);
			holder.flEffc = (FrameLayout) convertView
					.findViewById(R.id.fl_effact);
			// 效果图图片尺寸控制
			int scWidth = UiUtil.getScreenWidth(mActivity);
			RelativeLayout.LayoutParams lpFlEffc = (RelativeLayout.LayoutParams) holder.flEffc
					.getLayoutParams();
			// The frame fills the screen width less 12dp on each side, at a 2:1 ratio; for
			// example, a 1080px screen where 12dp is 36px gives 1008 by 504.
			lpFlEffc.width = scWidth - UiUtil.dp2px(mActivity, 12f) * 2;
			lpFlEffc.height = (int) (lpFlEffc.width / 2.0);
			holder.flEffc.setLayoutParams(lpFlEffc);
			// 效果图片文字渐变背景尺寸控制
			FrameLayout.LayoutParams lpIvEffcDigest = (FrameLayout.LayoutParams) holder.ivEffcGraduImg
					.getLayoutParams();
			// Both specs are UNSPECIFIED so the caption text reports its natural size. This runs
			// before any item text is set, so the gradient height follows the layout's initial
			// text rather than the digest bound later.
			int w = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			holder.tvEffcDigest.measure(w, h);
			holder.tvEffcDigest.getMeasuredWidth();
			int tempheight = holder.tvEffcDigest.getMeasuredHeight();
			lpIvEffcDigest.height = tempheight;
			holder.ivEffcGraduImg.setLayoutParams(lpIvEffcDigest);
			ImageLoader.getInstance().displayImage(
					"drawable://2130837996",
					holder.ivEffcGraduImg, ImageLoaderOptions.optionsHomeEffcPhoto);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Mirrors the cap in getCount. Items whose type is null, empty, or neither article nor
		// sketch get no binding and keep whatever the view showed before.
		if ( position < 5) {
			HomeArticleAndEffact homeArtcAndEffc = getList().get(position);

			if (homeArtcAndEffc != null && !TextUtils.isEmpty(homeArtcAndEffc.getType())) {

				if (homeArtcAndEffc.getType().equals(TYPE_ARTICLE)) {
					displayArtc(position, holder, homeArtcAndEffc);
				} else if (homeArtcAndEffc.getType().equals(TYPE_SKETCH)) {
					displayEffc(position, holder, homeArtcAndEffc);
				}

			}
		}

		return convertView;
	}

	private void displayEffc(int position, ViewHolder holder,
							 HomeArticleAndEffact homeArtcAndEffc) {
		holder.rlArtc.setVisibility(View.GONE);
		holder.vLineTop.setVisibility(View.GONE);
		holder.flEffc.setVisibility(View.VISIBLE);
		// Position 4 is the last of at most five rows, so its bottom divider is dropped.
		if (position == 4) {
			holder.vLineButtom.setVisibility(View.GONE);
		} else {
			holder.vLineButtom.setVisibility(View.VISIBLE);
		}

		// The gradient only backs the caption, so both hide together when there is no digest.
		if (TextUtils.isEmpty(homeArtcAndEffc.getDigest())) {
			holder.tvEffcDigest.setVisibility(View.GONE);
			holder.ivEffcGraduImg.setVisibility(View.GONE);
		} else {
			holder.tvEffcDigest.setText(homeArtcAndEffc.getDigest());
			holder.tvEffcDigest.setVisibility(View.VISIBLE);
			holder.ivEffcGraduImg.setVisibility(View.VISIBLE);
		}


		// Only the first image in the list is shown, requested with the 640 by 340 size suffix.
		if(homeArtcAndEffc.getImgs() != null && homeArtcAndEffc.getImgs().size() > 0 && !TextUtils.isEmpty( homeArtcAndEffc.getImgs().get(0).getImg_url())){
			String imgUri = ImageLoaderUriUtils.converImageSize(homeArtcAndEffc.getImgs().get(0).getImg_url(), "?imageView2/1/w/640/h/340/format/yjpg/q/70");
			ImageLoader.getInstance().displayImage(imgUri, holder.ivEffcImg,
					ImageLoaderOptions.optionsHomeEffcPhoto);
		}else{
			// An empty URI is still passed, so the loader handles this row instead of the call
			// being skipped and the view left as a recycled row had it.
			ImageLoader.getInstance().displayImage("", holder.ivEffcImg,
					ImageLoaderOptions.optionsHomeEffcPhoto);
		}


	}

	private void displayArtc(int position, ViewHolder holder,
							 HomeArticleAndEffact homeArtcAndEffc) {
		holder.flEffc.setVisibility(View.GONE);
		holder.vLineButtom.setVisibility(View.GONE);
		holder.rlArtc.setVisibility(View.VISIBLE);
		// Article rows use the top divider instead, which is again dropped on the fifth row.
		if (position == 4) {
			holder.vLineTop.setVisibility(View.GONE);
		} else {
			holder.vLineTop.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(homeArtcAndEffc.getTitle())) {
			holder.tvArtcTitle.setVisibility(View.GONE);
		} else {
			holder.tvArtcTitle.setText(homeArtcAndEffc.getTitle());
			holder.tvArtcTitle.setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(homeArtcAndEffc.getContent())) {
			holder.tvArtcContent.setVisibility(View.GONE);
		} else {
			holder.tvArtcContent.setText(homeArtcAndEffc.getContent());
			holder.tvArtcContent.setVisibility(View.VISIBLE);
		}
		// The article thumbnail is requested with a 200px-wide size suffix.
		String converImageSize = ImageLoaderUriUtils.converImageSize(homeArtcAndEffc.getImg(), "?imageView2/1/w/200/format/yjpg/q/70");
		ImageLoader.getInstance().displayImage(converImageSize,
				holder.ivArtcImg, ImageLoaderOptions.optionsHomeArtcPhoto);
	}


	/**
	 * Each row keeps views for both layouts. displayArtc and displayEffc choose which ones are
	 * visible, so every bind must set the visibility of both sides.
	 */
	public class ViewHolder {
		private ImageView ivArtcImg; // 文章图片
		private TextView tvArtcTitle; // 文章标题
		private TextView tvArtcContent; // 文章内容
		private ImageView ivEffcImg; // 效果图图片
		private ImageView ivEffcGraduImg; // 效果图图片摘要渐变背景
		private TextView tvEffcDigest; // 效果图图片摘要
		private View vLineTop; // 分割线
		private View vLineButtom; // 分割线
		private RelativeLayout rlArtc; // 文章布局
		private FrameLayout flEffc; // 效果图布局

	}
}
