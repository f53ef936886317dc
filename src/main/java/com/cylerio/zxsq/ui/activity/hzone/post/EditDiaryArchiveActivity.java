/*
 * Screen for filling in or correcting a diary archive: decoration style, house type, floor area,
 * budget, decoration type, city and community name. On start the presenter loads the saved archive
 * and prefills the fields. The three tag fields fetch their option lists from the presenter on
 * first tap, cache them, and show them in one shared TagPopupWindow, whose click listener uses
 * mType to decide which id and label to write back. Every field carries a watcher that rechecks
 * whether the submit button may be enabled. Submit sends the stored ids and snapshot texts to the
 * presenter; on success the cached user is updated and the screen closes with RESULT_OK.
 */
package com.cylerio.zxsq.ui.activity.hzone.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.KeyValue;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.common.Housing;
import com.cylerio.zxsq.http.bean.hzone.post.DiaryArchive;
import com.cylerio.zxsq.http.bean.hzone.post.PostTag;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnFocusChangeListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.citylist.CityListActivity;
import com.cylerio.zxsq.ui.activity.order.SelectHousingActivity;
import com.cylerio.zxsq.ui.presenter.hzone.post.IEditDiaryArchivePre;
import com.cylerio.zxsq.ui.presenter.hzone.post.impl.EditDiaryArchivePresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.hzone.post.IEditDiaryArchiveView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.popupwindow.TagPopupWindow;
import com.cylerio.zxsq.widget.wheel.DistrictWheelMain;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 编辑日记档案
 */
