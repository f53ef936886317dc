/*
 * Declares the presenter call that checks a location against a service site, and the view
 * callbacks it reports to: one of two area results, or an error message.
 */
package com.cylerio.zxsq.rebuild.common.contract;

public interface ICommonContract {

    interface ICommonPresenter {

        void verificationServiceAdress(String taskTag, String siteId, String latitude,
                                       String longitude, String cityPosition, String housingAddress);
    }

    interface IView {

        void onError(String message);
    }

    interface VerificationServiceAdressView extends IView {
        /**
         * 所属服务站
         */
        void onAtServiceAdress();

        /**
         * 所属服务站以外的城市
         */
        void onNotServiceAdress();
    }

}
