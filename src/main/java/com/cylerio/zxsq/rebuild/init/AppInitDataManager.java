/*
 * Holds one eagerly created instance, reachable through getInstance; the private constructor
 * blocks any other instance.
 */
package com.cylerio.zxsq.rebuild.init;

/**
 * app各种初始化管理类
 */

public class AppInitDataManager {

    private static AppInitDataManager ourInstance = new AppInitDataManager();

    public static AppInitDataManager getInstance() {
        return ourInstance;
    }

    private AppInitDataManager() {
    }
}
