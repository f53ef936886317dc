package com.cylerio.zxsq;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.KeyValue;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.bean.area.Area;
import com.cylerio.zxsq.http.bean.area.AreaItem;
import com.cylerio.zxsq.http.bean.area.DistrictArea;
import com.cylerio.zxsq.http.bean.area.ProvinceCityArea;
import com.cylerio.zxsq.http.bean.area.ProvinceCityAreaItems;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfigItems;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.http.bean.site.SiteInfoItem;
import com.cylerio.zxsq.http.task.area.AreaTask;
import com.cylerio.zxsq.http.task.site.SiteInfoTask;
import com.cylerio.zxsq.http.task.user.RefreshInfoTask;
import com.cylerio.zxsq.service.UpgradeService;
import com.cylerio.zxsq.utils.BroadCastManager;
import com.cylerio.zxsq.utils.HotPatch.HotPatchManager;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.cylerio.zxsq.utils.LocationUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.NetworkUtil;
import com.cylerio.zxsq.utils.PrefersUtil;
import com.cylerio.zxsq.utils.pushutil.InitiatorAppUtil;
import com.cylerio.zxsq.utils.pushutil.LeaveAppUtil;
import com.lgmshare.http.netroid.RequestQueue;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the app-wide state (the logged-in user, the location, the city in use, the
 * open sites and the areas, the package config) and the start-up work (image loader, request
 * queue, hot patch, update check, start report).
 * <p>
 * The user, the open sites, the areas and the last location are kept in PrefersUtil, so they are
 * there again after a restart.
 */
public class ZxsqApplication extends Application {

    private static final String KEY_USER = "user";
    private static final String KEY_SITE_LIST = "site_list";
    private static final String KEY_AREA_LIST = "area_list";
    private static final String KEY_LOCATION_CITY = "location_city";
    private static final String KEY_LOCATION_PROVINCE = "location_province";
    /** Read by UpgradeService: the site of the city in use. */
    private static final String KEY_SITE_ID = "siteId";

    /** Sent when a location fix has been stored. */
    public static final String ACTION_LOCATION_SUCCESS = "action_location_success";

    private static ZxsqApplication instance;

    private final String ClassName = getClass().getSimpleName();
    private RequestQueue mRequestQueue;
    private PackageInfo mPackageInfo;
    private String mNewVersionName;

    private User mUser;
    private LatLng mUserPoint = new LatLng(0, 0);
    private String mLocationCity;
    private String mLocationProvince;
    private String mLocationStreet;
    private String mLocationAddress;

    private List<SiteInfo> mListSiteInfo = new ArrayList<SiteInfo>();
    private List<ProvinceCityArea> mProvinceCityAreaList = new ArrayList<ProvinceCityArea>();
    private List<DistrictArea> mDistrictAreaList = new ArrayList<DistrictArea>();
    private PackageConfigItems mPackageConfigItems;
    private final Constant mConstant = new Constant();

    private LocationClient mLocationClient;

