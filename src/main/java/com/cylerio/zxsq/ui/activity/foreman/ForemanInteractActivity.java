/*
 * Shows all owner interactions for one foreman in a paged pull-to-refresh list, with a bottom bar
 * for booking that foreman. Intent extras supply the foreman id, the foreman's detail bean, a
 * nearby house and an order-process flag. initialView reads the detail bean to style the bar and
 * then starts the first fetch. Each fetch goes through httpForGetForemanInteract, whose refresh
 * type decides whether rows replace or extend the adapter. The booking button branches on the
 * order-process flag: inside that flow it broadcasts the chosen foreman back and closes, or warns
 * when the schedule is full; outside it, construction either opens the appointment screen or
 * redirects to the foreman list.
 */
package com.cylerio.zxsq.ui.activity.foreman;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.dns.Dns;
import com.cylerio.zxsq.dns.DnsFactory;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.foreman.ForemanInteractBean;
import com.cylerio.zxsq.http.bean.foreman.ForemanListInteractBean;
import com.cylerio.zxsq.http.bean.foreman.ForemanNewDetails;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.task.foreman.ForemanInteractTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanInteractAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.BuryUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.analytics.AnalyticsUtil;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;

import java.util.ArrayList;

/**
 * Class: 工长-全部的互动页面
 */

public class ForemanInteractActivity extends CopyOfBaseActivity {
    private CommonActionBar mActionBar;
    private DataLoadingLayout mLoadingLayout;
    private XListView mListView;
    private ForemanInteractAdapter mAdapter;

    /**
     * Nearby house from the "nearby_house" extra; it is only passed on to the appointment screen
     * by construction.
     */
    private NearbySearchHouse mSearchHouse;
    /**
     * Foreman id from the "foreman_id" extra, handed to every ForemanInteractTask this screen
     * sends.
     */
    private String foremanId;
    private ForemanNewDetails mForemanNewDetails;

    private RelativeLayout mRlOrderForeman;
    private TextView mOrderInfo;
    private TextView mOrderSubmit;
    /**
     * Set from the "is_order_process" extra; when true, booking results are broadcast back under
     * "action_order_process" instead of opening new screens.
     */
    private boolean mOrderProcrss;


    /**
     * Schedule-full flag copied from the detail bean in initialView; "1" means the foreman cannot
     * be booked.
     */
    private String isMax;

    /**
     * Rebuilt on each submit click and later reused by yuyueqitagongzhang, which adds to it before
     * broadcasting.
     */
    private Bundle bundle;


    @Override
    public int getContentViewRes() {
        return R.layout.activity_foreman_interact;
    }

    @Override
    public void initialActionBar() {
        mActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mActionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "back") {

            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
        mActionBar.setActionBarTitle("全部业主互动");
    }