public class EditDiaryArchiveActivity extends CopyOfBaseActivity implements
        IEditDiaryArchiveView {

    /**
     * When a result comes back under this request code, onActivityResult closes this screen
     * whether or not it succeeded, forwarding RESULT_OK only when the returning screen reported
     * it.
     */
    private static final int REQ_PUBLISH_DIARY = 2;

    private CommonActionBar mCommonActionBar;
    private LinearLayout mLlDecorationStyle;
    private TextView mTvDecorationStyle;
    /**
     * Id sent on submit for the chosen style; it is set together with mTvDecorationStyle's text,
     * either by the popup or by the archive prefill, so a non-empty label implies a set id.
     */
    private String mDecorationStyleId;
    /**
     * Cached style options; null means not yet fetched or the last fetch failed or came back
     * empty, so the next tap asks the presenter again instead of opening the popup.
     */
    private List<PostTag> mDecorationStyle;
    /**
     * Snapshot of the style label taken by isCanSubmit; only used for the enable check, since
     * submit sends the id.
     */
    private String mSelectedDecorationStyle;

    private LinearLayout mLlHouseType;
    private TextView mTvHouseType;
    /**
     * Id sent on submit for the chosen house type, kept in step with mTvHouseType the same way as
     * the style id.
     */
    private String mHousingTypeId;
    /**
     * 房型集合
     */
    private List<PostTag> mHouseType;
    private EditText mEtArea;
    /**
     * Area text sent on submit; it is the snapshot taken by isCanSubmit on the last text change,
     * not read from the EditText at submit time.
     */
    private String mArea;
    private EditText mEtBudget;
    private String mBudget;
    private LinearLayout mLlDecorationType;
    private TextView mTvDecorationType;
    private String mDecorationTypeId;
    private List<PostTag> mDecorationType;
    private TextView mTvCity;
    /**
     * Which tag field the shared popup currently serves; set before each show and read later by
     * the popup's click listener.
     */
    private TagPopupWindow.Type mType;
    private EditText mEtCommunityName;
    private Button mBtnSubmit;
    private String mCommunityName;//小区名称
    private IEditDiaryArchivePre mEditDiaryArchivePresenter;

    private TagPopupWindow mTagPopupWindow;
    /**
     * Reused list handed to the popup; capsulationData clears and refills it on every show.
     */
    private List<KeyValue> mKeyValueLists;

    private DistrictWheelMain mDistrictWheel;
    /**
     * Area id sent on submit; changed only by the wheel dialog's confirm button (when it yields a
     * non-empty id) and by the archive prefill.
     */
    private String mAreaId;//施工地区ID
    private String mCity;
    private String mSelectedHouseType;
    private String mSelectedDecorationType;
    /**
     * 跳转至选择城市列表
     */
    public static final int REQ_SELECT_CITY = 100;
    /**
     * 跳转至选择小区列表
     */
    public static final int REQ_CODE_SELECT_HOUSING = 300;

    private SiteInfo mSiteInfo;
    private String mSiteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_edit_diary_archive;
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("完善日记档案");
        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
                new MyOnClickListener(ClassName, "goBack") {
                    @Override
                    public void myOnClick(View v) {
                        // Leaves without saving anything entered so far.
                        finish();
                    }
                });
    }

    @Override
    public void initialView() {
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mLlDecorationStyle = (LinearLayout) findViewById(R.id.ll_decoration_style);
        mTvDecorationStyle = (TextView) findViewById(R.id.tv_decoration_style);
        mLlHouseType = (LinearLayout) findViewById(R.id.ll_house_type);
        mTvHouseType = (TextView) findViewById(R.id.tv_house_type);
        mTvHouseType = (TextView) findViewById(R.id.tv_house_type);
        mEtArea = (EditText) findViewById(R.id.et_area);
        mEtBudget = (EditText) findViewById(R.id.et_budget);
        mLlDecorationType = (LinearLayout) findViewById(R.id.ll_decoration_type);
        mTvDecorationType = (TextView) findViewById(R.id.tv_decoration_type);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mEtCommunityName = (EditText) findViewById(R.id.et_community_name);

        // Must run after the views above are found, because it attaches watchers to each of them.
        controlDisplay();
        mEtArea.setOnFocusChangeListener(new MyOnFocusChangeListener(
                ClassName, "area") {
            @Override
            public void myOnFocusChange(View v, boolean hasFocus) {

            }
        });
        mEtBudget.setOnFocusChangeListener(new MyOnFocusChangeListener(
                ClassName, "budget") {
            @Override
            public void myOnFocusChange(View v, boolean hasFocus) {
            }
        });

        mBtnSubmit.setOnClickListener(new MyOnClickListener(ClassName,
                "submit") {
            @Override
            public void myOnClick(View v) {
                // Hides the keyboard first so the button's effect is not covered by it.
                hideSoftInput(v);
                submit();
            }
        });
        mLlDecorationStyle.setOnClickListener(new MyOnClickListener(ClassName,
                "decorationStyle") {
            @Override
            public void myOnClick(View v) {
                hideSoftInput(v);
                // Lazy fetch: the first tap asks the presenter for the list, and
                // showDecorationStyleSuccess caches it and opens the popup; later taps reuse the
                // cache and open the popup directly.
                if (null == mDecorationStyle) {
                    if (null != mEditDiaryArchivePresenter) {
                        mEditDiaryArchivePresenter.getDecorationStyle(true);
                    }
                } else {
                    showPopupWindowByType(TagPopupWindow.Type.TYPE_DECORATION_STYLE,
                            mDecorationStyle);
                }

            }
        });
        mLlHouseType.setOnClickListener(new MyOnClickListener(ClassName,
                "houseType") {
            @Override
            public void myOnClick(View v) {
                hideSoftInput(v);
                // Same lazy fetch-then-cache flow as the style field, completed by
                // showHouseTypeSuccess.
                if (null == mHouseType) {
                    if (null != mEditDiaryArchivePresenter) {
                        mEditDiaryArchivePresenter.getHouseType(true);
                    }
                } else {
                    showPopupWindowByType(TagPopupWindow.Type.TYPE_HOUSE_TYPE,
                            mHouseType);
                }
            }
        });

        mLlDecorationType.setOnClickListener(new MyOnClickListener(ClassName,
                "decorationType") {
            @Override
            public void myOnClick(View v) {
                hideSoftInput(v);
                // Same lazy flow, completed by showDecorationTypeSuccess.
                if (null == mDecorationType) {
                    if (null != mEditDiaryArchivePresenter) {
                        mEditDiaryArchivePresenter.getDecorationType(true);
                    }
                } else {
                    showPopupWindowByType(TagPopupWindow.Type.TYPE_DECORATION_TYPE,
                            mDecorationType);
                }
            }
        });

        mTvCity.setOnClickListener(new MyOnClickListener(ClassName,
                "selectCity") {
            @Override
            public void myOnClick(View v) {
                hideSoftInput(v);
                // The city comes from the bottom wheel dialog, which also supplies the area id;
                // CityListActivity is not used here.
                showSelectProAndCityDialog();
            }
        });

        mEtCommunityName.setOnFocusChangeListener(new MyOnFocusChangeListener(
                ClassName, "editCommunite") {
            @Override
            public void myOnFocusChange(View v, boolean hasFocus) {
            }
        });

        //为最外层的布局添加点击监听，用于隐藏软键盘
        findViewById(R.id.diary_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput(v);
            }
        });
    }


    private void submit() {
        if (null != mEditDiaryArchivePresenter) {
            // Tag fields and the city go as ids, while area, budget and community go as the text
            // snapshots last taken by isCanSubmit.
            mEditDiaryArchivePresenter.submitDiaryArchive(mDecorationStyleId, mHousingTypeId, mArea, mBudget, mCommunityName, mDecorationTypeId, mAreaId);
        }

    }

    /**
     * 输入框变化时检查是否可以提交，并规范面积、预算的输入格式
     */
    private void controlDisplay() {

        // Each field gets a watcher so any change, including programmatic setText from the popup
        // or the prefill, rechecks the submit button.
        mTvDecorationStyle.addTextChangedListener(new MyTextWatcher());
        mTvHouseType.addTextChangedListener(new MyTextWatcher());
        mEtArea.addTextChangedListener(new MyTextWatcher());
        mEtBudget.addTextChangedListener(new MyTextWatcher());
        mTvDecorationType.addTextChangedListener(new MyTextWatcher());
        mTvCity.addTextChangedListener(new MyTextWatcher());
        mEtCommunityName.addTextChangedListener(new MyTextWatcher());
        // Area-only formatter, added after the generic watcher, that turns a lone decimal point
        // into a leading zero.
        mEtArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // substring(0) is the whole trimmed text, so this matches only when the field
                // holds exactly ".". Example: typing "." rewrites it to "0."; the nested change
                // this setText fires sees "0." and does nothing further.
                if (s != null && s.toString().trim().length() > 0
                        && s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtArea.setText(s);
                    // Index 2 puts the cursor right after "0.".
                    mEtArea.setSelection(2);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtBudget.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Logs every budget change with its edit position and counts.
                LogUtil.e("onTextChanged()------s:" + s + "start:" + start
                        + "before:" + before + "count:" + count);

                // Limits the budget to two decimal places. Example: "12.345" has length 6 and its
                // point at index 2, so 6 - 1 - 2 = 3 > 2, and it is cut to subSequence(0, 5) =
                // "12.34" with the cursor moved to the end.
                if (s.toString().contains(".")) {

                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtBudget.setText(s);
                        mEtBudget.setSelection(s.length());
                    }
                }
                // Same lone-point rule as the area field: "." becomes "0." with the cursor after
                // the point.
                if (s != null && s.toString().trim().length() > 0
                        && s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtBudget.setText(s);
                    mEtBudget.setSelection(2);
                }

                // Blocks leading zeros on whole numbers. Example: "05" has "5" as its second
                // character, so the text is reset to "0"; "0.5" is kept because its second
                // character is the point. It runs on s after any reassignment above.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtBudget.setText(s.subSequence(0, 1));
                        mEtBudget.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 显示选择城市dialog
     */
    private void showSelectProAndCityDialog() {
        // A fresh wheel is inflated and initialised on every open, so it does not keep an earlier
        // selection.
        View pickerview = LayoutInflater.from(this).inflate(
                R.layout.district_wheel, null, false);
        mDistrictWheel = new DistrictWheelMain(this, pickerview);
        mDistrictWheel.setModule("type_pro_city");
        mDistrictWheel.init();
        // Bottom-anchored dialog, as wide as the screen and as tall as its content.
        final Dialog dialog = new Dialog(this, R.style.DialogBottomPop);
        // 获取Dialog窗体
        Window window = dialog.getWindow();
        // 宽度为屏幕宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UiUtil.getScreenWidth(this);
        // 设置Dialog高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置Dialog从底部显示
        lp.gravity = Gravity.BOTTOM;
        // 将属性设置给窗体
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(pickerview);
        dialog.show();
        dialog.setContentView(pickerview);
        pickerview.findViewById(R.id.btn_cancel).setOnClickListener(
                new MyOnClickListener(ClassName, "selectCityCancel") {
                    @Override
                    public void myOnClick(View v) {
                        dialog.dismiss();
                    }
                });
        pickerview.findViewById(R.id.btn_ensure).setOnClickListener(
                new MyOnClickListener(ClassName, "selectCityEnsure") {
                    @Override
                    public void myOnClick(View v) {
                        // The picked city is accepted only when it maps to a non-empty area id;
                        // otherwise a toast is shown and the dialog stays open for another choice.
                        String city = mDistrictWheel.getCity();
                        String selectedAreaId = mDistrictWheel.getCityAreaId();
                        if (TextUtils.isEmpty(selectedAreaId)) {
                            showToastMsg("该城市无效，请重新选择");
                        } else {
                            // Id and label are updated together, and the label change fires the
                            // city watcher, which rechecks the submit button.
                            mAreaId = selectedAreaId;
                            mTvCity.setText(city);
                            dialog.dismiss();
                        }
                    }
                });
    }


    /**
     * 所有输入框是否有值，是否可以提交
     */
    public void isCanSubmit() {
        // Snapshots all seven field texts into the member strings that submit later sends, then
        // enables the button only when none of them is empty as judged by TextUtils.isEmpty.
        mSelectedDecorationStyle = mTvDecorationStyle.getText().toString();
        mSelectedHouseType = mTvHouseType.getText().toString();
        mArea = mEtArea.getText().toString();
        mBudget = mEtBudget.getText().toString();
        mSelectedDecorationType = mTvDecorationType.getText().toString();
        mCity = mTvCity.getText().toString();
        mCommunityName = mEtCommunityName.getText().toString();

        if (TextUtils.isEmpty(mSelectedDecorationStyle)
                || TextUtils.isEmpty(mSelectedHouseType)
                || TextUtils.isEmpty(mArea) || TextUtils.isEmpty(mBudget)
                || TextUtils.isEmpty(mSelectedDecorationType)
                || TextUtils.isEmpty(mCity)
                || TextUtils.isEmpty(mCommunityName)) {
            mBtnSubmit.setEnabled(false);
        } else {
            mBtnSubmit.setEnabled(true);
        }
    }

    /**
     * 跳转至城市列表页面
     */
    private void toCityList() {
        Bundle bd = new Bundle();
        // Passes a direct_back flag to the city list; its result returns under REQ_SELECT_CITY.
        bd.putBoolean("direct_back", true);
        ActivityUtil.next(this, CityListActivity.class, bd, REQ_SELECT_CITY,
                false);
    }

    /**
     * 跳转至选择小区页面，未选择城市时先选择城市
     */
    private void selectCommunity() {
        hideSoftInput();
        // Strips the character "市" from the city label before passing it on; an empty city sends
        // the user to the city list first instead of the community list.
        String city = mTvCity.getText().toString().replace("市", "");
        if (TextUtils.isEmpty(city)) {
            toCityList();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            ActivityUtil.next(EditDiaryArchiveActivity.this,
                    SelectHousingActivity.class, bundle, REQ_CODE_SELECT_HOUSING);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("onActivityResult");
        // City list result: an empty name falls back to "成都" before Util.getCity formats it for
        // the label; mAreaId is left unchanged.
        if (REQ_SELECT_CITY == requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String cityName = data.getStringExtra("city");
                if (TextUtils.isEmpty(cityName)) {
                    cityName = "成都";
                }
                cityName = Util.getCity(cityName);
                mTvCity.setText(cityName);
            }
        } else if (REQ_CODE_SELECT_HOUSING == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // The community field is filled only when the returned housing has a non-empty
                // name.
                Housing mHousing = (Housing) data.getSerializableExtra("housing");
                if (null != mHousing) {
                    String communityName = mHousing.getName();
                    if (!TextUtils.isEmpty(communityName)) {
                        mEtCommunityName.setText(communityName);
                    }
                }
            }
        } else if (REQ_PUBLISH_DIARY == requestCode) {
            // The publish result always closes this screen; only an OK result is passed up.
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open tag popup; a later one leaves the screen.
        if (mTagPopupWindow != null && mTagPopupWindow.isShowing()) {
            mTagPopupWindow.dismiss();
        } else {
            finish();
        }
    }


    private void showPopupWindowByType(TagPopupWindow.Type type,
                                       List<PostTag> tagLists) {
        // mType must be set before the popup shows, because the shared click listener reads it at
        // click time to choose the target field.
        this.mType = type;
        initPopupWindow();
        capsulationData(tagLists);
        mTagPopupWindow.setType(mType);
        // setData is called only for a non-empty list; otherwise the popup is shown without new
        // data being passed to it.
        if (null != mKeyValueLists && mKeyValueLists.size() > 0) {
            mTagPopupWindow.setData(mKeyValueLists);
        }
        mTagPopupWindow.show();
    }

    /**
     * 组装数据
     *
     * @param tagLists 请求返回的标签数据列表
     */
    private void capsulationData(List<PostTag> tagLists) {
        if (null == mKeyValueLists) {
            mKeyValueLists = new ArrayList<KeyValue>();
        }
        // Cleared every time so options from a previously shown field never mix in.
        mKeyValueLists.clear();
        LogUtil.e("标签列表tagList:" + tagLists.toString());
        if (null != tagLists && tagLists.size() > 0) {
            for (int i = 0; i < tagLists.size(); i++) {
                KeyValue keyValue = new KeyValue();
                PostTag postTag = tagLists.get(i);
                // Tags lacking an id or a name are dropped, so every offered entry can set both
                // the id and the label.
                if (!TextUtils.isEmpty(postTag.getTag_id())
                        && !TextUtils.isEmpty(postTag.getTag_name())) {
                    keyValue.setId(postTag.getTag_id());
                    keyValue.setName(postTag.getTag_name());
                    mKeyValueLists.add(keyValue);
                }
            }
        }
    }


    private void initPopupWindow() {
        // Created once and reused for all three fields; the listener is installed once and
        // dispatches by the current mType.
        if (null == mTagPopupWindow) {
            mTagPopupWindow = new TagPopupWindow(this);
            mTagPopupWindow
                    .setmTagClickListener(new TagPopupWindow.TagClickListener() {

                        @Override
                        public void onTagClick(KeyValue keyValue) {
                            // Ignores picks missing an id or a name, so the label and id fields
                            // stay in step.
                            if (null != keyValue
                                    && !TextUtils.isEmpty(keyValue.getId())
                                    && !TextUtils.isEmpty(keyValue.getName())) {
                                if (mType == TagPopupWindow.Type.TYPE_DECORATION_STYLE) {
                                    mDecorationStyleId = keyValue.getId();
                                    mTvDecorationStyle.setText(keyValue.getName());
                                } else if (mType == TagPopupWindow.Type.TYPE_HOUSE_TYPE) {
                                    mHousingTypeId = keyValue.getId();
                                    mTvHouseType.setText(keyValue.getName());
                                } else if (mType == TagPopupWindow.Type.TYPE_DECORATION_TYPE) {
                                    mDecorationTypeId = keyValue.getId();
                                    mTvDecorationType.setText(keyValue.getName());
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void initialPresenter() {
        // Minimal network view: it reports data as never empty and does nothing when loading
        // finishes.
        NetBaseView netBaseView = new NetBaseView(null) {

            @Override
            public boolean isCurrentEmptyData() {
                return false;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
        mEditDiaryArchivePresenter = new EditDiaryArchivePresenter(ClassName,
                netBaseView, this);
        // Loads the saved archive once at startup; the result arrives in
        // showDiaryArchiveInfoSuccess.
        mEditDiaryArchivePresenter.getDirayArchiveInfo(true);
    }

    @Override
    public void showDiaryArchiveInfoSuccess(boolean isRefresh,
                                            DiaryArchive diaryArchive) {
        // Each labelled field is prefilled only when both its name and its id are non-empty,
        // keeping the label-implies-id rule; area, budget and community need only their text.
        if (null != diaryArchive) {
            if (!TextUtils.isEmpty(diaryArchive.getRoom_style())
                    && !TextUtils.isEmpty(diaryArchive.getRoom_style_id())) {
                mTvDecorationStyle.setText(diaryArchive.getRoom_style());
                mDecorationStyleId = diaryArchive.getRoom_style_id();
            }
            if (!TextUtils.isEmpty(diaryArchive.getRoom_type())
                    && !TextUtils.isEmpty(diaryArchive.getRoom_type_id())) {
                mTvHouseType.setText(diaryArchive.getRoom_type());
                mHousingTypeId = diaryArchive.getRoom_type_id();
            }
            if (!TextUtils.isEmpty(diaryArchive.getRoom_area())) {
                mEtArea.setText(diaryArchive.getRoom_area());
            }
            if (!TextUtils.isEmpty(diaryArchive.getZx_budget())) {
                // This setText runs the budget formatter, so a saved "1234.567" would show as
                // "1234.56".
                mEtBudget.setText(diaryArchive.getZx_budget());
            }
            if (!TextUtils.isEmpty(diaryArchive.getDecorate_type())
                    && !TextUtils.isEmpty(diaryArchive.getDecorate_type_id())) {
                mTvDecorationType.setText(diaryArchive.getDecorate_type());
                mDecorationTypeId = diaryArchive.getDecorate_type_id();
            }
            if (!TextUtils.isEmpty(diaryArchive.getArea_name())
                    && !TextUtils.isEmpty(diaryArchive.getArea_id())) {
                // The city label is formatted by Util.getCity, the same as the city list result.
                mTvCity.setText(Util.getCity(diaryArchive.getArea_name()));
                mAreaId = diaryArchive.getArea_id();
            }
            if (!TextUtils.isEmpty(diaryArchive.getHousing_name())) {
                mEtCommunityName.setText(diaryArchive.getHousing_name());
            }
        }
    }

    @Override
    public void showDiaryArchiveInfoFailure(boolean isRefresh, String error) {
    }

    @Override
    public void showDiaryArchiveInfoEmpty(boolean isRefresh) {
    }

    @Override
    public void submitDiaryArchiveSuccess() {
        // Marks the cached user's is_diary as "0" and stores it back in the application before
        // closing with RESULT_OK.
        User user = ZxsqApplication.getInstance().getUser_2();
        if (null != user) {
            user.setIs_diary("0");
            ZxsqApplication.getInstance().setUser(user);
        }
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void submitDiaryArchiveFailure(String error) {
        // The error is shown and the screen stays open with its input intact for another try.
        showToastMsg(error);
    }

    /**
     * 装修风格下拉框————>开始
     */

    @Override
    public void showDecorationStyleSuccess(boolean isRefresh,
                                           List<PostTag> tags) {
        // Completes the lazy fetch from the style row: caches the list, then opens the popup for
        // it.
        mDecorationStyle = tags;
        showPopupWindowByType(TagPopupWindow.Type.TYPE_DECORATION_STYLE,
                mDecorationStyle);
    }


    @Override
    public void showDecorationStyleFailure(boolean isRefresh, String error) {
        showToastMsg(error);
        // Clearing the cache makes the next tap fetch again.
        mDecorationStyle = null;
    }

    @Override
    public void showDecorationStyleEmpty(boolean isRefresh) {
        showToastMsg("数据为空");
        mDecorationStyle = null;
    }

    /**
     * 装修风格下拉框————>截止
     */


    /**
     * 装修类型下拉框————>开始
     */
    @Override
    public void showDecorationTypeSuccess(boolean isRefresh,
                                          List<PostTag> tags) {
        // Completes the lazy fetch from the decoration type row.
        mDecorationType = tags;
        showPopupWindowByType(TagPopupWindow.Type.TYPE_DECORATION_TYPE,
                mDecorationType);
    }


    @Override
    public void showDecorationTypeFailure(boolean isRefresh, String error) {
        showToastMsg(error);
        // Clearing the cache makes the next tap fetch again.
        mDecorationType = null;
    }

    @Override
    public void showDecorationTypeEmpty(boolean isRefresh) {
        showToastMsg("数据为空");
        mDecorationType = null;
    }

    /**
     * 装修类型下拉框————>截止
     */


    /**
     * 房型下拉框————>开始
     */
    @Override
    public void showHouseTypeSuccess(boolean isRefresh, List<PostTag> tags) {
        // Completes the lazy fetch from the house type row.
        mHouseType = tags;
        showPopupWindowByType(TagPopupWindow.Type.TYPE_HOUSE_TYPE,
                mHouseType);
    }


    @Override
    public void showHouseTypeFailure(boolean isRefresh, String error) {
        showToastMsg(error);
        // Clearing the cache makes the next tap fetch again.
        mHouseType = null;
    }

    @Override
    public void showHouseTypeEmpty(boolean isRefresh) {
        showToastMsg("数据为空");
        mHouseType = null;
    }

    /**
     * 房型下拉框————>截止
     */

    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rechecks the submit state after every text change on the field it watches.
            isCanSubmit();
        }

    }


}
