/*
 * Fetches share content from the server for a given share type, then either shares it straight to
 * one platform or opens NewShareShowActivity so the user can pick. share() starts the request,
 * showing a loading indicator when the Activity is a CopyOfBaseActivity. On success the loading is
 * hidden and sendShareParams turns the ShareInfo into a JSON parameter object, routing on whether
 * a platform was named. The helper keeps its Activity, type and callback and no result state, so
 * share can be called again for a fresh request.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import cn.sharesdk.framework.PlatformActionListener

import com.cylerio.api.ApiHelper
import com.cylerio.api.ResponseCallback
import com.cylerio.api.bean.base.BaseResponse
import com.cylerio.api.bean.friend.hzone.hzone.ShareInfo
import com.cylerio.common.utils.TextUtils
import com.cylerio.zxsq.ZxsqApplication
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity
import com.cylerio.zxsq.ui.activity.share.NewShareShowActivity
import com.cylerio.zxsq.utils.ShareUtil
import com.cylerio.zxsq.utils.ToastUtil

import org.json.JSONObject

class ShareHelper(private var activity: Activity?, private val type: String, private val listener: ShareCallback?) {

    /**
     * 帮助类工厂
     */
    companion object Factory {

        /**
         * @param activity 允许为null
         */
        fun createHelper(activity: Activity?, type: String = "10", listener: ShareCallback?): ShareHelper{
            return ShareHelper(activity, type, listener)
        }
    }

    /**
     * 分享
     * @param platform 平台，为空时打开分享页面
     */
    fun share(platform: String = "") {
        this.requestShareInfo(platform)
    }

    private fun requestShareInfo(platform: String) {
        // Only a CopyOfBaseActivity can show loading. For any other or null Activity the request
        // runs without an indicator and the hideLoading calls are skipped.
        val baseActivity = if (activity is CopyOfBaseActivity) {
            activity as CopyOfBaseActivity
        } else {
            null
        }
        baseActivity?.showLoading("",false,false)
        val maps = HashMap<String, String>()
        maps.put("type", type)
        // Every request carries type, and type "10", the factory default, also sends a fixed
        // source value.
        if (type == "10") {
            maps.put("source", "app_yqhy_liangfang")
        }
        ApiHelper.getInstance().commonApi.getShareInfo(maps).enqueue(object : ResponseCallback<BaseResponse<ShareInfo>>() {
            override fun onFailure(code: Int, response: BaseResponse<ShareInfo>) {
                // Both failure paths hide the loading indicator and show a toast with the server
                // message or exception text. Nothing is shared and the callback is not called.
                ToastUtil.showMessage(ZxsqApplication.getInstance(), response.msg)
                baseActivity?.hideLoading()
            }

            override fun onSuccess(response: BaseResponse<ShareInfo>) {
                baseActivity?.hideLoading()
                sendShareParams(platform, response.data)
            }

            override fun onError(t: Throwable) {
                ToastUtil.showMessage(ZxsqApplication.getInstance(), t.message)
                baseActivity?.hideLoading()
            }

        })
    }

    private fun sendShareParams(platform: String, response: ShareInfo) {
        try {
            // The same content string fills all four text keys and the same title fills all three
            // title keys, while url is written to share_url, url and siteurl.
            val object1 = JSONObject()
            object1.put("imageurl", response.img_url)
            object1.put("shareimageurl", response.small_img_url)
            object1.put("imagePath", response.small_path)
            object1.put("imagePathId", response.small_id)
            object1.put("share_url", response.url)
            object1.put("sinatext", response.content)
            object1.put("text", response.content)
            object1.put("qq_text", response.content)
            object1.put("wechat_text", response.content)
            object1.put("qq_title", response.title)
            object1.put("wechat_title", response.title)
            object1.put("title", response.title)
            object1.put("url", response.url)
            object1.put("site", "惠装")
            object1.put("siteurl", response.url)
            object1.put("share_is_show_img", false)
            // A non-empty platform shares directly through ShareUtil, passing the Activity twice.
            // An empty one, the default of share(), opens the picker screen instead.
            if (!TextUtils.isEmpty(platform)) {
                object1.put("platform", platform)
                // If listener is not a PlatformActionListener this cast throws, and the catch
                // below prints the trace and shows a message.
                ShareUtil.shareToDifPlatform(activity, activity, object1.toString(), false, listener as PlatformActionListener?)
            } else {
                openShareActivity(object1)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showMessage(ZxsqApplication.getInstance(), "分享参数获取失败")
        }

    }

    private fun openShareActivity(object1: JSONObject) {
        if (TextUtils.isEmpty(object1.toString())) {
            ToastUtil.showMessage(activity, "分享参数获取失败")
            return
        }
        val intent = Intent(activity, NewShareShowActivity::class.java)
        intent.putExtra("share_params", object1.toString())
        intent.putExtra("share_invitation", true)
        // optString gives an empty string for a missing key, and JSONObject.put with a null value
        // stores no key, so a null small_path leads to share_from 10.
        val imagePath = object1.optString("imagePath")
        //此处判断是否可以显示QQ邀请，如果有图片走的微信，则去除QQ链接
        if (!imagePath.isBlank()) {
            intent.putExtra("share_from", 11)
            intent.putExtra("share_platform_no_qq", true)
        } else {
            intent.putExtra("share_from", 10)
        }
        // Request code 1 identifies this launch in the Activity's onActivityResult; with a null
        // Activity nothing starts.
        activity?.startActivityForResult(intent, 1)
    }
}
