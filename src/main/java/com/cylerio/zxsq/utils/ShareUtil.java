/*
 * Builds share requests for social platforms and hands them to the OnekeyShare helper, a share
 * screen, SMS or the clipboard. getShareJson writes a flat JSON of share fields under the key
 * constants, and shareToDifPlatform parses such a JSON string back, fills empty platform-specific
 * titles and texts from the generic ones, and dispatches on the "platform" value. Platform cases
 * go through shareToDifWebPlatform, which copies a Share bean onto a OnekeyShare and shows it;
 * showShare and ShareToWeiXin build their own OnekeyShare instead. Several paths fall back to
 * saving the app's bundled share drawable to a file and using it as the image.
 */
package com.cylerio.zxsq.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.http.bean.share.Share;
import com.cylerio.zxsq.share.OnekeyShare;
import com.cylerio.zxsq.ui.activity.share.NewShareShowActivity;
import com.cylerio.zxsq.ui.activity.share.ShareShowActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享
 */
public class ShareUtil {

    /**
     * Keys of the share JSON written by getShareJson; shareToDifPlatform reads the same names as
     * string literals, so a renamed key must change in both places.
     */
    public static final String SHARE_PLATFOREM = "platform";// 选择的平台
    public static final String SHARE_URL = "url";// 分享的链接
    public static final String SHARE_TITLE_URL = "titleurl";// 标题链接
    public static final String SHARE_SITE_URL = "siteurl";// 站点链接
    public static final String SHARE_IMAGE_URL = "imageurl";// 分享的显示的小图URL

    public static final String SHARE_SITE = "site";// 站点
    public static final String SHARE_TITLE = "title";// 分享标题
    public static final String SHARE_TEXT = "text";// 分享的内容
    public static final String SHARE_QQ_TITLE = "qq_title";// QQ分享标题
    public static final String SHARE_QQ_TEXT = "qq_text";// QQ分享的内容
    public static final String SHARE_SINA_TEXT = "sinatext";// 微博分享内容
    public static final String SHARE_WECHAT_TITLE = "wechat_title";// 微信分享标题
    public static final String SHARE_WECHAT_TEXT = "wechat_text";// 微信分享内容
    public static final String SHARE_WECHAT_MOMENT_TITLE = "wechat_moment_title";// 朋友圈分享标题

    public static final int SHARE_FROM_FORMEDETAIL = 1;// 分享从单品详情
    public static final int SHARE_FROM_SOLUTION = 2;// 分享从全屋案例详情
    public static final int SHARE_FROM_BEAUT_IMG = 3;
    public static final int SHARE_FROM_DIARY = 4;
    public static final int SHARE_FROM_ARTICLE = 5;
    public static final int SHARE_FROM_POST = 6;
    public static final int SHARE_FROM_KEEP_ACCOUNTS_CHART = 7;


