package com.cylerio.api;

import com.lgmshare.http.netroid.RequestQueue;

/**
 * Entry of the api client: ApiHelper.getInstance().companyApi / .commonApi give the calls. It runs
 * them on a RequestQueue of its own, against the base URLs of HttpClientApi (so the zxsq.server
 * setting applies).
 */
public class ApiHelper {

    private static ApiHelper mInstance;

    public final CompanyApi companyApi;
    public final CommonApi commonApi;

    private ApiHelper() {
        RequestQueue queue = new RequestQueue();
        companyApi = new CompanyApi(queue);
        commonApi = new CommonApi(queue);
    }

    public static synchronized ApiHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ApiHelper();
        }
        return mInstance;
    }
}
