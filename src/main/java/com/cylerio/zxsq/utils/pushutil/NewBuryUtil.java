package com.cylerio.zxsq.utils.pushutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.model.LatLng;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.task.common.Push2Task;
import com.cylerio.zxsq.http.task.common.PushTask;
import com.cylerio.zxsq.http.task.common.SeqTask;
import com.cylerio.zxsq.push.PushService;
import com.cylerio.zxsq.push.PushService2;
import com.cylerio.zxsq.push.db.Push;
import com.cylerio.zxsq.push.db2.Push2;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The common data of every reported event (device, app, channel, user, place, network, skey, the
 * "other" map of the current source) and the upload of the two event queues.
 */
public class NewBuryUtil {

    /** Key of the device uuid in an event's other map. */
    public static final String DEVICE_UUID = "uuid";
    /** Key of the other JSON that setPushOther puts into the next screen's bundle. */
    public static final String PUSH_OTHER = "push_other";

    /** Android. */
    private static final int PLATFORM = 1;
    /** The app type of this app (the app_type it sends to the update check). */
    private static final int APP_TYPE = 2;

    /** NETWORK_* are what GetNetworkType returns. */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;

    /** End of the channel block that cn.seltavex.test.Tool appends to the APK. */
    private static final byte[] MAGIC = new byte[]{0x21, 0x5a, 0x58, 0x4b, 0x21};
    private static final int SHORT_LENGTH = 2;

    private static final String PREF_NAME = "bury_pref";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_SKEY = "skey";

    private static NewBuryUtil mNewBuryUtil;
    private static String mChannel;
    private static String mPushOther = "";
    private static boolean mSkeyRequested;

    private boolean mPushing;
    private boolean mPushing2;

    private NewBuryUtil() {

    }

    public static NewBuryUtil getInstance() {
        if (mNewBuryUtil == null) {
            mNewBuryUtil = new NewBuryUtil();
        }
        return mNewBuryUtil;
    }

