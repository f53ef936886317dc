package com.cylerio.zxsq.config;

import com.cylerio.zxsq.http.bean.nearby.NearbySearchHouse;
import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;

/**
 * What the booking screen was opened with: the package, the source, whether it comes from a
 * foreman and the house picked nearby. BookingPresenter reads it.
 */
public class PageParams {

    public PackageConfig mPackageCongfig;
    public String mSourceName;
    public boolean mOrderFromForeman;
    public NearbySearchHouse mNearbySearchHouse;
}
