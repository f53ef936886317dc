/*
 * Shows an engineering order's settlement list: one or two package blocks with their quote rows,
 * the order price, a date or duration, and a tip line with a button that opens a chat with the
 * foreman. The order is handed in through setDate before the view is created. onCreateView then
 * binds every view and, only if an order is present, builds a NewOrderDetailPresenter and passes
 * it the order through dealWithOrderData. In the view-interface callbacks, setOrderBaseData copies
 * flags and house strings from the presenter into fields, and setView reads those fields to fill
 * the package and price/date sections, so setOrderBaseData must run first.
 */
package com.cylerio.zxsq.ui.fragment.engin.addandredeuce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.order.NewOrder;
import com.cylerio.zxsq.http.bean.norder.order.Quot;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.norder.ContactForemanActivity;
import com.cylerio.zxsq.ui.adapter.norder.UpgradeDetailAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.order.impl.NewOrderDetailPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.addandredeuce.IInventoryFragmentView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.DateUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class description：工程流程->结算清单
 *
 */
public class InventoryFragment extends BaseFragment implements
        IInventoryFragmentView {

    /**
     * Every section reads this order, as does the foreman click handler, so it must be non-null
     * whenever they run.
     */
    private NewOrder mOrder;
    private String mOrderId;

    // 界面上的view
    private TextView mTvPrice;
    /**
     * Price and date rows share one pattern: a value text, a label text, and an enclosing row that
     * is hidden when there is no value.
     */
    private TextView mTvPriceTxt;
    private TextView mTvPriceSymbol;
    private TextView mTvMeasureTime;
    private TextView mTvMeasureTimeTxt;//量房日期
    private TextView mTvBudgetForemanAndTime;

    // 套餐1
    private TextView mTvPackageTitle1;
    private TextView mTvPackageAddress1;
    private TextView mTvUpgradeTotalPrice1;
    private MyListView mMyListView1;

    // 套餐2
    private TextView mTvPackageTitle2;
    private TextView mTvPackageAddress2;
    private TextView mTvUpgradeTotalPrice2;
    private MyListView mMyListView2;

    /**
     * Marker icons: package one always shows its Sta icon and package two always shows its Up
     * icon.
     */
    private ImageView mIvPackageOneSta;
    private ImageView mIvPackageOneUp;

    private ImageView mIvPackageTwoSta;
    private ImageView mIvPackageTwoUp;

    private RelativeLayout mRlPackageTwo;
    private RelativeLayout mRlPackageOne;

    private LinearLayout mllPackageTypeInfo;

    private LinearLayout mLlMeasureTime;
    private LinearLayout mLlPrice;

    /**
     * Included layouts for the two detail blocks; their inner list view and subtotal text are
     * looked up lazily in showPackageInfoView.
     */
    private View mUpgradeDetail1;
    private View mUpgradeDetail2;
    private View mOrderMeasureTimeAndPrice;

    // 填充详情的adapter
    private UpgradeDetailAdapter mUpgradeDetailAdapter1;
    private UpgradeDetailAdapter mUpgradeDetailAdapter2;

    /**
     * These five fields are copied from the presenter in setOrderBaseData and hold their defaults
     * (false or null) until then; showMeasureTimeAndPriceView calls equals on mHouseQfOrXf, so it
     * must be set before setView.
     */
    private boolean mIsNewProcess;
    private boolean mIsAfterBudget;
    private String mHouseQfOrXf;
    private String mHouseNewOrOld;
    /**
     * Decides in displayTipsInfo whether the vertical line and the foreman button are shown.
     */
    private boolean mHavePoint;
    private View mVBudgetVerticalLine;
    private ImageView mIvBudgetPoints;

    private DataLoadingLayout mDataLoadingLayout;
    // 对数据进行处理
    private NewOrderDetailPresenter mNewOrderPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_solution_inventory, null);
        initView(view);
        // 拿到订单数据后设置view,重用下预算清单那边逻辑
        if (mOrder != null) {
            // Without an order, no presenter is created and no section is filled, so the views
            // keep their layout defaults.
            initPresenter();
            mNewOrderPresenter.dealWithOrderData(mOrder);
        }
        return view;
    }

    /**
     * Only binds views; nothing is filled until setView runs.
     */
    private void initView(View view) {
        initPackagInfoView(view);
        initMeasureTimeAndPriceView(view);
    }

    private void initPresenter() {
        NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {

            @Override
            public boolean isCurrentEmptyData() {
                return true;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {

            }
        };

        // setOrderBaseData reads its results from this instance, so it must exist before that
        // callback.
        mNewOrderPresenter = new NewOrderDetailPresenter(getActivity(), this);
    }

    /**
     * 初始化套餐信息View
     *
     * @param view
     */
    private void initPackagInfoView(View view) {
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);
        mllPackageTypeInfo = (LinearLayout) view.findViewById(R.id.ll_package_type_info);
        mRlPackageOne = (RelativeLayout) view.findViewById(R.id.rl_package_type1);
        mRlPackageTwo = (RelativeLayout) view.findViewById(R.id.rl_package_type2);

        mIvPackageOneSta = (ImageView) view.findViewById(R.id.iv_package_type1_sta);
        mIvPackageOneUp = (ImageView) view.findViewById(R.id.iv_package_type1_up);
        mIvPackageTwoSta = (ImageView) view.findViewById(R.id.iv_package_type2_sta);
        mIvPackageTwoUp = (ImageView) view.findViewById(R.id.iv_package_type2_up);

        mTvPackageTitle1 = (TextView) view.findViewById(R.id.tv_package_title1);
        mTvPackageTitle2 = (TextView) view.findViewById(R.id.tv_package_title2);
        mTvPackageAddress1 = (TextView) view.findViewById(R.id.tv_package_address1);
        mTvPackageAddress2 = (TextView) view.findViewById(R.id.tv_package_address2);
        mUpgradeDetail1 = view.findViewById(R.id.include_upgrade_detail1);
        mUpgradeDetail2 = view.findViewById(R.id.include_upgrade_detail2);
    }

    /**
     * Besides binding, attaches the foreman click handler, which reads mOrder at click time rather
     * than at binding time.
     */
    private void initMeasureTimeAndPriceView(View view) {
        mOrderMeasureTimeAndPrice =view.findViewById(R.id.include_order_time_and_money_info);
        mTvBudgetForemanAndTime = (TextView) view.findViewById(R.id.tv_budget_foreman_and_time);
        mVBudgetVerticalLine = view.findViewById(R.id.v_budget_vertical_line_1);
        mIvBudgetPoints = (ImageView) view.findViewById(R.id.iv_budget_points);
        mLlMeasureTime = (LinearLayout) view.findViewById(R.id.ll_measure_time);
        mTvMeasureTime = (TextView) view.findViewById(R.id.tv_measure_time);
        mTvMeasureTimeTxt = (TextView) view.findViewById(R.id.tv_measure_time_txt);
        mLlPrice = (LinearLayout) view.findViewById(R.id.ll_price);
        mTvPriceSymbol = (TextView) view.findViewById(R.id.tv_price_symbol);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        mTvPriceTxt = (TextView) view.findViewById(R.id.tv_price_txt);

        // 管家点击事件
        mIvBudgetPoints.setOnClickListener(new MyOnClickListener(ClassName, "clickPoints") {
            @Override
            public void myOnClick(View v) {

                // 1.跳转到聊天界面
                {
                    // Packs the foreman's id, mobile and name from mOrder, with is_order_process
                    // set to false, and opens ContactForemanActivity from this fragment.
                    Bundle bundle = new Bundle();
                    bundle.putString("foreman_id", mOrder.getForeman_id());
                    bundle.putString("foreman_mobile", mOrder.getForeman_mobile());
                    bundle.putString("foreman_name", mOrder.getForeman_name());
                    bundle.putBoolean("is_order_process", false);
                    ActivityUtil.nextByFragment(InventoryFragment.this,
                            ContactForemanActivity.class, bundle, -1, -1, false);
                }
            }
        });
    }

    /**
     * Must be called before the view is created, because onCreateView checks mOrder only once.
     */
    public void setDate(NewOrder order, String orderId) {
        mOrder = order;
        mOrderId = orderId;
    }

    @Override
    public void setOrderBaseData(NewOrder order) {
        // Caches the presenter's derived state; setView and displayTipsInfo read these fields
        // instead of asking the presenter again.
        mIsNewProcess = mNewOrderPresenter.isNewOrderProcess();
        mIsAfterBudget = mNewOrderPresenter.isAfterBudgte();
        mHouseQfOrXf = mNewOrderPresenter.getmHouseQfOrXf();
        mHouseNewOrOld = mNewOrderPresenter.getmHouseNewOrOld();
        mHavePoint = mNewOrderPresenter.ismHavePoints();
        getOther();
    }

    private void getOther() {

    }

    @Override
    public void setView() {
        // Package section first, then price and date; both read the fields filled by
        // setOrderBaseData.
        showPackageInfoView();
        showMeasureTimeAndPriceView();
    }

    /**
     * 显示套餐信息
     */
    public void showPackageInfoView() {
        /*
         * 1 判断类型
         * 发现有可能有两套数据，也有可能只有一套数据
         * 2判断标准还是升级包，若升级包这边是下边这种情况则是标准包，
         * 若升级包与标准包完全不一样则是普通包 3.设置图标
         */
        StringBuffer packageTitle1 = new StringBuffer();
        // Quotes are split by type. The last type "1" quote becomes the standard-package quote.
        // Each type "2" quote with a name, quantity and price becomes an upgrade row. Quotes with
        // an empty type, and incomplete type "2" quotes, are dropped.
        List<Quot> quotList = mOrder.getQuot();
        boolean hasOne = false;
        boolean hasTwo = false;
        Quot quotOne = null;
        // Starts with a header row, so only a size above one means real upgrade rows; for example,
        // two complete type "2" quotes give size 3.
        List<Quot> quotTwo = new ArrayList<Quot>();
        /*
         * 为升级包的list设置一个数据，因为它的头部不是标准包的样子，是升级项目等
         */
        quotTwo.add(new Quot("升级项目", "数量", "", "单价"));

        if (quotList != null && quotList.size() > 0) {
            for (Quot quot : quotList) {
                if (!TextUtils.isEmpty(quot.getType())) {
                    if (quot.getType().equals("1")) {
                        hasOne = true;
                        quotOne = quot;
                    } else if (quot.getType().equals("2")) {
                        // 1 需要判断quot的数据，若空数据，不添加 2 需要判断list有没数据
                        if (quot != null
                                && !TextUtils.isEmpty(quot.getQuote_name())
                                && !TextUtils.isEmpty(quot.getQuantity())
                                && !TextUtils.isEmpty(quot.getQuote_price())) {
                            hasTwo = true;
                            quotTwo.add(quot);
                        }
                    }
                }
            }
        }
        // The title depends only on whether a type "1" quote exists: with one it gets the standard
        // label, otherwise the ordinary label, both prefixed by mHouseNewOrOld.
        if (hasOne) {
            packageTitle1.append(mHouseNewOrOld + "装修(标准包)");
        } else {
            packageTitle1.append(mHouseNewOrOld + "装修(普通包)");
        }
        mllPackageTypeInfo.setVisibility(View.VISIBLE);
        mIvPackageOneSta.setVisibility(View.VISIBLE);
        mIvPackageOneUp.setVisibility(View.GONE);
        mTvPackageTitle1.setText(packageTitle1.toString());
        /*
         * 设置套餐1的基础信息
         */
        StringBuffer houseInfo = new StringBuffer();
        // Joins the parts that are present with "/". For example, a name and a price but no area
        // give "name/单价price", and an area alone gives just "area㎡". An empty result hides the
        // address line.
        if (!TextUtils.isEmpty(mOrder.getHouse_name())) {
            houseInfo.append(mOrder.getHouse_name());
        }
        if (!TextUtils.isEmpty(mOrder.getHouse_area())) {
            if (!TextUtils.isEmpty(houseInfo.toString())) {
                houseInfo.append("/");
            }
            houseInfo.append(Util.distanceTo2DecimalUp(
                    mOrder.getHouse_area(), "0.00")
                    + "㎡");
        }
        if (quotOne != null
                && !TextUtils.isEmpty(quotOne.getQuote_price())) {
            if (!TextUtils.isEmpty(houseInfo.toString())) {
                houseInfo.append("/");
            }
            houseInfo.append("单价"
                    + Util.formatMoneyFromFToY2Decimal(
                    quotOne.getQuote_price(), "0.00"));
        }
        if (!TextUtils.isEmpty(houseInfo.toString())) {
            mTvPackageAddress1.setVisibility(View.VISIBLE);
            mTvPackageAddress1.setText(houseInfo.toString());
        } else {
            mTvPackageAddress1.setVisibility(View.GONE);
        }
        // The first detail block is filled only when the type "1" quote has a price, the area is
        // set and the order is after budget. Missing data hides it; before budget with complete
        // data, its visibility is left unchanged.
        if (hasOne) {
            if (quotOne != null
                    && !TextUtils.isEmpty(quotOne.getQuote_price())
                    && !TextUtils.isEmpty(mOrder.getHouse_area())) {
                if (mIsAfterBudget) {
                    List<Quot> quoOne = new ArrayList<Quot>();
                    quoOne.add(new Quot("项目", "计价建筑面积", "", "单价"));
                    // Builds a header row plus one base-decoration row carrying the area and the
                    // quote's price, so this block lists a single item.
                    quoOne.add(new Quot("基础装修(含辅材)",
                            Util.distanceTo2DecimalUp(
                                    mOrder.getHouse_area(), "0.00"),
                            "m²", quotOne.getQuote_price()));
                    // The list view, subtotal text and adapter are bound once, keyed on the
                    // adapter, and reused on later calls.
                    if (mUpgradeDetailAdapter1 == null) {
                        mMyListView1 = (MyListView) mUpgradeDetail1
                                .findViewById(R.id.mylistview);
                        mTvUpgradeTotalPrice1 = (TextView) mUpgradeDetail1
                                .findViewById(R.id.tv_upgrade_total_price);
                        mUpgradeDetailAdapter1 = new UpgradeDetailAdapter(
                                getActivity());
                        mMyListView1.setAdapter(mUpgradeDetailAdapter1);
                    }
                    // The subtotal is read from the order rather than summed from the rows.
                    String totalPrice1 = mOrder.getBz_sub_total();
                    mTvUpgradeTotalPrice1.setText("小计："
                            + Util.formatMoneyFromFToY2Decimal(
                            totalPrice1, "0.00"));
                    mUpgradeDetailAdapter1.setList(quoOne);
                }
            } else {
                mUpgradeDetail1.setVisibility(View.GONE);
            }
        } else {
            mUpgradeDetail1.setVisibility(View.GONE);
        }
        // The upgrade package appears only in the new process and when quotTwo holds more than its
        // header row; otherwise its whole block is hidden.
        if (mIsNewProcess) {
            // hasTwo is true exactly when a row was added after the header, so the size check
            // always agrees with it.
            if (hasTwo && quotTwo != null && quotTwo.size() > 1) {
                mTvPackageTitle2
                        .setText(mHouseNewOrOld + "装修(升级包)");
                mRlPackageTwo.setVisibility(View.VISIBLE);
                mIvPackageTwoSta.setVisibility(View.GONE);
                mIvPackageTwoUp.setVisibility(View.VISIBLE);
                // Bound once, keyed this time on the list view, and reused afterwards.
                if (mMyListView2 == null) {
                    mMyListView2 = (MyListView) mUpgradeDetail2
                            .findViewById(R.id.mylistview);
                    mTvUpgradeTotalPrice2 = (TextView) mUpgradeDetail2
                            .findViewById(R.id.tv_upgrade_total_price);
                    mUpgradeDetailAdapter2 = new UpgradeDetailAdapter(
                            getActivity());
                    mMyListView2.setAdapter(mUpgradeDetailAdapter2);
                }
                // As with package one, the subtotal comes from the order, not from the listed
                // rows.
                String totalPrice2 = mOrder.getSj_sub_total();
                mTvUpgradeTotalPrice2.setText("小计："
                        + Util.formatMoneyFromFToY2Decimal(
                        totalPrice2, "0.00"));
                mUpgradeDetailAdapter2.setList(quotTwo);
            } else {
                mRlPackageTwo.setVisibility(View.GONE);
            }
        } else {
            mRlPackageTwo.setVisibility(View.GONE);
        }
    }

    /**
     * 显示工期和价格
     */
    private void showMeasureTimeAndPriceView() {
        // 费用
        if (mIsAfterBudget) {
            // After budget, the order total is shown with the currency symbol and the 订单总金额 label;
            // with no total, the price row is hidden.
            if (!TextUtils.isEmpty(mOrder.getTotal_price())) {
                mTvPrice.setText(Util.formatMoneyFromFToY(mOrder.getTotal_price()));
                mTvPriceTxt.setText("订单总金额");
                mTvPriceSymbol.setVisibility(View.VISIBLE);
                mLlPrice.setVisibility(View.VISIBLE);
            } else {
                mLlPrice.setVisibility(View.GONE);
            }
        } else {
            // Before budget, a non-empty estimate other than "0" is shown without the symbol. An
            // empty or "0" estimate falls back to the intro text, and with no intro the price row
            // is hidden.
            if (!TextUtils.isEmpty(mOrder.getEvaluate_price())
                    && !mOrder.getEvaluate_price().equals("0")) {
                mTvPrice.setText(Util.formatMoneyFromFToY(mOrder
                        .getEvaluate_price()));
                mTvPriceTxt.setText("装修预估价");
                mTvPriceSymbol.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.VISIBLE);
            } else if ((!TextUtils.isEmpty(mOrder.getEvaluate_price()) && mOrder
                    .getEvaluate_price().equals("0"))
                    || TextUtils.isEmpty(mOrder.getEvaluate_price())) {
                if (!TextUtils.isEmpty(mOrder.getIntro())) {
                    mTvPrice.setText(mOrder.getIntro());
                    mTvPriceTxt.setText("装修预估价");
                    mTvPriceSymbol.setVisibility(View.GONE);
                    mLlPrice.setVisibility(View.VISIBLE);
                } else {
                    mLlPrice.setVisibility(View.GONE);
                }
            } else {
                mLlPrice.setVisibility(View.GONE);
            }

        }
        // 工期
        if (mIsAfterBudget) {
            // After budget, the duration is shown in days; for example, a count_day of "90" gives
            // "90天". With no count_day, the row is hidden.
            if (!TextUtils.isEmpty(mOrder.getCount_day())) {
                mTvMeasureTime.setText(mOrder.getCount_day() + "天");
                mTvMeasureTimeTxt.setText("工期");
                mLlMeasureTime.setVisibility(View.VISIBLE);
            } else {
                mLlMeasureTime.setVisibility(View.GONE);
            }

        } else {
            // Before budget, 期房 orders show the handover date as yyyy-MM-dd. Other orders show the
            // measuring time with hour and minute, falling back to the predicted measuring time.
            // An empty or "0" timestamp counts as absent.
            if (mHouseQfOrXf.equals("期房")) {
                if (!TextUtils.isEmpty(mOrder.getPredict_house_time())
                        && !mOrder.getPredict_house_time().equals("0")) {
                    mTvMeasureTime.setText(DateUtil.timestampToSdate(
                            mOrder.getPredict_house_time(), "yyyy-MM-dd"));
                    mTvMeasureTimeTxt.setText("交房日期");
                    mLlMeasureTime.setVisibility(View.VISIBLE);
                } else {
                    mLlMeasureTime.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(mOrder.getMeasuring_time())
                        && !mOrder.getMeasuring_time().equals("0")) {
                    mTvMeasureTime.setText(DateUtil.timestampToSdate(
                            mOrder.getMeasuring_time(), "yyyy-MM-dd HH:mm"));
                    mTvMeasureTimeTxt.setText("量房日期");
                    mLlMeasureTime.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(mOrder
                        .getPredict_measuring_time())
                        && !mOrder.getPredict_measuring_time().equals("0")) {
                    mTvMeasureTime.setText(DateUtil.timestampToSdate(
                            mOrder.getPredict_measuring_time(),
                            "yyyy-MM-dd HH:mm"));
                    mTvMeasureTimeTxt.setText("量房日期");
                    mLlMeasureTime.setVisibility(View.VISIBLE);
                } else {
                    mLlMeasureTime.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 展示小tips
     *
     * @param tips
     */
    @Override
    public void displayTipsInfo(String tips) {
        // An empty tip makes the text INVISIBLE, so it keeps its space in the layout instead of
        // collapsing as GONE would.
        if (TextUtils.isEmpty(tips)) {
            mTvBudgetForemanAndTime.setVisibility(View.INVISIBLE);
        } else {
            mTvBudgetForemanAndTime.setText(tips);
            mTvBudgetForemanAndTime.setVisibility(View.VISIBLE);
        }
        // The line and the foreman button share one switch, so they always appear or disappear
        // together.
        if (mHavePoint) {
            mVBudgetVerticalLine.setVisibility(View.VISIBLE);
            mIvBudgetPoints.setVisibility(View.VISIBLE);
        } else {
            mVBudgetVerticalLine.setVisibility(View.GONE);
            mIvBudgetPoints.setVisibility(View.GONE);
        }
    }
}