    private static SharedPreferences getPreferences() {
        return ZxsqApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The device uuid, made on the first call and kept.
     */
    public static String getUuid() {
        SharedPreferences sp = getPreferences();
        String uuid = sp.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).commit();
        }
        return uuid;
    }

    /**
     * The Android id of the device, or the device uuid where there is none.
     */
    public static String getMachineId() {
        String id = Settings.Secure.getString(ZxsqApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = getUuid();
        }
        return id;
    }

    /**
     * The channel block that cn.seltavex.test.Tool appended to the installed APK (the channel's
     * UTF-8 bytes, their length as a little-endian short, then MAGIC), or else the UMENG_CHANNEL
     * meta-data, or "".
     */
    public static String getChannel() {
        if (mChannel == null) {
            String channel = readChannelFromApk(ZxsqApplication.getInstance().getApplicationInfo().sourceDir);
            if (TextUtils.isEmpty(channel)) {
                channel = readChannelFromMetaData();
            }
            mChannel = channel;
        }
        return mChannel;
    }

    private static String readChannelFromApk(String path) {
        if (path == null || !new File(path).isFile()) {
            return "";
        }
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "r");
            long length = file.length();
            byte[] magic = new byte[MAGIC.length];
            if (length < MAGIC.length + SHORT_LENGTH) {
                return "";
            }
            file.seek(length - MAGIC.length);
            file.readFully(magic);
            for (int i = 0; i < MAGIC.length; i++) {
                if (magic[i] != MAGIC[i]) {
                    return "";
                }
            }
            file.seek(length - MAGIC.length - SHORT_LENGTH);
            int channelLength = (file.read() & 0xff) | ((file.read() & 0xff) << 8);
            long start = length - MAGIC.length - SHORT_LENGTH - channelLength;
            if (start < 0) {
                return "";
            }
            byte[] channel = new byte[channelLength];
            file.seek(start);
            file.readFully(channel);
            return new String(channel, "UTF-8");
        } catch (Exception e) {
            LogUtil.e(AppConstants.PUSH_LOG_NAME, "读取渠道失败：" + e.getMessage());
            return "";
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }
        }
    }

    private static String readChannelFromMetaData() {
        try {
            Context context = ZxsqApplication.getInstance();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return "";
    }

    public static int getApptype() {
        return APP_TYPE;
    }

    /**
     * The app id: the app type followed by two digits for each of the first three parts of the
     * version, e.g. type 2 and "3.1.12" give 2030112.
     */
    public static long getAppid(int apptype, String versionName) {
        String[] parts = versionName == null ? new String[0] : versionName.split("\\.");
        long appid = apptype;
        for (int i = 0; i < 3; i++) {
            int part = i < parts.length ? SecurityConverUtil.convertToInt(parts[i], 0) : 0;
            appid = appid * 100 + part % 100;
        }
        return appid;
    }

    public static String getVersionName() {
        return ZxsqApplication.getInstance().getPackageInfo().versionName;
    }

    public static int getPlatform() {
        return PLATFORM;
    }

    /**
     * The site of the city in use (the default city's when none), 0 when it is unknown.
     */
    public static int getSiteId() {
        SiteInfo siteInfo = LocationUtil.getSiteInfoByUsedCityHaveDefault();
        if (siteInfo == null) {
            return 0;
        }
        return SecurityConverUtil.convertToInt(siteInfo.getSite_id(), 0);
    }

    /**
     * The logged-in user's id, 0 when nobody is logged in.
     */
    public static int getUserId() {
        User user = ZxsqApplication.getInstance().getUser_2();
        if (user == null) {
            return 0;
        }
        return SecurityConverUtil.convertToInt(user.getUser_id(), 0);
    }

    public static double getLat() {
        LatLng point = ZxsqApplication.getInstance().getUserPoint();
        return point == null ? 0 : point.latitude;
    }

    public static double getLng() {
        LatLng point = ZxsqApplication.getInstance().getUserPoint();
        return point == null ? 0 : point.longitude;
    }

    public static String getPhoneType() {
        return Build.MODEL;
    }

    public static String getPhoneVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * One of NETWORK_*.
     */
    public static int GetNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            default:
                return NETWORK_3G;
        }
    }

    /**
     * The skey the report server gave this device (SeqTask), "" until it has answered; the first
     * call with none asks for it.
     */
    public static String getSkey() {
        String skey = getPreferences().getString(KEY_SKEY, "");
        if (TextUtils.isEmpty(skey) && !mSkeyRequested) {
            mSkeyRequested = true;
            SeqTask task = new SeqTask(ZxsqApplication.getInstance(),
                    getAppid(getApptype(), getVersionName()), getMachineId());
            task.setCallBack(new AbstractHttpResponseHandler<String>() {
                @Override
                public void onSuccess(String result) {
                    Object seq = JSON.parse(result);
                    if (seq != null) {
                        getPreferences().edit().putString(KEY_SKEY, String.valueOf(seq)).commit();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    LogUtil.e(AppConstants.PUSH_LOG_NAME, "获取skey失败：" + code + " " + msg);
                }
            });
            task.send();
        }
        return skey;
    }

    /**
     * Starts a new count: a screen takes the new value as its page id.
     */
    public static void setCounter() {
        PreferenceConfig.setStatisticsCounter(PreferenceConfig.getStatisticsCounter() + 1);
    }

    /**
     * Sets where the next screen is opened from: the non-empty values under addsource, addtype,
     * addid and addindex become the other of the events that follow, and go into the bundle under
     * PUSH_OTHER.
     */
    public static void setPushOther(Bundle bundle, String addsource, String addtype, String addid, String addindex) {
        Map<String, String> other = new HashMap<String, String>();
        putIfNotEmpty(other, "addsource", addsource);
        putIfNotEmpty(other, "addtype", addtype);
        putIfNotEmpty(other, "addid", addid);
        putIfNotEmpty(other, "addindex", addindex);
        setPushOther(JSON.toJSONString(other));
        if (bundle != null) {
            bundle.putString(PUSH_OTHER, mPushOther);
        }
    }

    /**
     * Sets the other JSON of the events that follow.
     */
    public static void setPushOther(String otherJson) {
        mPushOther = otherJson == null ? "" : otherJson;
    }

    private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * The other JSON last set, "" when none.
     */
    public static String getPushOther() {
        return mPushOther;
    }

    /**
     * A new map of the other JSON (so an event's uuid is not written into it), null for "".
     */
    public static Map<String, String> getPushOtherFromJsonString(String otherJson) {
        if (TextUtils.isEmpty(otherJson)) {
            return null;
        }
        try {
            return JSON.parseObject(otherJson, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            LogUtil.e(AppConstants.PUSH_LOG_NAME, "other解析失败：" + otherJson);
            return null;
        }
    }

    /**
     * Sends every event of the first queue (PushService) as one JSON array through PushTask and
     * removes them once the server took them; events stored meanwhile follow in a next upload.
     * A failed upload leaves them for the next call.
     *
     * @param isFirstUpload true for an upload an event starts, false for the one that follows it
     */
    public void push2Server(boolean isFirstUpload) {
        if (mPushing) {
            return;
        }
        final List<Push> list = PushService.getPushService().loadAllPush();
        if (list == null || list.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray();
        for (Push push : list) {
            array.add(JSON.parse(push.getData()));
        }
        mPushing = true;
        PushTask task = new PushTask(ZxsqApplication.getInstance(), array.toJSONString(), isFirstUpload);
        task.setCallBack(new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                for (Push push : list) {
                    PushService.getPushService().deletePush(push);
                }
                LogUtil.e(AppConstants.PUSH_LOG_NAME, "====上传埋点成功：" + list.size());
                mPushing = false;
                push2Server(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.e(AppConstants.PUSH_LOG_NAME, "====上传埋点失败：" + code + " " + msg);
                mPushing = false;
            }
        });
        task.send();
    }

    /**
     * As push2Server, for the second queue (PushService2) through Push2Task.
     */
    public void push2Server2(boolean isFirstUpload) {
        if (mPushing2) {
            return;
        }
        final List<Push2> list = PushService2.getPushService().loadAllPush2();
        if (list == null || list.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray();
        for (Push2 push : list) {
            array.add(JSON.parse(push.getData()));
        }
        mPushing2 = true;
        Push2Task task = new Push2Task(ZxsqApplication.getInstance(), array.toJSONString(), isFirstUpload);
        task.setCallBack(new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                for (Push2 push : list) {
                    PushService2.getPushService().deletePush2(push);
                }
                LogUtil.e(AppConstants.PUSH_LOG_NAME, "====上传埋点2成功：" + list.size());
                mPushing2 = false;
                push2Server2(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.e(AppConstants.PUSH_LOG_NAME, "====上传埋点2失败：" + code + " " + msg);
                mPushing2 = false;
            }
        });
        task.send();
    }
}
