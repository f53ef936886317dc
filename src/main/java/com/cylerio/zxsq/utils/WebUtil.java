package com.cylerio.zxsq.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.ui.activity.hzone.post.EditDiaryArchiveActivity;
import com.cylerio.zxsq.ui.activity.hzone.post.PublishDiaryActivity;
import com.cylerio.zxsq.ui.activity.hzone.post.PublishPostsActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;

/**
 * Opens the app's H5 pages and the publish screens, and builds H5 URLs. The screens that need a
 * user open the login screen (UserMessageLoginActivity) when nobody is logged in.
 */
public class WebUtil {

    /** Request codes HZoneFragment.onActivityResult answers. */
    public static final int REQUEST_PUBLISH_TOPIC = 1;
    public static final int REQUEST_PUBLISH_DIARY = 2;
    public static final int REQUEST_DIARY_ARCHIVE = 3;

    /** url with params ("a=1&b=2") appended after "?" or, when url has a query, after "&". */
    public static String jointUrl(String url, String params) {
        if (TextUtils.isEmpty(params)) {
            return url;
        }
        if (url == null) {
            url = "";
        }
        return url + (url.contains("?") ? "&" : "?") + params;
    }

    /**
     * url with the parameters every H5 page of the app needs: user_id (0 when logged out),
     * site_id, version, channel and platform.
     */
    public static String getH5MustParams(String url) {
        User user = ZxsqApplication.getInstance().getUser_2();
        SiteInfo site = LocationUtil.getSiteInfoByUsedCityHaveDefault();
        String params = "user_id=" + (ZxsqApplication.getInstance().isLogged() ? user.getUser_id() : "0")
                + "&site_id=" + (site == null ? "0" : site.getSite_id())
                + "&version=" + ZxsqApplication.getInstance().getVersionName()
                + "&channel=" + NewBuryUtil.getChannel()
                + "&platform=android";
        return jointUrl(url, params);
    }

    /**
     * Opens the decoration-fund page (the dns's getSB(), with the H5 parameters) from fragment
     * when it is given, else from activity (or context when that is an Activity).
     */
    public static void goToDecorationFundPage(Activity activity, Context context,
            Fragment fragment, String title, boolean isFinish) {
        String url = getH5MustParams(Util.getDns().getSB());
        String pageTitle = TextUtils.isEmpty(title) ? "装修基金" : title;
        if (fragment != null) {
            ActivityUtil.switchHzone(fragment, url, "", pageTitle, "false", "false", "false", "0",
                    isFinish);
        } else {
            Activity from = activity != null ? activity
                    : (context instanceof Activity ? (Activity) context : null);
            if (from != null) {
                ActivityUtil.switchHzone(from, url, "", pageTitle, "false", "false", "false", "0",
                        isFinish);
            }
        }
    }

    /** Opens the user's own owner-circle page, where the collected posts are. */
    public static void goToMyCollection(Fragment fragment) {
        User user = ZxsqApplication.getInstance().getUser_2();
        if (!ZxsqApplication.getInstance().isLogged()) {
            ActivityUtil.nextByFragment(fragment, UserMessageLoginActivity.class);
            return;
        }
        String url = Util.getHZoneBaseUrl() + "/mypage/index/userid/" + user.getUser_id();
        ActivityUtil.switchHzone(fragment, url, "", "我的收藏", "true", "false", "false", "0",
                false);
    }

    /**
     * Opens the diary editor (request REQUEST_PUBLISH_DIARY); a user without a diary profile
     * (is_diary "1") fills it first in EditDiaryArchiveActivity (request REQUEST_DIARY_ARCHIVE).
     */
    public static void goToPublishDiary(String className, Fragment fragment) {
        User user = ZxsqApplication.getInstance().getUser_2();
        if (!ZxsqApplication.getInstance().isLogged()) {
            ActivityUtil.nextByFragment(fragment, UserMessageLoginActivity.class);
        } else if ("1".equals(user.getIs_diary())) {
            ActivityUtil.nextByFragment(fragment, EditDiaryArchiveActivity.class, null,
                    REQUEST_DIARY_ARCHIVE);
        } else {
            ActivityUtil.nextByFragment(fragment, PublishDiaryActivity.class, null,
                    REQUEST_PUBLISH_DIARY);
        }
    }

    /** Opens the topic editor (request REQUEST_PUBLISH_TOPIC). */
    public static void goToPushlishTopic(Fragment fragment) {
        if (!ZxsqApplication.getInstance().isLogged()) {
            ActivityUtil.nextByFragment(fragment, UserMessageLoginActivity.class);
            return;
        }
        ActivityUtil.nextByFragment(fragment, PublishPostsActivity.class, null,
                REQUEST_PUBLISH_TOPIC);
    }

    /** Opens the user's keep-accounts H5 page (inner base + "/keepaccounts/index.html"). */
    public static void goToKeepAccounts(String className, Fragment fragment) {
        if (!ZxsqApplication.getInstance().isLogged()) {
            ActivityUtil.nextByFragment(fragment, UserMessageLoginActivity.class);
            return;
        }
        String url = getH5MustParams(Util.getDns().getInnerBaseUrl() + "/keepaccounts/index.html");
        ActivityUtil.switchHzone(fragment, url, "", "装修记账", "false", "false", "false", "0",
                false);
    }

    /** Opens url in another app, such as the browser; nothing opens when no app takes it. */
    public static void openOutside(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
