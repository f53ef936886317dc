/*
 * Shows the newest invitation posts for the user's current city in a pull-to-refresh list, and
 * keeps each row's praise, collection, comment and forward counts in step with what the user does.
 * Taps in the adapter arrive as messages on a handler that holds the fragment weakly. The handler
 * looks up the row by its position, then either asks the presenter to praise, collect or
 * uncollect, or opens the profile, detail or share screen. Presenter callbacks fill or extend the
 * adapter, and on success patch a row's counts, first in its data and then, if the row is on
 * screen, in its views. Results from the detail and share screens return through onActivityResult
 * and patch the same rows, while short notices appear in a centred popup that the handler hides
 * after a delay.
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
import com.cylerio.zxsq.http.bean.hzone.hzone.RecommendAndLatestInvitation;
import com.cylerio.zxsq.security.Security;
import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.zxsq.ui.activity.advertise.WebArticleDetailActivity;
import com.cylerio.zxsq.ui.activity.share.NewShareShowActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;
import com.cylerio.zxsq.ui.adapter.hzone.hzone.LatestInvitationAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.hzone.hzone.ILatestPre;
import com.cylerio.zxsq.ui.presenter.hzone.hzone.impl.LatestListPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.hzone.hzone.ILatestView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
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
 * Acts as the ILatestView that the presenter reports to. The positions passed to its action
 * callbacks are adapter positions, so they index mInvitationAdapter directly and need the list's
 * header count only when mapped to child views.
 */
public class LatestListFragment extends BaseFragment implements ILatestView {


