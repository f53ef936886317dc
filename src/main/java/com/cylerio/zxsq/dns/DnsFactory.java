/*
 * Picks one environment-specific Dns by comparing DnsConfig.ENVIRONMENT with the AppConstants
 * environment names, caches it, and returns it behind a proxy that sends each string result
 * through DnsConfig.toServer.
 */
package com.cylerio.zxsq.dns;

import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.dnsconfig.DnsConfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * @ClassName: DnsFactory
 * @Description: Dns工厂
 */
public class DnsFactory {
    private static DnsFactory mDnsFactory;
    /**
     * Holds the chosen, unwrapped instance; once set, it is reused for every later call.
     */
    private Dns mDns;

    private DnsFactory() {
    }

    public static DnsFactory getInstance() {
        if (mDnsFactory == null) {
            mDnsFactory = new DnsFactory();
        }
        return mDnsFactory;
    }

    /**
     * If ENVIRONMENT matches none of the five names, mDns stays null, null is returned, and the
     * match is tried again on the next call. Each call builds a fresh proxy around the cached
     * instance.
     */
    public Dns getDns() {
        if (mDns == null) {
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
        return mDns == null ? null : withServer(mDns);
    }

    /**
     * dns with the zxsq.server setting laid over it: every URL it gives (the service and H5 page
     * bases) points at that address instead (DnsConfig.toServer, read on every call).
     */
    private static Dns withServer(final Dns dns) {
        return (Dns) Proxy.newProxyInstance(Dns.class.getClassLoader(), new Class<?>[]{Dns.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Titles, flags and path fragments are Strings too, so they pass through
                        // DnsConfig.toServer along with the URLs; non-String results return
                        // unchanged.
                        Object value = method.invoke(dns, args);
                        return value instanceof String ? DnsConfig.toServer((String) value) : value;
                    }
                });
    }

}
