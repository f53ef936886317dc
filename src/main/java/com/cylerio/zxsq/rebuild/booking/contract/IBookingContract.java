package com.cylerio.zxsq.rebuild.booking.contract;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;

import com.cylerio.zxsq.config.PageParams;
import com.cylerio.zxsq.http.bean.norder.AddOrderResultInfo;
import com.cylerio.zxsq.rebuild.booking.presenter.BookingPresenter;

import java.util.Map;

public interface IBookingContract {

    interface IBookingPresenter {

        void getEvaluateMoney(String mClassName, Context context);

        Map<Integer, String> packageHeaderViewContent(PageParams pageParams);

        BookingPresenter.BookingData getBaseInfoData(PageParams pageParams);

        String getPackagePrice(PageParams pageParams);

    }

    interface IView {

        void onEvaluateMoneySuccess(final SpannableString spannableString);

        void onEvaluateMoneyFailure(String errorMsg);

        String getPackageID();

        String getSiteId();

        String getHousingArea();


        int getPageID();

        // What submitOrder sends, besides the base info it builds from the page params.
        Context getContext();

        PageParams getPageParams();

        String getUserName();

        String getGender();

        String getForemanId();

        // A guest verifies the phone first; the bundle holds the booking's keys.
        void onNeedVerifyPhone(Bundle bundle);

        // The user already has an order for this estate: addOrder places it anyway.
        void onAlreadyBooked();

        void onSubmitOrderSuccess(AddOrderResultInfo result, String siteId);

        void onSubmitOrderFailure(String errorMsg);
    }
}
