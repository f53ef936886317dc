/*
 * Shows a paged list of recommended posts with an ad header, loads its pages through a presenter,
 * and updates rows in place after collect, praise and share actions. Taps from the adapter arrive
 * as Messages on MyHandler, where the WHAT_ code picks the action and arg1 carries the list
 * position; it then opens a profile, post detail, share screen or ad page, or calls the presenter.
 * The presenter answers through the IRecommendView callbacks: list results fill the adapter, and
 * collect, praise and share results patch the item model and the visible row's ViewHolder.
 * onCreateView must run initView before initPresenter, because the presenter's loading view and
 * the first fetch use the list view and adapter built there. Short status texts appear in a
 * PopupWindow that a delayed handler message dismisses.
 */
package com.cylerio.zxsq.ui.fragment.hzone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.dns.Dns;
import com.cylerio.zxsq.dns.DnsFactory;
import com.cylerio.zxsq.http.bean.base.BaseImg;
import com.cylerio.zxsq.http.bean.home.HomeAdv;
import com.cylerio.zxsq.http.bean.hzone.hzone.RecommendAndLatestInvitation;
import com.cylerio.zxsq.security.Security;
import com.cylerio.zxsq.ui.activity.advertise.WebArticleDetailActivity;
import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.zxsq.ui.activity.share.NewShareShowActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;
import com.cylerio.zxsq.ui.adapter.hzone.hzone.RecommendAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.hzone.hzone.IRecommendListPre;
import com.cylerio.zxsq.ui.presenter.hzone.hzone.impl.RecommendListPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.hzone.hzone.IRecommendView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.NetworkUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.WebUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WHAT_ constants are Message.what codes read by MyHandler, while REQ_TRANSMIT and
 * REQUEST_CODE_ARTICLE_DETAIL are activity request codes, so REQ_TRANSMIT sharing the value 2 with
 * WHAT_INVITATION_DETAIL causes no clash.
 */
