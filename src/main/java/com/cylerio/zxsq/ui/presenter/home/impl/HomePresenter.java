/*
 * Loads the home feed for a site, pushes each section to the view, and keeps the last shown data
 * in fields. On first entry, a cached copy saved under the key "home" is drawn first. A network
 * task then runs and saves any fresh result to that cache. Only when a connection is present does
 * it redraw every section and store display models in preferences. getmFirstAdv and getmSecondeAdv
 * return whatever the latest dealWithMiddle set. Package configuration is fetched separately
 * through PackageConfigManager and goes straight to the view.
 */
package com.cylerio.zxsq.ui.presenter.home.impl;

import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.compare.HomeComparator;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.account.LoginAddOrderLayoutInfo;
import com.cylerio.zxsq.http.bean.home.HomeAd;
import com.cylerio.zxsq.http.bean.home.HomeAllInfo;
import com.cylerio.zxsq.http.bean.home.HomeHeaderEntrance;
import com.cylerio.zxsq.http.bean.home.HomeImg;
import com.cylerio.zxsq.http.bean.home.HomeMiddleEntrance;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfigItems;
import com.cylerio.zxsq.http.task.home.HomeAllInfoTask;
import com.cylerio.zxsq.manager.PackageConfigManager;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;
import com.cylerio.zxsq.ui.presenter.home.IHomePre;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.home.IHomeView;
import com.cylerio.zxsq.utils.FileUtil;
import com.cylerio.zxsq.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomePresenter implements IHomePre {

    private IHomeView mHomeView;
    private NetBaseView mNetBaseView;

    /**
     * Section data last passed to the view; each dealWith method replaces its field on every call,
     * so these hold the newest of the cached or network data.
     */
    private List<HomeHeaderEntrance> mHeaderEntrance;
    private List<HomeAd> mHomeAd;
    private List<HomeMiddleEntrance> mMiddleEntrance;
    /**
     * The first and second items of mMiddleEntrance, or null when the list is too short; callers
     * read them through the two getters.
     */
    private HomeMiddleEntrance mFirstAdv, mSecondeAdv;
    private List<HomeImg> mRecommend;
    private List<HomeImg> mLatest;
    private List<HomeImg> mTools;
    /**
     * Tag handed to every task and manager call this presenter starts.
     */
    private String mTaskTag;
    /**
     * Created on the first dealWithHomeAdv call and reused afterwards.
     */
    private HomeComparator mHomeComparator;

    public HomePresenter(String taskTag, NetBaseView netBaseView, IHomeView homeView) {
        this.mTaskTag = taskTag;
        this.mNetBaseView = netBaseView;
        this.mHomeView = homeView;
    }

    @Override
    public void getHomeAllInfo(final boolean isRefresh, String siteId, boolean isFirstComming) {
        // The cached copy is drawn before the request is sent, so the screen fills without waiting
        // for the network; every step below handles a null copy when nothing was read.
        if (isFirstComming) {
            HomeAllInfo infos = (HomeAllInfo) FileUtil.readFile(ZxsqApplication.getInstance(), "home");
            dealWithNearbyModel(infos);
            dealWithProductDetailsModel(infos);
            // Only the cached path resets the type of every item in each list to an empty string
            // before display.
            dealWithCacheType(infos);
            // This cached draw always passes true as isRefresh, whatever the caller's flag.
            dealWithData(true, infos);
        }

        HomeAllInfoTask homeAllInfoTask = new HomeAllInfoTask(mTaskTag, siteId);
        homeAllInfoTask.setCallBack(new AbstractHttpResponseHandler<HomeAllInfo>() {
            // Carries the outcome of onSuccess or onFailure to onFinish; a null result from
            // onSuccess leaves it null as well.
            private HomeAllInfo infos;

            @Override
            public void onSuccess(HomeAllInfo result) {
                if (result != null) {
                    // 保存下单必填项，默认值，缓存
                    LoginAddOrderLayoutInfo.getInstance().setAdd_order_layout(result.getAdd_order_layout());
                }
                infos = result;
            }

            @Override
            public void onFailure(int code, String error) {
                infos = null;
                // Code 203 still ends with a null result, but no failure message is shown.
                if (code != 203) {
                    mNetBaseView.showDataLoadFailed(isRefresh, error);
                }
            }

            @Override
            public void onFinish() {
                // Load-finished is signalled before any data is applied, on both success and
                // failure.
                mNetBaseView.showDataLoadFinish(isRefresh);

                // Only a non-null result overwrites the cache, so a failed request keeps the
                // previous cached copy for the next first entry.
                if (infos != null) {
                    FileUtil.saveFile(ZxsqApplication.getInstance(), "home", infos);
                }

                // Without a connection nothing is redrawn, and the cached data drawn earlier stays
                // visible. With one, a null result from a failure redraws every section in its
                // empty state, for example scheme 1 and a single placeholder ad.
                if (NetworkUtil.isConnect(ZxsqApplication.getInstance())) {
                    dealWithData(isRefresh, infos);
                    dealWithNearbyModel(infos);
                    dealWithProductDetailsModel(infos);
                    // Only the network path stores the ordering model.
                    dealWithpOrderingModel(infos);
                }
            }
        });
        homeAllInfoTask.send();
    }

    private void dealWithpOrderingModel(HomeAllInfo infos) {
        // 获取预约数据，存储到Preference里面
        if (infos != null) {
            PreferenceConfig.setOrderBookingModel(infos.getOrdering());
        }

    }

    private void dealWithNearbyModel(HomeAllInfo infos) {
        // 获取附近的数据，存储到Preference里面
        if (infos != null) {
            // Any value other than 2, such as 0 or 3, is stored as 1, so this preference only ever
            // holds 1 or 2.
            if (infos.getNearby() == 2) {
                PreferenceConfig.setNearbyModel(2);
            } else {
                PreferenceConfig.setNearbyModel(1);
            }
        }

    }

    private void dealWithProductDetailsModel(HomeAllInfo infos) {
        // 获取产品详情数据，存储到Preference里面
        if (infos != null) {
            // Reads the same layout value that dealWithScheme uses; 2 is kept and anything else
            // becomes 1.
            if (infos.getLayout() == 2) {
                PreferenceConfig.setProductDetailsModel(2);
            } else {
                PreferenceConfig.setProductDetailsModel(1);
            }
        }

    }

    private void dealWithCacheType(HomeAllInfo infos) {
        if(infos != null) {
            List<HomeAd> homeAdvList = infos.getJiaodiantu();
            List<HomeMiddleEntrance> mideumList = infos.getZhuangxiutaocan();
            List<HomeHeaderEntrance> headerEntrancesList = infos.getJingxuanfenlei();
            List<HomeImg> toolsList = infos.getTuijiangongju();
            List<HomeImg> latestList = infos.getJinrizuixin();
            List<HomeImg> recommendList = infos.getWeinituijian();
            
            // Each setter skips a null or empty list, so a cached copy that lacks a section is
            // left as it is.
            setHomeAdvType(homeAdvList);
            setMiddleEntranceType(mideumList);
            setHeaderEntranceType(headerEntrancesList);
            setImgType(toolsList);
            setImgType(latestList);
            setImgType(recommendList);
        }
    }
    
    /**
     * Sets type to an empty string on every ad in the given list.
     */
    private void setHomeAdvType(List<HomeAd> homeList) {
        if (homeList != null && homeList.size() > 0) {
            for (int i = 0; i < homeList.size(); i++) {
                homeList.get(i).setType("");
            }
        }
    }
    
    private void setMiddleEntranceType(List<HomeMiddleEntrance> mideumList){
        if(mideumList != null && mideumList.size() > 0) {
            for(int i = 0; i < mideumList.size(); i++) {
                mideumList.get(i).setType("");
            }
        }
    }
    
    private void setHeaderEntranceType(List<HomeHeaderEntrance> headerEntrancesList) {
        if(headerEntrancesList != null && headerEntrancesList.size() > 0) {
            for(int i = 0; i < headerEntrancesList.size(); i++) {
                headerEntrancesList.get(i).setType("");
            }
        }
    }

    /**
     * Shared by the tools, latest and recommend lists, which all hold HomeImg items.
     */
    private void setImgType(List<HomeImg> imgList) {
        if(imgList != null && imgList.size() > 0) {
            for(int i = 0; i < imgList.size(); i++) {
                imgList.get(i).setType("");
            }
        }
    }

    /**
     * The scheme is set on the view before any section is shown; each step below handles a null
     * result itself.
     */
    private void dealWithData(boolean isRefresh, HomeAllInfo result) {
        dealWithScheme(isRefresh, result);

        dealWithHomeAdv(isRefresh, result);

        dealWithHeadEntrance(isRefresh, result);

        dealWithMiddle(isRefresh, result);

        dealWithRecommendAndLatestAndTools(isRefresh, result);
    }

    private void dealWithScheme(boolean isRefresh, HomeAllInfo result) {
        int scheme;
        if (result != null) {
            scheme = result.getLayout();
        } else {
            scheme = 1;
        }
        // Clamps to the two supported layouts: layout 2 stays 2, while 0, 3 or a missing result
        // all give 1.
        if (scheme != 1 && scheme != 2) {
            scheme = 1;
        }
        mHomeView.setScheme(scheme);
    }

    private void dealWithRecommendAndLatestAndTools(boolean isRefresh, HomeAllInfo result) {
        if (result != null) {
            mRecommend = result.getWeinituijian();
            mLatest = result.getJinrizuixin();
            mTools = result.getTuijiangongju();
        } else {
            mRecommend = null;
            mLatest = null;
            mTools = null;
        }
        mHomeView.showRecommendAndLatestAndTools(isRefresh, mRecommend, mLatest, mTools);
    }

    /**
     * 处理首页广告信息
     * 
     * @param isRefresh
     * @param result
     */
    protected void dealWithHomeAdv(boolean isRefresh, HomeAllInfo result) {
        if (result != null) {
            mHomeAd = result.getJiaodiantu();
        } else {
            mHomeAd = null;
        }
        // The ad list is never empty when shown. A null or empty list gets one blank HomeAd with
        // sort "0", so the view always receives at least one item.
        if (mHomeAd == null) {
            mHomeAd = new ArrayList<HomeAd>();
        }
        if (mHomeAd.size() < 1) {
            HomeAd adv = new HomeAd();
            adv.setSort("0");
            mHomeAd.add(adv);
        }
        if (mHomeComparator == null) {
            mHomeComparator = new HomeComparator();
        }

        // Sorts the list in place, so mHomeAd keeps the sorted order after this call.
        Collections.sort(mHomeAd, mHomeComparator);

        mHomeView.showHomeAdv(isRefresh, mHomeAd);
    }

    /**
     * 处理精选分类信息
     * 
     * @param isRefresh
     * @param result
     */
    protected void dealWithHeadEntrance(boolean isRefresh, HomeAllInfo result) {
        // A null result and an empty list both end in showEmptyHeaderEntrance; only a list with at
        // least one item is shown.
        if (result == null) {
            mHeaderEntrance = null;
            mHomeView.showEmptyHeaderEntrance(isRefresh);
        } else {
            mHeaderEntrance = result.getJingxuanfenlei();
            if (mHeaderEntrance != null && mHeaderEntrance.size() > 0) {

                mHomeView.showHeaderEntranceSuccess(isRefresh, mHeaderEntrance);
            } else {
                mHomeView.showEmptyHeaderEntrance(isRefresh);
            }
        }
    }

    /**
     * 处理中间的信息
     * 
     * @param isRefresh
     * @param result
     */
    protected void dealWithMiddle(boolean isRefresh, HomeAllInfo result) {
        if (result == null) {
            mMiddleEntrance = null;
            mFirstAdv = null;
            mSecondeAdv = null;
            mHomeView.showMiddleEntrance(isRefresh, null, null);
        } else {
            mMiddleEntrance = result.getZhuangxiutaocan();
            // Both entries are reset before reading. A one-item list therefore leaves mSecondeAdv
            // null rather than an older value, and a three-item list uses items 0 and 1 and
            // ignores the rest.
            mFirstAdv = null;
            mSecondeAdv = null;

            if (mMiddleEntrance != null && mMiddleEntrance.size() > 0) {
                mFirstAdv = mMiddleEntrance.get(0);
                if (mMiddleEntrance.size() > 1) {
                    mSecondeAdv = mMiddleEntrance.get(1);
                }
                mHomeView.showMiddleEntrance(isRefresh, mFirstAdv, mSecondeAdv);
            } else {
                mHomeView.showMiddleEntrance(isRefresh, null, null);
            }
        }
    }

    /**
     * 获取第一个中间入口套餐
     * 
     * @return
     */
    @Override
    public HomeMiddleEntrance getmFirstAdv() {
        // Null until dealWithMiddle has run with a non-empty list, and again after any call that
        // had no list.
        return mFirstAdv;
    }

    /**
     * 获取第二个中间入口套餐
     * 
     * @return
     */
    @Override
    public HomeMiddleEntrance getmSecondeAdv() {
        // Null unless the latest dealWithMiddle call saw at least two middle entries.
        return mSecondeAdv;
    }

    @Override
    public void getPackageConfig(final boolean isRefresh, String siteId) {
        // Results reach the view in three ways: a non-null result goes to
        // showPackageConfigSuccess, a null success goes to the shared empty view using isRefresh,
        // and any failure goes to showPackageConfigFailure with its message.
        PackageConfigManager.getInstance().httpPackageInfobySite(mTaskTag, siteId,
                new ManagerResponseHandler<PackageConfigItems>() {

                    @Override
                    public void onSuccess(PackageConfigItems result) {
                        if (result != null) {
                            mHomeView.showPackageConfigSuccess(result);
                        } else {
                            mNetBaseView.showDataEmptyView(isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        mHomeView.showPackageConfigFailure(error);
                    }
                });

    }
}
