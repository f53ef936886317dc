/*
 * Loads the package configuration for one site from the home endpoint on the latest base URL. It
 * sends only site_id and binds the JSON reply to PackageConfigItems with fastjson.
 */
package com.cylerio.zxsq.http.task.packageConfig;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfigItems;

public class PackageConfigTask extends AbstractHttpTask<PackageConfigItems> {

	public PackageConfigTask(String taskTag,
			String siteId) {
		super(taskTag);
		mRequestParams.put("site_id", siteId);
	}

	@Override
	public PackageConfigItems parse(final String data) {
		return JSON.parseObject(data, PackageConfigItems.class);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/common/home/getPackageConfig.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}
}
