package com.cylerio.zxsq.http;

import com.cylerio.zxsq.dns.Dns;
import com.cylerio.zxsq.dns.DnsFactory;
import com.cylerio.zxsq.dnsconfig.DnsConfig;

/**
 * Base URLs of the backend, taken once from DnsFactory's Dns (chosen by DnsConfig.ENVIRONMENT)
 * when this class loads, each passed through DnsConfig.toServer so that the zxsq.server setting
 * points them at the backend stand-in.
 */
public class HttpClientApi {

    private static final Dns DNS = DnsFactory.getInstance().getDns();

    public static final String LATEST_BASE_URL = DnsConfig.toServer(DNS.getLatestBaseUrl());
    public static final String NEW_BASE_URL = DnsConfig.toServer(DNS.getNewBaseUrl());
    public static final String CIRCLE_BASE_URL = DnsConfig.toServer(DNS.getCircleBaseUrl());

    public static final String PUSH_URL_ONE = DnsConfig.toServer(DNS.getPushUrlOne());
    public static final String PUSH_URL_TWO = DnsConfig.toServer(DNS.getPushUrlTwo());
    public static final String PUSH_URL_THREE = DnsConfig.toServer(DNS.getPushUrlThree());
    public static final String PUSH_URL_FOUR = DnsConfig.toServer(DNS.getPushUrlFour());
    public static final String PUSH_URL_FIVE = DnsConfig.toServer(DNS.getPushUrlFive());

    public static final String JPUSH_TAG = DNS.getJpushTag();
}
