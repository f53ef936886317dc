/*
 * Runs the order confirmation screen: it collects the receiver's name, ID card number and phone,
 * shows house details loaded for the order, and can also collect a contract delivery address. On
 * submit it validates the input and sends it with SubmitOrderReceiveInfoTask. If delivery was
 * requested, success then chains into the delivery presenter's applyForContract. Both paths end in
 * skipPage or finish. State is shared through fields: house type parts come from the loaded house
 * info or the picker, delivery values come back from the edit screen in onActivityResult, and
 * getIntentExtra must set mOrderId before initialPresenter requests the house info with it.
 */
package com.cylerio.zxsq.ui.activity.norder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqActivityManager;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.order.PayAddrInfo;
import com.cylerio.zxsq.http.task.norder.SubmitOrderReceiveInfoTask;
import com.cylerio.zxsq.listener.MyCheckBoxCheckedChangeListener;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.budget.BudgetActivity;
import com.cylerio.zxsq.ui.presenter.order.IEditContractDeliveryPre;
import com.cylerio.zxsq.ui.presenter.order.impl.EditContractDeliveryPresenter;
import com.cylerio.zxsq.ui.presenter.order.impl.EnsureOrderPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.norder.IEditContractDeliveryView;
import com.cylerio.zxsq.ui.view.norder.IEnsureOrderView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.wheel.DistrictWheelMain;
import com.cylerio.zxsq.widget.wheel.HousesWheelMain;

import org.json.JSONObject;

/**
 * Serves as the view for both presenters created in initialPresenter, which report back through
 * the show callbacks further down.
 */
