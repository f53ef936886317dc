package com.cylerio.zxsq.rebuild.booking.contract;

import android.content.Context;
import android.text.SpannableString;

import com.cylerio.zxsq.config.PageParams;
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
    }
}
