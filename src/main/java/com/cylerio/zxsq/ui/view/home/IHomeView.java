/*
 * Declares the callbacks for a home screen. Most take an isRefresh flag: ads, header entrances or
 * their empty case, three HomeImg lists delivered together, and the middle entrances. The
 * package-config success and failure callbacks take no flag, and setScheme takes only a cell
 * index.
 */
package com.cylerio.zxsq.ui.view.home;

import com.cylerio.zxsq.http.bean.home.HomeAd;
import com.cylerio.zxsq.http.bean.home.HomeHeaderEntrance;
import com.cylerio.zxsq.http.bean.home.HomeImg;
import com.cylerio.zxsq.http.bean.home.HomeMiddleEntrance;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfigItems;

import java.util.List;

/**
 * 首页界面交互
 */
public interface IHomeView {
    void showHomeAdv(boolean isRefresh, List<HomeAd> ads); // 显示首页广告

    void showHeaderEntranceSuccess(boolean isRefresh, List<HomeHeaderEntrance> list); // 显示首页右上角入口
    void showEmptyHeaderEntrance(boolean isRefresh);

    void showRecommendAndLatestAndTools(boolean isRefresh, List<HomeImg> recommendDiary,
                                List<HomeImg> latestCase, List<HomeImg> specialTools); // 显示装修日记 最新案例 特殊工具

    /**
     * The left and right middle entrances arrive as two separate HomeMiddleEntrance arguments
     * rather than as a list.
     */
    void showMiddleEntrance(boolean isRefresh, HomeMiddleEntrance mLeft, HomeMiddleEntrance mRight);
    void showPackageConfigSuccess(PackageConfigItems items);
    void showPackageConfigFailure(String errorMsg);

    void setScheme(int cellIndex);
}
