package com.cylerio.zxsq.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.dns.DevelopDns;
import com.cylerio.zxsq.dns.Dns;
import com.cylerio.zxsq.dns.DnsFactory;
import com.cylerio.zxsq.dns.LiveDns;
import com.cylerio.zxsq.dns.LocalDns;
import com.cylerio.zxsq.dns.OnlineDns;
import com.cylerio.zxsq.dns.TestDns;
import com.cylerio.zxsq.dnsconfig.DnsConfig;
import com.cylerio.zxsq.http.HttpClientApi;

import org.junit.Test;

import java.lang.reflect.Field;

/**
 * Plain JUnit (no Android): the choice of environment with the zxsq.server setting laid over it.
 */
public class StandInAndEnvironmentTest {

    private static Dns dnsFor(String environment) throws Exception {
        Field instance = DnsFactory.class.getDeclaredField("mDnsFactory");
        instance.setAccessible(true);
        instance.set(null, null);
        DnsConfig.ENVIRONMENT = environment;
        return DnsFactory.getInstance().getDns();
    }

    @Test
    public void environmentPicksItsDnsAndTheSettingMovesEveryServiceToTheStandIn() throws Exception {
        String saved = System.getProperty(DnsConfig.SERVER_PROPERTY);
        System.setProperty(DnsConfig.SERVER_PROPERTY, "http://127.0.0.1:8765");
        try {
            assertEquals("online", dnsFor(AppConstants.ENVIRONMENT_ONLINE).getJpushTag());
            // the app's base URLs: on the stand-in, each keeping its path
            assertEquals("http://127.0.0.1:8765", HttpClientApi.LATEST_BASE_URL);
            assertEquals("http://127.0.0.1:8765/gather.do", HttpClientApi.PUSH_URL_ONE);
            assertEquals("http://127.0.0.1:8765/gatherapp.do", HttpClientApi.PUSH_URL_THREE);
            assertEquals("http://127.0.0.1:8765/inner", HttpClientApi.PUSH_URL_FIVE);
            assertEquals("online", HttpClientApi.JPUSH_TAG);

            Dns live = dnsFor(AppConstants.ENVIRONMENT_LIVE);
            assertEquals("http://127.0.0.1:8765/inner", live.getPushUrlFive());
            assertEquals("live", live.getJpushTag());
            assertNull(dnsFor("nowhere"));

            // without the setting, each environment's own hosts
            System.clearProperty(DnsConfig.SERVER_PROPERTY);
            assertEquals(LiveDns.getInstance().getLatestBaseUrl(), live.getLatestBaseUrl());
            assertEquals(LocalDns.getInstance().getHZoneBaseUrl(), dnsFor(AppConstants.ENVIRONMENT_LOCAL).getHZoneBaseUrl());
            assertEquals(DevelopDns.getInstance().getHZoneBaseUrl(), dnsFor(AppConstants.ENVIRONMENT_DEVELOP).getHZoneBaseUrl());
            assertEquals(TestDns.getInstance().getHZoneBaseUrl(), dnsFor(AppConstants.ENVIRONMENT_TEST).getHZoneBaseUrl());
            assertEquals(OnlineDns.getInstance().getHZoneBaseUrl(), dnsFor(AppConstants.ENVIRONMENT_ONLINE).getHZoneBaseUrl());
        } finally {
            if (saved != null) {
                System.setProperty(DnsConfig.SERVER_PROPERTY, saved);
            }
            dnsFor(AppConstants.ENVIRONMENT_ONLINE);
        }
    }
}