    /**
     * Each argument is put under its key; org.json removes a key whose value is null, and
     * shareToDifPlatform's optString then reads it as an empty string, which triggers its
     * fallbacks.
     */
    public static JSONObject getShareJson(String platforem, String url,
                                          String titleUrl, String siteUrl, String site, String imageUrl, String title,
                                          String text, String qqText, String qqTitle, String sinaText,
                                          String wechatMomentTitle, String wechatTitle, String wechatText) {
        JSONObject jsonobject = new JSONObject();
        try {

            jsonobject.put(SHARE_PLATFOREM, platforem);
            jsonobject.put(SHARE_URL, url);
            jsonobject.put(SHARE_TITLE_URL, titleUrl);
            jsonobject.put(SHARE_SITE_URL, siteUrl);
            jsonobject.put(SHARE_IMAGE_URL, imageUrl);

            jsonobject.put(SHARE_SITE, site);
            jsonobject.put(SHARE_TITLE, title);
            jsonobject.put(SHARE_TEXT, text);
            jsonobject.put(SHARE_SINA_TEXT, url);

            jsonobject.put(SHARE_QQ_TEXT, qqText);
            jsonobject.put(SHARE_QQ_TITLE, qqTitle);

            jsonobject.put(SHARE_SINA_TEXT, sinaText);
            jsonobject.put(SHARE_WECHAT_MOMENT_TITLE, wechatMomentTitle);

            jsonobject.put(SHARE_WECHAT_TEXT, wechatText);
            jsonobject.put(SHARE_WECHAT_TITLE, wechatTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonobject;
    }

    /**
     * With silent false the bean is serialized under "share" to ShareShowActivity; with silent
     * true it is shared at once through OnekeyShare on the bean's platform. A null bean is
     * replaced by a new Share built from the activity.
     */
    public static void showShare(boolean silent, Activity context, Share shareBean) {
        if (shareBean == null) {
            shareBean = new Share(context);
        }
        if (!silent) {
            // Only when both image URL and path are empty is the bundled share drawable saved to a
            // file and its path stored on the bean.
            if (TextUtils.isEmpty(shareBean.getImageUrl()) && TextUtils.isEmpty(shareBean.getImagePath())) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share);
                // 保存默认分享图片
                String imagePath = ScreenShotUtil.savePicByShare(
                        bitmap, context);
                shareBean.setImagePath(imagePath);
            }
            Intent intent = new Intent(context, ShareShowActivity.class);
            Bundle bd = new Bundle();
            bd.putSerializable("share", shareBean);
            intent.putExtras(bd);
            // Request code 66 lets the activity's onActivityResult recognize this share when the
            // bean asks for a callback.
            if (shareBean.isCallBack()) {
                context.startActivityForResult(intent, 66);
            } else {
                context.startActivity(intent);
            }
        } else {
            OnekeyShare oks = new OnekeyShare();
            oks.setAddress(shareBean.getAddress());
            // Doubled percent signs are collapsed, so a title stored as "50%% off" is shared as
            // "50% off"; the text gets the same treatment.
            oks.setTitle(shareBean.getTitle().replace("%%", "%"));
            oks.setTitleUrl(shareBean.getTitleUrl());
            oks.setText(shareBean.getText().replace("%%", "%"));
            // Image choice: a URL wins; otherwise the bean's image path; otherwise the default
            // drawable saved to a file.
            if (TextUtils.isEmpty(shareBean.getImageUrl())) {
                if (TextUtils.isEmpty(shareBean.getImagePath())) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share);
                    // 保存默认分享图片
                    String imagePath = ScreenShotUtil.savePicByShare(
                            bitmap, context);
                    oks.setImagePath(imagePath);
                } else {
                    oks.setImagePath(shareBean.getImagePath());
                }
            } else {
                oks.setImageUrl(shareBean.getImageUrl());
            }
            oks.setUrl(shareBean.getUrl());
            oks.setComment(shareBean.getComment());
            oks.setSite(shareBean.getSite());
            oks.setSiteUrl(shareBean.getSiteUrl());
            oks.setVenueName(shareBean.getVenueName());
            oks.setVenueDescription(shareBean.getVenueDescription());
            // silent is always true on this branch.
            oks.setSilent(silent);
            oks.setPlatform(shareBean.getPlatformName());
            oks.setDialogMode();
            oks.disableSSOWhenAuthorize();
            if (shareBean.getPlatformActionListener() != null) {
                oks.setCallback(shareBean.getPlatformActionListener());
            }
            oks.show(context);
        }
    }

    /**
     * Maps a numeric node id to the stored share-order state: 0 to 5 are stored as they are and
     * any other number stores 0, e.g. " 4 " stores 4 and "9" stores 0. Text that is not a whole
     * number makes Integer.valueOf throw NumberFormatException, and a null id throws before
     * parsing.
     */
    public static void setShareByNodeId(String nodeId) {
        switch (Integer.valueOf(nodeId.trim())) {
            case 0:
                PreferenceConfig.setShareByOrderState(0);
                break;
            case 1:
                PreferenceConfig.setShareByOrderState(1);
                break;
            case 2:
                PreferenceConfig.setShareByOrderState(2);
                break;
            case 3:
                PreferenceConfig.setShareByOrderState(3);
                break;
            case 4:
                PreferenceConfig.setShareByOrderState(4);
                break;
            case 5:
                PreferenceConfig.setShareByOrderState(5);
                break;
            default:
                PreferenceConfig.setShareByOrderState(0);
                break;
        }
    }

    /**
     * Shares a fixed title and text with the caller's link straight to the named platform, always
     * with the default drawable as image; unlike the other paths it saves that image through
     * savePic rather than savePicByShare.
     */
    public static void ShareToWeiXin(Context context, String shareUrl,
                                     String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.setAddress("");
        oks.setTitle("跪求小伙伴帮我再砍10000元！");
        oks.setTitleUrl("");
        oks.setText("我正在优居528周年砍价团ing，最高能砍10000元！快戳链接来帮我砍价吧！");
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share);
        // 保存默认分享图片
        String imagePath = ScreenShotUtil.savePic(bitmap, context);
        oks.setImagePath(imagePath);
        oks.setUrl(shareUrl);
        oks.setComment("");
        oks.setSite("");
        oks.setSiteUrl("");
        oks.setVenueName("");
        oks.setVenueDescription("");
        oks.setSilent(true);
        oks.setPlatform(platform);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.show(context);

    }

    /**
     * 从原生的分享组装数据并打开分享
     *
     * @param platform 分享参数JSON，其中platform字段为平台标识，为空时打开分享面板
     */
    public static void shareToDifPlatform(final Activity activity, final Context context, String platform,
                                          PlatformActionListener platformActionListener) {
        // Delegates with articleDetail false, so an empty Weibo text is built in the hashtag form.
        shareToDifPlatform(activity, context, platform, false, platformActionListener);
    }

    /**
     * 从原生的分享组装数据并打开分享
     *
     * @param platform      分享参数JSON，其中platform字段为平台标识，为空时打开分享面板
     * @param context
     * @param articleDetail 是否打开的是文章详情，影响微博分享内容的格式
     */
    public static void shareToDifPlatform(final Activity activity, final Context context, final String platform,
                                          boolean articleDetail, PlatformActionListener platformActionListener) {
        // platform must be non-null, since this log call dereferences it before any parsing.
        LogUtil.e("======================shareToDifPlatform:" + platform.toString());
        String platform_flag = "";
        String qq_title = "";
        String qq_text = "";
        String text = "";
        String sinaText = "";
        String wechatMomentTitle = "";
        String wechatText = "";
        String wechatTitle = "";
        String title = "";
        String titleUrl = "";
        String imageUrl = "";
        String siteUrl = "";
        String site = "";
        String url = "";
        // If the string is not valid JSON the constructor throws before any field is read, so
        // every field stays empty and the code below opens the share screen with the raw string.
        try {
            JSONObject object = new JSONObject(platform);
            platform_flag = object.optString("platform");// 选择的平台
            text = object.optString("text");// 分享的内容
            sinaText = object.optString("sinatext");// 微博分享内容
            wechatTitle = object.optString("wechat_title");// 微信分享标题
            wechatText = object.optString("wechat_text");// 微信分享内容
            wechatMomentTitle = object.optString("wechat_moment_title");// 朋友圈分享标题
            qq_text = object.optString("qq_text");// QQ分享的内容
            qq_title = object.optString("qq_title");// QQ分享标题
            title = object.optString("title");// 分享标题
            titleUrl = object.optString("titleurl");// 标题链接
            imageUrl = object.optString("imageurl");// 分享的显示的小图URL
            url = object.optString("url");// 分享的链接
            site = object.optString("site");// 站点
            siteUrl = object.optString("siteurl");// 站点链接
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty Weibo text is built from the other fields. Article form: text "Hi" and url "u"
        // give "Hi", the fixed mention, three spaces and "u", with the title standing in when text
        // is empty. Otherwise a fixed hashtag is prepended and text, mention and url follow even
        // when text is empty.
        if (TextUtils.isEmpty(sinaText)) {
            if (articleDetail) {
                if (!TextUtils.isEmpty(text)) {
                    sinaText = String.format("%s @优居   %s", text, url);
                } else {
                    sinaText = String.format("%s @优居   %s", title, url);
                }
            } else {
                sinaText = "#优居#" + text + " @优居   " + url;
            }
        }
        // Platform-specific titles and texts fall back to the generic title and text, so each
        // platform case below can swap them in without checking for empties.
        if (TextUtils.isEmpty(wechatTitle)) {
            wechatTitle = title;
        }
        if (TextUtils.isEmpty(wechatText)) {
            wechatText = text;
        }
        if (TextUtils.isEmpty(wechatMomentTitle)) {
            wechatMomentTitle = title;
        }
        if (TextUtils.isEmpty(qq_title)) {
            qq_title = title;
        }
        if (TextUtils.isEmpty(qq_text)) {
            qq_text = text;
        }


        // The bean always gets the default drawable as its image path, even when an image URL is
        // present; shareToDifWebPlatform uses the URL first, so the path only matters when the URL
        // is empty.
        final Share shareSDK = new Share(context);
        shareSDK.setText(text);
        shareSDK.setSinaText(sinaText);
        shareSDK.setTitle(title);

        shareSDK.setWechatMomentTitle(wechatMomentTitle);
        shareSDK.setWechatText(wechatText);
        shareSDK.setWechatTitle(wechatTitle);

        shareSDK.setQqText(qq_text);
        shareSDK.setQqTitle(qq_title);

        shareSDK.setTitleUrl(titleUrl);
        shareSDK.setImageUrl(imageUrl);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share);
        // 保存默认分享图片
        String imagePath = ScreenShotUtil.savePicByShare(bitmap, context);
        shareSDK.setImagePath(imagePath);
        shareSDK.setSite(site);
        shareSDK.setSiteUrl(siteUrl);
        shareSDK.setUrl(url);
        shareSDK.setPlatformActionListener(platformActionListener);
        // With no platform chosen, NewShareShowActivity receives the original JSON string rather
        // than the assembled bean.
        if (TextUtils.isEmpty(platform_flag)) {
            Intent intent1 = new Intent(activity, NewShareShowActivity.class);
            intent1.putExtra("share_params", platform);
            intent1.putExtra("share_from_home", true);
            activity.startActivity(intent1);
        } else if (platform_flag.equals("msg")) {
            shareToSms(context, text + url);
        } else if (platform_flag.equals("fz")) {
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(shareSDK.getUrl());
            ToastUtil.showMessage(context, "已复制到剪切板");
        } else if (platform_flag.equals("wechat")) {
            platform_flag = Wechat.NAME;
            shareSDK.setPlatformName(platform_flag);
            shareSDK.setTitle(shareSDK.getWechatTitle());
            shareSDK.setText(shareSDK.getWechatText());
            shareToDifWebPlatform(context, shareSDK);
        } else if (platform_flag.equals("wechatmoment")) {
            platform_flag = WechatMoments.NAME;
            shareSDK.setPlatformName(platform_flag);
            shareSDK.setTitle(shareSDK.getWechatMomentTitle());
            shareToDifWebPlatform(context, shareSDK);
        } else if (platform_flag.equals("qq")) {
            platform_flag = QQ.NAME;
            shareSDK.setPlatformName(platform_flag);
            shareSDK.setTitle(shareSDK.getQqTitle());
            shareSDK.setText(shareSDK.getQqText());
            shareToDifWebPlatform(context, shareSDK);
        } else if (platform_flag.equals("qq_zone")) {
            platform_flag = QZone.NAME;
            shareSDK.setTitle(shareSDK.getQqTitle());
            shareSDK.setText(shareSDK.getQqText());
            shareSDK.setPlatformName(platform_flag);
            shareToDifWebPlatform(context, shareSDK);
        } else if (platform_flag.equals("sina")) {
            platform_flag = SinaWeibo.NAME;
            shareSDK.setText(shareSDK.getSinaText());
            shareSDK.setPlatformName(platform_flag);
            shareToDifWebPlatform(context, shareSDK);
        }
    }

    /**
     * 从原生的分享组装数据
     * <p>
     * 包括微信、微信圈、QQ、QQ空间、新浪微博
     */
    public static void shareToDifWebPlatform(final Context context, Share share) {
        // Copies the bean onto a OnekeyShare that is not silent, for the platform named on the
        // bean; an image URL takes precedence over the image path, venue fields are always blank,
        // and the bean's listener is passed on as it is.
        OnekeyShare oks = new OnekeyShare();
        oks.setAddress(share.getAddress());
        oks.setTitle(share.getTitle());
        oks.setTitleUrl(share.getTitleUrl());
        oks.setText(share.getText());
        if (!TextUtils.isEmpty(share.getImageUrl())) {
            oks.setImageUrl(share.getImageUrl());
        } else {
            oks.setImagePath(share.getImagePath());
        }
        oks.setUrl(share.getUrl());
        oks.setComment(share.getComment());
        oks.setSite(share.getSite());
        oks.setSiteUrl(share.getSiteUrl());
        oks.setVenueName("");
        oks.setVenueDescription("");
        oks.setSilent(false);
        oks.setCallback(share.getPlatformActionListener());
        oks.setPlatform(share.getPlatformName());
        oks.disableSSOWhenAuthorize();
        oks.show(context);
    }

    /**
     * 调用短信分享
     *
     * @param smscontent 短信内容
     */
    public static void shareToSms(final Context context, String smscontent) {
        // SENDTO with a bare "smsto:" URI leaves the recipient empty and puts the body in the
        // "sms_body" extra; if no app handles it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:"));
        intent.putExtra("sms_body", smscontent);
        context.startActivity(intent);
    }
}
