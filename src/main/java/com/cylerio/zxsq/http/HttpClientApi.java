package com.cylerio.zxsq.http;

import com.cylerio.zxsq.dns.Dns;
import com.cylerio.zxsq.dns.DnsFactory;

/**
 * Base URLs of the backend, taken once from DnsFactory's Dns (chosen by DnsConfig.ENVIRONMENT)
 * when this class loads; that Dns carries the zxsq.server setting, which points them at the
 * backend stand-in.
 */
public class HttpClientApi {

    private static final Dns DNS = DnsFactory.getInstance().getDns();

    public static final String LATEST_BASE_URL = DNS.getLatestBaseUrl();
    public static final String NEW_BASE_URL = DNS.getNewBaseUrl();
    public static final String CIRCLE_BASE_URL = DNS.getCircleBaseUrl();

    public static final String PUSH_URL_ONE = DNS.getPushUrlOne();
    public static final String PUSH_URL_TWO = DNS.getPushUrlTwo();
    public static final String PUSH_URL_THREE = DNS.getPushUrlThree();
    public static final String PUSH_URL_FOUR = DNS.getPushUrlFour();
    public static final String PUSH_URL_FIVE = DNS.getPushUrlFive();

    public static final String JPUSH_TAG = DNS.getJpushTag();
}
