/*
 * Shows the current user's message-center list in a swipe-to-delete list with pull refresh and
 * load-more paging. httpRequestGetMessageInfo is the single loader: a pull refresh replaces the
 * adapter contents and a load-more appends to them. The reported page count then decides whether
 * load-more stays enabled. The page field is shared state: onRefresh resets it to 1, onLoadMore
 * increments it, and a failed load-more rolls it back. Swiping a row and tapping delete sends a
 * delete request, removes the row locally at once, and calls the list's refresh when the request
 * finishes. Tapping a row opens a web page chosen from the message's type fields.
 */
package com.cylerio.zxsq.ui.fragment.msgcenter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.dns.Dns;
import com.cylerio.zxsq.dns.DnsFactory;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.msgcenter.MessageInfo;
import com.cylerio.zxsq.http.bean.msgcenter.MessageItemInfo;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.task.msgcenter.DeleteMsgTask;
import com.cylerio.zxsq.http.task.msgcenter.GetCenterMessageTask;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.msgcenter.MessagesCenterActivity;
import com.cylerio.zxsq.ui.adapter.msgcenter.MessageAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.DensityUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenu;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenuCreator;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenuItem;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment {
    private SwipeMenuListView mXListView;
    private MessageAdapter mAdapter;
    private RelativeLayout mRlMessageLayout;
    private TextView mTvEmptyMessage;
    private DataLoadingLayout mDataLoadingLayout;
    /**
     * Set in initViews only when the application holds a user; the item click handler reads its
     * user id to build diary links.
     */
    private User mUser;
    /**
     * 1-based number of the most recently requested page, sent to the server as a string.
     */
    private int page = 1;
    /**
     * Page size sent with every request as a string; nothing here changes it.
     */
    private int num = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View messageLayout = inflater.inflate(R.layout.fragment_my_message, container, false);
        initViews(messageLayout);
        return messageLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load uses the pull-refresh type, so the loading view shows and the adapter
        // contents are replaced, with page still at its initial value of 1.
        httpRequestGetMessageInfo(AppConstants.XListRefreshType.ON_PULL_REFRESH);
    }

    private void httpRequestGetMessageInfo(final AppConstants.XListRefreshType xListRefreshType) {
        SiteInfo siteInfo = null;

        if (LocationUtil.getSiteInfoByUsedCity() != null) {
            siteInfo = LocationUtil.getSiteInfoByUsedCity();
            siteInfo.getSite_id();
        } else {
            siteInfo = LocationUtil.getSiteInfoByCity("成都");
            siteInfo.getSite_id();
        }

        // The mobile number and user id are read from the application's current user each time a
        // request is built, not from mUser.
        User us2 = ZxsqApplication.getInstance().getUser_2();
        String phone = us2.getMobile();

        GetCenterMessageTask centerMessageTask = new GetCenterMessageTask(getActivity(),
                String.valueOf(num),
                phone,
                String.valueOf(page),
                us2.getUser_id());
        // Every callback below tests the xListRefreshType captured for this request, so each
        // request updates the indicator matching its own type.
        centerMessageTask.setCallBack(mPageId, new AbstractHttpResponseHandler<MessageInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                // Only a pull refresh shows the full loading view; a load-more keeps the current
                // rows visible.
                if (AppConstants.XListRefreshType.ON_PULL_REFRESH == xListRefreshType) {
                    mDataLoadingLayout.showDataLoading();
                }
            }

            @Override
            public void onSuccess(MessageInfo result) {
                // Any successful response first hides the empty-state layout; the empty-refresh
                // branch below shows it again when nothing is listed.
                mRlMessageLayout.setVisibility(View.GONE);
                mDataLoadingLayout.showDataLoadSuccess();
                if (result.getList() != null && result.getList().size() > 0) {
                    if (xListRefreshType == AppConstants.XListRefreshType.ON_PULL_REFRESH) {
                        mAdapter.setList(result.getList());
                    } else {
                        mAdapter.addList(result.getList());
                    }
                    if (result.getPage() != null && !TextUtils.isEmpty(result.getPage().getPageCount())) {
                        try {
                            // Load-more stays enabled only while pages remain: with pageCount "3",
                            // page 2 enables it and page 3 disables it. A non-numeric count throws
                            // NumberFormatException, which is reported to the monitor and also
                            // disables load-more.
                            if (Integer.valueOf(result.getPage().getPageCount()) > page) {
                                mXListView.setPullLoadEnable(true);
                            } else {
                                mXListView.setPullLoadEnable(false);
                            }
                        } catch (NumberFormatException e) {
                            //监控
                            MonitorUtil.monitor(ClassName, "5", ClassName + ": 页面分页数格式转换异常");
                            mXListView.setPullLoadEnable(false);
                            e.printStackTrace();
                        }
                    } else {
                        mXListView.setPullLoadEnable(false);
                    }
                } else if (AppConstants.XListRefreshType.ON_PULL_REFRESH == xListRefreshType) {
                    mAdapter.setList(new ArrayList<MessageItemInfo>());
                    mXListView.setPullLoadEnable(false);
                    if (mAdapter.getCount() == 0) {
                        mRlMessageLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (AppConstants.XListRefreshType.ON_PULL_REFRESH == xListRefreshType) {
                    // When nothing is listed yet, a failed refresh shows the empty layout in place
                    // of the loading view. When rows are already shown, it just ends the loading
                    // state and keeps them.
                    if (mAdapter.getCount() == 0) {
                        mRlMessageLayout.setVisibility(View.VISIBLE);
                        mDataLoadingLayout.setVisibility(View.GONE);
                    } else {
                        mDataLoadingLayout.showDataLoadSuccess();
                    }
                } else {
                    // Rolling page back makes the next load-more ask for the same page again: if
                    // page 3 fails it drops to 2, and the following onLoadMore requests 3.
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Whatever the outcome, only the indicator matching this request's type is
                // stopped.
                if (AppConstants.XListRefreshType.ON_PULL_REFRESH == xListRefreshType) {
                    mXListView.onRefreshComplete();
                } else {
                    mXListView.onLoadMoreComplete();
                }
            }
        });
        centerMessageTask.send();

    }

    private void initViews(View view) {

        if (ZxsqApplication.getInstance().getUser_2() != null) {
            mUser = ZxsqApplication.getInstance().getUser_2();
        }
        mRlMessageLayout = (RelativeLayout) view.findViewById(R.id.rl_message_layout);
        mXListView = (SwipeMenuListView) view.findViewById(R.id.message_xlist);
        mTvEmptyMessage = (TextView) view.findViewById(R.id.tv_message_xiaoxi);
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.message_data_load_layout);
        // Positions the empty-state text from the screen width before the list itself is
        // configured.
        setXiaoXiPosition();
        // Each row gets the delete menu built by creator. Pull refresh, load-more and both auto
        // flags are switched on up front, and the response handler later turns load-more off when
        // no pages remain.
        mXListView.setMenuCreator(creator);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setAutoLoadMoreEnable(true);
        mXListView.setAutoRefreshEnable(true);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, and its response replaces the whole list.
                page = 1;
                httpRequestGetMessageInfo(AppConstants.XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request is sent; onFailure undoes this if the load
                // fails.
                page++;
                httpRequestGetMessageInfo(AppConstants.XListRefreshType.ON_LOAD_MORE);
            }
        });

        mAdapter = new MessageAdapter(getActivity(), mXListView);
        mXListView.setAdapter(mAdapter);
        mXListView.setOnItemClickListener(new MyOnItemClickListener(ClassName, "msgclick") {
            private String t_Type = "";
            private String msg_Type = "";

            @Override
            public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageItemInfo messageItemInfo;
                // The item is read through the parent's adapter rather than mAdapter; a null item
                // does nothing.
                messageItemInfo = (MessageItemInfo) parent.getAdapter().getItem(position);
                if (messageItemInfo != null) {
                    Bundle bundle = new Bundle();
                    String tId = "";
                    tId = messageItemInfo.getT_id();
                    t_Type = messageItemInfo.getT_type();
                    msg_Type = messageItemInfo.getMsg_type();
                    DnsFactory dnsFactory = DnsFactory.getInstance();
                    Dns dns = dnsFactory.getDns();
                    String httpUrlDiss = dns.getHZoneBaseUrl() + dns.getHZoneInvitationMiddlePart();
                    String httpUrlRiJi = dns.getHZoneBaseUrl() + dns.getHZoneDiaryMiddlePart() + "?user_id=";
                    // Types are compared as strings. A t_type of "2" opens the diary page and "3"
                    // opens the discussion page, both only when msg_type is not "9". Any other
                    // combination, including t_type "1", opens nothing.
                    if (t_Type.equals("2") && !(msg_Type.equals("9"))) {
                        LogUtil.w("ffff", (httpUrlRiJi + tId));
                        // The diary URL ends with the current user's id taken from mUser, while
                        // the discussion URL below ends with the message's t_id.
                        String httpUrl = httpUrlRiJi + mUser.getUser_id();
                        String title = "装修日记";

                        ActivityUtil.switchHzone(MessageFragment.this,
                                httpUrl, "", title,
                                "false", "false", "false",
                                "0", false);
                    } else if (t_Type.equals("3") && !(msg_Type.equals("9"))) {
                        LogUtil.w("ffff", (httpUrlDiss + tId));
                        String httpUrl = httpUrlDiss + tId;
                        String title = "讨论详情";

                        ActivityUtil.switchHzone(MessageFragment.this,
                                httpUrl, "", title,
                                "false", "false", "false",
                                "0", false);
                    } else if (t_Type.equals("1")) {
                    }
                }
            }
        });
        mXListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                httpRequestDeleteMsg(position);
                mAdapter.removeItem(position);
                return false;
            }
        });
    }

    /**
     * Adds a single delete item to every row's swipe menu: title size 24, a white title on a fixed
     * background colour, and a width of 90 dp converted to pixels for the current screen density.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getActivity());
            deleteItem.setTitle("删除");
            deleteItem.setTitleSize(24);
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                    0x3F, 0x25)));
            // set item title font color
            deleteItem.setTitleColor(getResources().getColor(R.color.white));
            // set item width
            deleteItem.setWidth(DensityUtil.dip2px(getActivity(), 90.0F));
            menu.addMenuItem(deleteItem);
        }
    };

    /**
     * Builds the delete request from the message id at position and the current user's id, then
     * sends it. The caller removes the row locally without waiting for the result.
     */
    public void httpRequestDeleteMsg(final int position) {
        User us2 = ZxsqApplication.getInstance().getUser_2();
        DeleteMsgTask mDeleteMsgTask = null;
        mDeleteMsgTask = new DeleteMsgTask(getActivity(), mAdapter.getItem(position).getMsg_id(), us2.getUser_id(), "1");
        mDeleteMsgTask.setCallBack(new AbstractResponseHandler<String>() {

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(int code, String error) {
                // A failure only shows a toast built from the error text; the row already removed
                // by the menu handler is not put back.
                ToastUtil.showMessage(getActivity(), Util.jsonConvert(error));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, calling the list view's onRefresh once
                // each delete request ends.
                mXListView.onRefresh();
            }
        });
        mDeleteMsgTask.send();
    }

    private void setXiaoXiPosition() {
        // The host activity must be a MessagesCenterActivity; any other host makes this cast throw
        // ClassCastException.
        MessagesCenterActivity parentActivity = (MessagesCenterActivity) getActivity();
        DisplayMetrics outMetrics = new DisplayMetrics();
        parentActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int mScreenWidth = outMetrics.widthPixels;
        // Both offsets scale with screen width using integer division before conversion: on a
        // 1080-pixel-wide screen the text sits at y 337 and the drawable padding is 84.
        mTvEmptyMessage.setY(mScreenWidth * 5 / 16);
        mTvEmptyMessage.setCompoundDrawablePadding(mScreenWidth * 5 / 64);
    }
}
