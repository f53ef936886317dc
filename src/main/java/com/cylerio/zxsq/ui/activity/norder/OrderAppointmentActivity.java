/*
 * Runs a booking form for a decoration order: it gathers city, housing, name, gender, floor area,
 * decoration type and, for type "1", a delivery status and a date, and then places the order.
 * getIntentExtra reads the package, source, foreman and nearby-house extras. setAppointmentDisplay
 * turns a nearby house into mHousing and matches it to a site; getSiteId later sends that site's
 * id with the duplicate check, the estimate and the order. Most form changes go through
 * setButtonIsClick, which enables the submit button and, when the area has changed, asks
 * GetEvaluateTask for a price estimate. Submitting runs verification and may warn about an
 * unmatched site. Guests are then handed to a phone-verification screen, while logged-in users go
 * through a duplicate check and AddOrderTask; picker screens reply through onActivityResult, and a
 * chosen foreman arrives by local broadcast.
 */
package com.cylerio.zxsq.ui.activity.norder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cylerio.common.helper.softinput.SoftInputTwoEdtCtrl;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqActivityManager;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.common.Housing;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.norder.AddOrderResultInfo;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.task.norder.AddOrderTask;
import com.cylerio.zxsq.http.task.norder.GetEvaluateTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnFocusChangeListener;
import com.cylerio.zxsq.listener.MyRadioGroupCheckedChangeListener;
import com.cylerio.zxsq.manager.OrderManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.rebuild.product.ProductDetailsAActivity;
import com.cylerio.zxsq.receiver.JpushReceiver;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.citylist.CityListActivity;
import com.cylerio.zxsq.ui.activity.order.SelectHousingActivity;
import com.cylerio.zxsq.ui.presenter.order.impl.OrderAppointmentPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.order.OrderAppointmentView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.ImageUtil;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.OrderUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.analytics.AnalyticsUtil;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;
import com.cylerio.zxsq.widget.CircleImageView;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.dialog.CommonAlertDialog;
import com.cylerio.zxsq.widget.horizontalListView.MyScrollView;
import com.cylerio.zxsq.widget.wheel.CommonDatePickerWheelPanel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an OrderAppointmentView, this screen gets foreman results through showForeManBar; its other
 * view callbacks are left empty.
 */
@Deprecated
public class OrderAppointmentActivity extends CopyOfBaseActivity implements OrderAppointmentView {
    private Button mBtnRob;
    private RelativeLayout mRlRob;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private ImageView mIvSign;
    private TextView mTvCity;
    private CircleImageView mIvForemanHead01;
    private ImageView mIvMeasure;
    private CircleImageView mIvForemanHead02;
    private CircleImageView mIvForemanHead03;
    private RelativeLayout mRlChoiceForeman;
    private LinearLayout mLlOppointmentDes;
    private CircleImageView mCivRecommendForemanHead;
    private ImageView mIvButtomLine;
    private TextView mTvOppointmentDes;
    private RelativeLayout mRlDeliver;
    private RadioGroup mRgDeliver;
    private RadioGroup mRgGender;
    private RadioGroup mRgDecorationType;
    private TextView mTvAppointmentTime;
    private TextView mTvDeliver;
    private TextView mTvDecorationType;
    private TextView mTvTipInfo;
    private EditText mEtName;
    private TextView mTvHousing;
    private EditText mEdArea;
    private ImageView mIvDeliver;
    private TextView mTvChoiceForeman;
    private LinearLayout mLlProbablyMoney;
    private TextView mTvProbablyMoney;
    private CommonAlertDialog mCommonAlertDialog;

    /**
     * Holds the characters that mEdNameFilter strips from the name field, in both ASCII and
     * full-width forms, plus quotes, newline and carriage return.
     */
    private String digits = "\\!！@＠#＃$￥%=^&*?()？～~><《》;+-_；:：|/\"'\n\r";

    /**
     * Holds the foreman the order goes to. It is set from the "foreman" extra or the
     * action_order_process broadcast, and cleared when the city changes or when a non-foreman flow
     * picks a new housing. Its id becomes order_company_id for guests and foremanId in
     * AddOrderTask.
     */
    private ForemanToOrder mForemanToOrder;
    private CommonDatePickerWheelPanel mWheelSeletDatePanle;
    private BroadcastReceiver mReceiver;
    private GeoCoder mGeoCoder;
    private CommonActionBar mCommonActionBar;
    private OrderAppointmentPresenter mOrderAppointmentPresenter;
    private RelativeLayout mRlButtom;
    private RelativeLayout mRlAppointmentTime;
    private RelativeLayout mRlCity;
    private ImageView mIvAppointment;
    private MyScrollView mScrollView;
    /**
     * mSiteInfoByComePage is filled only from the used-city default; mSiteInfoByHouseSelect is the
     * site that getSiteId reads, and null there means site id "0".
     */
    private SiteInfo mSiteInfoByComePage;
    private SiteInfo mSiteInfoByHouseSelect;
    private TextView mTvTextSign;
    private DataLoadingLayout mDataLoadingLayout;
    private NetBaseView netBaseView;
    private String mArea;
    private String mName;
    /**
     * Counts how many intro animations have ended; setAnimation's shared listener uses it to pick
     * the next step.
     */
    private int AnimNum;
    /**
     * Holds "1" when the delivered label is checked, "0" for the other label, and "" after
     * reSetDiliver. It decides which date picker opens and which label prefix a returned date
     * gets.
     */
    private String isPossession;
    /**
     * Holds either a site name or the "未开通当前站点" marker; submitClick looks for "未开通" in it to show
     * the unmatched-city warning.
     */
    private String mCityName;
    private String mDeliver;
    /**
     * Holds "1" for the "家装" label and "2" for any other label; it stays null until a type is
     * checked, which keeps the submit button disabled.
     */
    private String mDecorationType;
    /**
     * Holds "1" for the "先生" label and "2" otherwise; it starts as "1" so an untouched gender
     * group still sends a value.
     */
    private String mGender = "1";
    /**
     * Holds a yyyy-MM-dd date from the wheel dialog or the "time" extra from SelectDateActivity.
     * verification requires it for decoration type "1", and resetMeasureTime and reSetDiliver
     * clear it.
     */
    private String mSelectDate;
    private PackageConfig mPackageCongfig;
    private NearbySearchHouse mNearbySearchHouse;
    /**
     * Set only in getIntentExtra: it is true when the foreman extra carried a non-empty id. It
     * suppresses the nearby-foreman lookup and the clearing of the foreman when a new housing is
     * chosen.
     */
    private boolean mOrderFromForeman;
    /**
     * Used only by scrollDown to post the scroll onto this thread's message queue.
     */
    private Handler nHandler;
    private String mSourceName = "";
    private String mHouseName;

    /**
     * Request codes for SelectDateActivity and SelectHousingActivity. The city list uses 33545 and
     * the foreman list uses 66 as literals.
     */
    public static final int REQ_CODE_SELECT_MEARSURE = 200;
    public static final int REQ_CODE_SELECT_HOUSING = 300;

    private Housing mHousing;
    /**
     * These remember the last decoration-type label, delivery label and area, so the radio
     * listeners and preGetEvaluateMoney react only to a real change; "" means nothing has been
     * seen yet.
     */
    private String mLastDecorationType;
    private String mLastRgDeliver = "";
    private String mLastArea = "";

    /**
     * Used by lengthFilter: at most 3 digits before the decimal point and 2 after it.
     */
    private static final int DIGITS = 3;
    private static final int DECIMAL_DIGITS = 2;
    private static final int CITY_LIST = 1;