    public static ZxsqApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ZxsqActivityManager.getInstance());
        mRequestQueue = new RequestQueue();
        initImageLoader();
        restoreState();
        HotPatchManager.getInstance().init(this);
        InitiatorAppUtil.getInitiatorAppUtil().initiatorAppPush(ClassName);
        if (isLogged()) {
            refreshUser();
        }
        loadAreas();
        // Taken first, so that the home page can compare the located city with the one in use.
        startLocation();
        startService(new Intent(this, UpgradeService.class));
    }

    private void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(ImageLoaderOptions.optionsDefaultEmptyPhoto)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /** Reads back the user, the open sites, the areas and the last located city. */
    private void restoreState() {
        PrefersUtil prefs = PrefersUtil.getInstance();
        String user = prefs.getStrValue(KEY_USER);
        if (!TextUtils.isEmpty(user)) {
            mUser = JSON.parseObject(user, User.class);
        }
        String sites = prefs.getStrValue(KEY_SITE_LIST);
        if (!TextUtils.isEmpty(sites)) {
            mListSiteInfo = JSON.parseArray(sites, SiteInfo.class);
        }
        String areas = prefs.getStrValue(KEY_AREA_LIST);
        if (!TextUtils.isEmpty(areas)) {
            setAreaList(JSON.parseArray(areas, ProvinceCityArea.class));
        }
        mLocationCity = emptyToNull(prefs.getStrValue(KEY_LOCATION_CITY));
        mLocationProvince = emptyToNull(prefs.getStrValue(KEY_LOCATION_PROVINCE));
    }

    private static String emptyToNull(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public PackageInfo getPackageInfo() {
        if (mPackageInfo == null) {
            try {
                mPackageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                mPackageInfo = new PackageInfo();
                mPackageInfo.versionName = "";
            }
        }
        return mPackageInfo;
    }

    public String getVersionName() {
        return getPackageInfo().versionName;
    }

    /** The version name of the running app. */
    public String getmAppCurVersionName() {
        return getVersionName();
    }

    /** The version an update offers (UpdataDialog). */
    public void setNewVersionName(String newVersionName) {
        mNewVersionName = newVersionName;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtil.isConnect(this);
    }

    /** Reports the exit and closes every screen. */
    public void exit() {
        LeaveAppUtil.getLeaveAppUtil().leaveAppPush(ClassName);
        ZxsqActivityManager.getInstance().finishAllActivity();
    }

    // ---- user ----

    /**
     * The logged-in user; an empty User when nobody is logged in (callers such as MessageDbService
     * read its members straight away; isLogged tells the two apart). (There is no getUser():
     * ContextWrapper already has a public getUser() returning a UserHandle.)
     */
    public User getUser_2() {
        return mUser != null ? mUser : new User();
    }

    public boolean isLogged() {
        return mUser != null;
    }

    /**
     * Stores user as the logged-in user (null logs out); its mobile is kept as the last login
     * mobile.
     */
    public void setUser(User user) {
        mUser = user;
        PrefersUtil.getInstance().setValue(KEY_USER, user == null ? null : JSON.toJSONString(user));
        if (user != null && !TextUtils.isEmpty(user.getMobile())) {
            PrefersUtil.getInstance().setValue(PreferenceConfig.KEY_MOBILE, user.getMobile());
        }
    }

    /** Loads the logged-in user's data again (RefreshInfoTask) and stores it. */
    public void refreshUser() {
        RefreshInfoTask task = new RefreshInfoTask(this);
        task.setCallBack(new AbstractHttpResponseHandler<User>() {
            @Override
            public void onSuccess(User result) {
                if (result != null && isLogged()) {
                    setUser(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.e("refreshUser: " + code + " " + msg);
            }
        });
        task.send();
    }

    // ---- location ----

    /** The located point; (0, 0) until a fix arrives. */
    public LatLng getUserPoint() {
        return mUserPoint;
    }

    public void setmUserPoint(LatLng userPoint) {
        mUserPoint = userPoint;
    }

    public String getLocationCity() {
        return mLocationCity;
    }

    public void setLocationCity(String city) {
        mLocationCity = city;
        PrefersUtil.getInstance().setValue(KEY_LOCATION_CITY, city);
    }

    public String getLocationProvince() {
        return mLocationProvince;
    }

    public String getLocationStreet() {
        return mLocationStreet;
    }

    public String getLocationAddress() {
        return mLocationAddress;
    }

    /**
     * Takes one location fix (Baidu LocationClient) and stores it: the point, the city without
     * "市", the province, and as street and address the city and "province city". Then sends
     * the local broadcast action_location_success.
     */
    public void startLocation() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setAddrType("all");
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    mLocationClient.stop();
                    if (location == null || location.getCity() == null) {
                        return;
                    }
                    mUserPoint = new LatLng(location.getLatitude(), location.getLongitude());
                    setLocationCity(location.getCity().replace("市", ""));
                    mLocationProvince = location.getProvince();
                    PrefersUtil.getInstance().setValue(KEY_LOCATION_PROVINCE, mLocationProvince);
                    mLocationStreet = location.getCity();
                    mLocationAddress = (mLocationProvince == null ? "" : mLocationProvince)
                            + location.getCity();
                    BroadCastManager.sendBroadCast(ZxsqApplication.this, ACTION_LOCATION_SUCCESS);
                }

                @Override
                public void onReceivePoi(BDLocation location) {
                }
            });
        }
        mLocationClient.start();
    }

    // ---- city and sites ----

    /** The city in use: the one the user chose, else the last located city (may be null). */
    public String getmUsedCity() {
        String city = PreferenceConfig.getUseCity();
        return TextUtils.isEmpty(city) ? mLocationCity : city;
    }

    /** The open sites (never null, empty until loaded). */
    public List<SiteInfo> getmListSiteInfo() {
        return mListSiteInfo;
    }

    /**
     * Loads the open sites (SiteInfoTask) and stores them, with the site of the city in use as
     * "siteId" (UpgradeService reads it); onFinish, when given, runs on the main
     * thread once the answer is in, whether or not it succeeded.
     */
    public void loadSiteInfo(final Runnable onFinish) {
        SiteInfoTask task = new SiteInfoTask(this);
        task.setCallBack(new AbstractHttpResponseHandler<SiteInfoItem>() {
            @Override
            public void onSuccess(SiteInfoItem result) {
                if (result != null && result.getItems() != null) {
                    mListSiteInfo = result.getItems();
                    PrefersUtil.getInstance().setValue(KEY_SITE_LIST, JSON.toJSONString(mListSiteInfo));
                    SiteInfo site = LocationUtil.getSiteInfoByUsedCityHaveDefault();
                    if (site != null) {
                        PrefersUtil.getInstance().setValue(KEY_SITE_ID, site.getSite_id());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.e("loadSiteInfo: " + code + " " + msg);
            }

            @Override
            public void onFinish() {
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        });
        task.send();
    }

    // ---- areas ----

    /** Every province, city and district, flat (never null, empty until loaded). */
    public List<ProvinceCityArea> getmProvinceCityAreaList() {
        return mProvinceCityAreaList;
    }

    /** The same areas as a tree: provinces, their cities, the cities' districts. */
    public List<DistrictArea> getmDistrictAreaList() {
        return mDistrictAreaList;
    }

    /** Loads the areas (AreaTask) and stores them. */
    private void loadAreas() {
        AreaTask task = new AreaTask(this);
        task.setCallBack(new AbstractHttpResponseHandler<ProvinceCityAreaItems>() {
            @Override
            public void onSuccess(ProvinceCityAreaItems result) {
                if (result != null && result.getItems() != null) {
                    setAreaList(result.getItems());
                    PrefersUtil.getInstance().setValue(KEY_AREA_LIST, JSON.toJSONString(result.getItems()));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.e("loadAreas: " + code + " " + msg);
            }
        });
        task.send();
    }

    /**
     * Keeps the flat list and builds the tree from it: level "1" areas are provinces, level "2"
     * areas belong to the province their province field names, level "3" to the city their city
     * field names.
     */
    private void setAreaList(List<ProvinceCityArea> areas) {
        mProvinceCityAreaList = areas;
        List<DistrictArea> tree = new ArrayList<DistrictArea>();
        for (ProvinceCityArea province : areas) {
            if (!"1".equals(province.getArea_level())) {
                continue;
            }
            List<AreaItem> cities = new ArrayList<AreaItem>();
            for (ProvinceCityArea city : areas) {
                if (!"2".equals(city.getArea_level())
                        || !province.getArea_id().equals(city.getProvince())) {
                    continue;
                }
                List<Area> districts = new ArrayList<Area>();
                for (ProvinceCityArea district : areas) {
                    if ("3".equals(district.getArea_level())
                            && city.getArea_id().equals(district.getCity())) {
                        Area area = new Area();
                        area.setArea_id(district.getArea_id());
                        area.setArea_name(district.getArea_name());
                        districts.add(area);
                    }
                }
                AreaItem item = new AreaItem();
                item.setArea_id(city.getArea_id());
                item.setArea_name(city.getArea_name());
                item.setThree(districts);
                cities.add(item);
            }
            DistrictArea districtArea = new DistrictArea();
            districtArea.setArea_name(province.getArea_name());
            districtArea.setSecond(cities);
            tree.add(districtArea);
        }
        mDistrictAreaList = tree;
    }

    // ---- package config ----

    /** The package config last loaded (PackageConfigManager), null before. */
    public PackageConfigItems getmPackageConfigItems() {
        return mPackageConfigItems;
    }

    public void setmPackageConfigItems(PackageConfigItems packageConfigItems) {
        mPackageConfigItems = packageConfigItems;
    }

    public Constant getConstant() {
        return mConstant;
    }

    /** Fixed option lists of the app. */
    public static class Constant {
        private List<KeyValue> roomStyles = new ArrayList<KeyValue>();

        /** The room styles (none are configured). */
        public List<KeyValue> getRoomStyles() {
            return roomStyles;
        }
    }
}