public class OrderEnsureActivity extends CopyOfBaseActivity implements
        IEditContractDeliveryView, IEnsureOrderView {
    private EditText mEtReceiver, mEtIdCard, mEtContact, mEtDetailsAddr;
    private TextView mTvHouseType, mTvSubmit, mTvXieyi, mTvBuilding, mTvUnit,
            mTvFloor, mTvHouseNumber, mTvDeliveryNameAndPhone,
            mTvDeliveryAddress, mTvDeliveryInfo;
    /**
     * A snapshot of the form taken on each submit click; isValidInput and the submit call read
     * these values rather than the widgets.
     */
    private String houseTypeStr, detailsAddrStr, receiveStr, idcardStr,
            phoneStr;
    /**
     * mEnsureOrderResult holds the raw success body of the submit task until skipPage parses it.
     */
    private String mOrderId, mEnsureOrderResult;
    private CommonActionBar mCommonActionBar;
    private EnsureOrderPresenter mEnsureOrderPresenter;
    private RelativeLayout mRlHouseType, mRlDeliveryAddress;
    private LinearLayout mLlHouseNameArea, mLlBuildAndUnitInfo,
            mLlFloorAndNumberInfo, mLlDeliveryDes, mLlDeliveryAddress;
    private CheckBox mCbApplyForContract;
    /**
     * The five house type parts are filled by showSuccessContractHouseInfo (empty becomes ""), by
     * the house type picker, or reset to "" by setEmptyHouseInfo, and they are sent to the submit
     * task as tier, room, hall, kitchen and toilet.
     */
    private String mStrTier, mStrRoom, mStrHall, mStrKitcher, mStrToilet;
    private HousesWheelMain mHousesWheel;
    private DistrictWheelMain mDistrictWheel;
    /**
     * Set only in onActivityResult, so they are null until the edit screen returns once; the
     * submit check uses TextUtils.isEmpty so null and "" are both rejected.
     */
    private String mDeliveryName, mDeliveryPhone, mDeliveryProAndCity,
            mDeliveryDetailAddress;
    /**
     * mNeedSubmitAddressInfo mirrors the checkbox and decides whether a successful submit chains
     * applyForContract; mAlreadyEditDeliveryInfo turns true after the first edit result and is
     * never reset.
     */
    private boolean mNeedSubmitAddressInfo, mAlreadyEditDeliveryInfo;
    private IEditContractDeliveryPre mContractDeliveryPresenter;

    /**
     * Only delegates; all screen setup happens in the base class hooks below.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_order_ensure;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        // With a null intent mOrderId stays null and is still passed on to the house info request
        // and the submit task.
        if (intent != null) {
            mOrderId = intent.getStringExtra("order_id");
        }
    }

    @Override
    public void initialView() {
        mEtReceiver = (EditText) findViewById(R.id.et_receiver);
        mEtIdCard = (EditText) findViewById(R.id.et_idcard);
        mEtContact = (EditText) findViewById(R.id.et_contact);
        mTvHouseType = (TextView) findViewById(R.id.tv_house_type);
        mEtDetailsAddr = (EditText) findViewById(R.id.et_details_addr);
        mRlHouseType = (RelativeLayout) findViewById(R.id.rl_house_type);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mTvXieyi = (TextView) findViewById(R.id.tv_look_xieyi);
        mTvBuilding = (TextView) findViewById(R.id.tv_building);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
        mTvFloor = (TextView) findViewById(R.id.tv_floor);
        mTvHouseNumber = (TextView) findViewById(R.id.tv_house_number);
        mLlHouseNameArea = (LinearLayout) findViewById(R.id.ll_construction_area);
        mLlBuildAndUnitInfo = (LinearLayout) findViewById(R.id.ll_construction_house_info);
        mLlFloorAndNumberInfo = (LinearLayout) findViewById(R.id.ll_floor_and_number_info);
        // Built as HTML so the trailing prompt gets its own font colour; clicks on this view open
        // the contract sample screen set up further down.
        mTvXieyi.setText(Html
                .fromHtml("<font color='0x666666'>*"
                        + "开工款支付完成后，您可以在订单中查看详细的《装修工程施工合同》，"
                        + "</font><font color='0xff6c38'>"
                        + "点击查看合同范本"
                        + "</font><font color='0x666666'>"
                        + "。" + "</font>"));
        mCbApplyForContract = (CheckBox) findViewById(R.id.cb_apply_for_contract);
        mLlDeliveryDes = (LinearLayout) findViewById(R.id.ll_need_apply_for_contract);
        mRlDeliveryAddress = (RelativeLayout) findViewById(R.id.rl_delivery_address);
        mLlDeliveryAddress = (LinearLayout) findViewById(R.id.ll_delivery_address);
        mTvDeliveryNameAndPhone = (TextView) findViewById(R.id.tv_name_and_phone);
        mTvDeliveryAddress = (TextView) findViewById(R.id.tv_delivery_address);
        mTvDeliveryInfo = (TextView) findViewById(R.id.tv_delivery_info);
        // Unchecking hides the delivery section but keeps the stored delivery values, so checking
        // again shows the same summary without re-entering it.
        mCbApplyForContract
                .setOnCheckedChangeListener(new MyCheckBoxCheckedChangeListener(
                        ClassName, "ifApplyForContract") {

                    @Override
                    public void myOnCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            mLlDeliveryDes.setVisibility(View.VISIBLE);
                            mNeedSubmitAddressInfo = true;
                            // Shows the name, phone and address summary if an edit already came
                            // back, otherwise the prompt text in its place.
                            if (mAlreadyEditDeliveryInfo) {
                                mTvDeliveryInfo.setVisibility(View.GONE);
                                mLlDeliveryAddress.setVisibility(View.VISIBLE);
                                mTvDeliveryNameAndPhone.setText(mDeliveryName
                                        + "   " + mDeliveryPhone);
                                mTvDeliveryAddress
                                        .setText(mDeliveryProAndCity
                                                + mDeliveryDetailAddress);
                            } else {
                                mTvDeliveryInfo.setVisibility(View.VISIBLE);
                                mLlDeliveryAddress.setVisibility(View.GONE);
                            }
                        } else {
                            mLlDeliveryDes.setVisibility(View.GONE);
                            mNeedSubmitAddressInfo = false;
                        }
                    }
                });

        // Opens the edit screen prefilled with the current delivery values and passes
        // REQ_EDIT_DELIVERY, so the edited values arrive in onActivityResult.
        mRlDeliveryAddress.setOnClickListener(new MyOnClickListener(ClassName,
                "editAddressInfo") {

            @Override
            public void myOnClick(View v) {
                Bundle bd = new Bundle();
                bd.putBoolean("edit_delivery_info_need_back",
                        true);
                bd.putString("delivery_name", mDeliveryName);
                bd.putString("delivery_phone", mDeliveryPhone);
                bd.putString("delivery_pro_and_city",
                        mDeliveryProAndCity);
                bd.putString("delivery_detail_address",
                        mDeliveryDetailAddress);
                ActivityUtil.next(OrderEnsureActivity.this,
                        EditContractDeliveryActivity.class, bd, REQ_EDIT_DELIVERY, false);
            }
        });

        mTvSubmit.setOnClickListener(new MyOnClickListener(ClassName, "submit") {

            @Override
            public void myOnClick(View v) {
                // Read fresh on every click so validation sees the current text, not what was
                // there when the screen loaded.
                receiveStr = mEtReceiver.getText().toString();
                idcardStr = mEtIdCard.getText().toString();
                phoneStr = mEtContact.getText().toString();
                houseTypeStr = mTvHouseType.getText().toString();
                detailsAddrStr = mEtDetailsAddr.getText().toString();
                if (isValidInput()) {
                    // When delivery is requested, all four delivery values must be non-empty
                    // before any request is sent; otherwise only a toast appears and the form
                    // stays as it is.
                    if (mNeedSubmitAddressInfo) {
                        if (TextUtils.isEmpty(mDeliveryName)
                                || TextUtils.isEmpty(mDeliveryPhone)
                                || TextUtils.isEmpty(mDeliveryProAndCity)
                                || TextUtils.isEmpty(mDeliveryDetailAddress)) {
                            showToastMsg("请将物流信息填写完整");
                        } else {
                            // The submit arguments are the same in both branches; the delivery
                            // values are not part of this request and are sent afterwards by
                            // applyForContract in the success callback.
                            httpSubmitOrderReceiveInfo(mOrderId, idcardStr,
                                    receiveStr, phoneStr, detailsAddrStr,
                                    mStrTier, mStrRoom, mStrHall, mStrKitcher,
                                    mStrToilet);
                        }
                    } else {
                        httpSubmitOrderReceiveInfo(mOrderId, idcardStr,
                                receiveStr, phoneStr, detailsAddrStr, mStrTier,
                                mStrRoom, mStrHall, mStrKitcher, mStrToilet);
                    }

                }
            }
        });
        // Opens the contract sample screen with the current order id; no result is read back from
        // it.
        mTvXieyi.setOnClickListener(new MyOnClickListener(ClassName, "xieyi") {

            @Override
            public void myOnClick(View v) {
                Bundle bd = new Bundle();
                bd.putString("order_id", mOrderId);
                ActivityUtil
                        .next(OrderEnsureActivity.this,
                                OrderContractActivity.class, bd, -1);
            }
        });
        // The special-character filter is attached only to the receiver name field.
        mEtReceiver.setFilters(new InputFilter[] { mEdNameFilter });
    }

    @Override
    public void initialPresenter() {
        // A stub base view: isCurrentEmptyData always returns true and showDataLoadFinish does
        // nothing, so the presenters' shared loading hooks have no visible effect here.
        NetBaseView netBaseView = new NetBaseView(null) {

            @Override
            public void showDataLoadFinish(boolean avatar) {
            }

            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }
        };
        // Both presenters get the same stub and this activity as their view callback target.
        mContractDeliveryPresenter = new EditContractDeliveryPresenter(this,
                ClassName, netBaseView, this);
        mEnsureOrderPresenter = new EnsureOrderPresenter(this, ClassName,
                netBaseView, this);
        // Starts loading house info right away; the answer arrives in
        // showSuccessContractHouseInfo, showFailureContractHouseInfo or
        // showEmptyContractHouseInfo.
        mEnsureOrderPresenter.getHouseInfoDetail(false, mOrderId);
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("填写订单");
        // Back just finishes the screen; nothing entered is submitted or saved.
        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
                new MyOnClickListener(ClassName, "back") {
                    @Override
                    public void myOnClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * 拒绝输入特殊字符
     */
    private String digits = ",.…。，\\!！@＠#＃$￥%^&*?？～~><《》;；:：|/\"'\n\r";
    /**
     * Request code shared by the delivery edit launch and the check in onActivityResult.
     */
    public final int REQ_EDIT_DELIVERY = 1;

    private InputFilter mEdNameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend) {
            // Each inserted character is looked up in digits, and the ones from the list are
            // dropped. For example, typing "@" returns "" and nothing
            // is inserted. Returning null keeps the input unchanged.
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (digits.indexOf(c) < 0) {
                    sb.append(c);
                }
            }
            // Equal lengths mean no character was dropped. For example, pasting "ab@c" gives start
            // 0 and end 4; "@" is removed, so sb is "abc" with length 3, not 4, and "abc" is
            // inserted instead.
            if (sb.length() == end - start) {
                return null;
            }
            return sb.toString();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the delivery values and views as they were; on
        // RESULT_OK, data is read without a null check.
        if (resultCode == RESULT_OK && requestCode == REQ_EDIT_DELIVERY) {
            // Lets the checkbox listener show this summary again after an uncheck and recheck.
            mAlreadyEditDeliveryInfo = true;
            mDeliveryName = data
                    .getStringExtra("delivery_name");
            mDeliveryPhone = data
                    .getStringExtra("delivery_phone");
            mDeliveryProAndCity = data
                    .getStringExtra("delivery_pro_and_city");
            mDeliveryDetailAddress = data
                    .getStringExtra("delivery_detail_address");
            mTvDeliveryInfo.setVisibility(View.GONE);
            mLlDeliveryAddress.setVisibility(View.VISIBLE);
            // Name and phone are separated by three spaces, while province/city and detail address
            // are joined with no separator.
            mTvDeliveryNameAndPhone.setText(mDeliveryName + "   "
                    + mDeliveryPhone);
            mTvDeliveryAddress.setText(mDeliveryProAndCity
                    + mDeliveryDetailAddress);

        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: empty fields first, then
     * the ID format via Util.isIdCard, then the phone via Util.isValidMobileNumber. For example, a
     * filled form with a valid ID but a bad phone shows only the phone message; receiver, ID and
     * phone are the only fields checked.
     */
    private boolean isValidInput() {
        boolean valid = false;
        if (TextUtils.isEmpty(receiveStr) || TextUtils.isEmpty(idcardStr)
                || TextUtils.isEmpty(phoneStr)) {
            showToastMsg("请确认您输入的信息是否完整");
        } else if (!Util.isIdCard(idcardStr)) {
            showToastMsg("请输入正确的身份证号");
        } else if (!Util.isValidMobileNumber(phoneStr)) {
            showToastMsg("请输入正确的手机号");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 提交订单接收人信息
     */
    private void httpSubmitOrderReceiveInfo(String order_id, String idcardStr,
            String receiverStr, String phoneStr, String addrStr, String tier,
            String room, String hall, String kitchen, String toilet) {

        // The task captures the values at click time; onStart shows the wait dialog and onFinish
        // hides it.
        SubmitOrderReceiveInfoTask task = new SubmitOrderReceiveInfoTask(this,
                order_id, idcardStr, receiverStr, phoneStr, addrStr, tier,
                room, hall, kitchen, toilet);
        task.setCallBack(new AbstractHttpResponseHandler<String>() {

            @Override
            public void onSuccess(String result) {
                // Stored before branching because skipPage reads it later, either directly or
                // after showApplyForContractSuccess when delivery was requested.
                mEnsureOrderResult = result;
                if (mNeedSubmitAddressInfo) {
                    // Its outcome comes back through showApplyForContractSuccess or
                    // showApplyForContractFailure.
                    mContractDeliveryPresenter.applyForContract(true,
                            mOrderId, mDeliveryName, mDeliveryPhone,
                            mDeliveryProAndCity, mDeliveryDetailAddress);
                } else {
                    skipPage();
                }
            }

            @Override
            public void onStart() {
                showWaitDialog("请稍后，正在提交订单信息...");
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Shows the server's message and leaves the screen open, so the user can correct
                // the input and submit again.
                showToastMsg(strMsg);
            }

            @Override
            public void onFinish() {
                hideWaitDialog();
            }

        });
        task.send();
    }

    /**
     * Builds a fresh house type wheel each time and shows it as a bottom sheet; cancel keeps the
     * previous selection, and confirm copies all five wheel values into the fields and the label.
     */
    private void showHouseTypeDialog() {
        View pickerview = LayoutInflater.from(this).inflate(
                R.layout.houses_wheel, null, false);
        mHousesWheel = new HousesWheelMain(this, pickerview);
        mHousesWheel.init();
        final Dialog dialog = new Dialog(this, R.style.DialogBottomPop);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full screen width with wrap-content height so the picker spans the bottom edge.
        wl.width = UiUtil.getScreenWidth(this);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;// 底部显示。
        dialog.getWindow().setAttributes(wl);

        dialog.setContentView(pickerview);
        dialog.show();
        dialog.setContentView(pickerview);

        pickerview.findViewById(R.id.btn_cancel).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
        pickerview.findViewById(R.id.btn_ensure).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        mStrTier = mHousesWheel.getWvv1();
                        mStrRoom = mHousesWheel.getWvv2();
                        mStrHall = mHousesWheel.getWvv3();
                        mStrKitcher = mHousesWheel.getWvv4();
                        mStrToilet = mHousesWheel.getWvv5();
                        // The label is the five parts joined with no separator, the same format
                        // showSuccessContractHouseInfo uses.
                        mTvHouseType.setText(mStrTier + mStrRoom + mStrHall
                                + mStrKitcher + mStrToilet);
                        mTvHouseType.setTextColor(getResources().getColor(
                                R.color.color_333333));
                        dialog.cancel();
                    }
                });

    }

    /**
     * Broadcasts the two order refresh actions, closes BudgetActivity through the activity
     * manager, then opens the page at the result's url with its title, or finishes. The body is
     * parsed as JSON; optString gives "" for a missing key, so a body without "url", an empty
     * "url", a body that fails to parse, or an empty result all lead to finish().
     */
    public void skipPage() {
        BroadCastManager.sendBroadCast(OrderEnsureActivity.this,
                "action_refresh_order_detail");
        BroadCastManager.sendBroadCast(OrderEnsureActivity.this,
                "action_order_refresh");
        ZxsqActivityManager.getInstance().finishActivity(BudgetActivity.class);
        if (!TextUtils.isEmpty(mEnsureOrderResult)) {
            try {
                JSONObject jsonObject = new JSONObject(mEnsureOrderResult);
                String title = jsonObject
                        .optString("title");
                String url = jsonObject.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    ActivityUtil.switchHzone(OrderEnsureActivity.this, url, "",
                            title, "false", "true", "false", "", true);
                } else {
                    finish();
                }
            } catch (Exception e) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Same bottom sheet setup as the house type dialog, but with a district wheel; confirm writes
     * province, city and district into the house type label and leaves the five house type fields
     * unchanged.
     */
    private void showProAndCityDialog() {
        View pickerview = LayoutInflater.from(this).inflate(
                R.layout.district_wheel, null, false);
        mDistrictWheel = new DistrictWheelMain(this, pickerview);
        mDistrictWheel.init();
        final Dialog dialog = new Dialog(this, R.style.DialogBottomPop);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = UiUtil.getScreenWidth(this);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;// 底部显示。
        dialog.getWindow().setAttributes(wl);
        dialog.setContentView(pickerview);
        dialog.show();
        dialog.setContentView(pickerview);

        pickerview.findViewById(R.id.btn_cancel).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
        pickerview.findViewById(R.id.btn_ensure).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        String pro = mDistrictWheel.getPro();
                        String city = mDistrictWheel.getCity();
                        String district = mDistrictWheel.getDistrict();
                        mTvHouseType.setText(pro + city + district);
                        mTvHouseType.setTextColor(getResources().getColor(
                                R.color.color_333333));
                        dialog.cancel();
                    }
                });

    }

    /**
     * Reached after the receive info was already accepted; it sends the same two refresh
     * broadcasts as skipPage and closes the screen, but skips closing BudgetActivity and the url
     * page, and msg is not shown.
     */
    @Override
    public void showApplyForContractFailure(boolean avatar, String msg) {
        BroadCastManager.sendBroadCast(OrderEnsureActivity.this,
                "action_refresh_order_detail");
        BroadCastManager.sendBroadCast(OrderEnsureActivity.this,
                "action_order_refresh");
        finish();
    }

    /**
     * A successful contract application goes through the normal exit path, using the result stored
     * when the submit task succeeded.
     */
    @Override
    public void showApplyForContractSuccess(boolean avatar) {
        skipPage();
    }

    @Override
    public void showSuccessContractHouseInfo(boolean isRefresh, PayAddrInfo t) {

        // The phone is prefilled only when the server returns one; otherwise whatever is already
        // in the field stays.
        if (!TextUtils.isEmpty(t.getMobile())) {
            mEtContact.setText(t.getMobile());
        }
        // The housing name fills the editable detail address field, and its whole area is hidden
        // when the name is empty.
        if (TextUtils.isEmpty(t.getHousing_name())) {
            mEtDetailsAddr.setText("");
            mLlHouseNameArea.setVisibility(View.GONE);
        } else {
            mEtDetailsAddr.setText(t.getHousing_name());
            mLlHouseNameArea.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(t.getBuilding())) {
            mTvBuilding.setText("");
            mTvBuilding.setVisibility(View.GONE);
        } else {
            mTvBuilding.setText(t.getBuilding());
            mTvBuilding.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(t.getUnit())) {
            mTvUnit.setText("");
            mTvUnit.setVisibility(View.GONE);
        } else {
            mTvUnit.setText(t.getUnit());
            mTvUnit.setVisibility(View.VISIBLE);
        }
        // The row is hidden only when both building and unit are gone; for example, a building
        // with no unit keeps the row visible with just the building shown.
        if (mTvBuilding.getVisibility() == View.GONE
                && mTvUnit.getVisibility() == View.GONE) {
            mLlBuildAndUnitInfo.setVisibility(View.GONE);
        } else {
            mLlBuildAndUnitInfo.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(t.getFloor())) {
            mTvFloor.setText("");
            mTvFloor.setVisibility(View.GONE);
        } else {
            mTvFloor.setText(t.getFloor());
            mTvFloor.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(t.getNumber())) {
            mTvHouseNumber.setText("");
            mTvHouseNumber.setVisibility(View.GONE);
        } else {
            mTvHouseNumber.setText(t.getNumber());
            mTvHouseNumber.setVisibility(View.VISIBLE);
        }
        // Same rule for floor and house number: the row shows if either one has a value.
        if (mTvFloor.getVisibility() == View.GONE
                && mTvHouseNumber.getVisibility() == View.GONE) {
            mLlFloorAndNumberInfo.setVisibility(View.GONE);
        } else {
            mLlFloorAndNumberInfo.setVisibility(View.VISIBLE);
        }
        // Empty or null parts become "" so the joined label never contains "null" and the submit
        // task gets "" instead of null; for example, with only tier and room set, the label is
        // tier followed by room.
        mStrTier = TextUtils.isEmpty(t.getTier()) ? "" : t.getTier();
        mStrRoom = TextUtils.isEmpty(t.getRoom()) ? "" : t.getRoom();
        mStrHall = TextUtils.isEmpty(t.getHall()) ? "" : t.getHall();
        mStrKitcher = TextUtils.isEmpty(t.getKitchen()) ? "" : t.getKitchen();
        mStrToilet = TextUtils.isEmpty(t.getToilet()) ? "" : t.getToilet();
        // The house type row is hidden only when all five parts are empty.
        if (TextUtils.isEmpty(mStrTier) && TextUtils.isEmpty(mStrRoom)
                && TextUtils.isEmpty(mStrHall)
                && TextUtils.isEmpty(mStrKitcher)
                && TextUtils.isEmpty(mStrToilet)) {
            mTvHouseType.setText("");
            mRlHouseType.setVisibility(View.GONE);
        } else {
            mTvHouseType.setText(mStrTier + mStrRoom + mStrHall + mStrKitcher
                    + mStrToilet);
            mRlHouseType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFailureContractHouseInfo(boolean isRefresh, String errorMsg) {

        // Failure and empty both clear the house info; failure also shows the server's message.
        setEmptyHouseInfo();
        showToastMsg(errorMsg);
    }

    @Override
    public void showEmptyContractHouseInfo(boolean isRefresh) {
        setEmptyHouseInfo();
    }

    /**
     * Clears the house texts and the five parts and hides the three house info containers; the
     * visibility of the house type row and of the individual text views is not changed here.
     */
    public void setEmptyHouseInfo() {
        mEtDetailsAddr.setText("");
        mTvBuilding.setText("");
        mTvUnit.setText("");
        mTvFloor.setText("");
        mTvHouseNumber.setText("");
        mTvHouseType.setText("");
        mStrTier = "";
        mStrRoom = "";
        mStrHall = "";
        mStrKitcher = "";
        mStrToilet = "";
        mLlHouseNameArea.setVisibility(View.GONE);
        mLlBuildAndUnitInfo.setVisibility(View.GONE);
        mLlFloorAndNumberInfo.setVisibility(View.GONE);
    }
}