    @Override
    public void initialView() {

        mListView = (XListView) findViewById(R.id.mXlistview);
        mRlOrderForeman = (RelativeLayout) findViewById(R.id.order_foreman);
        mRlOrderForeman.setVisibility(View.GONE);
        mOrderInfo = (TextView) findViewById(R.id.tv_yuyue);
        mOrderSubmit = (TextView) findViewById(R.id.tv_submit_yuyue);
        mLoadingLayout = (DataLoadingLayout) findViewById(R.id.loading_layout);



        // mForemanNewDetails is read here without a null check, so the "foreman_new_details" extra
        // must already be loaded when initialView runs.
        isMax = mForemanNewDetails.getBasic_info().getIs_max();//档期是否已满
        showBottomBarStyle();
        mOrderSubmit.setOnClickListener(new MyOnClickListener(ClassName, "appointClick") {


            @Override
            public void myOnClick(View v) {
                // A fresh bundle per click keeps keys from an earlier click out of this broadcast;
                // it is also the bundle yuyueqitagongzhang will extend.
                bundle = new Bundle();
                BuryUtil.getPushOther(new String[]{"addsource"}, new String[]{Util.getPageIdBySource("app_gongzhang_detail", mPageId)});
                if (mOrderProcrss) {

                    if (mForemanNewDetails != null) {

                        // The order-flow branch only acts when both the foreman id and is_max are
                        // non-empty; otherwise the click does nothing beyond the bury event above.
                        if (!TextUtils.isEmpty(mForemanNewDetails.getBasic_info().getForeman_id())
                                && !TextUtils.isEmpty(mForemanNewDetails.getBasic_info().getIs_max())) {
                            String aKey = mForemanNewDetails.getBasic_info().getAvatar_img();
                            String bKey = mForemanNewDetails.getBasic_info().getForeman_id();
                            String cKey = mForemanNewDetails.getBasic_info().getReal_name();


                            // Missing values are normalised so the receiver gets "" for avatar and
                            // name and "0" for the id, instead of null or empty text.
                            aKey = TextUtils.isEmpty(aKey) ? "" : aKey;
                            bKey = TextUtils.isEmpty(bKey) ? "0" : bKey;
                            cKey = TextUtils.isEmpty(cKey) ? "" : cKey;

                            ForemanToOrder foreman = new ForemanToOrder();
                            foreman.setAvatar_img(aKey);
                            foreman.setForeman_id(bKey);
                            foreman.setReal_name(cKey);
                            bundle.putSerializable("foreman", foreman);
                            // A full schedule asks the user to pick another foreman; otherwise the
                            // foreman goes back to the order flow and this screen closes.
                            if (mForemanNewDetails.getBasic_info().getIs_max().equals("1")) {
                                showFullAlertDialog(bundle);
                            } else {
                                BroadCastManager.sendBroadCast(ForemanInteractActivity.this, "action_order_process", bundle);
                                finish();
                            }

                        }
                    }
                } else {
                    // Outside the order flow, booking opens new screens through construction.
                    construction();
                }
            }


        });


        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setAutoLoadMoreEnable(true);
        mListView.setAutoRefreshEnable(true);
        mAdapter = new ForemanInteractAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new MyOnItemClickListener(ClassName, "interactitem") {
            @Override
            public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted by one before indexing the adapter, so position 1
                // maps to item 0.
                skipToInvitationDetatil(ForemanInteractActivity.this, mAdapter.getItem(position - 1));
            }
        });

        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                httpForGetForemanInteract(AppConstants.XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                httpForGetForemanInteract(AppConstants.XListRefreshType.ON_LOAD_MORE);
            }
        });
        // The first load is sent as a pull refresh, so its result replaces the adapter and
        // completes the refresh indicator.
        httpForGetForemanInteract(AppConstants.XListRefreshType.ON_PULL_REFRESH);
    }


    /**
     * 预约
     */
    private void construction() {
        AnalyticsUtil.onEvent(this, "click0016");
        // Full schedule ("1") routes through yuyueqitagongzhang, which uses the field bundle
        // filled by the click handler; the local bundle below is used only in the bookable branch.
        if (isMax.equals("1")) {
            //不能被预约
            yuyueqitagongzhang();
        } else{
            //如果可以被预约
            Bundle bundle = new Bundle();
            String aKey = mForemanNewDetails.getBasic_info().getAvatar_img();
            String bKey = mForemanNewDetails.getBasic_info().getForeman_id();
            String cKey = mForemanNewDetails.getBasic_info().getReal_name();


            aKey = TextUtils.isEmpty(aKey) ? "" : aKey;
            bKey = TextUtils.isEmpty(bKey) ? "0" : bKey;
            cKey = TextUtils.isEmpty(cKey) ? "" : cKey;

            ForemanToOrder foreman = new ForemanToOrder();
            foreman.setAvatar_img(aKey);
            foreman.setForeman_id(bKey);
            foreman.setReal_name(cKey);
            // Unlike the order-flow path, this order also carries the rank level, together with
            // the nearby house and the "source_foreman_detail" source tag.
            foreman.setRank_level(mForemanNewDetails.getBasic_info().getRank_level());
            bundle.putSerializable("foreman", foreman);
            bundle.putSerializable("nearby_house", mSearchHouse);

            bundle.putString("order_source_name", "source_foreman_detail");
            NewBuryUtil.setPushOther(bundle, "source_foreman_detail", "", "", "");
            ActivityUtil.goToAppointment(this, bundle,false);

        }
    }


    /**
     * 进入到邀请详情
     *
     * @param activity
     * @param bean
     */
    public void skipToInvitationDetatil(Activity activity, ForemanInteractBean bean) {
        // Nothing opens when no link can be built, such as when the bean has no id.
        String linkUrl = getInvitationLink(bean);
        if (!TextUtils.isEmpty(linkUrl)) {
            ActivityUtil.switchHzone(activity, linkUrl, "", "详情", "false", "false", "false", "0",false);
        }
    }


    /**
     * 获取邀请详情的完整url
     *
     * @param bean
     * @return
     */
    public String getInvitationLink(ForemanInteractBean bean) {
        // Builds base URL + invitation middle part + invitation id, for example base "B", middle
        // "M/" and id "42" give "BM/42"; the result stays "" if the id or base URL is empty.
        String url = "";
        String invitationId = bean.getId();
        DnsFactory dnsFactory = DnsFactory.getInstance();
        Dns dns = dnsFactory.getDns();
        if (!TextUtils.isEmpty(invitationId)) {
            // 获取基本url
            String invitationBaseUrl = Util.getHZoneBaseUrl();
            if (!TextUtils.isEmpty(invitationBaseUrl)) {
                // 获取详情url中间部分
                String invitationMiddlePart = dns.getHZoneInvitationMiddlePart();
                url = invitationBaseUrl + invitationMiddlePart + invitationId;
            }
        }
        return url;
    }


    /**
     * 工长档期已满时弹出提示
     */
    private void showFullAlertDialog(final Bundle bundle) {
        // The positive button redirects to other foremen through yuyueqitagongzhang; the negative
        // button only dismisses, leaving this screen open.
        final CommonAlertDialog mCommonAlertDialog = CommonAlertDialog.getInstance(this);
        mCommonAlertDialog.setTitleHeightWrap();
        mCommonAlertDialog.setTitleMarginTop();
        mCommonAlertDialog.setMessagePaddingTop();
        mCommonAlertDialog.setTitle(R.string.txt_appoint_full_title);
        mCommonAlertDialog.setMessage(R.string.txt_appoint_full_msg);
        mCommonAlertDialog.setPositiveButton(R.string.txt_appoint,
                new MyOnClickListener(ClassName, "orderother") {

                    @Override
                    public void myOnClick(View v) {
                        yuyueqitagongzhang();
                    }
                });
        mCommonAlertDialog.setNegativeButton(R.string.txt_cancel,
                new MyOnClickListener(ClassName, "cancle") {

                    @Override
                    public void myOnClick(View v) {
                        mCommonAlertDialog.dismiss();
                    }
                });
        mCommonAlertDialog.show();
    }

    private void yuyueqitagongzhang() {
        // Adds an empty "order_company_id" to the bundle built by the submit click before it is
        // sent on.
        bundle.putString("order_company_id", "");

        // In the order flow the bundle goes back by broadcast; otherwise the foreman list opens.
        // Either way this screen closes.
        if (mOrderProcrss) {
            BroadCastManager.sendBroadCast(this, "action_order_process", bundle);
            finish();
        } else {
            ActivityUtil.next(ForemanInteractActivity.this, ForemanListActivity.class);
            finish();
        }
    }



    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        // Without extras, every field here keeps its default: null, or false for the flag.
        if (this.getIntent().getExtras() != null) {
            foremanId = this.getIntent().getExtras().getString("foreman_id");
            mOrderProcrss = this.getIntent().getExtras().getBoolean("is_order_process");
            mForemanNewDetails = (ForemanNewDetails) this.getIntent().getExtras().getSerializable("foreman_new_details");
            mSearchHouse = (NearbySearchHouse) this.getIntent().getExtras().getSerializable("nearby_house");
        }
    }

    /**
     * 切换底部栏样式
     */

    private void showBottomBarStyle() {

        // The constant-first comparison sends a null is_max to the bookable branch.
        if ("1".equals(mForemanNewDetails.getBasic_info().getIs_max())) {
            mOrderInfo.setText("档期空闲时通知我");
            mOrderInfo.setBackgroundColor(Color.parseColor("#4ebecc"));
            mOrderInfo.setTextColor(Color.WHITE);
            mOrderSubmit.setTextColor(Color.WHITE);
            mOrderSubmit.setText("预约其他工长");
        } else {
            // Null official text or button labels are shown as empty text.
            mOrderInfo.setText(mForemanNewDetails.getBasic_info().getContent_official() == null ? "" : mForemanNewDetails.getBasic_info().getContent_official());
            mOrderSubmit.setText(mForemanNewDetails.getBasic_info().getButton_official() == null ? "" : mForemanNewDetails.getBasic_info().getButton_official());
        }

    }


    private void httpForGetForemanInteract(final AppConstants.XListRefreshType refreshType) {
        ForemanInteractTask task = new ForemanInteractTask(this, foremanId);
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<ForemanListInteractBean>() {
            @Override
            public void onSuccess(ForemanListInteractBean result) {
                // Only a non-empty item list updates the adapter; a refresh replaces the rows and
                // a load-more appends them.
                if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                    if (refreshType.equals(AppConstants.XListRefreshType.ON_PULL_REFRESH)) {
                        mAdapter.setList(result.getItems());
                    } else {
                        mAdapter.addList(result.getItems());
                    }
                    // Load-more turns off when this batch's size equals the card's total_num; for
                    // example, total_num "12" with a 12-item batch stops paging, while a 10-item
                    // batch leaves it on.
                    if (result.getItems().size() == Integer.parseInt(mForemanNewDetails.getForeman_card().getTotal_num())) {
                        mListView.setPullLoadEnable(false);
                    }


                } else {
                    // A refresh that returns nothing clears the rows, stops paging and shows the
                    // empty message; an empty load-more leaves existing items on screen.
                    if (AppConstants.XListRefreshType.ON_PULL_REFRESH == refreshType) {
                        mAdapter.setList(new ArrayList<ForemanInteractBean>());
                        mListView.setPullLoadEnable(false);
                        mLoadingLayout.setVisibility(View.VISIBLE);
                        mLoadingLayout.showDataLoadFailed("暂时没有相关内容， 看看别的？");
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Failures only show a toast with the converted message; the current rows stay.
                showToastMsg(Util.jsonConvert(errMsg));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The indicator that is stopped matches the request type, so a refresh never
                // completes a load-more spinner or the reverse.
                if (AppConstants.XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mListView.onRefreshComplete();
                } else {
                    mListView.onLoadMoreComplete();

                }
            }
        });
        task.send();
    }


}
