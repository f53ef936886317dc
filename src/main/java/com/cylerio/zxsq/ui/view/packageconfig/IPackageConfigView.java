package com.cylerio.zxsq.ui.view.packageconfig;

import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;

import java.util.List;

/**
 * 业主验房套餐列表view
 * 
 */
public interface IPackageConfigView {

	/**
	 * 
	 * <p>
	 * Title: showPackageConfigSuccess
	 * </p>
	 * <p>
	 * Description: 显示套餐列表信息
	 * </p>
	 * 
	 * @param list
	 */
	void showPackageConfigSuccess(List<PackageConfig> list);

	/**
	 * 
	 * <p>
	 * Title: showPackageConfigFailure
	 * </p>
	 * <p>
	 * Description: 获取套餐列表失败
	 * </p>
	 * 
	 * @param error
	 */
	void showPackageConfigFailure(String error);

}
