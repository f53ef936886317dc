/*
 * Drives the app's home screen: it builds two alternative layouts (scheme A and scheme B) and
 * shows one of them, asks a presenter to load home data for the selected city site, and the
 * presenter calls back the IHomeView show methods to fill the banner carousel, entrance grids, two
 * middle image buttons, and the recommend/latest tabs or the tools grid. A local broadcast
 * receiver registered in onCreate reacts to login, logout, location and message events by
 * reloading data or updating the message badge. Every clickable home item ends in
 * skipRelativeActivity, which maps the item's numeric type string to a target screen. City changes
 * come from a location prompt dialog or the city list result, and each one calls InitData with the
 * chosen site.
 */
package com.cylerio.zxsq.ui.fragment.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.common.widget.badge.BadgeView;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.dnsconfig.DnsConfig;
import com.cylerio.zxsq.http.bean.home.HomeAd;
import com.cylerio.zxsq.http.bean.home.HomeBase;
import com.cylerio.zxsq.http.bean.home.HomeHeaderEntrance;
import com.cylerio.zxsq.http.bean.home.HomeImg;
import com.cylerio.zxsq.http.bean.home.HomeMiddleEntrance;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfigItems;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.message.MessageDbService;
import com.cylerio.zxsq.rebuild.budget.DecorationBudgetActivity;
import com.cylerio.zxsq.rebuild.decorate.DecorateImgListActivity;
import com.cylerio.zxsq.rebuild.product.ProductDetailsAActivity;
import com.cylerio.zxsq.ui.activity.MainActivity;
import com.cylerio.zxsq.ui.activity.advertise.WebArticleDetailActivity;
import com.cylerio.zxsq.ui.activity.citylist.CityListActivity;
import com.cylerio.zxsq.ui.activity.foreman.ForemanOnlineDetailActivity;
import com.cylerio.zxsq.ui.activity.msgcenter.MessagesCenterActivity;
import com.cylerio.zxsq.ui.activity.solution.NewSolutionDetailActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;
import com.cylerio.zxsq.ui.adapter.home.HomeEightIconAdapter;
import com.cylerio.zxsq.ui.adapter.home.HomeFlowAdapter;
import com.cylerio.zxsq.ui.adapter.home.HomeFourIconAdapter;
import com.cylerio.zxsq.ui.adapter.home.HomeLatestAdapter;
import com.cylerio.zxsq.ui.adapter.home.HomeRecommendAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.home.IHomePre;
import com.cylerio.zxsq.ui.presenter.home.impl.HomePresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.home.IHomeView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.CircleFlowIndicator;
import com.cylerio.zxsq.widget.MyGridView;
import com.cylerio.zxsq.widget.MyListView;
import com.cylerio.zxsq.widget.SlipScrollView;
import com.cylerio.zxsq.widget.ViewFlow;
import com.cylerio.zxsq.widget.XSuperSwipeRefreshLayout;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements IHomeView {
	/**
	 * These values are compared with the item's type string after skipRelativeActivity converts it
	 * to an int. A type that is missing or not numeric becomes 0 and matches none of them.
	 */
	private final int TYPE_WEB = 1;//H5页面
	private final int TYPE_EFFECTIVE_DETAIL=2;//效果图详情页
	private final int TYPE_PACKAGE_DETAIL=3;//套餐详情
	private final int TYPE_SHARE=4;//分享
	private final int TYPE_EFFECTIVE_LIST=5;//效果图列表
	private final int TYPE_MY_COLLECT = 6;//我的收藏
	private final int TYPE_WRITE_DIARY = 7;//写日记
	private final int TYPE_FOREMAN_DETAIL = 8;//工长详情
	private final int TYPE_SOLUTION_DETAIL = 9;//施工现场详情
	private final int TYPE_SOLUTION_LIST = 10;//施工现场列表
	private final int TYPE_ARTICLE = 11;//问答
	private final int TYPE_TOPIC = 12;//话题
	private final int TYPE_DIARY = 13;//日记
	private final int TYPE_BUDGET = 14;//预算
	private final int TYPE_COMMEMORATE = 15;//纪念
	private final int TYPE_KEEP_ACCOUNTS = 16;//随手记
	private XSuperSwipeRefreshLayout mXSuperSwipeRefreshLayout;
	private ViewFlow mViewFlow;
	private ViewFlow mViewFlowA;
	private ViewFlow mViewFlowB;
	private SlipScrollView mScrollView;
	private CircleFlowIndicator mCircleFlowIndicator;
	private CircleFlowIndicator mCircleFlowIndicatorA;
	private CircleFlowIndicator mCircleFlowIndicatorB;
	private View mHeader;
	protected int index;
	private HomeFlowAdapter mHomeFlowAdapter;
	private View mView;
	private TextView mTvCity;
	private BadgeView mIbRight;
	private CommonAlertDialog mCommonAlertDialog;
	/**
	 * Set when a city-change prompt is due while the fragment is hidden, so that
	 * setUserVisibleHint can show it once the fragment becomes visible.
	 */
	private boolean mNeedShowDialog;
	/**
	 * Kept up to date by setUserVisibleHint. compareUsedCityAndLocationCity reads it to decide
	 * whether to show the city dialog now or defer it.
	 */
	private boolean mIsVisibleToUser;
	private BroadcastReceiver mUpdateSiteDataReceiver;// 更新建站接口站点数据的广播
	private IHomePre mHomePresenter;
	private MyGridView mMyGridViewA;
	private HomeFourIconAdapter mHomeGvAdapter;
	private LinearLayout mCommonActionBar;
	private TextView mTvEnvInfo;
	/**
	 * Request code for the article-type screens. onActivityResult uses it to copy the collected
	 * state from the article detail screen back onto the item that was tapped.
	 */
	public static final int REQUEST_CODE_ARTICLE_DETAIL = 10001;
	private View mHeaderA;
	private LinearLayout mLlIconA;
	private ImageView mIvIconRobA;
	private ImageView mIvIconForemanA;
	private MyListView mMyXListViewA;
	private TabLayout mTabLayout;
	public static final int WHAT_CLICK_RECOMMEND = 3;// 点击为你推荐条目发送的What
	public static final int WHAT_CLICK_LATEST = 4;// 点击今日最新条目发送的What
	/**
	 * Set by the new-message broadcast and cleared by the new-recommend broadcast or after one
	 * click on the badge. When it is set, the badge click opens the message center with
	 * fragmentTag 1 and not the default tab.
	 */
	private boolean isNewMsgPust = false;
	private HomeRecommendAdapter mRecommendAdapter;
	private HomeLatestAdapter mLatestAdapter;
	private int mScreenWidth;
	private int mScreenHeight;
	private View mViewA;
	private View mViewB;
	private View mHeaderB;
	private LinearLayout mLlIconB;
	private ImageView mIvIconRobB;
	private ImageView mIvIconForemanB;
	private LinearLayout mLlToolsB;
	private TextView mTvToolsB;
	private MyGridView mMyGridViewB;
	private HomeEightIconAdapter mToolsAdapter;
	/**
	 * The item passed to the latest skipRelativeActivity call, which may be null. onActivityResult
	 * reads it after an article detail returns and then clears it.
	 */
	private HomeBase mHomeBase;
	private Thread mTvThread;
	/**
	 * 1 shows layout A and 2 shows layout B. setScheme changes it, and displayViewModule and the
	 * show methods read it to pick the widgets to fill.
	 */
	public int mScheme = 1;
	/**
	 * Passed to the carousel as its time span on every showHomeAdv call.
	 */
	private int DELAY_TIME = 5000;
	// 是否有新的消息或通知
	private boolean mHaveRedPointByMsg;
	public final int Scheme_A = 1; // 方案A
	public final int Scheme_B = 2; // 方案B

	/**
	 * Receives messages from the recommend and latest adapters, which are given this handler when
	 * they are created. Each message carries the tapped HomeImg in obj, and the handler forwards
	 * it to skipRelativeActivity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// A WHAT_CLICK_LATEST message has no break of its own and runs on into default, which
			// only breaks. The result matches a break.
			switch (msg.what) {
			case WHAT_CLICK_RECOMMEND: {
				// 为你推荐
				HomeImg mRecommend = (HomeImg) msg.obj;
				skipRelativeActivity(mRecommend);
			}
				break;

			case WHAT_CLICK_LATEST: {
				// 今日最新
				HomeImg mLatest = (HomeImg) msg.obj;
				skipRelativeActivity(mLatest);
			}

			default:
				break;
			}
		}
	};

	/**
	 * Registers the receiver in onCreate, before any view exists, so it stays active across view
	 * re-creation. onDestroy unregisters it. Handlers that touch mTvCity or mIbRight assume
	 * onCreateView has already run by the time a broadcast arrives.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mNotPushPv = true;
		mUpdateSiteDataReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// A finished location fix triggers the comparison between the chosen city and the
				// located city, which may open the change-city prompt.
				if (action.equals("action_location_success")) {
					compareUsedCityAndLocationCity();
				} else if (action
						.equals("action_location_again_in_nearby_fragment")) {
					// If no site matches the saved city, the hard-coded default city's site is
					// used. Data is reloaded only when the label is non-empty and does not already
					// contain the site name. For example, a label that already holds the site's
					// name without the 市 suffix is not reloaded.
					SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCity();
					if (siteInfo == null) {
						siteInfo = LocationUtil.getSiteInfoByCity("成都");
					}
					if (!TextUtils.isEmpty(mTvCity.getText().toString())
							&& !TextUtils.isEmpty(siteInfo.getSite_name())
							&& !mTvCity.getText().toString()
									.contains(siteInfo.getSite_name())) {
						mTvCity.setText(siteInfo.getSite_name().replace("市", ""));
						InitData(siteInfo, false);
					}
				} else if (action.equals("action_new_message")) {
					// A new message sets both flags, so the badge stays visible after the message
					// center is opened. The recommend branch below clears them, which lets the
					// next badge click clear the badge and mark notices as read.
					mHaveRedPointByMsg = true;
					isNewMsgPust = true;
					mIbRight.showDefaultBadge();
				} else if (action.equals("action_new_recommend")) {
					mHaveRedPointByMsg = false;
					isNewMsgPust = false;
					mIbRight.showDefaultBadge();
				} else if (action.equals("action_message_readed")) {
					mIbRight.clearBadge();
				} else if (action.equals("action_user_logout")) {
					mIbRight.clearBadge();
					// On logout and on login, the home data is reloaded for the site whose name
					// matches the current label. If the label maps to no site, nothing is
					// reloaded.
					SiteInfo siteInfo=LocationUtil.getSiteInfoByCity(mTvCity.getText().toString());
					if (siteInfo!=null) {
						InitData(siteInfo, false);
					}
				}else if (action.equals("action_user_login")) {
					SiteInfo siteInfo=LocationUtil.getSiteInfoByCity(mTvCity.getText().toString());
					if (siteInfo!=null) {
						InitData(siteInfo, false);
					}
				}
			}
		};
		// These seven actions are the only ones the receiver handles. Any action added here needs
		// a matching branch in onReceive.
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_user_login");
		filter.addAction("action_location_success");
		filter.addAction("action_location_again_in_nearby_fragment");
		filter.addAction("action_new_message");
		filter.addAction("action_new_recommend");
		filter.addAction("action_message_readed");
		filter.addAction("action_user_logout");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
				mUpdateSiteDataReceiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_home, null);
		initActionBar(mView);
		initView(mView);
		// Runs after initActionBar because it needs the badge view, so that the badge reflects
		// stored notices and messages before the first frame.
		setRedPoint();
		return mView;
	}
	
	/**
	 * Clears the badge first, then shows it if there is an unread notice or message. The message
	 * check runs second, so when both exist the flag ends up true and a badge click will not clear
	 * the badge or mark notices as read.
	 */
	private void setRedPoint() {
		mIbRight.clearBadge();
		if (MessageDbService.getMessageService()
				.ifHaveNoticeCurrentLoginUser()) {
			mHaveRedPointByMsg = false;
			mIbRight.showDefaultBadge();
		}
		if (MessageDbService.getMessageService().ifHaveMsgCurrentLoginUser()) {
			mHaveRedPointByMsg = true;
			mIbRight.showDefaultBadge();
		}
	}
	
	/**
	 * 比较用户当前选择的城市跟当前定位的城市是否匹配
	 */
	private void compareUsedCityAndLocationCity() {
		// Runs only while MainActivity's mNeedPromptCity is set. Each branch that prompts clears
		// it, so the user is asked at most once until MainActivity sets it again.
		if (((MainActivity) getActivity()).mNeedPromptCity) {
			// 当前定位的城市
			String locationCity = ZxsqApplication.getInstance().getLocationCity();
			locationCity = Util.getCity(locationCity);
			// When the located city has no site, the dialog offers the default city's site
			// (positive button) or the city list (negative button). The city list returns through
			// onActivityResult with the same request code that toCityList uses.
			if (!LocationUtil
					.hasSiteInfoByLocationCity()) {
				((MainActivity) getActivity()).mNeedPromptCity = false;
				final CommonAlertDialog dialog = CommonAlertDialog
						.getInstance(getActivity());
				dialog.setTitle(R.string.txt_warm_tips);
				dialog.setMessage(String.format(
						getResources().getString(R.string.location_hint),
						locationCity));
				dialog.setPositiveButton(R.string.location_hint_sure,
						new MyOnClickListener(ClassName, "localHintSure") {
							@Override
							public void myOnClick(View v) {
								dialog.dismiss();
								// Saves the default site as the used city so later launches start
								// from it, then updates the label and reloads.
								SiteInfo siteInfo = LocationUtil
										.getSiteInfoByCity("成都");
								if (siteInfo != null) {
									mTvCity.setText(Util.getCity(siteInfo
											.getSite_name()));
									PreferenceConfig.setUseCity(siteInfo
											.getSite_name());
									InitData(siteInfo, false);
								}
							}
						});
				dialog.setNegativeButton(R.string.location_hint_cancel,
						new MyOnClickListener(ClassName, "localHintCancel") {

							@Override
							public void myOnClick(View v) {
								dialog.dismiss();
								Intent intent = new Intent(getActivity(),
										CityListActivity.class);
								startActivityForResult(intent,
										33545);
							}
						});
				dialog.show();
			} else {
				// 用户当前选择的城市
				String usedCity = ZxsqApplication.getInstance().getmUsedCity();
				// Prompts only when a city was chosen before, both location city and province are
				// known, and the located city name (after Util.getCity) does not contain the
				// chosen one. For example, a located name that contains the chosen name produces
				// no prompt.
				if (!TextUtils.isEmpty(usedCity)) {
					if (!TextUtils.isEmpty(ZxsqApplication.getInstance()
							.getLocationCity())
							&& !TextUtils.isEmpty(ZxsqApplication.getInstance()
									.getLocationProvince())
							&& !Util.getCity(
									ZxsqApplication.getInstance()
											.getLocationCity()).contains(
									Util.getCity(usedCity))) {
						((MainActivity) getActivity()).mNeedPromptCity = false;
						// The dialog is shown right away only when the fragment is visible.
						// Otherwise the prompt is deferred to setUserVisibleHint through
						// mNeedShowDialog.
						if (mIsVisibleToUser) {
							showChangeCityDialog(
									usedCity,
									ZxsqApplication.getInstance()
											.getLocationCity(),
									ZxsqApplication.getInstance()
											.getLocationProvince());
						} else {
							mNeedShowDialog = true;
						}
					}
				}
			}
		}
	}
	
	/**
	 * May be called before the views exist, which is why mViewFlow is null-checked. Becoming
	 * visible shows any deferred city prompt and restarts the carousel. Becoming hidden dismisses
	 * an open change-city dialog and stops the carousel timer.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		mIsVisibleToUser = isVisibleToUser;
		if (isVisibleToUser) {
			// The mismatch test is repeated with current values, because location or the chosen
			// city may have changed while the prompt was deferred. The flag is cleared only when
			// the dialog is actually shown.
			if (mNeedShowDialog) {
				String usedCity = ZxsqApplication.getInstance().getmUsedCity();
				String LocationCity = ZxsqApplication.getInstance()
						.getLocationCity();
				String LocationProvince = ZxsqApplication.getInstance()
						.getLocationProvince();
				if (!TextUtils.isEmpty(usedCity)
						&& !TextUtils.isEmpty(LocationCity)
						&& !TextUtils.isEmpty(LocationProvince)
						&& !Util.getCity(LocationCity).contains(
								Util.getCity(usedCity))) {
					showChangeCityDialog(usedCity, LocationCity,
							LocationProvince);
					mNeedShowDialog = false;
				}

			}
			if (mViewFlow != null) {
				mViewFlow.startAutoFlowTimer();
				LogUtil.e("*************mViewFlowA.startAutoFlowTimer();");
			}
		} else {
			if (mCommonAlertDialog != null && mCommonAlertDialog.isShowing()) {
				mCommonAlertDialog.dismiss();
			}
			if (mViewFlow != null) {
				mViewFlow.stopAutoFlowTimer();
				LogUtil.e("*************mViewFlowA.stopAutoFlowTimer();");
			}
		}
	}
	
	/**
	 * The order matters here: the presenter must exist before InitData calls it, and the label
	 * must be set before the city comparison or a pull-to-refresh reads it.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This lookup falls back to a default site when needed, and its name is used without a
		// null check. The 市 character is stripped from the label, so later lookups by label text
		// work on the shortened name.
		SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
		mTvCity.setText(siteInfo.getSite_name().replace("市", ""));
		initialPresenter();
		InitData(siteInfo, true);
		compareUsedCityAndLocationCity();
	}
	
	/**
	 * 初始化presenter
	 */
	private void initialPresenter() {
		// Adapts the presenter's load-finished callback to the refresh layout by ending the
		// pull-refresh or load-more animation. It reports that data is never empty.
		NetBaseView homeNetBaseView = new NetBaseView(null) {
			@Override
			public void showDataLoadFinish(boolean isRefresh) {
				if (isRefresh) {
					mXSuperSwipeRefreshLayout.setRefreshComplete();
				} else {
					mXSuperSwipeRefreshLayout.setLoadMoreComplete();
				}
			}

			@Override
			public boolean isCurrentEmptyData() {
				return false;
			}

		};
		mHomePresenter = new HomePresenter(ClassName, homeNetBaseView, this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Wires the top bar: city label, message badge and environment label. The label starts from
	 * the saved city or the default before any site data is loaded.
	 */
	private void initActionBar(View view) {
		mCommonActionBar = (LinearLayout) view
				.findViewById(R.id.common_action_bar);
		mTvCity = (TextView) view.findViewById(R.id.tv_home_header_city);
		String city = ZxsqApplication.getInstance().getmUsedCity();
		if (TextUtils.isEmpty(city)) {
			city = "成都";
		}
		mTvCity.setText(city);
		mIbRight = (BadgeView) view.findViewById(R.id.ib_home_header_right);
		mTvEnvInfo = (TextView) view
				.findViewById(R.id.tv_home_header_title_env_info);
		mIbRight.setOnClickListener(new MyOnClickListener(ClassName,
				"actionBarRight") {

			@Override
			public void myOnClick(View v) {
				// A logged-out user is sent to the login screen. A logged-in user goes to the
				// message center, and when only notices (not messages) caused the badge, the badge
				// is cleared, notices are marked read and other screens are told to hide their red
				// dot.
				if(ZxsqApplication.getInstance().isLogged()) {
					if(isNewMsgPust){
						Intent intent = new Intent();
						intent.putExtra("fragmentTag", 1);
						intent.setClass(getActivity(), MessagesCenterActivity.class);
						startActivity(intent);
						isNewMsgPust=false;
					}else{
						ActivityUtil.next(getActivity(), MessagesCenterActivity.class,
								false);
					}

					if (!mHaveRedPointByMsg) {
						mIbRight.clearBadge();
						MessageDbService.getMessageService()
								.setNoticeCurrentLoginUserAlreadyRead();
						BroadCastManager
								.sendBroadCast(
										getActivity(),
										"action_refresh_account_redview_gone");
					}
				} else {
					ActivityUtil.next(getActivity(),
							UserMessageLoginActivity.class);
				}
			}
		});
		mTvCity.setOnClickListener(new MyOnClickListener(ClassName,
				"selectCity") {

			@Override
			public void myOnClick(View v) {
				toCityList();
			}
		});
		// Shows a label for the develop, test or live environment and hides it for any other
		// value.
		if (DnsConfig.ENVIRONMENT.equals(AppConstants.ENVIRONMENT_DEVELOP)) {

			mTvEnvInfo.setVisibility(View.VISIBLE);
			mTvEnvInfo.setText(R.string.enviroment_develop);
		} else if (DnsConfig.ENVIRONMENT.equals(AppConstants.ENVIRONMENT_TEST)) {
			mTvEnvInfo.setVisibility(View.VISIBLE);
			mTvEnvInfo.setText(R.string.enviroment_test);

		} else if (DnsConfig.ENVIRONMENT.equals(AppConstants.ENVIRONMENT_LIVE)) {
			mTvEnvInfo.setVisibility(View.VISIBLE);
			mTvEnvInfo.setText(R.string.enviroment_live);
		} else {
			mTvEnvInfo.setVisibility(View.GONE);
		}
		// An alpha of 255 makes the action bar background fully opaque.
		mCommonActionBar.getBackground().setAlpha(255);
	}
	
	/**
	 * Pull-to-refresh reloads data for the site named by the city label and does nothing if the
	 * label matches no site. Load-more is turned off by the second argument of setPullAndLoad.
	 */
	private void initView(View view) {
		mXSuperSwipeRefreshLayout = (XSuperSwipeRefreshLayout) view
				.findViewById(R.id.mysuperswiperefreshlayout);
		mXSuperSwipeRefreshLayout
				.setOnPullRefreshListener(new XSuperSwipeRefreshLayout.OnPullRefreshListener() {

					@Override
					public void onPullRefresh() {
						SiteInfo siteInfo = LocationUtil
								.getSiteInfoByCity(mTvCity.getText().toString());
						if (siteInfo!=null) {
							InitData(siteInfo, false);
						}
					}

				});
		// 上拉加载不显示
		mXSuperSwipeRefreshLayout.setPullAndLoad(true, false);
		mScrollView = (SlipScrollView) view.findViewById(R.id.sc_home_header);
		mScrollView.setOnScrollListener(new SlipScrollView.OnScrollListener() {

			@Override
			public void onScroll(int scrollY) {
			}
		});
		initViewAAndB(view);
	}
	
	/**
	 * Both layouts are built and sized up front, so a later setScheme only has to toggle
	 * visibility and never inflate anything.
	 */
	private void initViewAAndB(View view) {
		mViewA = view.findViewById(R.id.include_home_a);
		mViewB = view.findViewById(R.id.include_home_b);
		initViewA(mViewA);
		setScaleA();
		initViewB(mViewB);
		setScaleB();
		displayViewModule();
	}

	private void displayViewModule() {
		if (mScheme == 1) {
			mViewA.setVisibility(View.VISIBLE);
			mViewB.setVisibility(View.GONE);
		} else {
			mViewA.setVisibility(View.GONE);
			mViewB.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Finds the scheme A widgets, sets the first click handlers for the two middle images
	 * (showMiddleEntrance replaces them later), and builds the two custom tabs. The recommend tab
	 * is index 0 and the latest tab is index 1, which later code reads through
	 * getSelectedTabPosition.
	 */
	public void initViewA(View view) {
		mHeaderA = view.findViewById(R.id.include_home_header);
		mViewFlowA = (ViewFlow) view.findViewById(R.id.vf_home_header);
		mCircleFlowIndicatorA = (CircleFlowIndicator) view
				.findViewById(R.id.cfi_home_header_indicator);
		mLlIconA = (LinearLayout) view.findViewById(R.id.ll_medium_icon_a);
		mIvIconRobA = (ImageView) view.findViewById(R.id.iv_medium_icon_rab_a);
		mIvIconForemanA = (ImageView) view
				.findViewById(R.id.iv_medium_icon_foreman_a);
		mMyGridViewA = (MyGridView) view.findViewById(R.id.mygv_four_icon);
		mMyXListViewA = (MyListView) view.findViewById(R.id.mylistview);

		// 事件监听
		mIvIconRobA.setOnClickListener(new MyOnClickListener(ClassName,
				"clickFirst") {

			@Override
			public void myOnClick(View v) {
				if (mHomePresenter != null
						&& mHomePresenter.getmFirstAdv() != null) {
					HomeMiddleEntrance homeInfo = mHomePresenter.getmFirstAdv();
					skipRelativeActivity(homeInfo);
				}
			}
		});
		mIvIconForemanA.setOnClickListener(new MyOnClickListener(ClassName,
				"clickSecond") {

			@Override
			public void myOnClick(View v) {
				if (mHomePresenter != null
						&& mHomePresenter.getmSecondeAdv() != null) {
					HomeMiddleEntrance homeInfo = mHomePresenter
							.getmSecondeAdv();
					skipRelativeActivity(homeInfo);
				}
			}
		});
		mTabLayout = (TabLayout) view.findViewById(R.id.ll_recommend_and_latest);
		TabLayout.Tab tab = mTabLayout.newTab();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		View viewA = View.inflate(getActivity(), R.layout.home_tab_item, null);
		ImageView imgA = (ImageView) viewA.findViewById(R.id.img);
		TextView txtA = (TextView) viewA.findViewById(R.id.text);
		imgA.setImageResource(R.drawable.home_recommend_selecter);
		txtA.setText("为你推荐");
		txtA.setTag(0);
		// Clicks on the custom view select the tab by hand and swap the list adapter. A click on a
		// tab that is already selected does nothing, so the list is not reset.
		viewA.setOnClickListener(new MyOnClickListener(ClassName,"recommnedA") {
			
			@Override
			public void myOnClick(View v) {
				 TabLayout.Tab tab = mTabLayout.getTabAt(0);
			        if (tab != null && !tab.isSelected()) {
			            tab.select(); 
			            displayRecommendAndLatest(true);
			        }
			}
		});
		viewA.setLayoutParams(layoutParams);
		tab.setCustomView(viewA);
		mTabLayout.addTab(tab);
		// Selects the recommend tab before the latest tab is added, so position 0 is the initial
		// selection and matches the displayRecommendAndLatest(true) call at the end.
		tab.select();
		tab = mTabLayout.newTab();
		View viewB = View.inflate(getActivity(), R.layout.home_tab_item, null);
		ImageView imgB = (ImageView) viewB.findViewById(R.id.img);
		TextView txtB = (TextView) viewB.findViewById(R.id.text);
		imgB.setImageResource(R.drawable.home_latets_selecter);
		txtB.setText("今日最新");
		txtB.setTag(1);
		viewB.setOnClickListener(new MyOnClickListener(ClassName,"latetsA") {
			
			@Override
			public void myOnClick(View v) {
				 TabLayout.Tab tab = mTabLayout.getTabAt(1);
			        if (tab != null && !tab.isSelected()) {
			            tab.select(); 
			            displayRecommendAndLatest(false);
			        }
			}
		});
		viewB.setLayoutParams(layoutParams);
		tab.setCustomView(viewB);
		mTabLayout.addTab(tab);
		displayRecommendAndLatest(true);
	}

	/**
	 * Only looks up the scheme B widgets. Their content and click handlers are set by the show
	 * callbacks once data arrives.
	 */
	public void initViewB(View view) {
		mHeaderB = view.findViewById(R.id.include_home_header);
		mViewFlowB = (ViewFlow) view.findViewById(R.id.vf_home_header);
		mCircleFlowIndicatorB = (CircleFlowIndicator) view
				.findViewById(R.id.cfi_home_header_indicator);
		mLlIconB = (LinearLayout) view.findViewById(R.id.ll_medium_icon_b);
		mIvIconRobB = (ImageView) view.findViewById(R.id.iv_medium_icon_rab_b);
		mIvIconForemanB = (ImageView) view
				.findViewById(R.id.iv_medium_icon_foreman_b);
		mLlToolsB = (LinearLayout) view.findViewById(R.id.ll_tools);
		mTvToolsB = (TextView) view.findViewById(R.id.tv_tools);
		mMyGridViewB = (MyGridView) view.findViewById(R.id.mygv_eight_icon);
	}
	
	/**
	 * Sizes the carousel and the middle image row from the screen width. For example, a width of
	 * 1080 gives a carousel height of 1080*150/640 = 253 and a row height of (1080-10)/2*447/317,
	 * which is about 754.4 and becomes 754. Scheme B uses the same sizes.
	 */
	private void setScaleA() {
		mScreenWidth = UiUtil.getScreenWidth(getActivity());
		mScreenHeight = UiUtil.getScreenHeight(getActivity());
		LogUtil.e("屏幕的宽：" + mScreenWidth + ",屏幕的高：" + mScreenHeight);
		RelativeLayout.LayoutParams lpVf = (RelativeLayout.LayoutParams) mViewFlowA.getLayoutParams();
		lpVf.width = mScreenWidth;
		lpVf.height = (int) (mScreenWidth * 150 / 640.0);
		mViewFlowA.setLayoutParams(lpVf);
		LogUtil.e("------------------广告位的宽:" + lpVf.width + "广告位的高:"
				+ lpVf.height);

		LinearLayout.LayoutParams lpIcon = (LinearLayout.LayoutParams) mLlIconA
				.getLayoutParams();
		lpIcon.width = mScreenWidth;
		lpIcon.height = (int) ((mScreenWidth - 10) / 2.0 * 447 / 317.0);
		mLlIconA.setLayoutParams(lpIcon);
	}
	
	private void setScaleB() {
		mScreenWidth = UiUtil.getScreenWidth(getActivity());
		mScreenHeight = UiUtil.getScreenHeight(getActivity());
		LogUtil.e("屏幕的宽：" + mScreenWidth + ",屏幕的高：" + mScreenHeight);
		RelativeLayout.LayoutParams lpVf = (RelativeLayout.LayoutParams) mViewFlowB.getLayoutParams();
		lpVf.width = mScreenWidth;
		lpVf.height = (int) (mScreenWidth * 150 / 640.0);
		mViewFlowB.setLayoutParams(lpVf);
		LogUtil.e("------------------广告位的宽:" + lpVf.width + "广告位的高:"
				+ lpVf.height);

		LinearLayout.LayoutParams lpIcon = (LinearLayout.LayoutParams) mLlIconB
				.getLayoutParams();
		lpIcon.width = mScreenWidth;
		lpIcon.height = (int) ((mScreenWidth - 10) / 2.0 * 447 / 317.0);
		mLlIconB.setLayoutParams(lpIcon);
	}
	
	/**
	 * 初始化响应的数据
	 * @param siteInfo
	 * @param isFirst
	 */
	private void InitData(SiteInfo siteInfo,boolean isFirst) {
		// Both requests go out for the same site id. isFirst is true only for the call from
		// onActivityCreated.
		mHomePresenter.getHomeAllInfo(true, siteInfo.getSite_id(),isFirst);
		mHomePresenter.getPackageConfig(true,siteInfo.getSite_id());
	}
	
	
	/**
	 * 去城市选择页
	 */
	private void toCityList() {
		// Uses the same request code as the no-site dialog's cancel button, so onActivityResult
		// handles both.
		Intent intent = new Intent(getActivity(), CityListActivity.class);
		startActivityForResult(intent,
				33545);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both ways into the city list use request code 33545, so both are handled here.
		if (33545 == requestCode
				&& resultCode == Activity.RESULT_OK
				&& null != data) {
			// A city that maps to no site is reported to monitoring and falls back to the default
			// city's site. The site name, with 市 stripped, then becomes the label.
			String city=data.getStringExtra("city");
			SiteInfo siteInfoByCityName=LocationUtil
					.getSiteInfoByCity(city);
			if (siteInfoByCityName == null) {
				MonitorUtil.monitor(ClassName, "5",
						ClassName + ": 页面获取站点失败，拉去用户当前定位的站点");
				siteInfoByCityName = LocationUtil
						.getSiteInfoByCity("成都");
			}
			city=siteInfoByCityName.getSite_name().replace("市", "");
			// Nothing happens when the selected city equals the current label. Otherwise the label
			// is updated, other screens get the new city through a broadcast, and the data is
			// reloaded.
			if (!mTvCity.getText().toString().equals(city)) {
				mTvCity.setText(city);
				Bundle bundle = new Bundle();
				bundle.putString("city",
						city);
				BroadCastManager.sendBroadCast(getActivity(),
						"action_change_city_in_home_fragment", bundle);
				InitData(siteInfoByCityName, false);
			}
		} else if (requestCode == REQUEST_CODE_ARTICLE_DETAIL
				&& data != null) {
			// Article screens opened with REQUEST_CODE_ARTICLE_DETAIL return the article. Its
			// collected flag is copied onto the tapped item when it differs, and the reference is
			// then dropped so a later result cannot update a stale item.
			ArticleDetail articleDetail = data
					.getParcelableExtra("param_article");
			if (articleDetail != null && mHomeBase != null) {
				int isColleted = articleDetail.getCollected();
				//判断当前文章是否收藏与详情页文章是否收藏状态
				if (mHomeBase.getColleted() != isColleted) {
					mHomeBase.setColleted(isColleted);
				}
				mHomeBase = null;
			}
		}
	}
	
	/**
	 * Unregisters the receiver added in onCreate. Without this, broadcasts would still reach a
	 * destroyed fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
				mUpdateSiteDataReceiver);
	}

	/**
	 * 弹出切换城市的对话框
	 * 
	 * @param selectCity
	 * @param locationCity
	 * @param locationProvince
	 */
	private void showChangeCityDialog(String selectCity,
			final String locationCity, final String locationProvince) {
		// Stored in a field so that setUserVisibleHint can dismiss it when the fragment is hidden.
		// Touching outside does not close it.
		mCommonAlertDialog = CommonAlertDialog.getInstance(getActivity());
		mCommonAlertDialog.setCanceledOnTouchOutside(false);
		mCommonAlertDialog.setTitle("温馨提示");
		mCommonAlertDialog.setMessage("当前定位城市是:" + locationCity
				+ ",是否切换");
		mCommonAlertDialog.setMessageGravity(1);
		mCommonAlertDialog.setPositiveButton(R.string.ensure,
				new MyOnClickListener(ClassName, "changeCity") {
					@Override
					public void myOnClick(View v) {
						// Looks for an open site by the located city and province, falls back to
						// the default city's site, and only when a site is found updates the
						// label, saves it as the used city, reloads and closes the dialog.
						SiteInfo siteInfo = LocationUtil
								.matchOpenSiteByCurrentCityAndPro(locationCity,
										locationProvince);
						if (siteInfo == null) {
							MonitorUtil.monitor(ClassName, "5",
									ClassName + ": 页面获取站点失败，拉去用户当前定位的站点");
							siteInfo = LocationUtil.getSiteInfoByCity("成都");
						}
						if (siteInfo != null) {
							mTvCity.setText(Util.getCity(siteInfo
									.getSite_name()));
							PreferenceConfig.setUseCity(siteInfo
									.getSite_name());
							InitData(siteInfo,false);
							mCommonAlertDialog.dismiss();
						}
					}
				});
		mCommonAlertDialog.setNegativeButton(R.string.txt_cancel,
				new MyOnClickListener(ClassName, "cancleChange") {

					@Override
					public void myOnClick(View v) {
						mCommonAlertDialog.dismiss();
					}
				});
		mCommonAlertDialog.show();
	}

	/**
	 * 根据数据跳转相应的页面
	 */
	protected void skipRelativeActivity(HomeBase homeBase) {
		// The item is stored before the null check, so a null tap also clears any previous
		// reference.
		this.mHomeBase = homeBase;
		if (homeBase == null) {
			MonitorUtil.monitor(ClassName, "4", ClassName + "按钮点击无效");
			return;
		} else {
			LogUtil.e("homeBase:" +homeBase.toString());
		}
		String type = homeBase.getType();
		Bundle bundle = null;
		// The type string is converted with 0 as the fallback. For example, "9" opens the
		// construction-site detail screen, while "" or "abc" becomes 0, hits default and does
		// nothing.
		int intType=SecurityConverUtil.convertToInt(type,0);
		switch (intType) {
		case TYPE_WEB: {
			String url = homeBase.getTarget_url();
			String title = homeBase.getTitle();
			// The URL must be non-empty and contain "http:" or "https:". Anything else is reported
			// to monitoring and no screen opens.
			if (!TextUtils.isEmpty(url)
					&& (url.contains("http:") || url.contains("https:"))) {
				
				ActivityUtil.switchHzone(this, url, "", title, "false",
						"false", "false", "0", false);
			} else {
				MonitorUtil.monitor(ClassName, "3", "首页点击进入h5页面的url数据有问题");
			}
		}
			break;
		case TYPE_EFFECTIVE_DETAIL: {
			// 效果图详情页面
			String albumId = homeBase.getAlbum_id();
			String styleId = homeBase.getRoom_style();
			// Both the album id and the style id are needed. If either is empty, the method
			// returns without opening anything.
			if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(styleId)) {
				return;
			}
			bundle = new Bundle();
			bundle.putString("album_id", albumId);
			bundle.putString("style_id", styleId);
			ActivityUtil.nextByFragment(this,DecorateImgListActivity.class,bundle,R.anim.fade_in,R.anim.fade_out,false);
		}
			break;
		case TYPE_PACKAGE_DETAIL: {
			// 套餐详情页面
			String goods_code = homeBase.getGoods_code();
			if (TextUtils.isEmpty(goods_code)) {
				return;
			}
			bundle = new Bundle();
			bundle.putString("order_source_name", "source_app_index");
			bundle.putString("product_goods_code", goods_code);
			// The product screen gets the home page as its order source in its own key and in the
			// tracking fields that NewBuryUtil adds.
			NewBuryUtil.setPushOther(bundle, "source_app_index", "", "", "");
			ActivityUtil.nextByFragment(this, 
					ProductDetailsAActivity.class,
					bundle, false);
		}
			break;
		case TYPE_SHARE: {
			WebUtil.goToDecorationFundPage(null, null, this, null, false);
		}
			break;
		case TYPE_EFFECTIVE_LIST: {
			// List-type targets do not start an activity. They ask MainActivity to switch to the
			// matching section, and nothing happens if the fragment is detached.
			MainActivity mainActivity = (MainActivity) getActivity();
			if (mainActivity != null) {
				mainActivity.openDecorateInHomeFragemnt();
			}
		}
			break;
		case TYPE_MY_COLLECT: {
			WebUtil.goToMyCollection(this);

		}
			break;
		case TYPE_WRITE_DIARY: {
			WebUtil.goToPublishDiary(ClassName,this);
		}
			break;
		case TYPE_COMMEMORATE:{//纪念
			// The item id is converted with 0 as the fallback. This type is opened with request
			// code -1, so onActivityResult never sees its result and its collected state is not
			// copied back.
			ArticleDetail articleDetail = new ArticleDetail(
					(int)SecurityConverUtil.convertToInt(homeBase.getId(), 0),
					homeBase.getTarget_url(), homeBase.getTitle(),
					6, homeBase.getUser_id(), homeBase.getColleted());
			bundle = new Bundle();
			bundle.putParcelable(
					"param_article",
					articleDetail);
			ActivityUtil
					.nextByFragment(
							HomeFragment.this,
							WebArticleDetailActivity.class,
							bundle,
							-1);
		}
			break;
		case	TYPE_FOREMAN_DETAIL:{
			//工长
			String foremanId = homeBase.getId();
			if (TextUtils.isEmpty(foremanId)) {
				MonitorUtil.monitor(ClassName,"3","首页点击进入工长详情页的工长id为空");
			}else{
				bundle = new Bundle();
				bundle.putString("foreman_id", foremanId);
				bundle.putBoolean("is_order_process", false);
				ActivityUtil.nextByFragment(HomeFragment.this,ForemanOnlineDetailActivity.class, bundle,false);
			}
		}
			break;
		case	TYPE_SOLUTION_DETAIL:{
			//施工现场
			String showcaseId = homeBase.getId();
			if (TextUtils.isEmpty(showcaseId)) {
				MonitorUtil.monitor(ClassName,"3","首页点击进入施工现现详情页的施工现场id为空");
			}else{
				bundle = new Bundle();
				bundle.putString("showcase_id", showcaseId);
				bundle.putBoolean("IsOrderProcrss", false);
				ActivityUtil.nextByFragment(HomeFragment.this,NewSolutionDetailActivity.class, bundle,false);
			}
		}
			break;
		case	TYPE_SOLUTION_LIST:{
			//施工现场列表
			MainActivity mainActivity = (MainActivity) getActivity();
			if (mainActivity != null) {
				mainActivity.openNearbyFragmentInHomeFragemnt();
			}
		}
			break;
		case TYPE_ARTICLE:{
			//问答
			ArticleDetail articleDetail = new ArticleDetail(
					(int)SecurityConverUtil.convertToInt(homeBase.getId(), 0),
					homeBase.getTarget_url(), homeBase.getTarget_title(),
					3, homeBase.getUser_id(), homeBase.getColleted());
			bundle = new Bundle();
			bundle.putParcelable(
					"param_article",
					articleDetail);
			// The question, topic and diary types open the same article screen with different
			// fixed kind values. All three use REQUEST_CODE_ARTICLE_DETAIL so that the collected
			// state flows back.
			ActivityUtil
					.nextByFragment(
							HomeFragment.this,
							WebArticleDetailActivity.class,
							bundle,
							REQUEST_CODE_ARTICLE_DETAIL);
		}
			break;
		case TYPE_TOPIC:{
			//话题
			ArticleDetail articleDetail = new ArticleDetail(
					(int)SecurityConverUtil.convertToInt(homeBase.getId(), 0),
					homeBase.getTarget_url(), homeBase.getTarget_title(),
					4, homeBase.getUser_id(), homeBase.getColleted());
			bundle = new Bundle();
			bundle.putParcelable(
					"param_article",
					articleDetail);
			ActivityUtil
					.nextByFragment(
							HomeFragment.this,
							WebArticleDetailActivity.class,
							bundle,
							REQUEST_CODE_ARTICLE_DETAIL);
		}
			break;
		case TYPE_DIARY:{
			//用户日记
			ArticleDetail articleDetail = new ArticleDetail(0,
					homeBase.getTarget_url(), "用户日记",
					5, homeBase.getUser_id(), homeBase.getColleted());
			bundle = new Bundle();
			bundle.putParcelable(
					"param_article",
					articleDetail);
			ActivityUtil
					.nextByFragment(
							HomeFragment.this,
							WebArticleDetailActivity.class,
							bundle,
							REQUEST_CODE_ARTICLE_DETAIL);
		}
		break;
		case TYPE_BUDGET:{
			//预算
			startActivity(new Intent(getActivity(), DecorationBudgetActivity.class));
		}
			break;
		case TYPE_KEEP_ACCOUNTS:
			WebUtil.goToKeepAccounts(ClassName,this);
			break;
		default:
			break;
		}

	}


	/**
	 * Values other than 1 or 2 leave the scheme unchanged, but visibility is still refreshed.
	 */
	@Override
	public void setScheme(int scheme) {
		if (scheme == 1) {
			mScheme = 1;
		} else if (scheme == 2) {
			mScheme = 2;
		}
		displayViewModule();
	}


	/**
	 * Binds the banner list to the carousel of the active scheme and stops the previous timer
	 * before rebinding. The carousel and header chosen here are also the ones that
	 * setUserVisibleHint starts and stops later.
	 */
	@Override
	public void showHomeAdv(boolean isRefresh,
			final List<HomeAd> advImageBeans) {
		mViewFlow = mViewFlowA;
		mCircleFlowIndicator = mCircleFlowIndicatorA;
		mHeader = mHeaderA;
		String funcName = "viewFlowItemA";
		if (mViewFlow != null) {
			mViewFlow.stopAutoFlowTimer();
		}
		// Picks the carousel, indicator and header of the active scheme, and the click-tracking
		// name for it. The scheme A defaults set above remain only if mScheme is neither 1 nor 2.
		if (mScheme == 1) {
			mViewFlow = mViewFlowA;
			mCircleFlowIndicator = mCircleFlowIndicatorA;
			mHeader = mHeaderA;
			funcName = "viewFlowItemA";
		} else if (mScheme == 2) {
			mViewFlow = mViewFlowB;
			mCircleFlowIndicator = mCircleFlowIndicatorB;
			mHeader = mHeaderB;
			funcName = "viewFlowItemB";
		}
		mViewFlow.setTimeSpan(DELAY_TIME);
		mViewFlow.setFlowIndicator(mCircleFlowIndicator);
		mViewFlow.setValidCount(advImageBeans.size());
		mViewFlow.setViewGroup(mScrollView);
		mHomeFlowAdapter = new HomeFlowAdapter(ZxsqApplication.getInstance());
		mViewFlow.setOnItemClickListener(new MyOnItemClickListener(ClassName,
				funcName, "2") {

			@Override
			public void myOnItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				HomeAd homeAd = (HomeAd) parent.getAdapter()
						.getItem(position);
				skipRelativeActivity(homeAd);
			}
		});
		// The adapter is detached before the list is replaced, so the carousel rebuilds from the
		// new list and does not keep views from the old one.
		mViewFlow.setAdapter(null);
		mHomeFlowAdapter.setList(advImageBeans);
		mViewFlow.setAdapter(mHomeFlowAdapter);
		// Starts far from position zero at a multiple of the banner count. For example, 3 banners
		// start at 3000, which is a multiple of 3.
		mViewFlow.setSelection(advImageBeans.size() * 1000);
		LogUtil.e("--------home_ad.size():" + advImageBeans.size());
		// No banners hides the header. One banner shows it without scrolling or indicator. Two or
		// more show the indicator, allow scrolling and start the auto-flow timer.
		if (advImageBeans.size() == 0) {
			mHeader.setVisibility(View.GONE);
		} else if (advImageBeans.size() == 1) {
			mHeader.setVisibility(View.VISIBLE);
			mViewFlow.setNoScroll(true);
			mCircleFlowIndicator.setVisibility(View.GONE);
		} else {
			mCircleFlowIndicator.setVisibility(View.VISIBLE);
			mHeader.setVisibility(View.VISIBLE);
			mViewFlow.setNoScroll(false);
			mViewFlow.startAutoFlowTimer();
		}
	}
	
	@Override
	public void showEmptyHeaderEntrance(boolean isRefresh) {
		mMyGridViewA.setVisibility(View.GONE);
	}

	/**
	 * Shows the entrance grid. A list of at most five sets the column count to the list size, for
	 * example four entrances give four columns, and a longer list keeps the current column count.
	 * The item click handler is set only once, together with the adapter.
	 */
	@Override
	public void showHeaderEntranceSuccess(boolean isRefresh,
			final List<HomeHeaderEntrance> homeHeaderEntranceBeans) {
		if (homeHeaderEntranceBeans != null && homeHeaderEntranceBeans.size() <= 5) {
			mMyGridViewA.setNumColumns(homeHeaderEntranceBeans.size());
		}
		mMyGridViewA.setVisibility(View.VISIBLE);
        if (mHomeGvAdapter == null) {
        	 mMyGridViewA.setAdapter(mHomeGvAdapter);
            mHomeGvAdapter = new HomeFourIconAdapter(
                    getActivity());
            mMyGridViewA.setOnItemClickListener(new MyOnItemClickListener(ClassName,
    				"headerEntrance", "2") {

    			@Override
    			public void myOnItemClick(AdapterView<?> parent, View view,
    					int position, long id) {
    				HomeHeaderEntrance homeHeaderEntrance = (HomeHeaderEntrance) parent.getAdapter()
    						.getItem(position);
    				skipRelativeActivity(homeHeaderEntrance);
    			}
    		});
		}
        // The list is set on the adapter and the adapter is then re-attached, so the grid redraws
        // with the new entries.
        mHomeGvAdapter.setList(homeHeaderEntranceBeans);
        mMyGridViewA.setAdapter(mHomeGvAdapter);
	}

	/**
	 * Loads the two middle images for the active scheme and replaces their click handlers with
	 * ones bound to these entries.
	 */
	@Override
	public void showMiddleEntrance(boolean isRefresh,
			final HomeMiddleEntrance first, final HomeMiddleEntrance second) {
		if (mScheme == 1) {
			// A missing entry still gets a displayImage call with an empty URI, so the image shows
			// whatever the display options provide for that case and does not keep an old picture.
			// Tapping it passes null to skipRelativeActivity, which only reports the click.
			if (first == null) {
				ImageLoader.getInstance().displayImage("", mIvIconRobA,
						ImageLoaderOptions.optionsHomePageLeftRobA);
			} else {
				ImageLoader.getInstance().displayImage(first.getUrl(),
						mIvIconRobA, ImageLoaderOptions.optionsHomePageLeftRobA);
			}
			if (second == null) {
				ImageLoader.getInstance().displayImage("", mIvIconForemanA,
						ImageLoaderOptions.optionsHomePageRightforemanCommentA);
			} else {
				ImageLoader.getInstance().displayImage(second.getUrl(),
						mIvIconForemanA,
						ImageLoaderOptions.optionsHomePageRightforemanCommentA);
			}
			mIvIconRobA.setOnClickListener(new MyOnClickListener(ClassName,
					"leftRabA") {

				@Override
				public void myOnClick(View v) {
					skipRelativeActivity(first);
				}
			});
			mIvIconForemanA.setOnClickListener(new MyOnClickListener(ClassName,
					"RightRabA") {

				@Override
				public void myOnClick(View v) {
					skipRelativeActivity(second);
				}
			});
		} else {
			if (first == null) {
				ImageLoader.getInstance().displayImage("", mIvIconRobB,
						ImageLoaderOptions.optionsHomePageLeftRobB);
			} else {
				ImageLoader.getInstance().displayImage(first.getUrl(),
						mIvIconRobB, ImageLoaderOptions.optionsHomePageLeftRobB);
			}
			if (second == null) {
				ImageLoader.getInstance().displayImage("", mIvIconForemanB,
						ImageLoaderOptions.optionsHomePageRightforemanCommentB);
			} else {
				ImageLoader.getInstance().displayImage(second.getUrl(),
						mIvIconForemanB,
						ImageLoaderOptions.optionsHomePageRightforemanCommentB);
			}

			// 事件监听
			mIvIconRobB.setOnClickListener(new MyOnClickListener(ClassName,
					"leftRabB") {
				@Override
				public void myOnClick(View v) {
					skipRelativeActivity(first);
				}
			});
			mIvIconForemanB.setOnClickListener(new MyOnClickListener(ClassName,
					"RightRabB") {

				@Override
				public void myOnClick(View v) {
					skipRelativeActivity(second);
				}
			});
		}
	}

	/**
	 * Scheme A fills the recommend/latest tabs and hides them when both lists are empty. Scheme B
	 * fills only the tools grid. Each adapter is created on first use and then reused.
	 */
	@Override
	public void showRecommendAndLatestAndTools(boolean isRefresh,
			List<HomeImg> recommend, List<HomeImg> latest,
			List<HomeImg> tools) {
		if (mScheme == 1) {
			if ((recommend != null && recommend.size() != 0)
					|| (latest != null && latest.size() != 0)) {
				mTabLayout.setVisibility(View.VISIBLE);
				mMyXListViewA.setVisibility(View.VISIBLE);
				// An empty or null list leaves its adapter, and any earlier contents, unchanged.
				if ((recommend != null) && recommend.size() > 0) {
					if (mRecommendAdapter == null) {
						mRecommendAdapter = new HomeRecommendAdapter(ClassName,getActivity(),
								mHandler);
					}
					mRecommendAdapter.setList(recommend);
				}
				if ((latest != null) && latest.size() > 0) {
					if (mLatestAdapter == null) {
						mLatestAdapter = new HomeLatestAdapter(ClassName,getActivity(),
								mHandler);
					}
					mLatestAdapter.setList(latest);
				}
				// After new data the list shows the adapter of the selected tab.
				displayRecommendAndLatest(mTabLayout.getSelectedTabPosition() != 1);
			}else{
				mTabLayout.setVisibility(View.GONE);
				mMyXListViewA.setVisibility(View.GONE);
			}
			
		} else {
			// 便捷工具
			if (tools != null && tools.size() > 0) {
				// The tools grid and its click handler are set again on every call. A null or
				// empty list hides the tools section.
				mLlToolsB.setVisibility(View.VISIBLE);
				if (mToolsAdapter == null) {
					mToolsAdapter = new HomeEightIconAdapter(getActivity());
				}
				mToolsAdapter.setList(tools);
				mMyGridViewB.setAdapter(mToolsAdapter);
				mMyGridViewB
						.setOnItemClickListener(new MyOnItemClickListener(
								ClassName, "toolsClickB", "2") {

							@Override
							public void myOnItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								HomeImg homeImg = (HomeImg) parent
										.getAdapter().getItem(position);
								skipRelativeActivity(homeImg);
							}
						});
			} else {
				mLlToolsB.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 展示今日最新或者为你推荐
	 */
	public void displayRecommendAndLatest(boolean isRecommend) {
		// The adapter is cleared first, so the list shows nothing when the requested adapter has
		// not been created yet, for example before the first data arrives.
		mMyXListViewA.setAdapter(null);
		if (isRecommend) {
			if(mRecommendAdapter!=null){
				mMyXListViewA.setAdapter(mRecommendAdapter);
			}
		} else {
			if(mLatestAdapter!=null){
				mMyXListViewA.setAdapter(mLatestAdapter);
			}
		}
	}

	/**
	 * Package config results have no visible effect on this screen. Both callbacks are empty.
	 */
	@Override
	public void showPackageConfigSuccess(PackageConfigItems packageConfig) {
	}

	@Override
	public void showPackageConfigFailure(String error) {
	}
	
}
