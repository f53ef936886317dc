/*
 * Shows a solution's stages with their pictures as a list and opens a picture browser when the
 * adapter reports a picture tap. setSolutionDetail must be called before the view is created,
 * because onCreateView passes that detail to initData right after building the views. The Handler
 * is created before initView, since the adapter receives it at construction. A WAHT_IMAGE message
 * carrying a list of image URLs makes the handler open the browser at the first image. Before
 * handing the stage list to the adapter, initData removes stages without pictures from the
 * detail's own list.
 */
package com.cylerio.zxsq.ui.fragment.solution;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.solution.SolutionDetail;
import com.cylerio.zxsq.http.bean.solution.SolutionStageDetail;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.adapter.solution.SolutionScheduleAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.analytics.AnalyticsUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页的时间表
 */
public class SolutionScheduleFragment extends BaseFragment {

	/**
	 * 已激活阶段线颜色
	 */
	public static final int STAGE_LINE_COLOR_ACTIVATED = 0xFFFFD2C3;
	/**
	 * 未激活阶段线颜色
	 */
	public static final int STAGE_LINE_COLOR_NOT_ACTIVATED = 0xFFD1D1D1;
	/**
	 * Message code the handler treats as "show large image"; the message obj must then hold the
	 * list of image URLs.
	 */
	public static final int WAHT_IMAGE = 1;

	private SolutionDetail mSolutionDetail;
	private DataLoadingLayout mDataLoadingLayout;
	private TextView mTvStart;
	private TextView mTvHydropower;
	private TextView mTvMudwood;
	private TextView mTvPaint;
	private TextView mTvComplete;
	private TextView mTvReal;
	private MyListView mMyListView;

	/**
	 * Shared with the adapter; messages are handled on the thread that created it, which is the
	 * main thread, since it is built during onCreateView.
	 */
	private Handler mHandler;

	private SolutionScheduleAdapter mSolutionScheduleAdapter;

	/**
	 * 阶段点
	 */
	private ImageView mIvStartLine;
	private ImageView mIvHydropowerLine;
	private ImageView mIvMudwoodLine;
	private ImageView mIvPaintLine;
	private ImageView mIvCompleteLine;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.e("SolutionScheduleFragment:==========onCreateView");
		View view = inflater.inflate(
				R.layout.fragment_solution_detail_footer_solution_schedule,
				null);
		// Must run before initView, otherwise the adapter would be built with a null handler.
		setHandler();
		initView(view);

		initData(mSolutionDetail);

		return view;
	}

	/**
	 * 解决方案详情
	 */
	public void setSolutionDetail(SolutionDetail solutionDetail) {
		this.mSolutionDetail = solutionDetail;
	}

	private void initView(View view) {
		mDataLoadingLayout = (DataLoadingLayout) view
				.findViewById(R.id.data_loading_layout);
		mMyListView = (MyListView) view.findViewById(R.id.lv_solution_schedule);

		mIvStartLine = (ImageView) view.findViewById(R.id.iv_start_line);
		mIvHydropowerLine = (ImageView) view
				.findViewById(R.id.iv_hydropower_line);
		mIvMudwoodLine = (ImageView) view.findViewById(R.id.iv_mudwood_line);
		mIvPaintLine = (ImageView) view.findViewById(R.id.iv_paint_line);
		mIvCompleteLine = (ImageView) view.findViewById(R.id.iv_completed_line);
		mSolutionScheduleAdapter = new SolutionScheduleAdapter(ClassName,
				getActivity(), mHandler);
		mMyListView.setAdapter(mSolutionScheduleAdapter);
	}

	private void setHandler() {
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case WAHT_IMAGE:
					// 查看大图
					AnalyticsUtil.onEvent(getActivity(), "click0003");
					// Unchecked cast: obj is expected to be a list of strings, and showImage
					// further needs it to be an ArrayList.
					List<String> urls = (List<String>) msg.obj;
					showImage(urls, 0);
					break;
				default:
					break;
				}
			}
		};
	}

	public void initData(SolutionDetail solutionDetail) {
		LogUtil.e("SolutionScheduleFragment:==========initData");
		// Pauses image loading while the list scrolls and while it flings.
		mMyListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, true));
		if (solutionDetail == null) {
			mDataLoadingLayout.showDataEmptyView();
		} else {
			mDataLoadingLayout.showDataLoadSuccess();
			// The stage list is edited in place, so its size is re-read on each pass and the
			// caller's SolutionDetail also loses the removed stages.
			for (int i = 0; i < solutionDetail.getStage_list().size(); i++) {
				SolutionStageDetail solutionStageDetail = (SolutionStageDetail) solutionDetail
						.getStage_list().get(i);
				try {
					// A stage stays only if its image count is a number above zero and its image
					// list is non-empty. Example: with stages A ("2", 2 images), B ("0") and C
					// ("x"), B is removed at i=1 and i steps back to 0, then advances to 1 where C
					// now sits; parsing "x" throws, C is removed, and only A remains.
					if (TextUtils.isEmpty(solutionStageDetail.getImage_count())
							|| !(Integer.valueOf(solutionStageDetail
									.getImage_count()) > 0)
							|| !(solutionStageDetail.getImage_list().size() > 0)) {
						solutionDetail.getStage_list().remove(i);
						// 删除后下一项移到当前下标
						i--;
					}
				} catch (NumberFormatException e) {
					// A non-numeric image count is reported through the monitor, and the stage is
					// dropped just like one without images.
					MonitorUtil.monitor(
							ClassName,
							"5",
							ClassName + ": 页面initData方法中图片数量格式转换异常");
					e.printStackTrace();
					solutionDetail.getStage_list().remove(i);
					i--;
				}
			}
			mSolutionScheduleAdapter.setList(solutionDetail.getStage_list());
		}
	}

	private void showImage(List<String> urls, int position) {
		Bundle bundle = new Bundle();
		// The cast requires urls to actually be an ArrayList; any other List type throws
		// ClassCastException here.
		bundle.putStringArrayList("image_urls", (ArrayList<String>) urls);
		bundle.putInt("position", position);

		ActivityUtil.next(getActivity(), ImageSimpleBrowseActivity.class,
				bundle, -1);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.e("============SolutionScheduleFragment:onDestroy()");
		// Empties the adapter before the shared image cache is cleared.
		mSolutionScheduleAdapter.clear();
		ImageLoader.getInstance().clearMemoryCache();
	}

}
