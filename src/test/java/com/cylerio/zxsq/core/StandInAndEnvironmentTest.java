package com.cylerio.zxsq.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

/**
 * Plain JUnit (no Android): the backend stand-in started by the README command, and the choice of
 * environment with the zxsq.server setting laid over it.
 */
public class StandInAndEnvironmentTest {

    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        int status = conn.getResponseCode();
        Scanner in = new Scanner(status < 400 ? conn.getInputStream() : conn.getErrorStream(), "UTF-8").useDelimiter("\\A");
        return status + " " + (in.hasNext() ? in.next() : "");
    }

    @Test
    public void readmeCommandStartsTheStandInWhichAnswersFromItsFolderAndLogsEachRequest() throws Exception {
        File data = Files.createTempDirectory("stand-in").toFile();
        new File(data, "a/b").mkdirs();
        Files.write(new File(data, "a/b/c.do.json").toPath(), "{\"code\":200,\"msg\":\"ok\",\"data\":1}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(data, "a/b/c.do@page=2.json").toPath(), "{\"code\":200,\"msg\":\"ok\",\"data\":2}".getBytes(StandardCharsets.UTF_8));
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String java = ProcessHandle.current().info().command().orElse("java");
        Process server = new ProcessBuilder(java, "stubs/server/stub/server/StubServer.java", String.valueOf(port), data.getPath())
                .redirectErrorStream(true).start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
            String first = out.readLine();
            while (first != null && !first.startsWith("StubServer listening")) {
                first = out.readLine();
            }
            assertTrue(first, first.contains("http://127.0.0.1:" + port));
            String base = "http://127.0.0.1:" + port;
            assertEquals("200 {\"code\":200,\"msg\":\"ok\",\"data\":1}", get(base + "/a/b/c.do"));
            assertEquals("200 {\"code\":200,\"msg\":\"ok\",\"data\":2}", get(base + "/a/b/c.do?x=1&page=2"));
            assertEquals("404 {\"code\":404,\"msg\":\"no such path\",\"data\":null}", get(base + "/no/such.do"));
            assertEquals("GET /a/b/c.do", out.readLine());
            assertEquals("GET /a/b/c.do x=1&page=2", out.readLine());
            assertEquals("GET /no/such.do", out.readLine());
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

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
