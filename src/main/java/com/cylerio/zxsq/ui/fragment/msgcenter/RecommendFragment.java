/*
 * Shows a paged, pull-to-refresh list of recommendation messages for the current user and lets the
 * user open or swipe-delete each one. initView wires the list, adapter, swipe menu and listeners,
 * and reads the user that the requests need, so it must run before any request is sent;
 * onCreateView runs it before onActivityCreated fires the first load. All paging goes through
 * httpRequestGetRecommendInfo, which reads the shared page field, so callers set page before
 * calling it. Opening an item also sends a status change, and deleting one sends a delete request
 * and then asks the list to refresh.
 */
package com.cylerio.zxsq.ui.fragment.msgcenter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.AbstractResponseHandler;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.msgcenter.RecommendInfo;
import com.cylerio.zxsq.http.bean.msgcenter.RecommendItemInfo;
import com.cylerio.zxsq.http.task.msgcenter.ChangeMessageStatusTask;
import com.cylerio.zxsq.http.task.msgcenter.DeleteMsgTask;
import com.cylerio.zxsq.http.task.msgcenter.GetRecommendTask;
import com.cylerio.zxsq.http.task.msgcenter.WarningMessageTask;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.msgcenter.ComplaintDetailActivity;
import com.cylerio.zxsq.ui.adapter.msgcenter.RecommendAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.DensityUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenu;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenuCreator;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenuItem;
import com.cylerio.zxsq.widget.swipemenulistview.SwipeMenuListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class RecommendFragment extends BaseFragment {

    /**
     * The list view. Its refresh and load-more callbacks drive paging, and it hosts the swipe
     * delete menu.
     */
    private SwipeMenuListView mXListView;
    private RecommendAdapter mAdapter;
    private DataLoadingLayout mLoadingLayout;
    /**
     * Current user, read once in initView. Its id goes into the fetch, status and user-status
     * requests; the delete request reads the user again.
     */
    private User mUser;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View recommendLayout = LayoutInflater.from(getActivity()).inflate(R.layout.view_xlistview_dadaloadout, container, false);
        initView(recommendLayout);
        return recommendLayout;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is a refresh at page 1, so the loading overlay shows and the adapter's
        // rows are replaced rather than appended to.
        httpRequestGetRecommendInfo(AppConstants.XListRefreshType.ON_PULL_REFRESH);
    }

    /**
     * Page number of the most recent request, starting at 1. A refresh resets it to 1, load-more
     * adds one before requesting, and a failed load-more takes it back down.
     */
    private int page = 1;

    public void httpRequestGetRecommendInfo(final AppConstants.XListRefreshType refreshType) {
        // page is read here, when the task is built, so the value the caller set is the one
        // requested.
        GetRecommendTask recommendTask = new GetRecommendTask(this.getActivity(), mUser.getUser_id(), String.valueOf(page));
        recommendTask.setCallBack(mPageId, new AbstractResponseHandler<RecommendInfo>() {
            @Override public void onStart() {
                super.onStart();
                // Only a refresh shows the full loading overlay; a load-more does not touch it.
                if (AppConstants.XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mLoadingLayout.showDataLoading();
                }
            }

            @Override public void onSuccess(RecommendInfo result) {
                mLoadingLayout.showDataLoadSuccess();
                // On load-more a null or empty page leaves the adapter as it is. No rows are
                // added, but pull-load stays as it was.
                if (result != null && result.getList() != null && result.getList().size() > 0) {

                    // A refresh replaces all rows with the first page, and load-more appends the
                    // new page after the existing rows.
                    if (refreshType == AppConstants.XListRefreshType.ON_PULL_REFRESH) {
                        mAdapter.setList(result.getList());
                    } else {
                        mAdapter.addList(result.getList());
                    }
                    // Pull-load stays on only while more pages remain. With pageCount 3, page 2
                    // keeps it on and page 3 turns it off. A missing count turns it off, and so
                    // does one that cannot be parsed, which is also reported through MonitorUtil.
                    if (result.getPage() != null && !TextUtils.isEmpty(result.getPage().getPageCount())) {
                        try {
                            int pageCount = Integer.valueOf(result.getPage().getPageCount());
                            if (pageCount > page) {
                                mXListView.setPullLoadEnable(true);
                            } else {
                                mXListView.setPullLoadEnable(false);
                            }
                        } catch (NumberFormatException e) {
                            MonitorUtil.monitor(ClassName, "5", ClassName + ": " + "页面分页数格式转换异常");
                            mXListView.setPullLoadEnable(false);
                            e.printStackTrace();
                        }
                    } else {
                        mXListView.setPullLoadEnable(false);
                    }

                } else if (AppConstants.XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    // A refresh that returns nothing clears the rows, stops paging and shows the
                    // empty-content message.
                    mAdapter.setList(new ArrayList<RecommendItemInfo>());
                    mXListView.setPullLoadEnable(false);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    mLoadingLayout.showDataLoadFailed("暂时没有相关内容， 看看别的？");
                }
            }

            @Override public void onFailure(int code, String error) {
                if (AppConstants.XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    // A failed refresh keeps existing rows. The loading layout is hidden when
                    // there is nothing to show, and otherwise the rows are shown again.
                    if (mAdapter.getCount() == 0) {
                        mLoadingLayout.setVisibility(View.GONE);
                    } else {
                        mLoadingLayout.showDataLoadSuccess();
                    }
                } else {
                    // A failed load-more undoes the increment from onLoadMore, so the next attempt
                    // asks for the same page. For example, page 3 fails, page goes back to 2, and
                    // the next load-more requests 3 again.
                    page--;
                }
            }

            @Override public void onFinish() {
                super.onFinish();
                // Ends the refresh or load-more state on the list, matched to how the request was
                // started, whether it succeeded or failed.
                if (AppConstants.XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mXListView.onRefreshComplete();
                } else {
                    mXListView.onLoadMoreComplete();
                }
            }
        });
        recommendTask.send();
    }

    private void initView(View view) {
        // Read before any request is built, since httpRequestGetRecommendInfo and the status calls
        // dereference mUser.
        mUser = ZxsqApplication.getInstance().getUser_2();
        mXListView = (SwipeMenuListView) view.findViewById(R.id.mXlistview);
        mLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_load_layout);
        // creator is a field set when the fragment is constructed, so it is already set by the
        // time this runs.
        mXListView.setMenuCreator(creator);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setAutoLoadMoreEnable(true);
        mXListView.setAutoRefreshEnable(true);
        mAdapter = new RecommendAdapter(getActivity(), mXListView);
        mXListView.setAdapter(mAdapter);

        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override public void onRefresh() {
                // A refresh always restarts at the first page.
                page = 1;
                httpRequestGetRecommendInfo(AppConstants.XListRefreshType.ON_PULL_REFRESH);
            }

            @Override public void onLoadMore() {
                page += 1;
                httpRequestGetRecommendInfo(AppConstants.XListRefreshType.ON_LOAD_MORE);
            }
        });

        mXListView.setOnItemClickListener(new MyOnItemClickListener(ClassName,"recommendclick") {
            @Override public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecommendItemInfo recommendItemInfo = (RecommendItemInfo) parent.getAdapter().getItem(position);
                if (recommendItemInfo != null) {
                    String toUrl = recommendItemInfo.getUrl();
                    String title = recommendItemInfo.getTitle();
                    // Rows with an empty URL open the detail screen with the item's title, content
                    // and time. Other rows open the URL with the item's title. In both cases the
                    // item's status change is sent afterwards.
                    if (toUrl.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", recommendItemInfo.getTitle());
                        bundle.putString("content", recommendItemInfo.getContent());
                        bundle.putString("time",recommendItemInfo.getAdd_time());
                        ActivityUtil.nextByFragment(RecommendFragment.this, ComplaintDetailActivity.class, bundle,false);
                    } else {
                        ActivityUtil.switchHzone(RecommendFragment.this, toUrl, "", title, "false", "false", "false", "0",false);
                    }
                    httpRequestChangeStatus(recommendItemInfo);
                }
            }
        });

        mXListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The delete task is built before removeItem because it reads the message id from
                // the adapter at this position, so the swiped row must still be there. The row is
                // then dropped locally without waiting for the server.
                httpRequestDeleteMsg(position);
                mAdapter.removeItem(position);
                return false;
            }
        });
        httpRequestGetUserStatus();
    }


    /**
     * Builds the single swipe action on each row: a red delete button, 90dp wide converted to
     * pixels for the screen density, with title size 24.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override public void create(SwipeMenu menu) {
            SwipeMenuItem item = new SwipeMenuItem(getActivity());
            item.setTitle("删除");
            item.setTitleSize(24);
            item.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
            item.setTitleColor(getResources().getColor(R.color.white));
            item.setWidth(DensityUtil.dip2px(getActivity(), 90.0F));
            menu.addMenuItem(item);
        }
    };

    @Override public void onResume() {
        super.onResume();
        // Asks the list to refresh on every resume, including returns from the screens opened by
        // item clicks.
        mXListView.onRefresh();
    }

    /**
     * id is a row position in the adapter, not a message id; the message id is taken from that row
     * when the task is built. Whatever the outcome, onFinish asks the list to refresh, and a
     * failure shows the server's error text.
     */
    public void httpRequestDeleteMsg(final int id) {
        User user = ZxsqApplication.getInstance().getUser_2();
        DeleteMsgTask task = new DeleteMsgTask(getActivity(), mAdapter.getItem(id).getId(), user.getUser_id(), "2");
        task.setCallBack(new AbstractResponseHandler<String>() {
            @Override public void onSuccess(String result) {
            }

            @Override public void onFailure(int code, String error) {
                ToastUtil.showMessage(getActivity(), error);
            }

            @Override public void onFinish() {
                super.onFinish();
                mXListView.onRefresh();
            }
        });
        task.send();
    }

    private void httpRequestChangeStatus(final RecommendItemInfo recommendItemInfo) {
        // Sends the opened item's id and the user's id. Success is ignored, and a failure shows
        // the error text.
        ChangeMessageStatusTask messageTask = new ChangeMessageStatusTask(getActivity(), recommendItemInfo.getId(), mUser.getUser_id());
        messageTask.setCallBack(mPageId, new AbstractResponseHandler<String>() {
            @Override public void onSuccess(String result) {
            }

            @Override public void onFailure(int code, String error) {
                showToastMsg(error);
            }

            @Override public void onFinish() {
                super.onFinish();
            }
        });
        messageTask.send();
    }

    private void httpRequestGetUserStatus() {
        WarningMessageTask task = new WarningMessageTask(this.getActivity(), mUser.getUser_id());
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<String>() {
            @Override public void onSuccess(String result) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    // If the reply's msg_type_id is "2", the list view is made non-clickable. A
                    // missing field counts as "1" and changes nothing. A reply that is not JSON is
                    // reported through MonitorUtil and otherwise ignored, and a failed request is
                    // ignored too.
                    if (object.optString("msg_type_id", "1").equals("2")) {
                        mXListView.setClickable(false);
                    }

                }catch (JSONException e){
                    MonitorUtil.monitor(ClassName,"5",ClassName+": "+"页面json解析异常");
                    e.printStackTrace();
                }}
            @Override public void onFailure(int code, String error) {
            }
        });
        task.send();
    }
}
