/*
 * Declares the request for one album's effect pictures, keyed by album id and device id, and the
 * view callbacks for the loaded list or a failure code and message.
 */
package com.cylerio.zxsq.rebuild.decorate.contract;

import android.content.Context;

import com.cylerio.zxsq.http.bean.hzone.effect.EffectImgList;

public interface IEffectImgContract {

    interface IEffectImgPresenter {
        /**
         * 获取效果图
         *
         * @param context
         * @param albumId  图集ID
         * @param machineId 设备唯一标识
         */
        void getEffectImg(Context context, String albumId, String machineId);
    }

    interface IView {
        void onEffectImgSuccess(EffectImgList imgList);

        void onEffectImgFailure(int code, String error);
    }

}
