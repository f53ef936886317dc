package com.cylerio.zxsq.dnsconfig;

import com.cylerio.zxsq.constants.AppConstants;

/**
 * @ClassName: DnsConfig
 * @Description: 环境配置
 */
public class DnsConfig {

    /**
     * The environment DnsFactory chooses its Dns by; one of AppConstants.ENVIRONMENT_*.
     */
    public static String ENVIRONMENT = AppConstants.ENVIRONMENT_ONLINE;

    /**
     * Java system property holding the backend stand-in's address, e.g. http://127.0.0.1:8765.
     * When it is set, every service URL goes there instead of the host its Dns names.
     */
    public static final String SERVER_PROPERTY = "zxsq.server";

    /**
     * Replaces the scheme and host (and port) of url with the zxsq.server setting, keeping the
     * path and query: "http://api.homedecor.example/a/b.do" becomes
     * "http://127.0.0.1:8765/a/b.do". Without the setting, or for a url with no scheme, url is
     * returned as it is. The setting is read on every call.
     */
    public static String toServer(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0 || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return path < 0 ? server : server + url.substring(path);
    }
}