    /**
     * The order matters: views must be bound before setAppointmentDisplay touches them.
     * setAppointmentDisplay also reads the fields set by getIntentExtra and calls the presenter
     * built in initialPresenter, so both must have run before this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        initViews();
        setAppointmentDisplay();
        initGeocoder();
        setAnimation();
        registBroadcastReceiver();
    }

    /**
     * Builds the header line from who serves the order and the package name, and appends a
     * per-square-metre price when one can be derived. The price string goes through
     * Util.formatMoneyFromFToY and is then rounded. For example, a converted "120.50" becomes pY
     * 121 and adds "—121元/m²"; a pY of 0 adds nothing.
     */
    public void setAppointmentTips() {
        String packageName = "";
        String packagePrice = "";
        if (mPackageCongfig != null) {
            packageName = mPackageCongfig.getGoods_name();
            packagePrice = mPackageCongfig.getGoods_price();
        }
        if (TextUtils.isEmpty(packageName)) {
            packageName = "";
        }
        if (TextUtils.isEmpty(packagePrice)) {
            packagePrice = "";
        }

        long pY = Math.round(SecurityConverUtil.convertToDouble(Util.formatMoneyFromFToY(packagePrice, "0.00"), 0));
        String tips;

        // mOrderFromForeman is true only when mForemanToOrder had a non-empty id in
        // getIntentExtra, so the foreman is read here without a null check.
        if (mOrderFromForeman) {
            mCivRecommendForemanHead.setVisibility(View.VISIBLE);
            ImageUtil.displayImage(mForemanToOrder.getAvatar_img(), mCivRecommendForemanHead, ImageLoaderOptions.optionsUserHeader);
            if (TextUtils.isEmpty(packageName)) {
                tips = mForemanToOrder.getReal_name() + "提供装修服务";
            } else {
                tips = mForemanToOrder.getReal_name() + "提供" + packageName + "服务";
            }
        } else {
            mCivRecommendForemanHead.setVisibility(View.GONE);
            // getIntentExtra sets mSourceName to "source_app_index" whenever the extra is empty,
            // so this branch is the default; only an explicit other source reaches the platform
            // wording.
            if (!TextUtils.isEmpty(mSourceName) && mSourceName.equals("source_app_index")) {
                if (TextUtils.isEmpty(packageName)) {
                    tips = "预约惠装装修";
                } else {
                    tips = "预约" + packageName;
                }
            } else {
                if (TextUtils.isEmpty(packageName)) {
                    tips = "惠装平台提供装修服务";
                } else {
                    tips = "惠装平台提供" + packageName + "服务";
                }
            }
        }
        if (pY > 0) {
            tips = tips + "—" + pY + "元/m²";
        }
        mTvOppointmentDes.setText(tips);
    }

    /**
     * Resets the bottom bars and the delivery row to hidden, then fills city and housing. A
     * nearby-house extra is copied into a new Housing and matched to a site; without it, both site
     * fields come from the used city.
     */
    @SuppressWarnings("deprecation")
    private void setAppointmentDisplay() {
        mRlButtom.setVisibility(View.GONE);
        mRlChoiceForeman.setVisibility(View.GONE);
        mLlProbablyMoney.setVisibility(View.GONE);
        setAppointmentTips();
        mRlDeliver.setVisibility(View.GONE);
        if (mNearbySearchHouse != null) {
            mHousing = new Housing();
            // A nearby house without a city takes the default used-city site name, so the site
            // lookup below always has some city to try.
            if (TextUtils.isEmpty(mNearbySearchHouse.getCity())) {
                mSiteInfoByComePage = LocationUtil.getSiteInfoByUsedCityHaveDefault();
                mNearbySearchHouse.setCity(mSiteInfoByComePage.getSite_name());
            }
            mHousing.setCity_name(mNearbySearchHouse.getCity());
            mHousing.setName(mNearbySearchHouse.getHouseName());
            mHousing.setLat(mNearbySearchHouse.getLat());
            mHousing.setLon(mNearbySearchHouse.getLng());
            mHousing.setDistrict(mNearbySearchHouse.getHouseAddress());

            if (!TextUtils.isEmpty(mHousing.getCity_name())) {
                // The "市" suffix is stripped because LocationUtil.getSiteInfoByCity is called with
                // the bare city name here and in dealWithHouseSelectResult.
                mCityName = mHousing.getCity_name().replace("市", "");
            }
            //匹配站点
            if (!TextUtils.isEmpty(mCityName)) {
                mSiteInfoByHouseSelect = LocationUtil.getSiteInfoByCity(mCityName);
            }

            mHouseName = mHousing.getName();
            if (!TextUtils.isEmpty(mHouseName)) {
                mTvHousing.setText(mHouseName);
            }

            if (mSiteInfoByHouseSelect == null) {
                mSiteInfoByHouseSelect = new SiteInfo();
                mSiteInfoByHouseSelect.setSite_id("0");
                mCityName = "未开通当前站点";
                mTvCity.setText(mCityName);
            } else if (mSiteInfoByHouseSelect != null) {
                mCityName = mSiteInfoByHouseSelect.getSite_name();
                if (!TextUtils.isEmpty(mCityName)) {
                    mTvCity.setText(mCityName);
                }
            }

            if (!mOrderFromForeman) {
                // getSiteIdByCityLabel reads mTvCity, which was just set above, so the marker text
                // gives site id "0" for this lookup.
                mOrderAppointmentPresenter.getForemanList("2", mHousing.getName(), mHousing.getAddr(), getSiteIdByCityLabel(), mHousing.getLat(), mHousing.getLon());
            }

            // Rechecked because the housing label may now be filled.
            setButtonIsClick();
        } else {
            mSiteInfoByComePage = LocationUtil.getSiteInfoByUsedCityHaveDefault();
            mSiteInfoByHouseSelect = LocationUtil.getSiteInfoByUsedCityHaveDefault();
            if (mSiteInfoByComePage != null) {
                mTvCity.setText(mSiteInfoByComePage.getSite_name());
            }
        }

        // The bargain price replaces the sign-step text only when the package carries one; the
        // placeholder config made in getIntentExtra has none.
        if (mPackageCongfig != null && !TextUtils.isEmpty(mPackageCongfig.getBargain_price())) {
            mTvTextSign.setText("支付" + Util.formatMoneyFromFToY(mPackageCongfig.getBargain_price()) + "元开工");
        }
    }