public class RecommendListFragment extends BaseFragment implements
		IRecommendView {
	/** 点击跳转文章详情页面 */
	public static final int REQUEST_CODE_ARTICLE_DETAIL = 10001;
	/** 展示个人信息 */
	public static final int WHAT_USER_INFO = 1;
	/** 点击展示邀请详情页面 */
	public static final int WHAT_INVITATION_DETAIL = 2;
	/** 点击评论的时候展示邀请详情页面 */
	public static final int WHAT_COMMENT = 3;
	/** 取消收藏 */
	public static final int WHAT_ALREADY_COLLECTION = 4;
	/** 收藏 */
	public static final int WHAT_NOT_COLLECTION = 5;
	/** 转发 */
	public static final int WHAT_TRANSMIT = 6;
	/** 隐藏自定义的提示框 */
	public static final int WHAT_DISMISS_POPUP_WINDOW = 7;
	/** 已经点赞过 */
	public static final int WHAT_ALREADY_PRAISE = 8;
	/** 没有点赞 */
	public static final int WHAT_NOT_PRAISE = 9;
	/** 点击左右循环广告 */
	public static final int WHAT_ADV = 10;
	/** 转发请求码 */
	public static final int REQ_TRANSMIT = 2;
	/** 自定义提示框的展示时间 */
	public static final int POPUP_WINDOW_DELAY_TIME = 3000;
	/**
	 * Built only when null in initView, so it and its rows outlive a recreated view; initPresenter
	 * then skips the first fetch when rows already exist.
	 */
	private RecommendAdapter mRecommendAdapter;
	private DataLoadingLayout mDataLoadingLayout;
	private XListView mXListView;
	/**
	 * Last ad list delivered by showHzoneAdvSuccess; WHAT_ADV messages index into it with arg1.
	 */
	private List<HomeAdv> mHzoneAdv;
	/**
	 * Created in initPresenter; the pull listeners and updateLatestList check it for null because
	 * they can run before it exists.
	 */
	private IRecommendListPre mRecommendPresenter;
	/** 消息处理器类 */
	private MyHandler mMyHander;
	/** 提示框 */
	private PopupWindow mPopupWindow;
	/**
	 * Text view inside the popup, assigned by initPoppWindow, so it stays null until the first
	 * popup is shown.
	 */
	private TextView mTvCollectionTips;
	// 点赞接口是异步的，请求过程中多次点击只执行一次网络请求
	private boolean mPraising;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.e("hzone", "RecommendListFragment 执行onCreate()啦.........");
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		LogUtil.e("hzone", "RecommendListFragment 执行onCreateView()啦.........");
		View view = inflater.inflate(R.layout.fragment_recommend, null);
		// initView must come first: initPresenter reads mDataLoadingLayout, mXListView and
		// mRecommendAdapter, which initView creates.
		initView(inflater, view);
		initPresenter();
		return view;
	}

	/**
	 * 初始化公用布局
	 * 
	 */
	private void initView(LayoutInflater inflater, View view) {
		// A new handler per view; it reaches the fragment through a weak reference, so a pending
		// delayed dismiss does not keep the fragment alive.
		mMyHander = new MyHandler(this);
		mDataLoadingLayout = (DataLoadingLayout) view
				.findViewById(R.id.data_loading_layout);
		mXListView = (XListView) view
				.findViewById(R.id.xlv_recommend_invitation);
		// The two true flags pause image loading while the list scrolls and while it flings.
		mXListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, true));
		// Pull-to-refresh asks for the first page again (run4Reload true), and load-more asks for
		// the next page (false); both use the site id of the current city, with a default when
		// none is set.
		mXListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				if (mRecommendPresenter != null) {
					String site_id = LocationUtil
							.getSiteInfoByUsedCityHaveDefault().getSite_id();
					mRecommendPresenter.getRecommendInvitationData(true,
							site_id);
				}
			}

			@Override
			public void onLoadMore() {
				if (mRecommendPresenter != null) {
					String site_id = LocationUtil
							.getSiteInfoByUsedCityHaveDefault().getSite_id();
					mRecommendPresenter.getRecommendInvitationData(false,
							site_id);
				}
			}
		});
		mXListView.initXlistViewAction(false, false, true, false);
		// The adapter gets the handler so that taps inside a row are posted back here as messages.
		if (mRecommendAdapter == null) {
			mRecommendAdapter = new RecommendAdapter(ClassName, getActivity(),
					mMyHander);
		}
	}

	/**
	 * 初始化prensenter
	 * 
	 */
	private void initPresenter() {
		// Adapts the loading layout for the presenter: run4Reload decides whether the refresh
		// header or the load-more footer stops spinning, and emptiness is judged by the adapter's
		// row count.
		NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
			@Override
			public void showDataLoadFinish(boolean run4Reload) {
				if (run4Reload) {
					mXListView.onRefreshComplete();
				} else {
					mXListView.onLoadMoreComplete();
				}
			}

			@Override
			public boolean isCurrentEmptyData() {
				return mRecommendAdapter.getCount() == 0;
			}
		};
		mRecommendPresenter = new RecommendListPresenter(ClassName,
				netBaseView, this);
		// 有数据就不用再联网请求，无数据就去联网获得数据; either way the list view, which may be
		// new, gets the adapter.
		mXListView.setAdapter(mRecommendAdapter);
		if (mRecommendAdapter.getCount() == 0) {
			String site_id = LocationUtil.getSiteInfoByUsedCityHaveDefault()
					.getSite_id();
			mRecommendPresenter.getRecommendInvitationData(true, site_id);
		}
	}

	/**
	 * 主动刷新数据
	 * 
	 */
	public void updateLatestList() {
		// Public entry for a refresh from outside; the null check covers calls made before
		// onCreateView has built the presenter.
		if (mRecommendPresenter != null) {
			String site_id = LocationUtil.getSiteInfoByUsedCityHaveDefault()
					.getSite_id();
			mRecommendPresenter.getRecommendInvitationData(true, site_id);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled; any other result code leaves the list unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// The share screen returns share_result: 1 is success and adds a share only for a
			// non-negative position, 3 is cancel, 2 is failure, and 6 asks the user to install a
			// client app; any other value, including the -1 default, is ignored.
			case REQ_TRANSMIT:
				if (data != null) {
					int position = data.getIntExtra(
							"share_invitation_position", -1);
					int result = data.getIntExtra("share_result", -1);
					if (result == 1) {
						if (position >= 0) {
							addTransmit(position);
						}
					} else if (result == 3) {
						showPupopWindow("转发取消");
					} else if (result == 2) {
						showPupopWindow("转发失败");
						MonitorUtil.monitor(ClassName, "5", ClassName
								+ ": 页面转发失败");
					} else if (result == 6) {
						showPupopWindow("请安装微信客户端");
						MonitorUtil.monitor(ClassName, "5", ClassName
								+ ": 页面提示安装微信客户端");
					}
				}
				break;
			// The detail screen returns its possibly changed ArticleDetail, which is matched to a
			// row by numeric id; the id, is_sc and discuss_number strings must parse as integers
			// here.
			case REQUEST_CODE_ARTICLE_DETAIL:
				if (data != null) {
					ArticleDetail article = data
							.getParcelableExtra("param_article");

					if (article != null && mRecommendAdapter != null) {
						for (RecommendAndLatestInvitation recommend : mRecommendAdapter
								.getList()) {
							if (Integer.parseInt(recommend.getId()) == article
									.getId()) {
								// When the collected state changed, the count moves by one toward
								// the new state and never below 0; for example "5" with is_sc 0
								// and collected 1 becomes "6". The loop then stops without
								// comparing the comment count.
								if (Integer.parseInt(recommend.getIs_sc()) != article
										.getCollected()) {
									int collected = SecurityConverUtil
											.convertToInt(
													recommend.getCollection(), 0);
									if (article.getCollected() == 1) {
										collected = collected + 1;
									} else {
										collected = collected - 1;
										if (collected < 0) {
											collected = 0;
										}
									}
									recommend
											.setCollection(String
													.valueOf(collected));
									recommend.setIs_sc(String.valueOf(article
											.getCollected()));
									mRecommendAdapter.notifyDataSetChanged();
									break;
								}
								// When the collected state is unchanged, the row's comment count
								// is replaced by the detail screen's count.
								if (Integer.parseInt(recommend
										.getDiscuss_number()) != article
										.getCommented()) {
									recommend.setDiscuss_number(String
											.valueOf(article.getCommented()));
									mRecommendAdapter.notifyDataSetChanged();
								}
								break;
							}
						}

					}
				}
				break;
			default:
				break;
			}

		}
	}

	@Override
	public void showHzoneAdvSuccess(boolean run4Reload, List<HomeAdv> data) {
		// Kept so that WHAT_ADV can look up an ad by index; the adapter gets the same list to
		// display.
		mHzoneAdv = data;
		if (mRecommendAdapter != null)
			mRecommendAdapter.setAdvData(data);
	}

	@Override
	public void showHzoneAdvEmpty(boolean run4Reload) {
		// 无所作为
	}

	@Override
	public void showHzoneAdvFailure(boolean run4Reload, String error) {
		// 无所作为
	}

	/**
	 * Turns adapter messages into actions. Each branch reads arg1 as an adapter position, except
	 * WHAT_ADV, where it is an ad index, and WHAT_DISMISS_POPUP_WINDOW, which uses no arguments.
	 */
	public class MyHandler extends Handler {
		private WeakReference<Fragment> mFragmentReference;

		public MyHandler(Fragment fragment) {
			mFragmentReference = new WeakReference<Fragment>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			// If the fragment has been collected, the message is dropped without any action.
			RecommendListFragment fragment = (RecommendListFragment) mFragmentReference
					.get();
			if (fragment != null) {
				switch (msg.what) {
				// Opens the poster's personal page, and only when both the user id and the base
				// URL are non-empty.
				case WHAT_USER_INFO:// 用户信息跳转
					int userInfoP = msg.arg1;
					RecommendAndLatestInvitation mLatestInvitationUserInfo = (RecommendAndLatestInvitation) fragment.mRecommendAdapter
							.getItem(userInfoP);
					if (mLatestInvitationUserInfo != null) {
						String user_id = mLatestInvitationUserInfo
								.getUser_id();
						if (!TextUtils.isEmpty(user_id)) {
							String hZoneBaseUrl = Util.getHZoneBaseUrl();
							if (!TextUtils.isEmpty(hZoneBaseUrl)) {
								String url = hZoneBaseUrl + "/mypage/index/userid/" + user_id;
								ActivityUtil.switchHzone(fragment,
										url,
										"", "个人中心", "true", "false", "false", "0", false);
							}
						}

					}
					break;
				case WHAT_INVITATION_DETAIL:
					int position = msg.arg1;
					RecommendAndLatestInvitation mLatestInvitation = (RecommendAndLatestInvitation) fragment.mRecommendAdapter
							.getItem(position);
					if (mLatestInvitation != null) {
						// The false flags give a plain detail link; WHAT_COMMENT below passes
						// true, which adds comment=1.
						skipToInvitationDetatil(fragment, mLatestInvitation, false, false);
					}
					break;
				case WHAT_COMMENT:
					int position2 = msg.arg1;
					RecommendAndLatestInvitation mLatestInvitation2 = (RecommendAndLatestInvitation) fragment.mRecommendAdapter
							.getItem(position2);
					if (mLatestInvitation2 != null) {
						skipToInvitationDetatil(fragment, mLatestInvitation2, true, false);
					}
					break;
				case WHAT_ALREADY_COLLECTION:// 取消收藏
					int pos1 = msg.arg1;
					RecommendAndLatestInvitation invitation = (RecommendAndLatestInvitation) fragment.mRecommendAdapter
							.getItem(pos1);
					if (invitation != null) {
						// Removing a collection needs a logged-in user; otherwise the login screen
						// opens instead.
						if (ZxsqApplication.getInstance().isLogged()) {
							fragment.mRecommendPresenter.delCollection(true,
									invitation.getId(), "4", pos1);
						} else {
							ActivityUtil.nextByFragment(fragment,
									UserMessageLoginActivity.class);
						}
					}
					break;
				case WHAT_NOT_COLLECTION:// 收藏
					int pos2 = msg.arg1;
					RecommendAndLatestInvitation invitation2 = (RecommendAndLatestInvitation) fragment.mRecommendAdapter
							.getItem(pos2);
					// Adds a collection for a logged-in user, passing the same "4" type value as
					// the removal branch; otherwise the login screen opens.
					if (ZxsqApplication.getInstance().isLogged()) {
						fragment.mRecommendPresenter.addCollection(true,
								invitation2.getId(), "4", "", pos2);
					} else {
						ActivityUtil.nextByFragment(fragment,
								UserMessageLoginActivity.class);
					}
					break;
				case WHAT_TRANSMIT: // 转发
					int p = msg.arg1;
					RecommendAndLatestInvitation invitation3 = (RecommendAndLatestInvitation) fragment.mRecommendAdapter
							.getItem(p);
					// isShare true gives a post link with share=1 added; an empty result means the
					// JSON could not be built.
					String data4Share = getInvitationShareParams(invitation3,false, true);
					if (TextUtils.isEmpty(data4Share)) {
						ToastUtil.showMessageLong(fragment.getActivity(),
								"分享参数获取失败");
						MonitorUtil.monitor(ClassName, "5", ClassName
								+ ": 页面分享参数获取失败");
					} else {
						Intent intent = new Intent(fragment.getActivity(),
								NewShareShowActivity.class);
						intent.putExtra("share_params",
								data4Share);
						intent.putExtra(
								"share_invitation",
								true);
						intent.putExtra(
								"share_invitation_position",
								p);
						// The position travels with the intent, so onActivityResult can find the
						// row when the share screen reports its result.
						fragment.startActivityForResult(intent, REQ_TRANSMIT);
					}
					break;
				case WHAT_DISMISS_POPUP_WINDOW:
					// Fires POPUP_WINDOW_DELAY_TIME after the last showPupopWindow call and hides
					// the popup only if it is still showing.
					if (fragment.mPopupWindow != null && fragment.mPopupWindow.isShowing()) {
						fragment.mPopupWindow.dismiss();
					}
					break;
				case WHAT_NOT_PRAISE: // 点赞
					// While a praise request is still in flight, further taps are ignored.
					// WHAT_ALREADY_PRAISE has no case and falls to default.
					if (!fragment.mPraising) {
						int pos11 = msg.arg1;
						RecommendAndLatestInvitation invitation11 = (RecommendAndLatestInvitation) fragment.mRecommendAdapter
								.getItem(pos11);
						if (invitation11 != null) {
							fragment.mPraising = true;
							fragment.mRecommendPresenter.addPraise(true,
									invitation11.getId(), "1",
									NewBuryUtil.getMachineId(), pos11);
						}
					}
					break;
				case WHAT_ADV: // 广告
					int index = msg.arg1;
					// The size check keeps an index past the end of the ad list from being used.
					if (fragment.mHzoneAdv != null && fragment.mHzoneAdv.size() > index) {
						HomeAdv hZoneAdv = fragment.mHzoneAdv.get(index);
						skipToAdvPage(fragment, hZoneAdv);
					}
					break;
				default:
					break;
				}
			}

		}

		/**
		 * An empty URL gets a network hint when offline, and otherwise an empty-URL toast plus a
		 * monitor report. A URL that contains neither "http:" nor "https:" anywhere is rejected,
		 * and any other URL opens with the ad name as its title.
		 */
		private void skipToAdvPage(Fragment fragment, HomeAdv hZoneAdv) {
			if (hZoneAdv != null) {
				String url = hZoneAdv.getUrl();
				if (TextUtils.isEmpty(url)) {
					if (!NetworkUtil.isConnect(fragment.getActivity())) {
						ToastUtil.showMessageLong(fragment.getActivity(),
								"请检查网络连接");
					} else {
						ToastUtil
								.showMessageLong(fragment.getActivity(), "url为空");
						MonitorUtil.monitor(ClassName, "5", ClassName
								+ ": 页面url为空");
					}
				} else if (!url.contains("http:") && !url.contains("https:")) {
					ToastUtil.showMessageLong(fragment.getActivity(), "url错误");
					MonitorUtil.monitor(ClassName, "5", ClassName + ": 页面url错误");
				} else {
					ActivityUtil.switchHzone(fragment, url,
							"", hZoneAdv.getAd_name(), "false", "false", "false", "0", false);
				}
			}
		}

		/**
		 * 拼接帖子分享的参数
		 * 
		 * @return 分享参数的JSON字符串，失败时为空字符串
		 */
		private String getInvitationShareParams(
				RecommendAndLatestInvitation invitation, boolean isComment, boolean isShare) {
			// Stays the empty string if a JSONException occurs; the WHAT_TRANSMIT branch treats
			// empty as failure.
			String data = "";
			try {
				JSONObject jsonObject = new JSONObject();
				// 分享标题
				jsonObject.put("title",
						invitation.getTitle());
				// 标题对应的链接
				jsonObject.put("titleurl",
						Security.getShareH5MD5Value(getInvitationLink(invitation,isComment,isShare)));
				// 分享的文字
				jsonObject.put("text",
						invitation.getContent());
				// 微博分享的文字
				jsonObject.put("sinatext",
						invitation.getTitle());
				// 分享的链接地址
				jsonObject.put("url", Security
						.getShareH5MD5Value(getInvitationLink(invitation,isComment,isShare)));
				// 站点
				jsonObject.put("site", "示例站点");
				// 站点对应的链接地址
				jsonObject.put("siteurl", Security
						.getShareH5MD5Value(getInvitationLink(invitation,isComment,isShare)));
				// 图片地址
				String imgUrl = "http://images.example/share/share200.png";
				// The first image with a non-empty URL replaces the default share image; without
				// such an image the default is used.
				if (invitation.getImgs() != null
						&& invitation.getImgs().size() > 0) {
					BaseImg img = invitation.getImgs().get(0);
					if (img != null && !TextUtils.isEmpty(img.getImg_url())) {
						imgUrl = img.getImg_url();
					}
				}
				jsonObject.put("imageurl", imgUrl);
				data = jsonObject.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return data;
		}

		/**
		 * 去往详情参数
		 * 
		 * @param mLatestInvitation
		 * @param goToComment
		 *            去评论的标志
		 * @param isTransmit
		 *            去转发的标志
		 */
		public void skipToInvitationDetatil(Fragment fragment,
				RecommendAndLatestInvitation mLatestInvitation,
				boolean goToComment, boolean isTransmit) {
			// Does nothing when the link is empty. Otherwise it packs id, link, title, type 4,
			// user id, collected state and comment count into an ArticleDetail, starting the
			// detail screen for a result that onActivityResult uses to sync the row.
			String url = getInvitationLink(mLatestInvitation,goToComment,isTransmit);
			if (!TextUtils.isEmpty(url)) {
				// The id, user id, is_sc and discuss number strings must be numeric, because
				// Integer.parseInt is used on each of them.
				ArticleDetail articleDetail = new ArticleDetail(Integer
						.parseInt(mLatestInvitation.getId()), url,
						mLatestInvitation.getTitle(),
						4, Integer
								.parseInt(mLatestInvitation.getUser_id()),
						Integer.parseInt(mLatestInvitation.getIs_sc()));
				articleDetail.setCommented(Integer
						.parseInt(mLatestInvitation.getDiscuss_number()));
				Bundle bundle = new Bundle();
				bundle.putParcelable("param_article",
						articleDetail);
				ActivityUtil.nextByFragment(fragment,
						WebArticleDetailActivity.class, bundle,
						REQUEST_CODE_ARTICLE_DETAIL);
			}
		}

		/**
		 * Builds the base URL, then the DNS middle part, then the id. The result is empty when
		 * either the id or the base URL is empty; with both flags true, comment=1 and then share=1
		 * are added through WebUtil.jointUrl.
		 */
		public String getInvitationLink(RecommendAndLatestInvitation mLatestInvitation, boolean goToComment, boolean isTransmit) {
			String url = "";
			String id = mLatestInvitation.getId();
			DnsFactory instance = DnsFactory.getInstance();
			Dns dns = instance.getDns();
			if (!TextUtils.isEmpty(id)) {
				String hZoneBaseUrl = Util.getHZoneBaseUrl();
				if (!TextUtils.isEmpty(hZoneBaseUrl)) {
					url = hZoneBaseUrl + dns.getHZoneInvitationMiddlePart()
							+ id;
					if (goToComment) {
						url = WebUtil.jointUrl(url, "comment=1");
					}
					if (isTransmit) {
						url = WebUtil.jointUrl(url, "share=1");
					}
				}
			}
			return url;
		}
	}

	@Override
	public void showRecommendInvitationSuccess(boolean run4Reload,
			List<RecommendAndLatestInvitation> InvitatonLists) {
		// A reload replaces the rows, while load-more appends the new page after the existing
		// ones.
		if (run4Reload) {
			mRecommendAdapter.setList(InvitatonLists);
		} else {
			mRecommendAdapter.addList(InvitatonLists);
		}
	}

	@Override
	public void showRecommendInvitationEmpty(boolean run4Reload) {
		// 无所作为
	}

	@Override
	public void showRecommendInvitationFailure(boolean run4Reload, String error) {
		// 无所作为
	}

	@Override
	public void ifCanLoadMore(boolean run4Reload, boolean flag) {
		// The flag turns the load-more footer on or off; the "no more data" toast appears only at
		// the end of load-more, not after a refresh.
		mXListView.setPullLoadEnable(flag);
		if (!flag && !run4Reload) {
			showToastMsg("亲，没有更多数据了...");
		}
	}

	@Override
	public void showAddCollectionSuccess(boolean run4Reload, int position) {
		showCollectionResult(position, true);
		showPupopWindow("收藏成功！");
	}

	@Override
	public void showAddPraiseFailure(boolean run4Reload, String error,
			int position) {
		// Cleared before anything else, so the user can tap praise again after a failed request.
		mPraising = false;
		showPupopWindow(error);
	}

	@Override
	public void showAddPraiseSuccess(boolean run4Reload, int position) {
		// Cleared before the row update, so a later praise tap is accepted again.
		mPraising = false;
		showPraiseResult(position, true);
		showPupopWindow("点赞成功！");
	}

	@Override
	public void showAddCollectionFailure(boolean run4Reload, String error,
			int position) {
		showPupopWindow(error);
	}

	@Override
	public void showDelCollectionSuccess(boolean run4Reload, int position) {
		showCollectionResult(position, false);
		showPupopWindow("取消收藏！");
	}

	@Override
	public void showDelCollectionFailure(boolean run4Reload, String error,
			int position) {
		showPupopWindow(error);
	}

	@Override
	public void showShareSuccess(boolean run4Reload) {
		// 无所作为
	}

	@Override
	public void showShareFailure(boolean run4Reload, String error) {
		// 无所作为
	}

	/**
	 * Changes the praise count and is_praise flag in the model, then redraws only the row's views
	 * if it is on screen. Counts that do not parse become 0 first, and a decrease is not held at
	 * 0.
	 */
	public void showPraiseResult(int position, boolean isAddPraiseSuccess) {
		LogUtil.e("position:" + position);
		RecommendAndLatestInvitation invitation = mRecommendAdapter
				.getItem(position);

		int praise = SecurityConverUtil.convertToInt(invitation.getPraise(), 0);
		if (isAddPraiseSuccess) {
			praise++;
			invitation.setIs_praise("1");
		} else {
			praise--;
			invitation.setIs_praise("0");
		}
		invitation.setPraise(String.valueOf(praise));
		// childCount is only logged.
		int childCount = mXListView.getChildCount();
		LogUtil.e("childCount:" + childCount);
		int firstVisiblePosition = mXListView.getFirstVisiblePosition();// 加了HeaderView的
		LogUtil.e("firstVisiblePosition:" + firstVisiblePosition);
		int lastVisiblePosition = mXListView.getLastVisiblePosition();// 加了HeaderView的
		LogUtil.e("lastVisiblePosition:" + lastVisiblePosition);
		int headerViewCount = mXListView.getHeaderViewsCount();
		LogUtil.e("headerViewCount:" + headerViewCount);

		// Visible positions include header rows, but adapter positions do not. For example, with 1
		// header, first visible 3 and position 5, the row is child 5 - (3 - 1) = 3.
		if ((position >= firstVisiblePosition - headerViewCount)
				&& (position <= lastVisiblePosition - headerViewCount)) {
			View childAt = mXListView
					.getChildAt(position
							- (firstVisiblePosition - headerViewCount));
			LogUtil.e("ChildAt:"
					+ (position - (firstVisiblePosition - headerViewCount)));
			if (childAt != null) {
				// The adapter stores a ViewHolder as each row's tag; its views are changed
				// directly, without notifyDataSetChanged.
				RecommendAdapter.ViewHolder holder = (RecommendAdapter.ViewHolder) childAt
						.getTag();
				if (!TextUtils.isEmpty(invitation.getIs_praise())
						&& invitation.getIs_praise().equals("1")) {
					holder.ivAlreadyPraise.setVisibility(View.VISIBLE);
					holder.ivNotPraise.setVisibility(View.GONE);
				} else {
					holder.ivAlreadyPraise.setVisibility(View.GONE);
					holder.ivNotPraise.setVisibility(View.VISIBLE);
				}
				holder.tvPraiseNum.setText(String.valueOf(praise));
			} else {
				LogUtil.e("取出来的View是null");
				MonitorUtil.monitor(ClassName, "5", ClassName + ": 页面取出来的View是null");
			}
		}
	}

	/**
	 * Works like showPraiseResult for the collection count and is_sc flag, except that the
	 * decreased count is held at 0.
	 */
	public void showCollectionResult(int position, boolean isAddCollectionSuccess) {
		LogUtil.e("position:" + position);
		RecommendAndLatestInvitation invitation = mRecommendAdapter
				.getItem(position);

		int collection = SecurityConverUtil.convertToInt(invitation
				.getCollection(), 0);
		if (isAddCollectionSuccess) {
			collection++;
			invitation.setIs_sc("1");
		} else {
			collection--;
			if (collection < 0) {
				collection = 0;
			}
			invitation.setIs_sc("0");
		}
		invitation.setCollection(String.valueOf(collection));
		int childCount = mXListView.getChildCount();
		LogUtil.e("childCount:" + childCount);
		int firstVisiblePosition = mXListView.getFirstVisiblePosition();// 加了HeaderView的
		LogUtil.e("firstVisiblePosition:" + firstVisiblePosition);
		int lastVisiblePosition = mXListView.getLastVisiblePosition();// 加了HeaderView的
		LogUtil.e("lastVisiblePosition:" + lastVisiblePosition);
		int headerViewCount = mXListView.getHeaderViewsCount();
		LogUtil.e("headerViewCount:" + headerViewCount);

		if ((position >= firstVisiblePosition - headerViewCount)
				&& (position <= lastVisiblePosition - headerViewCount)) {
			View childAt = mXListView
					.getChildAt(position
							- (firstVisiblePosition - headerViewCount));
			LogUtil.e("ChildAt:"
					+ (position - (firstVisiblePosition - headerViewCount)));
			if (childAt != null) {
				RecommendAdapter.ViewHolder holder = (RecommendAdapter.ViewHolder) childAt
						.getTag();
				if (!TextUtils.isEmpty(invitation.getIs_sc())
						&& invitation.getIs_sc().equals("1")) {
					holder.ivAlreadyCollection.setVisibility(View.VISIBLE);
					holder.ivNotCollection.setVisibility(View.GONE);
				} else {
					holder.ivAlreadyCollection.setVisibility(View.GONE);
					holder.ivNotCollection.setVisibility(View.VISIBLE);
				}
				holder.tvCollectionNum.setText(String.valueOf(collection));
			} else {
				LogUtil.e("取出来的View是null");
				MonitorUtil.monitor(ClassName, "5", ClassName + ": 页面取出来的View是null");
			}
		}
	}

	/**
	 * 转发成功后增加帖子的转发数量
	 * 
	 * @param position
	 *            帖子所在的列表的position
	 * 
	 */
	private void addTransmit(int position) {
		showPupopWindow("转发成功！");
		showTransmitResult(position);
		RecommendAndLatestInvitation invitation = mRecommendAdapter
				.getItem(position);
		// 增加转发数量到服务器
		mRecommendPresenter.addShare(true, invitation.getId());
	}

	/**
	 * Adds one to the row's share count, starting from 0 if the count does not parse, and redraws
	 * the visible row the same way showPraiseResult does.
	 */
	public void showTransmitResult(int position) {
		LogUtil.e("position:" + position);
		RecommendAndLatestInvitation invitation = mRecommendAdapter
				.getItem(position);

		int forward = SecurityConverUtil
				.convertToInt(invitation.getForward(), 0);
		forward++;
		invitation.setForward(String.valueOf(forward));
		int headerViewCount = mXListView.getHeaderViewsCount();
		LogUtil.e("headerViewCount:" + headerViewCount);
		int firstVisiblePosition = mXListView.getFirstVisiblePosition();// 加了HeaderView的
		LogUtil.e("firstVisiblePosition:" + firstVisiblePosition);
		int lastVisiblePosition = mXListView.getLastVisiblePosition();// 加了HeaderView的
		LogUtil.e("lastVisiblePosition:" + lastVisiblePosition);
		if ((position >= firstVisiblePosition - headerViewCount)
				&& (position <= lastVisiblePosition - headerViewCount)) {
			View childAt = mXListView
					.getChildAt(position
							- (firstVisiblePosition - headerViewCount));
			LogUtil.e("ChildAt:"
					+ (position - (firstVisiblePosition - headerViewCount)));

			if (childAt != null) {
				RecommendAdapter.ViewHolder holder = (RecommendAdapter.ViewHolder) childAt
						.getTag();
				holder.tvTransmitNum.setText(String.valueOf(forward));
			} else {
				LogUtil.e("取出来的View是null");
				MonitorUtil.monitor(ClassName, "5", ClassName + ": 页面取出来的View是null");
			}
		}

	}

	/**
	 * 初始化自定义提示框
	 * 
	 */
	public void initPoppWindow() {
		// The popup is built once and then reused; setAlpha(150) on the text view's background
		// drawable makes it partly transparent on a 0 to 255 scale.
		if (mPopupWindow == null) {
			mPopupWindow = new PopupWindow(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_collection_success, null);
			mTvCollectionTips = (TextView) popView.findViewById(R.id.tv_tips);
			if (mTvCollectionTips.getBackground() != null) {
				mTvCollectionTips.getBackground().setAlpha(150);
			}
			mPopupWindow.setContentView(popView);
			mPopupWindow.setOutsideTouchable(false);
		}
	}

	/**
	 * 显示自定义提示框
	 * 
	 */
	public void showPupopWindow(String s) {
		// Must run first, because it assigns mTvCollectionTips on the first call.
		initPoppWindow();
		mTvCollectionTips.setText(s);
		// If the popup is already showing, the pending dismiss is removed so that the timer
		// restarts. For example, texts shown at 0 s and at 2 s keep the popup up until 5 s.
		if (mPopupWindow.isShowing()) {
			mMyHander.removeMessages(WHAT_DISMISS_POPUP_WINDOW);
			mPopupWindow.showAtLocation(mXListView, Gravity.CENTER, 0, 0);
			mMyHander.sendEmptyMessageDelayed(WHAT_DISMISS_POPUP_WINDOW,
					POPUP_WINDOW_DELAY_TIME);
		} else {
			mPopupWindow.showAtLocation(mXListView, Gravity.CENTER, 0, 0);
			mMyHander.sendEmptyMessageDelayed(WHAT_DISMISS_POPUP_WINDOW,
					POPUP_WINDOW_DELAY_TIME);
		}
	}

}
