/*
 * Fetches three kinds of data for a diary screen: company info near the user, a diary's replies
 * and the diary's detail. Each outcome goes to the optional DiaryContract.View listener. Every
 * method only enqueues an asynchronous request, and results arrive later through the
 * ResponseCallback's onSuccess, onFailure or onError. Each of these leads to exactly one listener
 * call. No state is kept between calls, so the loaders can run in any order or repeatedly, and
 * with a null listener the results are dropped.
 */
package unnamed

import com.cylerio.api.ApiHelper
import com.cylerio.api.ResponseCallback
import com.cylerio.api.bean.base.BaseListResponse
import com.cylerio.api.bean.base.BaseResponse
import com.cylerio.api.bean.card.CardDetailReplysBean
import com.cylerio.api.bean.company.CompanyListResult
import com.cylerio.api.bean.diary.DiaryContentBean
import com.cylerio.zxsq.ZxsqApplication
import com.cylerio.zxsq.ui.activity.diary.DiaryDetailActivityV2
import com.cylerio.zxsq.utils.ErrorUtils

/**
 * 日记的 Presenter
 */
class DiaryPresenter(val className: String, view: BaseView?, val listener: DiaryContract.View?) : BasePresenter(null, className, view), DiaryContract.Presenter {

    /**
     * 获取装修公司信息
     */
    override fun loadCompanyInfo() {
        // Longitude is passed before latitude, both as decimal strings of the application's
        // current userPoint.
        ApiHelper.getInstance().companyApi
                .getCompanyList(ZxsqApplication.getInstance().userPoint.longitude.toString(), ZxsqApplication.getInstance().userPoint.latitude.toString())
                .enqueue(object : ResponseCallback<BaseResponse<CompanyListResult.CompanyListBean>>() {
                    override fun onSuccess(response: BaseResponse<CompanyListResult.CompanyListBean>?) {
                        // A successful reply without data counts as a failure, so the listener
                        // sees the same onCompanyInfoFailed for a missing body, an error code and
                        // a network exception.
                        if (response == null || response.data == null) {
                            listener?.onCompanyInfoFailed()
                        } else {
                            listener?.showCompanyInfo(response.data)
                        }
                    }

                    override fun onFailure(code: Int, response: BaseResponse<CompanyListResult.CompanyListBean>?) {
                        listener?.onCompanyInfoFailed()
                    }

                    override fun onError(e: Throwable?) {
                        listener?.onCompanyInfoFailed()
                    }
                })
    }

    /**
     * 获取回复列表数据
     */
    override fun loadReplies(diaryId: String) {
        ApiHelper.getInstance().commonApi.getReplies(mapOf("diary_user_id" to diaryId))
                .enqueue(object : ResponseCallback<BaseListResponse<CardDetailReplysBean>>() {
                    override fun onSuccess(response: BaseListResponse<CardDetailReplysBean>?) {
                        // An empty list is treated like a missing one, so the listener gets
                        // showReplyError with a fixed no-data message instead of showReplies with
                        // nothing in it.
                        if (response == null || response.data == null || response.data.list == null || response.data.list.isEmpty()) {
                            listener?.showReplyError("暂无数据")
                        } else {
                            listener?.showReplies(response.data.list)
                        }
                    }

                    override fun onFailure(code: Int, response: BaseListResponse<CardDetailReplysBean>?) {
                        // The server message is forwarded when present and an empty string
                        // otherwise, so showReplyError never receives null.
                        listener?.showReplyError(response?.msg ?: "")
                    }

                    override fun onError(e: Throwable?) {
                        listener?.showReplyError(e?.message ?: "")
                    }
                })
    }

    /**
     * 获取贴子详情数据
     * @param diaryId 贴子id
     */
    override fun loadDiaryDetail(diaryId: String) {
        ApiHelper.getInstance().commonApi.getDiaryDetail(mapOf("diary_user_id" to diaryId ))
                .enqueue(object : ResponseCallback<BaseResponse<DiaryContentBean>>() {
                    override fun onSuccess(response: BaseResponse<DiaryContentBean>?) {
                        // Only a body with non-null data is shown; anything else is reported to
                        // ErrorUtils, tagged with DiaryDetailActivityV2's simple name, before the
                        // failure callback.
                        if (response != null && response.data != null) {
                            listener?.showDiaryDetail(response.data)
                        } else {
                            ErrorUtils.getInstance().report(DiaryDetailActivityV2::class.java.simpleName, "日记详情", response)
                            listener?.showDiaryDetailFailure(response?.msg ?: "")
                        }
                    }

                    override fun onFailure(code: Int, response: BaseResponse<DiaryContentBean>?) {
                        listener?.showDiaryDetailFailure(response?.msg ?: "")
                        ErrorUtils.getInstance().report(className, "帖子详情数据获取", response)
                    }

                    override fun onError(e: Throwable?) {
                        // Transport errors go to showDiaryDetailError, separate from
                        // showDiaryDetailFailure, and unlike the other two failure paths they are
                        // not reported.
                        listener?.showDiaryDetailError(e?.message ?: "")
                    }
                })
    }
}
