package com.cylerio.zxsq.ui.presenter.packageconfig;

/**
 * Loads the foreman package configuration for the given site.
 */
public interface IPackageConfigPre {
    
    /**
     * 
     * 获取工长套餐配置信息
     * @param isFirst
     * @param siteId
     */
    public void getPackageConfig(boolean isFirst,String siteId);
}