    /**
     * Request code for the article detail screen. onActivityResult matches it to copy the returned
     * article's collected state and comment count back into the matching row.
     */
    public static final int REQUEST_CODE_ARTICLE_DETAIL = 10001;
    /**
     * Values of Message.what that MyHandler switches on, with the row's adapter position carried
     * in arg1 for the row actions.
     */
    public static final int WHAT_USER_INFO = 1, WHAT_INVITATION_DETAIL = 2, WHAT_COMMENT = 3, WHAT_ALREADY_COLLECTION = 4, WHAT_NOT_COLLECTION = 5;
    public static final int WHAT_TRANSMIT = 6;
    public static final int WHAT_DISMISS_POPUP_WINDOW = 7;
    public static final int WHAT_ALREADY_PRAISE = 8, WHAT_NOT_PRAISE = 9;
    /**
     * Request code for the share screen. It has the same value as WHAT_INVITATION_DETAIL, but the
     * two never meet, since one goes through startActivityForResult and the other through the
     * handler.
     */
    public static final int REQ_TRANSMIT = 2;
    /**
     * Milliseconds a popup notice stays up before the delayed WHAT_DISMISS_POPUP_WINDOW message
     * hides it. Each new notice restarts this wait.
     */
    public static final int POPUP_WINDOW_DELAY_TIME = 3000;
    private LatestInvitationAdapter mInvitationAdapter;
    private DataLoadingLayout mDataLoadingLayout;
    private XListView mXListView;
    private PopupWindow mPopupWindow;
    private TextView mTvCollectionTips;
    /**
     * Posts the delayed popup hide and receives the adapter's row taps. It is rebuilt in every
     * initView call.
     */
    private MyHandler mMyHander;
    private ILatestPre mLatestPresenter;
    /**
     * True while an addPraise request is out. It is set in the WHAT_NOT_PRAISE case and cleared by
     * either praise callback, so repeated taps send one praise request at a time.
     */
    private boolean mPraising;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("hzone", "LatestListFragment 执行onCreate()啦.........");
    }

    @Override
    public void onDestroyView() {
        LogUtil.e("hzone", "LatestListFragment 执行onDestroyView()啦.........");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtil.e("hzone", "LatestListFragment 执行onDestroy()啦.........");
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e("hzone", "LatestListFragment 执行onCreateView()啦.........");
        View rootView = inflater.inflate(R.layout.fragment_recommend, null);
        // initView must run before initPresenter, because initPresenter reads mXListView,
        // mDataLoadingLayout and mInvitationAdapter, which are all set there.
        initView(inflater, rootView);
        initPresenter();
        return rootView;
    }

    private void initView(LayoutInflater inflater, View rootView) {
        mMyHander = new MyHandler(this);
        mDataLoadingLayout = (DataLoadingLayout) rootView.findViewById(R.id.data_loading_layout);

        mXListView = (XListView) rootView.findViewById(R.id.xlv_recommend_invitation);
        mXListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true)); // 设置是否在滑动时加载图片
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull-down asks for the first page again with isRefresh true, so the result
                // replaces the rows. The site id is read fresh on each pull, so a change of city
                // in use takes effect at the next refresh.
                if (mLatestPresenter != null) {
                    String siteId = LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id();
                    mLatestPresenter.getLatestInvitationData(true, siteId);
                }
            }

            @Override
            public void onLoadMore() {
                // Load-more passes false, so showLatestInvitationSuccess appends the page through
                // addList instead of replacing the rows.
                if (mLatestPresenter != null) {
                    String siteId = LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id();
                    mLatestPresenter.getLatestInvitationData(false, siteId);
                }
            }
        });
        mXListView.initXlistViewAction(false, false, true, false);
        // The adapter is created only once per fragment instance, so its rows survive
        // onDestroyView/onCreateView. initPresenter attaches it to the new list, and reloads only
        // when it holds no rows.
        if (mInvitationAdapter == null) {
            mInvitationAdapter = new LatestInvitationAdapter(ClassName, getActivity(), mMyHander);
        }
    }

    private void initPresenter() {
        // Bridges the presenter and the loading layout. It overrides two hooks: one stops the
        // list's refresh or load-more animation to match the request kind, and one reports whether
        // there is anything to show.
        NetBaseView recommendView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public void showDataLoadFinish(boolean isRefresh) {
                if (isRefresh) {
                    mXListView.onRefreshComplete();
                } else {
                    mXListView.onLoadMoreComplete();
                }
            }

            @Override
            public boolean isCurrentEmptyData() {
                // Emptiness is judged by what the adapter already holds, not by the latest
                // response alone.
                if (mInvitationAdapter.getCount() == 0) {
                    return true;
                }
                return false;
            }
        };
        // The presenter gets this fragment for list and action callbacks, and recommendView for
        // loading state.
        mLatestPresenter = new LatestListPresenter(ClassName, recommendView, this);

        // The list view, which may be new, gets the adapter; the list is fetched only when there
        // is nothing to show yet.
        mXListView.setAdapter(mInvitationAdapter);
        if (mInvitationAdapter.getCount() == 0) {
            String siteId = LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id();
            mLatestPresenter.getLatestInvitationData(true, siteId);
        }
    }

    /**
     * Lets a caller force a fresh first page. It does nothing until onCreateView has built the
     * presenter.
     */
    public void updateLatestList() {
        if (mLatestPresenter != null) {
            String siteId = LocationUtil.getSiteInfoByUsedCityHaveDefault().getSite_id();
            mLatestPresenter.getLatestInvitationData(true, siteId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Any other result code leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_TRANSMIT) {
                if (data != null) {
                    // A missing extra reads as -1, which matches no branch below and no valid row,
                    // so nothing changes.
                    int position = data.getIntExtra("share_invitation_position", -1);
                    int shareResult = data.getIntExtra("share_result", -1);
                    // A share_result of 1 adds one to the row's forward count and reports the
                    // forward. Results 3, 2 and 6 only show a notice, and 2 and 6 also report to
                    // MonitorUtil.
                    if (shareResult == 1) {
                        if (position >= 0) {
                            addTransmit(position);
                        }
                    } else if (shareResult == 3) {
                        showPupopWindow("转发取消");
                    } else if (shareResult == 2) {
                        showPupopWindow("转发失败");
                        MonitorUtil.monitor(ClassName, "5", ClassName + ": 页面转发失败");
                    } else if (shareResult == 6) {
                        MonitorUtil.monitor(ClassName, "5", ClassName + ": 页面提示未安装微信客户端");
                        showPupopWindow("请安装微信客户端");
                    }
                }
            } else if (requestCode == REQUEST_CODE_ARTICLE_DETAIL) {
                if (data != null) {
                    // Read under the same key, param_article, that skipToInvitationDetatil used to
                    // pass the article to the detail screen.
                    ArticleDetail articleDetail = data.getParcelableExtra("param_article");
                    if (articleDetail != null && mInvitationAdapter != null) {
                        List<RecommendAndLatestInvitation> invitationList = mInvitationAdapter.getList();
                        // This is a linear search by id. The first matching row is patched and the
                        // method returns, so at most one row changes. Each row's id, is_sc and
                        // discuss_number must be integer strings, since Integer.parseInt throws
                        // NumberFormatException otherwise.
                        for (RecommendAndLatestInvitation invitation : invitationList) {
                            int invitationId = Integer.parseInt(invitation.getId());
                            if (invitationId == articleDetail.getId()) {
                                // A change in collected state takes priority: the count moves by
                                // one, is floored at 0, and the method returns without looking at
                                // comments. For example, a collection of "5" with is_sc "0" and a
                                // returned collected value of 1 becomes "6" with is_sc "1".
                                if (Integer.parseInt(invitation.getIs_sc()) != articleDetail.getCollected()) {
                                    int collectionNum = SecurityConverUtil.convertToInt(invitation.getCollection(), 0);
                                    if (articleDetail.getCollected() == 1) {
                                        collectionNum = collectionNum + 1;
                                    } else {
                                        collectionNum = collectionNum - 1;
                                        if (collectionNum < 0) {
                                            collectionNum = 0;
                                        }
                                    }
                                    invitation.setCollection(String.valueOf(collectionNum));
                                    invitation.setIs_sc(String.valueOf(articleDetail.getCollected()));
                                    // notifyDataSetChanged rebinds the visible rows from the
                                    // patched data, so no view has to be found by position here.
                                    mInvitationAdapter.notifyDataSetChanged();
                                    return;
                                }
                                // This is reached only when the collected state already matches.
                                // The returned comment count is copied over as it is, not stepped
                                // by one.
                                if (Integer.parseInt(invitation.getDiscuss_number()) != articleDetail.getCommented()) {
                                    invitation.setDiscuss_number(String.valueOf(articleDetail.getCommented()));
                                    mInvitationAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public void showLatestInvitationSuccess(boolean isRefresh, List<RecommendAndLatestInvitation> InvitatonLists) {
        if (isRefresh) {
            mInvitationAdapter.setList(InvitatonLists);
        } else {
            mInvitationAdapter.addList(InvitatonLists);
        }
    }

    @Override
    public void showLatestInvitationEmpty(boolean isRefresh) {

    }

    @Override
    public void showLatestInvitationFailure(boolean isRefresh, String error) {

    }

    @Override
    public void ifCanLoadMore(boolean isRefresh, boolean flag) {
        // Load-more is turned on or off as the presenter decides. The "no more data" toast appears
        // only when a load-more, not a refresh, runs out.
        mXListView.setPullLoadEnable(flag);
        if (!flag) {
            if (!isRefresh) {
                showToastMsg("亲，没有更多数据了...");
            }
        }
    }

    @Override
    public void showAddPraiseFailure(boolean isRefresh, String error, int position) {
        // Clearing the in-flight flag lets the user tap praise again after a failure.
        mPraising = false;
        showPupopWindow(error);
    }

    @Override
    public void showAddPraiseSuccess(boolean isRefresh, int position) {
        // Clears the in-flight flag, then adds one to the row's praise count and marks it praised.
        mPraising = false;
        showPraiseResult(position, true);
        showPupopWindow("点赞成功！");
    }

    @Override
    public void showAddCollectionSuccess(boolean isRefresh, int position) {
        // Marks the row collected and adds one to its count, in the data and in the visible row.
        showCollectionResult(position, true);
        showPupopWindow("收藏成功！");
    }

    @Override
    public void showAddCollectionFailure(boolean isRefresh, String error, int position) {
        showPupopWindow(error);
    }

    @Override
    public void showDelCollectionSuccess(boolean isRefresh, int position) {
        // Marks the row not collected. Its count drops by one, but never below 0.
        showCollectionResult(position, false);
        showPupopWindow("取消收藏！");
    }

    @Override
    public void showDelCollectionFailure(boolean isRefresh, String error, int position) {
        showPupopWindow(error);
    }

    @Override
    public void showShareSuccess(boolean isRefresh) {

    }

    @Override
    public void showShareFailure(boolean isRefresh, String error) {

    }

    /**
     * Updates the row's data first, then, only if the row is on screen, sets its icons and count
     * directly instead of calling notifyDataSetChanged. A row that is off screen picks up the new
     * data when it is next bound.
     */
    public void showPraiseResult(int position, boolean isPraise) {
        LogUtil.e("position:" + position);
        RecommendAndLatestInvitation invitation = mInvitationAdapter.getItem(position);
        // A praise string that isn't a number counts from the fallback of 0 passed to
        // convertToInt.
        int currentPraiseNum = SecurityConverUtil.convertToInt(invitation.getPraise(), 0);
        if (isPraise) {
            currentPraiseNum = currentPraiseNum + 1;
            invitation.setIs_praise("1");
        } else {
            currentPraiseNum = currentPraiseNum - 1;
            invitation.setIs_praise("0");
        }
        invitation.setPraise(String.valueOf(currentPraiseNum));
        int childCount = mXListView.getChildCount();
        LogUtil.e("childCount:" + childCount);
        int firstVisiblePos = mXListView.getFirstVisiblePosition();
        LogUtil.e("firstVisiblePosition:" + firstVisiblePos);
        int lastVisiblePos = mXListView.getLastVisiblePosition();
        LogUtil.e("lastVisiblePosition:" + lastVisiblePos);
        int headerCount = mXListView.getHeaderViewsCount();
        LogUtil.e("headerViewCount:" + headerCount);
        // List positions include the header rows, so adapter row p sits at list position p +
        // headerCount. For example, with 1 header, a first visible position of 3 and a last of 8,
        // adapter rows 2 to 7 are on screen, and row 4 is child 4 - (3 - 1) = 2.
        if (position >= firstVisiblePos - headerCount && position <= lastVisiblePos - headerCount) {
            View view = mXListView.getChildAt(position - (firstVisiblePos - headerCount));
            LogUtil.e("ChildAt:" + (position - (firstVisiblePos - headerCount)));
            if (view != null) {
                // The adapter keeps its ViewHolder as the row view's tag, which is why the cast
                // lets the icons and count be set without rebinding.
                LatestInvitationAdapter.ViewHolder viewHolder = (LatestInvitationAdapter.ViewHolder) view.getTag();
                if (!TextUtils.isEmpty(invitation.getIs_praise()) && invitation.getIs_praise().equals("1")) {
                    viewHolder.ivAlreadyPraise.setVisibility(View.VISIBLE);
                    viewHolder.ivNotPraise.setVisibility(View.GONE);
                } else {
                    viewHolder.ivAlreadyPraise.setVisibility(View.GONE);
                    viewHolder.ivNotPraise.setVisibility(View.VISIBLE);
                }
                viewHolder.tvPraiseNum.setText(String.valueOf(currentPraiseNum));
            } else {
                // A row inside the visible range with no child view is logged and reported to
                // MonitorUtil. Its data is already updated, so the next bind still shows the
                // change.
                LogUtil.e("取出来的View是null");
                MonitorUtil.monitor(ClassName, "5", ClassName + ": 页面取出来的View是null");
            }
        }


    }

    /**
     * Uses the same data-first, then visible-view update as showPraiseResult, applied to the
     * collected flag and count. When removing, the count is floored at 0, so a collection of "0"
     * stays "0".
     */
    public void showCollectionResult(int position, boolean isCollected) {
        LogUtil.e("position:" + position);
        RecommendAndLatestInvitation invitation = mInvitationAdapter.getItem(position);
        int collectionNum = SecurityConverUtil.convertToInt(invitation.getCollection(), 0);
        if (isCollected) {
            collectionNum = collectionNum + 1;
            invitation.setIs_sc("1");
        } else {
            collectionNum = collectionNum - 1;
            if (collectionNum < 0) {
                collectionNum = 0;
            }
            invitation.setIs_sc("0");
        }
        invitation.setCollection(String.valueOf(collectionNum));
        int childCount = mXListView.getChildCount();
        LogUtil.e("childCount:" + childCount);
        int firstVisiblePos = mXListView.getFirstVisiblePosition();
        LogUtil.e("firstVisiblePosition:" + firstVisiblePos);
        int lastVisiblePos = mXListView.getLastVisiblePosition();
        LogUtil.e("lastVisiblePosition:" + lastVisiblePos);
        int headerCount = mXListView.getHeaderViewsCount();
        LogUtil.e("headerViewCount:" + headerCount);
        if (position >= firstVisiblePos - headerCount && position <= lastVisiblePos - headerCount) {
            View view = mXListView.getChildAt(position - (firstVisiblePos - headerCount));
            LogUtil.e("ChildAt:" + (position - (firstVisiblePos - headerCount)));
            if (view != null) {
                LatestInvitationAdapter.ViewHolder viewHolder = (LatestInvitationAdapter.ViewHolder) view.getTag();
                if (!TextUtils.isEmpty(invitation.getIs_sc()) && invitation.getIs_sc().equals("1")) {
                    viewHolder.ivAlreadyCollection.setVisibility(View.VISIBLE);
                    viewHolder.ivNotCollection.setVisibility(View.GONE);
                } else {
                    viewHolder.ivAlreadyCollection.setVisibility(View.GONE);
                    viewHolder.ivNotCollection.setVisibility(View.VISIBLE);
                }
                viewHolder.tvCollectionNum.setText(String.valueOf(collectionNum));
            } else {
                LogUtil.e("取出来的View是null");
                MonitorUtil.monitor(ClassName, "5", ClassName + ": 页面取出来的View是null");
            }
        }
    }

    /**
     * Runs after the share screen reports success. The notice and local forward count change at
     * once, and addShare then reports the forward for this row's id.
     */
    private void addTransmit(int position) {
        showPupopWindow("转发成功！");
        showTransmitResult(position);
        RecommendAndLatestInvitation invitation = mInvitationAdapter.getItem(position);
        mLatestPresenter.addShare(true, invitation.getId());
    }

    /**
     * Adds one to the forward count, for example "12" becomes "13" and a non-number becomes "1".
     * It then updates only the count text of the visible row.
     */
    public void showTransmitResult(int position) {
        LogUtil.e("position:" + position);
        RecommendAndLatestInvitation invitation = mInvitationAdapter.getItem(position);
        int transmitNum = SecurityConverUtil.convertToInt(invitation.getForward(), 0);
        transmitNum = transmitNum + 1;
        invitation.setForward(String.valueOf(transmitNum));
        int headerCount = mXListView.getHeaderViewsCount();
        LogUtil.e("headerViewCount:" + headerCount);
        int firstVisiblePos = mXListView.getFirstVisiblePosition();
        LogUtil.e("firstVisiblePosition:" + firstVisiblePos);
        int lastVisiblePos = mXListView.getLastVisiblePosition();
        LogUtil.e("lastVisiblePosition:" + lastVisiblePos);
        if (position >= firstVisiblePos - headerCount && position <= lastVisiblePos - headerCount) {
            View view = mXListView.getChildAt(position - (firstVisiblePos - headerCount));
            LogUtil.e("ChildAt:" + (position - (firstVisiblePos - headerCount)));
            if (view != null) {
                LatestInvitationAdapter.ViewHolder viewHolder = (LatestInvitationAdapter.ViewHolder) view.getTag();
                viewHolder.tvTransmitNum.setText(String.valueOf(transmitNum));
            } else {
                LogUtil.e("取出来的View是null");
                MonitorUtil.monitor(ClassName, "5", ClassName + ": 页面取出来的View是null");
            }
        }

    }

    /**
     * Builds the popup lazily on first use and reuses it afterwards. The tips background, if there
     * is one, gets alpha 150 out of 255, which makes it partly see-through.
     */
    public void initPoppWindow() {
        if (mPopupWindow == null) {
            ViewGroup.LayoutParams poppSet = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow = new PopupWindow(poppSet.width, poppSet.height);
            LayoutInflater inflate = LayoutInflater.from(getActivity());
            View myView = inflate.inflate(R.layout.pop_collection_success, null);
            mTvCollectionTips = (TextView) myView.findViewById(R.id.tv_tips);
            if (mTvCollectionTips.getBackground() != null) {
                mTvCollectionTips.getBackground().setAlpha(150);
            }
            mPopupWindow.setContentView(myView);
            mPopupWindow.setOutsideTouchable(false);
        }
    }

    public void showPupopWindow(String msg) {
        initPoppWindow();
        // The text is replaced before showing, so a new notice overwrites one that is already up.
        mTvCollectionTips.setText(msg);
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mXListView, Gravity.CENTER, 0, 0);
            mMyHander.sendEmptyMessageDelayed(WHAT_DISMISS_POPUP_WINDOW, POPUP_WINDOW_DELAY_TIME);
        } else {
            // When a notice is already up, the pending hide is removed first, so the new text gets
            // its own full wait instead of vanishing when the earlier timer fires.
            mMyHander.removeMessages(WHAT_DISMISS_POPUP_WINDOW);
            mPopupWindow.showAtLocation(mXListView, Gravity.CENTER, 0, 0);
            mMyHander.sendEmptyMessageDelayed(WHAT_DISMISS_POPUP_WINDOW, POPUP_WINDOW_DELAY_TIME);
        }
    }


//--------------消息处理类  静态内部类防止内存泄露--------------//
    public static class MyHandler extends Handler {
        /**
         * Once the fragment has been garbage collected, get() returns null and handleMessage drops
         * the message, including a pending popup hide.
         */
        private WeakReference<Fragment> mFragmentReference;

        public MyHandler(Fragment fragment) {
            mFragmentReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LatestListFragment fragment = (LatestListFragment) mFragmentReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case WHAT_USER_INFO:
                        // arg1 carries the adapter position of the tapped row.
                        int userPos = msg.arg1;
                        RecommendAndLatestInvitation invitation = (RecommendAndLatestInvitation) fragment.mInvitationAdapter.getItem(userPos);
                        if (invitation != null) {
                            String userID = invitation.getUser_id();
                            if (!TextUtils.isEmpty(userID)) {
                                // The profile URL is the hzone base URL plus the user path and id.
                                // Nothing opens if either the id or the base is empty.
                                String hzoneUrl = Util.getHZoneBaseUrl();
                                if (!TextUtils.isEmpty(hzoneUrl)) {
                                    String otherUserInfoUrl = hzoneUrl + "/mypage/index/userid/" + userID;
                                    ActivityUtil.switchHzone(fragment, otherUserInfoUrl, "", "个人中心", "true", "false", "false", "0", false);
                                }
                            }
                        }
                        break;
                    case WHAT_INVITATION_DETAIL:
                        int invitationPos = msg.arg1;
                        RecommendAndLatestInvitation invitation1 = (RecommendAndLatestInvitation) fragment.mInvitationAdapter.getItem(invitationPos);
                        if (invitation1 != null) {
                            // Both flags false open the plain detail. The comment case below
                            // passes isComment true, so its link carries comment=1.
                            skipToInvitationDetatil(fragment, invitation1, false, false);
                        }
                        break;
                    case WHAT_COMMENT:
                        int commentPos = msg.arg1;
                        RecommendAndLatestInvitation invitation2 = (RecommendAndLatestInvitation) fragment.mInvitationAdapter.getItem(commentPos);
                        if (invitation2 != null) {
                            skipToInvitationDetatil(fragment, invitation2, true, false);
                        }
                        break;
                    case WHAT_ALREADY_COLLECTION:
                        int poss = msg.arg1;
                        RecommendAndLatestInvitation invitation4 = (RecommendAndLatestInvitation) fragment.mInvitationAdapter.getItem(poss);
                        if (invitation4 != null) {
                            // Users who are not logged in are sent to the login screen instead of
                            // the presenter.
                            if (ZxsqApplication.getInstance().isLogged()) {
                                fragment.mLatestPresenter.delCollection(true, invitation4.getId(), "4", poss);
                            } else {
                                ActivityUtil.nextByFragment(fragment, UserMessageLoginActivity.class);
                            }
                        }
                        break;
                    case WHAT_NOT_COLLECTION:
                        int pos = msg.arg1;
                        RecommendAndLatestInvitation invitation3 = (RecommendAndLatestInvitation) fragment.mInvitationAdapter.getItem(pos);
                        if (ZxsqApplication.getInstance().isLogged()) {
                            fragment.mLatestPresenter.addCollection(true, invitation3.getId(), "4", "", pos);
                        } else {
                            ActivityUtil.nextByFragment(fragment, UserMessageLoginActivity.class);
                        }

                        break;
                    case WHAT_TRANSMIT:
                        int position1 = msg.arg1;
                        RecommendAndLatestInvitation invitation5 = (RecommendAndLatestInvitation) fragment.mInvitationAdapter.getItem(position1);
                        // isShare true appends share=1 to every link written into the share
                        // params.
                        String shareParams = getInvitationShareParams(invitation5,false,true);
                        if (TextUtils.isEmpty(shareParams)) {
                            ToastUtil.showMessageLong(fragment.getActivity(), "分享参数获取失败");
                        } else {
                            Intent intent = new Intent(fragment.getActivity(), NewShareShowActivity.class);
                            intent.putExtra("share_params", shareParams);
                            intent.putExtra("share_invitation", true);
                            intent.putExtra("share_invitation_position", position1);
                            // Started from the fragment, so the result returns to this fragment's
                            // onActivityResult under REQ_TRANSMIT. The position extra lets that
                            // code find the row again.
                            fragment.startActivityForResult(intent, REQ_TRANSMIT);
                        }
                        break;
                    case WHAT_DISMISS_POPUP_WINDOW:
                        // The isShowing check makes a leftover hide message harmless once the
                        // popup is already gone.
                        if (fragment.mPopupWindow != null && fragment.mPopupWindow.isShowing()) {
                            fragment.mPopupWindow.dismiss();
                        }
                        break;
                    case WHAT_NOT_PRAISE:
                        // A praise tap is ignored while another praise request is in flight.
                        if (!fragment.mPraising) {
                            int position = msg.arg1;
                            final RecommendAndLatestInvitation invitation6 = (RecommendAndLatestInvitation) fragment.mInvitationAdapter.getItem(position);
                            if (invitation6 != null) {
                                fragment.mPraising = true;
                                fragment.mLatestPresenter.addPraise(true, invitation6.getId(), "1", NewBuryUtil.getMachineId(), position);
                            }
                        }
                        break;
                }
            }

        }

        /**
         * Builds the JSON string the share screen reads: the title, the content as text, the title
         * again for sinatext, and the invitation link passed through Security.getShareH5MD5Value
         * under three keys, plus an image. It returns "" if JSONException is thrown, which the
         * caller turns into a failure toast.
         */
        private String getInvitationShareParams(RecommendAndLatestInvitation invitation, boolean isComment,boolean isShare) {
            String params = "";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("title", invitation.getTitle());
                jsonObject.put("titleurl", Security.getShareH5MD5Value(getInvitationLink(invitation,isComment,isShare)));
                jsonObject.put("text", invitation.getContent());
                jsonObject.put("sinatext", invitation.getTitle());
                jsonObject.put("url", Security.getShareH5MD5Value(getInvitationLink(invitation,isComment,isShare)));
                jsonObject.put("site", "示例站点");
                jsonObject.put("siteurl", Security.getShareH5MD5Value(getInvitationLink(invitation,isComment,isShare)));
                String imgUrl = "http://images.example/share/share200.png";
                // A fixed default image is used unless the post's first image exists and has a
                // non-empty URL.
                if (invitation.getImgs() != null && invitation.getImgs().size() > 0) {
                    BaseImg img = invitation.getImgs().get(0);
                    if (img != null) {
                        if (!TextUtils.isEmpty(img.getImg_url())) {
                            imgUrl = img.getImg_url();
                        }
                    }
                }
                jsonObject.put("imageurl", imgUrl);
                params = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return params;
        }

        /**
         * Opens the detail screen for a result under REQUEST_CODE_ARTICLE_DETAIL. It passes the
         * id, link, title, author id, collected flag and comment count, so onActivityResult can
         * compare what comes back. An empty link, caused by an empty id or base URL, opens
         * nothing.
         */
        public void skipToInvitationDetatil(final Fragment fragment, final RecommendAndLatestInvitation invitation, boolean isComment, boolean isShare) {
            String invitationUrl = getInvitationLink(invitation, isComment,isShare);
            if (!TextUtils.isEmpty(invitationUrl)) {
                ArticleDetail articleDetail = new ArticleDetail(Integer.parseInt(invitation.getId()), invitationUrl, invitation.getTitle(), 4, Integer.parseInt(invitation.getUser_id()), Integer.parseInt(invitation.getIs_sc()));
                articleDetail.setCommented(Integer.parseInt(invitation.getDiscuss_number()));
                Bundle bundle = new Bundle();
                bundle.putParcelable("param_article", articleDetail);
                ActivityUtil.nextByFragment(fragment, WebArticleDetailActivity.class, bundle, REQUEST_CODE_ARTICLE_DETAIL);
            }
        }

        /**
         * Joins the hzone base URL, the Dns middle part and the id. It appends comment=1, then
         * share=1, through WebUtil.jointUrl when asked. It returns "" when the id or the base URL
         * is empty, which callers treat as no link.
         */
        public String getInvitationLink(RecommendAndLatestInvitation invitation, boolean isComment, boolean isShare) {
            String invitationId = invitation.getId();
            String invitationUrl = "";
            DnsFactory dnsFactory = DnsFactory.getInstance();
            Dns dns = dnsFactory.getDns();
            if (!TextUtils.isEmpty(invitationId)) {
                String hzonePrefixUrl = Util.getHZoneBaseUrl();
                if (!TextUtils.isEmpty(hzonePrefixUrl)) {
                    invitationUrl = hzonePrefixUrl + dns.getHZoneInvitationMiddlePart() + invitationId;
                    if (isComment) {
                        invitationUrl = WebUtil.jointUrl(invitationUrl, "comment=1");
                    }
                    if (isShare) {
                        invitationUrl = WebUtil.jointUrl(invitationUrl, "share=1");
                    }
                }
            }
            return invitationUrl;
        }
    }
}
