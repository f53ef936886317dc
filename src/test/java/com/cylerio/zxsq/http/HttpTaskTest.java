package com.cylerio.zxsq.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.http.bean.home.HomeAllInfo;
import com.cylerio.zxsq.http.task.home.HomeAllInfoTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

    private final List<String> events = new ArrayList<String>();
    private HomeAllInfo result;

    private void send(AbstractHttpTask<HomeAllInfo> task) {
        task.setCallBack(new AbstractHttpResponseHandler<HomeAllInfo>() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(HomeAllInfo info) {
                result = info;
                events.add("success");
            }

            @Override
            public void onFailure(int code, String msg) {
                events.add("failure " + code + " " + msg);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        task.send();
        Backend.waitFor(() -> events.contains("finish"));
    }

    @Test
    public void taskPostsItsParamsAndParsesThePayloadIntoItsBean() {
        Backend.answer("/common/Home/index.do", "{\"layout\":2,\"nearby\":1,\"jiaodiantu\":[{\"url\":\"u1\"}]}");
        send(new HomeAllInfoTask("home", "12"));
        assertEquals("[start, success, finish]", events.toString());
        assertEquals(2, result.getLayout());
        assertEquals("u1", result.getJiaodiantu().get(0).getUrl());
        String requests = Backend.server().requests().toString();
        assertTrue(requests, requests.contains("POST /common/Home/index.do skey=") && requests.contains("&site_id=12&"));
    }

    @Test
    public void businessCodeAndUnknownPathReachOnFailureWithTheServersMessage() {
        Backend.answer("/common/Home/index.do", 203, "nothing new", "null");
        send(new HomeAllInfoTask("home", "12"));
        assertEquals("[start, failure 203 nothing new, finish]", events.toString());

        events.clear();
        send(new AbstractHttpTask<HomeAllInfo>("missing") {
            @Override
            public HomeAllInfo parse(String data) {
                return null;
            }

            @Override
            public String getUrl() {
                return HttpClientApi.LATEST_BASE_URL + "/no/such/path.do";
            }

            @Override
            public int getMethod() {
                return GET;
            }
        });
        assertEquals("[start, failure 404 no such path, finish]", events.toString());
    }
}
