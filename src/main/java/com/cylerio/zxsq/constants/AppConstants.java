package com.cylerio.zxsq.constants;

/**
 * App-wide constants: the environment names DnsConfig.ENVIRONMENT chooses from, the log tag of
 * the event-reporting queue and the refresh kinds of the pull lists.
 */
public class AppConstants {

    public static final String ENVIRONMENT_LOCAL = "local";
    public static final String ENVIRONMENT_DEVELOP = "develop";
    public static final String ENVIRONMENT_TEST = "test";
    public static final String ENVIRONMENT_LIVE = "live";
    public static final String ENVIRONMENT_ONLINE = "online";

    /** Log tag of the event-reporting (push) queue. */
    public static final String PUSH_LOG_NAME = "push_log";

    /** Whether a list request reloads page one (pull to refresh) or appends the next page. */
    public enum XListRefreshType {
        ON_PULL_REFRESH, ON_LOAD_MORE
    }
}
