package com.cylerio.zxsq.rebuild.booking.presenter;

import android.content.Context;
import android.os.Bundle;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.config.PageParams;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.norder.AddOrderResultInfo;
import com.cylerio.zxsq.http.task.norder.AddOrderTask;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.manager.OrderManager;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.task.norder.GetEvaluateTask;
import com.cylerio.zxsq.rebuild.booking.contract.IBookingContract;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.MonitorUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BookingPresenter implements IBookingContract.IBookingPresenter {

    private IBookingContract.IView mIView;

    public BookingPresenter(IBookingContract.IView iView) {
        mIView = iView;
    }

    /**
     * 提交订单: as the booking form does, a guest goes to phone verification with the booking's
     * keys; a logged-in user is checked for an order at the same estate (hasorder "1" means none),
     * then the order is added.
     */
    public void submitOrder() {
        final BookingData data = getBaseInfoData(mIView.getPageParams());
        if (!ZxsqApplication.getInstance().isLogged()) {
            PageParams pageParams = mIView.getPageParams();
            Bundle bd = new Bundle();
            bd.putSerializable("order_package_config", pageParams.mPackageCongfig);
            bd.putString("is_water", "0");
            bd.putString("is_Possession", valueOf(data.isPossession));
            bd.putString("lat", data.lat);
            bd.putString("lng", data.lng);
            bd.putString("housing_name", data.houseName);
            bd.putString("measure_time", data.selectDate);
            bd.putString("order_decoration_type", valueOf(data.mDecorationType));
            bd.putString("area", mIView.getHousingArea());
            bd.putString("name", mIView.getUserName());
            bd.putString("gender", mIView.getGender());
            bd.putString("addr", data.houseAddress);
            bd.putString("order_source_name", pageParams.mSourceName);
            bd.putString("order_company_id", mIView.getForemanId());
            bd.putString("city", data.cityName);
            bd.putString("site_id", data.siteId);
            bd.putBoolean("is_new_order_process", true);
            mIView.onNeedVerifyPhone(bd);
            return;
        }
        OrderManager.getInstance().checkReBooking(mIView.getContext().getClass().getSimpleName(), data.lat, data.lng,
                data.houseAddress, data.houseName, data.siteId, new ManagerResponseHandler<String>() {
                    @Override
                    public void onSuccess(String result) {
                        String hasOrder = "";
                        try {
                            hasOrder = new JSONObject(result).optString("hasorder");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(hasOrder)) {
                            addOrder();
                        } else {
                            mIView.onAlreadyBooked();
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        mIView.onSubmitOrderFailure(error);
                    }
                });
    }

    /**
     * 下单 (AddOrderTask) with the page's base info and the typed name, gender and area.
     */
    public void addOrder() {
        PageParams pageParams = mIView.getPageParams();
        final BookingData data = getBaseInfoData(pageParams);
        String packageId = pageParams.mPackageCongfig != null ? pageParams.mPackageCongfig.getPackage_id() : "0";
        AddOrderTask task = new AddOrderTask(mIView.getContext(), data.siteId, data.lat, data.lng, data.houseName,
                data.selectDate, mIView.getHousingArea(), pageParams.mSourceName, "0", packageId,
                mIView.getUserName(), mIView.getGender(), valueOf(data.isPossession), mIView.getForemanId(),
                data.houseAddress, valueOf(data.mDecorationType));
        task.setCallBack(mIView.getPageID(), new AbstractHttpResponseHandler<AddOrderResultInfo>() {
            @Override
            public void onSuccess(AddOrderResultInfo result) {
                mIView.onSubmitOrderSuccess(result, data.siteId);
            }

            @Override
            public void onFailure(int code, String error) {
                mIView.onSubmitOrderFailure(error);
            }
        });
        task.send();
    }

    // BookingData keeps -1 for "not chosen"; that is sent as an empty value.
    private static String valueOf(int value) {
        return value < 0 ? "" : String.valueOf(value);
    }

    /**
     * 获取金额金额，也就是预估价格
     *
     * @param ClassName 埋点的标识
     * @param context   上下文
     */
    @Override
    public void getEvaluateMoney(final String ClassName, Context context) {
        String hosingArea = mIView.getHousingArea();
        if (TextUtils.isEmpty(hosingArea)) {
            return;
        }
        GetEvaluateTask task = new GetEvaluateTask(context, hosingArea, mIView.getPackageID(), mIView.getSiteId());

        task.setCallBack(mIView.getPageID(), new AbstractHttpResponseHandler<String>() {

            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jObject = new JSONObject(content);
                    String price = jObject.optString("evaluate_price");
                    String intro = jObject.optString("intro");
                    String intro2 = jObject.optString("intro2");
                    SpannableString evaluate_moneySs;
                    // 预估价不为0
                    if (!TextUtils.isEmpty(price)
                            && !price.equals("0")) {
                        LogUtil.e("price:" + price);
                        String text = intro + "\n" + intro2;
                        evaluate_moneySs = new SpannableString(text);
                        evaluate_moneySs.setSpan(new ForegroundColorSpan(
                                        Color.parseColor("#ff6c38")), 0,
                                intro.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        evaluate_moneySs
                                .setSpan(new AbsoluteSizeSpan(16, true), 0,
                                        intro.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        evaluate_moneySs.setSpan(
                                new ForegroundColorSpan(Color
                                        .parseColor("#999999")),
                                intro.length(), evaluate_moneySs.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        evaluate_moneySs.setSpan(
                                new AbsoluteSizeSpan(14, true),
                                intro.length(), evaluate_moneySs.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mIView.onEvaluateMoneySuccess(evaluate_moneySs);
                        // 预估价为0
                    } else if (!TextUtils.isEmpty(price)
                            && price.equals("0")) {
                        // 只有在返回有数据的时候才显示
                        if (!TextUtils.isEmpty(intro)) {
                            SpannableString ss;
                            String text;
                            if (TextUtils.isEmpty(intro2)) {
                                text = intro;
                            } else {
                                text = intro + "\n" + intro2;
                            }
                            ss = new SpannableString(text);
                            ss.setSpan(new ForegroundColorSpan(Color
                                            .parseColor("#ff6c38")), 0, intro.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new AbsoluteSizeSpan(16, true), 0,
                                    intro.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (!TextUtils.isEmpty(intro2)) {
                                ss.setSpan(
                                        new ForegroundColorSpan(Color
                                                .parseColor("#999999")),
                                        intro.length(), text.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ss.setSpan(new AbsoluteSizeSpan(14, true),
                                        intro.length(), text.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            mIView.onEvaluateMoneySuccess(ss);
                        } else {
                            mIView.onEvaluateMoneySuccess(null);
                        }
                        // 预估价为空
                    } else {
                        mIView.onEvaluateMoneySuccess(null);
                    }
                } catch (JSONException e) {
                    MonitorUtil.monitor(ClassName, "3", ClassName + ":httpGetEvaluateMoney()Json转换异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                mIView.onEvaluateMoneyFailure(error);
            }

            @Override
            public void onFinish() {

            }
        });
        task.send();
    }

    @Override
    public String getPackagePrice(PageParams pageParams) {
        String price = "";
        if (pageParams.mPackageCongfig != null) {
            price = pageParams.mPackageCongfig.getGoods_price();
        }
        price = Util.formatMoneyFromFToY(price, "0.00");
        long dPrice = Math.round(SecurityConverUtil.convertToDouble(price, 0.0));
        return String.valueOf(dPrice);
    }

    /**
     * 布局的头部内容信息 0:头部信息显示；8:头部信息隐藏，都是加载 后台中设置 套餐的状态 和 城市
     *
     * @return 以显示状态为键、头部文字为值的内容
     */
    @Override
    public Map<Integer, String> packageHeaderViewContent(PageParams pageParams) {

        Map<Integer, String> values = new HashMap<>();
        String packageName = "";
        if (pageParams.mPackageCongfig != null) {// 重新设置
            packageName = pageParams.mPackageCongfig.getGoods_name();
        }
        String tips;
        int visable;
        if (pageParams.mOrderFromForeman) {// 工长的时候
            tips = buildTips(pageParams, packageName);
            visable = View.VISIBLE;
        } else {
            tips = buildTips(pageParams, packageName);
            visable = View.GONE;
        }
        BookingData bookingData = getBaseInfoData(pageParams);
        tips = bookingData.cityName + " • " + tips + "套餐";
        values.put(visable, tips);
        return values;

    }

    private String buildTips(PageParams pageParams, String packageName) {
        String tips;
        if (!TextUtils.isEmpty(pageParams.mSourceName) && pageParams.mSourceName.equals("source_app_index")) {
            if (TextUtils.isEmpty(packageName)) {// 预约惠装总体提供情况:
                tips = "预约惠装装修";
            } else {
                tips = packageName;
            }
        } else {// 惠装总体提供情况：
            if (TextUtils.isEmpty(packageName)) {
                tips = "惠装平台提供装修服务";
            } else {
                tips = packageName;
            }
        }
        return tips;
    }

    @Override
    public BookingData getBaseInfoData(PageParams pageParams) {
        BookingData bookingData = new BookingData();
        String cityName = null;
        SiteInfo mSiteInfo = null;
        SiteInfo mSiteInfoByCityName = null;
        if (pageParams.mNearbySearchHouse != null) {// 有值的时候
            if (TextUtils.isEmpty(pageParams.mNearbySearchHouse.getCity())) {// 当房屋的那个选择角标没有数据就给一个默认的地址
                mSiteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
                pageParams.mNearbySearchHouse.setCity(mSiteInfo.getSite_name());
            }
            bookingData.cityName = pageParams.mNearbySearchHouse.getCity();
            bookingData.houseName = pageParams.mNearbySearchHouse.getHouseName();
            bookingData.lat = pageParams.mNearbySearchHouse.getLat();
            bookingData.lng = pageParams.mNearbySearchHouse.getLng();
            bookingData.houseAddress = pageParams.mNearbySearchHouse.getHouseAddress();
            String name;
            if (TextUtils.isEmpty(bookingData.cityName)) {
                name = bookingData.cityName;
            } else {
                name = bookingData.cityName.replace("市", "");
            }
            if (!TextUtils.isEmpty(name)) {
                mSiteInfoByCityName = LocationUtil.getSiteInfoByCity(name);
            }
            if (mSiteInfoByCityName == null) { // 没有查到对应城市的站点
                mSiteInfoByCityName = new SiteInfo();
                mSiteInfoByCityName.setSite_id("0");
                cityName = "未开通当前站点";
            } else {
                if (mSiteInfoByCityName != null) {//数据已经更新，就取新的城市
                    cityName = mSiteInfoByCityName.getSite_name();
                }
            }

            if (!pageParams.mOrderFromForeman) {
            }

        } else { // 如果是无地址，就那位置信息
            mSiteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
            if (mSiteInfo != null) {//数据已经更新，就取新的城市
                cityName = mSiteInfo.getSite_name();
            }
        }
        if (mSiteInfoByCityName != null) {
            bookingData.siteId = mSiteInfoByCityName.getSite_id();
        }
        if (mSiteInfo != null) {
            bookingData.siteId = mSiteInfo.getSite_id();
        }
        bookingData.cityName = cityName;
        return bookingData;
    }

    /**
     * 用户选择的城市，挑选的时间，房子地址，性别
     */
    public static class BookingData {
        // 先入住还是选择时间
        public int mDecorationType = -1;
        // 是否入住
        public int isPossession = -1;
        // 用户选择的城市
        public String cityName;
        // 选择时间的时间段
        public String selectDate;
        //房子的地址
        public String houseAddress;
        //房子的名字
        public String houseName;
        // 纬度
        public String lat;
        // 经度
        public String lng;
        // 性别的
        public String mGender;
        //关联的站点
        public String siteId = "0";
    }

}