    /**
     * Chains the intro animations. One listener serves both Animation objects, so AnimNum counts
     * every end in order. End 1 (appointment icon) starts the measure icon, end 2 starts the sign
     * icon, and end 3 starts the fade on both lines. Ends 4 and 5 come from the two lines and both
     * land in the final branch, which shows them.
     */
    private void setAnimation() {
        final Animation imageAnim = AnimationUtils.loadAnimation(this, R.anim.scale);
        final Animation lineAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        Animation.AnimationListener animListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimNum++;
                if (AnimNum == 1) {
                    mIvAppointment.setVisibility(View.VISIBLE);
                    // The same imageAnim instance is started on each icon in turn; clearAnimation
                    // on the earlier icons detaches it from them.
                    mIvMeasure.startAnimation(imageAnim);
                    mIvAppointment.clearAnimation();
                } else if (AnimNum == 2) {
                    mIvSign.startAnimation(imageAnim);
                    mIvMeasure.setVisibility(View.VISIBLE);
                    mIvAppointment.clearAnimation();
                    mIvMeasure.clearAnimation();
                } else if (AnimNum == 3) {
                    mIvLeft.startAnimation(lineAnim);
                    mIvRight.startAnimation(lineAnim);
                    mIvSign.setVisibility(View.VISIBLE);
                    mIvAppointment.clearAnimation();
                    mIvMeasure.clearAnimation();
                    mIvSign.clearAnimation();
                } else {
                    mIvLeft.setVisibility(View.VISIBLE);
                    mIvRight.setVisibility(View.VISIBLE);
                }

            }
        };
        imageAnim.setAnimationListener(animListener);
        lineAnim.setAnimationListener(animListener);
        mIvAppointment.startAnimation(imageAnim);
    }

    /**
     * The extras are read from getIntent(), not from the passed intent; the passed one only gates
     * the reads.
     */
    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        if (intent != null) {
            mPackageCongfig = (PackageConfig) getIntent().getSerializableExtra("order_package_config");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("order_source_name"))) {
                mSourceName = getIntent().getStringExtra("order_source_name");
            } else {
                mSourceName = "source_app_index";
            }
            if (getIntent().getSerializableExtra("foreman") != null) {
                mForemanToOrder = (ForemanToOrder) getIntent().getSerializableExtra("foreman");
            }
            if (getIntent().getSerializableExtra("nearby_house") != null) {
                mNearbySearchHouse = (NearbySearchHouse) getIntent().getSerializableExtra("nearby_house");
            }
        }

        // The foreman flow is chosen by a non-empty foreman id, not just by the presence of the
        // extra.
        if (mForemanToOrder != null && !TextUtils.isEmpty(mForemanToOrder.getForeman_id())) {
            mOrderFromForeman = true;
        } else {
            mOrderFromForeman = false;
        }
        // A missing package, or one without an id, is replaced by a placeholder with id "0". Later
        // code can then call getPackage_id without a null check, and AddOrderTask sends "0".
        if (mPackageCongfig == null || TextUtils.isEmpty(mPackageCongfig.getPackage_id())) {
            mPackageCongfig = new PackageConfig();
            mPackageCongfig.setPackage_id("0");
        }
    }

    /**
     * Title and back button. Going back asks for confirmation only when isHaveSomeElement finds
     * something entered; otherwise the screen finishes at once.
     */
    private void initActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle(getResources().getString(R.string.txt_appointment_renovation));

        mCommonActionBar.setLeftImgBtn(R.drawable.back, new MyOnClickListener(ClassName,
                "goback") {
            @Override
            public void myOnClick(View v) {
                AnalyticsUtil.onEvent(OrderAppointmentActivity.this, "click0007");
                LogUtil.e("onFocusChange:ed_name");
                if (isHaveSomeElement()) {
                    showFinishDialog();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The positive button (R.string.txt_cancel_order_one) only closes the dialog and keeps the
     * user on the form; the negative button finishes the activity.
     */
    protected void showFinishDialog() {
        mCommonAlertDialog = CommonAlertDialog
                .getInstance(OrderAppointmentActivity.this);
        mCommonAlertDialog.setTitle("温馨提示");
        mCommonAlertDialog
                .setMessage("小主，装修找惠装，比装修公司省40%哦，您真的要放弃预约吗？");
        mCommonAlertDialog.setBtnTextSize();
        mCommonAlertDialog.setPositiveButton(R.string.txt_cancel_order_one,
                new MyOnClickListener(ClassName, "continue") {
                    @Override
                    public void myOnClick(View v) {
                        mCommonAlertDialog.dismiss();
                    }
                });
        mCommonAlertDialog.setNegativeButton(R.string.txt_ensure_order,
                new MyOnClickListener(ClassName, "giveup") {

                    @Override
                    public void myOnClick(View v) {
                        finish();
                        mCommonAlertDialog.dismiss();
                    }
                });
        mCommonAlertDialog.show();
    }

    /**
     * Also refreshes mName, mArea and mDeliver from the views as a side effect. mTvDeliver holds
     * text once a delivery option has been checked, so that alone counts as content until
     * reSetDiliver clears it.
     */
    private boolean isHaveSomeElement() {
        mName = mEtName.getText().toString();
        mArea = mEdArea.getText().toString();
        mDeliver = mTvDeliver.getText().toString();
        return !TextUtils.isEmpty(mName) || !TextUtils.isEmpty(mHouseName) || !TextUtils.isEmpty(mArea) || !TextUtils.isEmpty(mDeliver);
    }

    /**
     * The presenter gets this activity as its view. The anonymous NetBaseView never reports empty
     * data and does nothing when loading finishes.
     */
    @Override
    public void initialPresenter() {
        super.initialPresenter();
        netBaseView = new NetBaseView(mDataLoadingLayout) {
            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }

            @Override
            public boolean isCurrentEmptyData() {
                return false;
            }
        };
        mOrderAppointmentPresenter = new OrderAppointmentPresenter(
                ClassName, netBaseView, this);
    }

    /**
     * Binds every view and wires the listeners. Every text and radio listener except gender ends
     * in setButtonIsClick, which keeps the submit button in step with the form.
     */
    private void initViews() {
        nHandler = new Handler();
        mIvForemanHead01 = (CircleImageView) findViewById(R.id.iv_hear01);
        mIvForemanHead02 = (CircleImageView) findViewById(R.id.iv_hear02);
        mIvForemanHead03 = (CircleImageView) findViewById(R.id.iv_hear03);
        mIvButtomLine = (ImageView) findViewById(R.id.iv_buttom_line);
        mScrollView = (MyScrollView) findViewById(R.id.scrollView);
        mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.common_dl);
        mLlProbablyMoney = (LinearLayout) findViewById(R.id.ll_probably_money);
        mTvProbablyMoney = (TextView) findViewById(R.id.tv_probably_money);
        mRlButtom = (RelativeLayout) findViewById(R.id.rl_choice_foreman_and_price);
        mRlChoiceForeman = (RelativeLayout) findViewById(R.id.rl_choice_foreman);
        mTvChoiceForeman = (TextView) findViewById(R.id.tv_choice_foreman);
        mIvAppointment = (ImageView) findViewById(R.id.iv_image_appointment);
        mIvMeasure = (ImageView) findViewById(R.id.iv_image_measure);
        mIvSign = (ImageView) findViewById(R.id.iv_image_sign);
        mIvLeft = (ImageView) findViewById(R.id.iv_line_left);
        mIvRight = (ImageView) findViewById(R.id.iv_line_right);
        mLlOppointmentDes = (LinearLayout) findViewById(R.id.ll_appointment_des);
        mCivRecommendForemanHead = (CircleImageView) findViewById(R.id.civ_recommend_foreman_head);
        mTvOppointmentDes = (TextView) findViewById(R.id.tv_appointment_des);
        mEtName = (EditText) findViewById(R.id.ed_name);
        mRgGender = (RadioGroup) findViewById(R.id.rg_gender);
        mRgDeliver = (RadioGroup) findViewById(R.id.rg_deliver);
        mRgDecorationType = (RadioGroup) findViewById(R.id.rg_decoration_type);
        mTvHousing = (TextView) findViewById(R.id.tv_housing);
        mRlCity = (RelativeLayout) findViewById(R.id.rl_city);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mEdArea = (EditText) findViewById(R.id.ed_area);
        mIvDeliver = (ImageView) findViewById(R.id.iv_deliver);
        mTvDecorationType = (TextView) findViewById(R.id.tv_decoration_type);
        mTvDeliver = (TextView) findViewById(R.id.tv_deliver);
        mTvAppointmentTime = (TextView) findViewById(R.id.tv_appointment_time);
        mTvTipInfo = (TextView) findViewById(R.id.tv_tip_info);
        mRlRob = (RelativeLayout) findViewById(R.id.rl_rob);
        mBtnRob = (Button) findViewById(R.id.btn_rob);
        mTvTextSign = (TextView) findViewById(R.id.tv_text_sign);
        mRlDeliver = (RelativeLayout) findViewById(R.id.rl_deliver);
        mRlAppointmentTime = (RelativeLayout) findViewById(R.id.rl_appointment_time);

        SoftInputTwoEdtCtrl twoEdtCntrl = new SoftInputTwoEdtCtrl(this);
        twoEdtCntrl.register(mEtName, mIvDeliver, mEtName, mEtName, mEdArea);

        // The area field gets only lengthFilter. The name field runs mEdNameFilter and then a
        // 10-character LengthFilter, so the limit counts only the characters that survive.
        mEdArea.setFilters(new InputFilter[]{lengthFilter});
        mEtName.setFilters(new InputFilter[]{mEdNameFilter, new InputFilter.LengthFilter(10)});

        mEtName.setOnFocusChangeListener(new MyOnFocusChangeListener(
                ClassName, "editName") {
            @Override
            public void myOnFocusChange(View v, boolean hasFocus) {
            }
        });

        mEdArea.setOnFocusChangeListener(new MyOnFocusChangeListener(
                ClassName, "editArea") {
            @Override
            public void myOnFocusChange(View v, boolean hasFocus) {
            }
        });

        mTvHousing.setOnClickListener(new MyOnClickListener(ClassName,
                "selectHouseClick") {

            @Override
            public void myOnClick(View v) {
                selectHouseClick();
            }
        });
        mTvAppointmentTime.setOnClickListener(new MyOnClickListener(ClassName,
                "appointmentTimeClick") {

            @Override
            public void myOnClick(View v) {
                // With "1" (delivered), the measure-date screen opens; any other value, including
                // empty, opens the delivery-date wheel.
                if (!TextUtils.isEmpty(isPossession) && isPossession.equals("1")) {
                    ActivityUtil.next(OrderAppointmentActivity.this, SelectDateActivity.class, null, REQ_CODE_SELECT_MEARSURE);
                } else {
                    showSelectItemDialog();
                }
            }
        });
        mBtnRob.setOnClickListener(new MyOnClickListener(ClassName,
                "submitClick") {

            @Override
            public void myOnClick(View v) {
                submitClick();
            }
        });

        mRlChoiceForeman.setOnClickListener(new MyOnClickListener(ClassName, "choiceForemanClick") {
            @Override
            public void myOnClick(View v) {
                choiceForemanClick();
            }
        });

        mRgGender
                .setOnCheckedChangeListener(new MyRadioGroupCheckedChangeListener(ClassName, "selectGendar") {

                    @Override
                    public void myOnCheckedChanged(RadioGroup group,
                                                   int checkedId) {
                        // The label text of the checked button is read, not checkedId, so the
                        // gender code depends on the button's text staying "先生".
                        int radioButtonId = group.getCheckedRadioButtonId();
                        RadioButton rb = (RadioButton) findViewById(radioButtonId);
                        if (rb != null) {
                            mGender = String.valueOf(rb.getText());
                            if (mGender.equals("先生")) {
                                mGender = "1";
                            } else {
                                mGender = "2";
                            }
                        }
                    }
                });
        mRgDecorationType
                .setOnCheckedChangeListener(new MyRadioGroupCheckedChangeListener(ClassName, "selectDecorationType") {

                    @Override
                    public void myOnCheckedChanged(RadioGroup group,
                                                   int checkedId) {
                        int radioButtonId = group.getCheckedRadioButtonId();
                        RadioButton rb = (RadioButton) findViewById(radioButtonId);
                        if (rb != null) {
                            String decoreationType = String.valueOf(rb.getText());
                            // Acts only when the label differs from the last one, so re-checking
                            // the same type keeps the delivery state and date.
                            if (TextUtils.isEmpty(mLastDecorationType) || !decoreationType.equals(mLastDecorationType)) {
                                if (decoreationType.equals("家装")) {
                                    mDecorationType = "1";
                                    mRlDeliver.setVisibility(View.VISIBLE);
                                    // Clearing the delivery group fires its listener with no
                                    // checked button, which runs reSetDiliver and wipes any
                                    // earlier date.
                                    mRgDeliver.clearCheck();
                                } else {
                                    mDecorationType = "2";
                                    mRlDeliver.setVisibility(View.GONE);
                                    reSetDiliver();
                                }
                            }
                            // The label is set to the prompt text again; the chosen type is kept
                            // only in mDecorationType.
                            mTvDecorationType.setText("请选择装修类型：");
                            mLastDecorationType = decoreationType;
                            setButtonIsClick();
                        }
                    }
                });

        mRgDeliver
                .setOnCheckedChangeListener(new MyRadioGroupCheckedChangeListener(ClassName, "isGetHouse") {

                    @Override
                    public void myOnCheckedChanged(RadioGroup group,
                                                   int checkedId) {
                        int radioButtonId = group.getCheckedRadioButtonId();
                        RadioButton rb = (RadioButton) findViewById(radioButtonId);
                        // A null button here comes from clearCheck in the decoration-type
                        // listener.
                        if (rb == null) {
                            reSetDiliver();
                        } else {
                            String deliver = String.valueOf(rb.getText());
                            // Only a change of label recomputes isPossession and reopens a date
                            // picker. For example, switching from delivered to the other label
                            // opens the wheel dialog and clears the old measure date.
                            if (!mLastRgDeliver.equals(deliver)) {
                                if (deliver.equals("已交房")) {
                                    isPossession = "1";
                                } else {
                                    isPossession = "0";
                                }
                                resetMeasureTime(isPossession);
                                mLastRgDeliver = deliver;
                            }
                            // A non-empty mTvDeliver is what isHaveSomeElement treats as user
                            // input.
                            mTvDeliver.setText("请选择是否交房：");
                            setButtonIsClick();
                        }
                    }
                });

        mEtName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonIsClick();
            }
        });
        mEdArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Only the exact text "0" is cleared, so "10" or "0.5" typed over an existing
                // value are untouched.
                if (s.toString().length() == 1 && text.equals("0")) {//首位输入0时清空
                    s.clear();
                }
                setButtonIsClick();
            }
        });
    }

    /**
     * Shows the date row and opens the matching picker at once: the measure-date screen for "1",
     * otherwise the delivery-date wheel. The old date is then cleared, so the submit button stays
     * off until a new date arrives. The tip text is set to already_deliver in both cases; the
     * wheel's confirm later sets not_deliver.
     */
    public void resetMeasureTime(String possession) {
        mRlAppointmentTime.setVisibility(View.VISIBLE);
        mTvTipInfo.setVisibility(View.VISIBLE);
        mTvTipInfo.setText(getResources().getString(R.string.already_deliver));
        if (!TextUtils.isEmpty(possession) && possession.equals("1")) {
            ActivityUtil.next(OrderAppointmentActivity.this, SelectDateActivity.class, null, REQ_CODE_SELECT_MEARSURE);
            mTvAppointmentTime.setHint("何时免费上门测量房屋");
        } else {
            showSelectItemDialog();
            mTvAppointmentTime.setHint("选择预计交房时间");
        }
        mTvAppointmentTime.setText("");
        mSelectDate = "";
    }

    /**
     * Returns the delivery part of the form to its unset state and hides the date row.
     * setButtonIsClick is not called here, so callers that need the button updated do that
     * themselves.
     */
    public void reSetDiliver() {
        mLastRgDeliver = "";
        isPossession = "";
        mTvDeliver.setText("");
        mTvDeliver.setHint("请选择是否交房：");
        mSelectDate = "";
        mTvAppointmentTime.setText("");
        mRlAppointmentTime.setVisibility(View.GONE);
        mTvTipInfo.setVisibility(View.GONE);
    }

    /**
     * Opens the city list with request code 33545; onActivityResult handles the reply.
     */
    private void toCityList() {
        String city = ZxsqApplication.getInstance().getLocationCity();
        if (city != null) {
            city = city.replace("市", "");
        }

        Bundle bd = new Bundle();
        bd.putBoolean("direct_back", true);
        ActivityUtil.next(OrderAppointmentActivity.this, CityListActivity.class, bd, 33545, false);
    }

    /**
     * Housing search needs a city. An empty city label sends the user to the city list first;
     * otherwise the label, minus "市", is passed as "city".
     */
    private void selectHouseClick() {
        hideSoftInput();
        String city = mTvCity.getText().toString().replace("市", "");

        if (TextUtils.isEmpty(city)) {
            toCityList();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            ActivityUtil.next(this, SelectHousingActivity.class, bundle, REQ_CODE_SELECT_HOUSING);
        }
    }

    /**
     * Builds the location sent to the foreman list. The order of preference is: a chosen housing
     * with name and coordinates, then the nearby house with name and coordinates, then the user's
     * current point with an empty house name. The first check applies only when mHousing is null
     * and the second only when it is not, so the two never both hold.
     */
    private void choiceForemanClick() {
        Bundle bundle = new Bundle();
        NearbySearchHouse nh = new NearbySearchHouse();

        if (mHousing == null && mNearbySearchHouse != null && !TextUtils.isEmpty(mNearbySearchHouse.getHouseName()) && !TextUtils.isEmpty(mNearbySearchHouse.getLat()) && !TextUtils.isEmpty(mNearbySearchHouse.getLng())) {
            nh = mNearbySearchHouse;
        }

        if (mHousing != null && !TextUtils.isEmpty(mHousing.getName()) && !TextUtils.isEmpty(mHousing.getLat()) && !TextUtils.isEmpty(mHousing.getLon())) {
            nh.setHouseName(mHousing.getName());
            nh.setLat(mHousing.getLat());
            nh.setLng(mHousing.getLon());
        } else if (mNearbySearchHouse != null && !TextUtils.isEmpty(mNearbySearchHouse.getHouseName()) && !TextUtils.isEmpty(mNearbySearchHouse.getLat()) && !TextUtils.isEmpty(mNearbySearchHouse.getLng())) {
            nh = mNearbySearchHouse;
        } else {
            nh.setHouseName("");
            nh.setLat(ZxsqApplication.getInstance().getUserPoint().latitude + "");
            nh.setLng(ZxsqApplication.getInstance().getUserPoint().longitude + "");
        }
        bundle.putBoolean("nearby_house_choice", true);
        bundle.putBoolean("is_order_process", true);
        bundle.putSerializable("nearby_house", nh);
        // onActivityResult has no branch for 66; in this file the chosen foreman is applied only
        // by the action_order_process receiver.
        ActivityUtil.next(OrderAppointmentActivity.this, OrderForemanListActivity.class, bundle, 66);
    }

    /**
     * verification shows its own toast and returns false on the first missing field. A site marked
     * as not opened asks for confirmation before makeOrderSubmit runs.
     */
    private void submitClick() {
        if (verification()) {
            if (mCityName.contains("未开通")) {
                showSumbitDialog();
            } else {
                makeOrderSubmit();
            }
        }
    }

    /**
     * Logged-in path: asks OrderManager whether an order already exists for this housing and site.
     * A "hasorder" of "1" submits at once. Any other value shows the repeat-order prompt,
     * including a missing key or a JSON error, where hasOrder stays "".
     */
    private void checkReBooking() {
        OrderManager.getInstance().checkReBooking(ClassName, mHousing.getLat(), mHousing.getLon(), mHousing.getDistrict(), mHouseName, getSiteId(), new ManagerResponseHandler<String>() {
            @Override
            public void onStart() {
                showWaitDialog("请稍后...");
            }

            @Override
            public void onSuccess(String result) {
                String hasOrder = "";
                try {
                    JSONObject json = new JSONObject(result);
                    hasOrder = json.optString("hasorder");
                } catch (Exception e) {
                    MonitorUtil.monitor(ClassName, "3", ClassName + ":checkReBooking()json异常");
                }
                if (!TextUtils.isEmpty(hasOrder) && hasOrder.equals("1")) {
                    httpNewOrderSubmmit();
                } else {
                    showAlreadyBooking();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                showJsonMsg(error);
            }

            @Override
            public void onFinish() {
                hideWaitDialog();
            }

        });
    }

    /**
     * The positive button ("取消下单") only closes the dialog. The negative button ("确定下单") submits
     * the order anyway.
     */
    private void showAlreadyBooking() {
        mCommonAlertDialog = CommonAlertDialog
                .getInstance(OrderAppointmentActivity.this);
        mCommonAlertDialog.setTitle("温馨提示");
        mCommonAlertDialog.setMessage("您已存在当前小区的订单，您是否还要继续重复下单？");
        // mCommonAlertDialog is one field shared by every dialog here; each click handler
        // dismisses whatever instance the field holds when the click happens.
        mCommonAlertDialog.setPositiveButton("取消下单", new MyOnClickListener(ClassName, "reBookEnsure") {

            @Override
            public void myOnClick(View v) {
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.setNegativeButton("确定下单", new MyOnClickListener(ClassName, "reBookCancel") {

            @Override
            public void myOnClick(View v) {
                httpNewOrderSubmmit();
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.show();
    }

    /**
     * Confirming runs makeOrderSubmit, so guests and logged-in users still split there after this
     * warning.
     */
    private void showSumbitDialog() {
        mCommonAlertDialog = CommonAlertDialog
                .getInstance(OrderAppointmentActivity.this);
        mCommonAlertDialog.setTitle("温馨提示");
        mCommonAlertDialog.setMessage("您所选择的城市未开通服务，下单后，将出现无人接单的情况，您是否继续下单？");
        mCommonAlertDialog.setPositiveButton(R.string.ensure, new MyOnClickListener(ClassName, "orderdsubmit") {
            @Override
            public void myOnClick(View v) {
                makeOrderSubmit();
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.setNegativeButton(R.string.txt_cancel, new MyOnClickListener(ClassName, "cancleOrder") {
            @Override
            public void myOnClick(View v) {
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog.show();
    }

    /**
     * Handles three replies: the city list (33545), housing search and the measure date. Cancelled
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("onActivityResult");
        if (33545 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                mCityName = data.getStringExtra("city");
                if (TextUtils.isEmpty(mCityName)) {
                    // An empty city in the reply falls back to "成都" before Util.getCity normalises
                    // it.
                    mCityName = "成都";
                }
                mCityName = Util.getCity(mCityName);
                // Picking the city already shown changes nothing. A new city wipes the housing,
                // the site and the foreman, so getSiteId returns "0" until a housing is chosen
                // again.
                if (!TextUtils.isEmpty(mTvCity.getText().toString()) && mTvCity.getText().toString().equals(mCityName)) {
                    return;
                } else {//城市改变时清空装修小区
                    mTvCity.setText(mCityName);
                    mTvHousing.setText("");
                    // The old city's housing and its site no longer apply.
                    mHousing = null;
                    mNearbySearchHouse = null;
                    mHouseName = "";
                    mSiteInfoByHouseSelect = null;
                    mForemanToOrder = null;
                    mRlChoiceForeman.setVisibility(View.GONE);
                    setButtonIsClick();
                }
            }
        } else if (REQ_CODE_SELECT_HOUSING == requestCode) {
            if (RESULT_OK == resultCode) {
                // dealWithHouseSelectResult already reads the "housing" extra into mHousing and
                // updates city, site and label; the next line reads the same extra again.
                dealWithHouseSelectResult(data);
                mHousing = (Housing) data.getSerializableExtra("housing");
                // In the non-foreman flow, any earlier recommendation is dropped and a fresh
                // nearby-foreman list is requested for the new housing's coordinates.
                if (!mOrderFromForeman) {
                    mForemanToOrder = null;
                    mRlChoiceForeman.setVisibility(View.GONE);
                    mOrderAppointmentPresenter.getForemanList("2", mHousing.getName(), mHousing.getAddr(), getSiteIdByCityLabel(), mHousing.getLat(), mHousing.getLon());
                }
            }
        } else if (REQ_CODE_SELECT_MEARSURE == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                mSelectDate = data.getStringExtra("time");
                // The label prefix follows isPossession at the time the result arrives: the free
                // measure time for "1", otherwise the expected delivery time.
                if (!TextUtils.isEmpty(isPossession) && isPossession.equals("1")) {
                    mTvAppointmentTime.setText("免费上门量房时间：" + mSelectDate);
                } else {
                    mTvAppointmentTime.setText("预计交房时间：" + mSelectDate);
                }
                setButtonIsClick();
            }
        }
    }

    /**
     * Applies a chosen housing the same way setAppointmentDisplay applies a nearby house. The city
     * is stripped of "市" and matched to a site; with no match, the site id is "0" and the label
     * shows the unmatched marker.
     */
    private void dealWithHouseSelectResult(Intent data) {
        mHousing = (Housing) data.getSerializableExtra("housing");
        if (mHousing != null) {
            mCityName = mHousing.getCity_name().replace("市", "");
            //匹配站点
            if (!TextUtils.isEmpty(mCityName)) {
                mSiteInfoByHouseSelect = LocationUtil.getSiteInfoByCity(mCityName);
            }
            mHouseName = mHousing.getName();
            if (!TextUtils.isEmpty(mHouseName)) {
                mTvHousing.setText(mHouseName);
            }
            if (mSiteInfoByHouseSelect == null) {
                mSiteInfoByHouseSelect = new SiteInfo();
                mSiteInfoByHouseSelect.setSite_id("0");
                mCityName = "未开通当前站点";
                mTvCity.setText(mCityName);
            } else if (mSiteInfoByHouseSelect != null) {
                mCityName = mSiteInfoByHouseSelect.getSite_name();
                if (!TextUtils.isEmpty(mCityName)) {
                    mTvCity.setText(mCityName);
                }
                // When the housing's address equals its name, the matched site is dropped after
                // the label is set. getSiteId then returns "0" for this housing while mTvCity
                // still shows the site name.
                if (!TextUtils.isEmpty(mHousing.getAddr()) && mHousing.getAddr().equals(mHousing.getName())) {
                    mSiteInfoByHouseSelect = null;
                }
            }
            setButtonIsClick();
        }
    }

    /**
     * Creates the Baidu GeoCoder with a listener; onDestroy detaches the listener and destroys it.
     */
    private void initGeocoder() {
        // 创建GeoCoder实例对象
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new MyOnGetGeoCoderResultListener());
    }

    /**
     * Only reverse-geocode results are handled: the district, street and address are logged and
     * the wait dialog is hidden. Forward results are ignored.
     */
    public class MyOnGetGeoCoderResultListener implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult arg0) {

        }

        @SuppressWarnings("deprecation")
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
            if (arg0 != null && arg0.getAddressDetail() != null) {
                LogUtil.e("=====district:" + arg0.getAddressDetail().district);
                LogUtil.e("=======street:" + arg0.getAddressDetail().street);
                LogUtil.e("=======getAddress:" + arg0.getAddress());
            }
            hideWaitDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGeoCoder != null) {
            // The listener is detached and the coder destroyed before the reference is dropped. The
            // receiver registered in registBroadcastReceiver is removed here.
            mGeoCoder.setOnGetGeoCodeResultListener(null);
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    /**
     * Takes a fresh copy of area and name from the fields, because both submit paths send mArea
     * and mName. Guests go to phone verification; logged-in users go through checkReBooking.
     */
    private void makeOrderSubmit() {
        mArea = mEdArea.getText().toString();
        mName = mEtName.getText().toString();
        if (!ZxsqApplication.getInstance().isLogged()) {
            makeNewCludOrder();
        } else {
            checkReBooking();
        }
    }

    /**
     * Guest path: every form value is packed into a Bundle for
     * OrderNotLoginVerifyPhoneNumerActivity instead of being sent here. The keys carry the same
     * data as AddOrderTask, with an empty order_company_id when there is no foreman and is_water
     * fixed at "0".
     */
    private void makeNewCludOrder() {
        Bundle bd = new Bundle();
        bd.putSerializable("order_package_config", mPackageCongfig);
        bd.putString("is_water", "0");
        bd.putString("is_Possession", isPossession);
        bd.putString("lat", mHousing.getLat());
        bd.putString("lng", mHousing.getLon());
        bd.putString("housing_name", mHouseName);
        bd.putString("measure_time", mSelectDate);
        bd.putString("order_decoration_type", mDecorationType);
        bd.putString("area", mArea);
        bd.putString("name", mName);
        bd.putString("gender", mGender);
        bd.putString("addr", mHousing.getDistrict());
        bd.putString("order_source_name", mSourceName);
        if (null != mForemanToOrder && !TextUtils.isEmpty(mForemanToOrder.getForeman_id())) {
            bd.putString("order_company_id", mForemanToOrder.getForeman_id());
        } else {
            bd.putString("order_company_id", "");
        }
        bd.putString("city", mCityName);
        bd.putString("site_id", getSiteId());
        bd.putBoolean("is_new_order_process", true);
        ActivityUtil.next(OrderAppointmentActivity.this, OrderNotLoginVerifyPhoneNumerActivity.class, bd, false);
    }

    /**
     * Sends the order for a logged-in user. A foreman id is passed only when one is set, otherwise
     * "". The submit button is disabled from onStart to onFinish, so a second tap cannot send a
     * duplicate while the request runs.
     */
    private void httpNewOrderSubmmit() {
        String foremanId = "";
        if (null != mForemanToOrder && !TextUtils.isEmpty(mForemanToOrder.getForeman_id())) {
            foremanId = mForemanToOrder.getForeman_id();
        }
        AddOrderTask task = new AddOrderTask(this, getSiteId(), mHousing.getLat(), mHousing.getLon(), mHouseName, mSelectDate, mArea, mSourceName, "0", mPackageCongfig.getPackage_id(), mName, mGender, isPossession, foremanId, mHousing.getDistrict(), mDecorationType);
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<AddOrderResultInfo>() {
            @Override
            public void onSuccess(AddOrderResultInfo result) {
                showToastMsg("恭喜您，下单成功！");
                // The "action_order_refresh" broadcast goes out before navigation, so other
                // screens can reload their order lists.
                BroadCastManager.sendBroadCast(OrderAppointmentActivity.this, "action_order_refresh");
                newOrderSuccessToActivity(result);
            }

            @Override
            public void onFailure(int code, String error) {
                showToastMsg(error);
            }

            @Override
            public void onStart() {
                showWaitDialog("正在下单，请稍后...");
                mBtnRob.setEnabled(false);
            }

            @Override
            public void onFinish() {
                hideWaitDialog();
                mBtnRob.setEnabled(true);
            }
        });
        task.send();
    }

    /**
     * Type "1" and type "2" results each play their own success sound; other types play none.
     * ProductDetailsAActivity is then closed and OrderUtil picks the next screen from the result.
     */
    private void newOrderSuccessToActivity(AddOrderResultInfo addOrderResultInfo) {
        if (addOrderResultInfo.getType().equals("1")) {//期房预约
            JpushReceiver.playVideo(this, "qi_fang_yuyue_success");
        } else if (addOrderResultInfo.getType().equals("2")) {//现房预约
            JpushReceiver.playVideo(this, "xian_fang_yuyue_success");
        }
        finishActivityForOrderProcess();
        OrderUtil.skipToOrderRelativeActivity(this, addOrderResultInfo, getSiteId(), true);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast appears.
     * The area is parsed as a number: "9.5" is rejected and "10" passes. Only decoration type "1"
     * needs a date; type "2" passes once the earlier checks do.
     */
    private boolean verification() {
        boolean canSubmit = false;
        if (mHousing == null && mNearbySearchHouse == null) {
            showToastMsg("请填写您家小区");
        } else if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showToastMsg("请输入姓名");
        } else if (TextUtils.isEmpty(mEdArea.getText().toString())) {
            showToastMsg("请输入面积");
        } else if (SecurityConverUtil.convertToDouble(mEdArea.getText().toString(), 0) < 10) {
            showToastMsg("小主，这建筑面积不科学啊，新房套餐暂不支持10平以下的装修需求哦~");
        } else if (TextUtils.isEmpty(mDecorationType)) {
            showToastMsg("请选择装修类型");
        } else if (mDecorationType.equals("1")) {//家装
            if (TextUtils.isEmpty(mSelectDate)) {
                showToastMsg("请选择量房时间");
            } else {
                canSubmit = true;
            }
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    private void finishActivityForOrderProcess() {
        ZxsqActivityManager.getInstance().finishActivity(ProductDetailsAActivity.class);
    }

    /**
     * Two rule sets apply. With the delivery row hidden, name, area, housing label and decoration
     * type must be filled. With it shown, isPossession and the date label are also required. Name
     * and area are trimmed, so spaces alone do not count. Enabling also asks for a price estimate,
     * which preGetEvaluateMoney skips when the area is unchanged.
     */
    private void setButtonIsClick() {
        boolean isEnable = false;
        if (mRlDeliver.getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(mEtName.getText().toString().trim()) && !TextUtils.isEmpty(mEdArea.getText().toString().trim()) && !TextUtils.isEmpty(mTvHousing.getText().toString()) && !TextUtils.isEmpty(mDecorationType)) {
                isEnable = true;
            } else {
                isEnable = false;
            }
        } else {
            if (!TextUtils.isEmpty(mEtName.getText().toString().trim()) && !TextUtils.isEmpty(mEdArea.getText().toString().trim()) && !TextUtils.isEmpty(mTvHousing.getText().toString()) && !TextUtils.isEmpty(mDecorationType) && !TextUtils.isEmpty(isPossession) && !TextUtils.isEmpty(mTvAppointmentTime.getText().toString().trim())) {
                isEnable = true;
            } else {
                isEnable = false;
            }
        }

        if (isEnable) {
            mBtnRob.setEnabled(true);
            preGetEvaluateMoney();
        } else {
            mBtnRob.setEnabled(false);
        }
    }

    /**
     * 限制面积输入的整数位数和小数位数
     */
    InputFilter lengthFilter = new InputFilter() {

        // Returning null accepts the input and returning "" rejects it; limits are checked against
        // the whole current text, not the cursor position. With "12" typed, "3" gives diffOne 0
        // and is accepted; with "123", "4" gives diffOne 1 and returns "". With "12.5", "6" gives
        // diff 0; with "12.56", "7" gives diff 1 and is rejected. Empty input and a single "." are
        // always let through.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if ("".equals(source.toString()) || ".".equals(source.toString())) {

                return null;
            }

            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            String integerValue = "";
            if (splitArray.length > 0) {
                integerValue = splitArray[0];
            }

            // The decimal check runs first. Once two decimals exist, any further digit is rejected
            // wherever the cursor is, including in the integer part.
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                int diff = (dotValue.length() + 1) - DECIMAL_DIGITS;
                if (diff > 0) {
                    if (dValue.contains(".")) {
                        return dotValue.subSequence(start, end - diff);
                    }
                }
            }
            if (integerValue.length() > 0) {
                int diffOne = (integerValue.length() + 1) - DIGITS;
                int i = end - diffOne;
                if (diffOne > 0) {
                    // The integer limit applies only while the text has no "."; after a point is
                    // typed, only the decimal rule limits input.
                    if (!dValue.contains(".")) {
                        return integerValue.subSequence(start, end - diffOne);
                    }
                }
            }
            return null;
        }
    };

    /**
     * For example, pasting "a@b" into the name gives "ab"; typing "@" alone inserts nothing.
     */
    InputFilter mEdNameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Each inserted character is looked up in digits, and the ones from the list are
            // dropped. Returning null keeps the input unchanged.
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (digits.indexOf(c) < 0) {
                    sb.append(c);
                }
            }
            if (sb.length() == end - start) {
                return null;
            }
            return sb.toString();
        }
    };


    /**
     * Requests an estimate only when the area text differs from the last one sent, so edits to the
     * name or other fields that re-enable the button do not repeat the request. A package without
     * an id is sent as "0".
     */
    private void preGetEvaluateMoney() {
        if (mLastArea.equals("") || !mLastArea.equals(mEdArea.getText().toString())) {
            mLastArea = mEdArea.getText().toString();
            if (mPackageCongfig != null && !TextUtils.isEmpty(mPackageCongfig.getPackage_id())) {
                httpGetEvaluateMoney(mEdArea.getText().toString(), mPackageCongfig.getPackage_id());
            } else {
                httpGetEvaluateMoney(mEdArea.getText().toString(), "0");
            }
        }
    }

    /**
     * Resolves the site from the city label, not from mSiteInfoByHouseSelect; a label that matches
     * no site, such as the unmatched marker, gives "0". Only the foreman-list requests use it.
     */
    private String getSiteIdByCityLabel() {
        SiteInfo siteInfo = LocationUtil.getSiteInfoByCity(mTvCity.getText().toString());
        return siteInfo != null ? siteInfo.getSite_id() : "0";
    }

    /**
     * "0" stands for "no site"; it is used whenever no housing-matched site is held.
     */
    private String getSiteId() {
        String site_id;
        if (mSiteInfoByHouseSelect == null) {
            SiteInfo siteInfo = new SiteInfo();
            siteInfo.setSite_id("0");
            site_id = siteInfo.getSite_id();
        } else {
            site_id = mSiteInfoByHouseSelect.getSite_id();
        }
        return site_id;
    }

    /**
     * Reads evaluate_price and intro from the JSON reply. A price other than "0" is converted,
     * rounded and shown in colour. A price of "0" with an intro shows the intro instead, and any
     * other reply hides the price row. The separator line shows only when the foreman row is also
     * visible.
     */
    private void httpGetEvaluateMoney(String houseArea, String packageType) {
        GetEvaluateTask task = new GetEvaluateTask(this, houseArea, packageType, getSiteId());
        task.setCallBack(mPageId, new AbstractHttpResponseHandler<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String price = json.optString("evaluate_price");
                    String intro = json.optString("intro");
                    if (!TextUtils.isEmpty(price) && !price.equals("0")) {
                        LogUtil.e("price:" + price);
                        mRlButtom.setVisibility(View.VISIBLE);
                        if (mRlChoiceForeman.getVisibility() == View.VISIBLE) {
                            mIvButtomLine.setVisibility(View.VISIBLE);
                        } else {
                            mIvButtomLine.setVisibility(View.GONE);
                        }
                        mLlProbablyMoney.setVisibility(View.VISIBLE);
                        mTvProbablyMoney.setText(Html.fromHtml("<font color='#4c4c4c' >装修预估价：</font><font color = '#ff6c38'>￥" + Math.round(SecurityConverUtil.convertToDouble(Util.formatMoneyFromFToY(price), 0)) + "</font>"));
                    } else if (!TextUtils.isEmpty(price) && price.equals("0") && !TextUtils.isEmpty(intro)) {
                        mRlButtom.setVisibility(View.VISIBLE);
                        mLlProbablyMoney.setVisibility(View.VISIBLE);
                        mTvProbablyMoney.setText(intro);
                        if (mRlChoiceForeman.getVisibility() == View.VISIBLE) {
                            mIvButtomLine.setVisibility(View.VISIBLE);
                        } else {
                            mIvButtomLine.setVisibility(View.GONE);
                        }
                        if (mRlChoiceForeman.getVisibility() == View.VISIBLE) {
                            mIvButtomLine.setVisibility(View.VISIBLE);
                        } else {
                            mIvButtomLine.setVisibility(View.GONE);
                        }
                    } else {
                        mLlProbablyMoney.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    MonitorUtil.monitor(ClassName, "3", ClassName + ":httpGetEvaluateMoney()Json转换异常");
                    e.printStackTrace();
                }
                // Runs after the try/catch, so the page scrolls down on every successful response,
                // even when the JSON could not be read.
                scrollDown();
            }

            @Override
            public void onFailure(int code, String error) {
                showToastMsg(error);
            }

            @Override
            public void onFinish() {
            }
        });
        task.send();
    }

    /**
     * Listens on the local broadcast manager for action_order_process. The "foreman" extra becomes
     * the order's foreman and is shown as the only, chosen entry in the foreman bar. onDestroy
     * unregisters the receiver.
     */
    private void registBroadcastReceiver() {
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("action_order_process")) {
                    ForemanToOrder foreman = (ForemanToOrder) intent.getSerializableExtra("foreman");
                    List<ForemanToOrder> list = new ArrayList<ForemanToOrder>();
                    list.add(foreman);
                    mForemanToOrder = foreman;
                    showForeManBar(list, true);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_process");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    /**
     * The scroll is posted rather than run inline, so it happens after the current callback has
     * finished changing visibility.
     */
    private void scrollDown() {
        nHandler.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Price and submit-button state are handled by httpGetEvaluateMoney and setButtonIsClick, so
     * these presenter callbacks do nothing.
     */
    @Override
    public void showProbablyMoney(String money) {
    }

    @Override
    public void setSubmitBtn(boolean can) {
    }

    /**
     * Shows up to three avatars from the list; for example, a two-item list shows heads 1 and 2
     * and hides head 3. A null list hides the whole bottom bar. A list with no usable entries
     * hides only the foreman row. The separator line depends on whether the price row is visible.
     */
    @Override
    public void showForeManBar(List<ForemanToOrder> list, boolean isChoice) {
        if (list != null) {
            mRlButtom.setVisibility(View.VISIBLE);
            mRlChoiceForeman.setVisibility(View.VISIBLE);
            if (mLlProbablyMoney.getVisibility() == View.VISIBLE) {
                mIvButtomLine.setVisibility(View.VISIBLE);
            } else {
                mIvButtomLine.setVisibility(View.GONE);
            }
            if (list.size() >= 1 && list.get(0) != null) {
                mIvForemanHead01.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(list.get(0).getAvatar_img(), mIvForemanHead01, ImageLoaderOptions.optionsUserHeader);
            } else {
                mIvForemanHead01.setVisibility(View.GONE);
            }
            if (list.size() >= 2 && list.get(1) != null) {
                mIvForemanHead02.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(list.get(1).getAvatar_img(), mIvForemanHead02, ImageLoaderOptions.optionsUserHeader);
            } else {
                mIvForemanHead02.setVisibility(View.GONE);
            }
            if (list.size() >= 3 && list.get(2) != null) {
                mIvForemanHead03.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(list.get(2).getAvatar_img(), mIvForemanHead03, ImageLoaderOptions.optionsUserHeader);
            } else {
                mIvForemanHead03.setVisibility(View.GONE);
            }
            if (mIvForemanHead01.getVisibility() == View.GONE && mIvForemanHead02.getVisibility() == View.GONE && mIvForemanHead03.getVisibility() == View.GONE) {
                mRlChoiceForeman.setVisibility(View.GONE);
            } else {
                mRlChoiceForeman.setVisibility(View.VISIBLE);
            }
            // isChoice true means the list holds the chosen foreman, whose name goes into the
            // text; false shows the generic recommendation text.
            if (isChoice) {
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    mTvChoiceForeman.setText("已选择" + list.get(0).getReal_name() + "为您服务");
                }
            } else {
                mTvChoiceForeman.setText("附近优质工长推荐");
            }
        } else {
            mRlButtom.setVisibility(View.GONE);
            mRlChoiceForeman.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_new_order_editor_info;
    }

    @Override
    public void toNextActivity(String type, Bundle bundle) {

    }

    /**
     * The wheel panel is built once and reused; later calls only reset its title and start date.
     * The confirm handler accepts dates from tomorrow up to 180 days ahead. An accepted date fills
     * the label, switches the tip to not_deliver, rechecks the button and closes the panel; a
     * rejected one shows a toast and leaves the panel open.
     */
    @SuppressWarnings("deprecation")
    private void showSelectItemDialog() {
        if (mWheelSeletDatePanle == null) {
            mWheelSeletDatePanle = new CommonDatePickerWheelPanel(this);
            Calendar calendar = Calendar.getInstance();
            mWheelSeletDatePanle.setStartYear(calendar.get(Calendar.YEAR));
            mWheelSeletDatePanle.setEnsureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the wheel's "yyyy年MM月dd日" text into yyyy-MM-dd, the form that
                    // mSelectDate is compared and sent in.
                    mSelectDate = DateUtil.format(mWheelSeletDatePanle.getDate(), "yyyy年MM月dd日", "yyyy-MM-dd");

                    long selectDateTimestamp = Long.decode(DateUtil.sdateToTimestamp1(mWheelSeletDatePanle.getDate()));
                    long nextDayTimestamp = Long.decode(DateUtil.sdateToTimestamp2(DateUtil.getNextDay(DateUtil.getStringDateShort(), "yyyy-MM-dd", 1)));
                    long sixMonthTimestamp = Long.decode(DateUtil.sdateToTimestamp1(DateUtil.getDateStrByDay(180)));

                    // Both bounds are compared as timestamps: earlier than tomorrow's start is
                    // rejected first, then anything past 180 days from today.
                    if (selectDateTimestamp < nextDayTimestamp) {
                        showToastMsg("请选择明天及以后的日期");
                    } else if (selectDateTimestamp > sixMonthTimestamp) {
                        showToastMsg("请选择180天以内的日期");
                    } else {
                        String nowTime = DateUtil.getStringDateShort();
                        String measurementTime = mWheelSeletDatePanle.getDate();
                        String result;
                        if (mSelectDate.equals(nowTime)) {
                            result = "今天" + measurementTime;
                        } else if (mSelectDate.equals(DateUtil.getNextDay(nowTime, "yyyy-MM-dd", 1))) {
                            result = "明天" + measurementTime;
                        }
                        mTvAppointmentTime.setText("预计交房时间：" + mSelectDate);
                        mTvTipInfo.setText(R.string.not_deliver);
                        setButtonIsClick();

                        mWheelSeletDatePanle.dismissDialog();
                    }
                }
            });
        }

        Calendar calendar = Calendar.getInstance();
        // The wheel opens on tomorrow, split from a yyyy-MM-dd string into year, month and day.
        // The month is passed minus one, so a next-day string with month 03 passes 2.
        String[] sourceStrArray = DateUtil.getNextDay(DateUtil.getStringDateShort(), "yyyy-MM-dd", 1).split("-");
        mWheelSeletDatePanle.setTitle("请选择预计交房时间");
        mWheelSeletDatePanle.initDateTimePicker(Integer.parseInt(sourceStrArray[0]), Integer.parseInt(sourceStrArray[1]) - 1, Integer.parseInt(sourceStrArray[2]));
        mWheelSeletDatePanle.showDialog();
    }
}
