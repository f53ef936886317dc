package com.cylerio.zxsq.dns;

import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.dnsconfig.DnsConfig;

/**
 * @ClassName: DnsFactory
 * @Description: Dns工厂
 */
public class DnsFactory {
    private static DnsFactory mDnsFactory;
    private Dns mDns;

    private DnsFactory() {
    }

    public static DnsFactory getInstance() {
        if (mDnsFactory == null) {
            mDnsFactory = new DnsFactory();
        }
        return mDnsFactory;
    }

    public Dns getDns() {
        if (mDns == null) {
            // ENVIRONMENT must be non-null, or equals throws. A value matching no constant leaves
            // mDns null, so null is returned and the choice is tried again on the next call.
            if (DnsConfig.ENVIRONMENT.equals(AppConstants.ENVIRONMENT_LOCAL)) {
                mDns = LocalDns.getInstance();
            } else if (DnsConfig.ENVIRONMENT.equals(AppConstants.ENVIRONMENT_DEVELOP)) {
                mDns = DevelopDns.getInstance();
            } else if (DnsConfig.ENVIRONMENT.equals(AppConstants.ENVIRONMENT_TEST)) {
                mDns = TestDns.getInstance();
            } else if (DnsConfig.ENVIRONMENT.equals(AppConstants.ENVIRONMENT_LIVE)) {
                mDns = LiveDns.getInstance();
            } else if (DnsConfig.ENVIRONMENT.equals(AppConstants.ENVIRONMENT_ONLINE)) {
                mDns = OnlineDns.getInstance();
            }
        }
        return mDns;
    }

}
