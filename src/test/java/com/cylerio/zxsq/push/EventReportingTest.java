package com.cylerio.zxsq.push;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.view.View;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.home.HomeAllInfo;
import com.cylerio.zxsq.http.task.home.HomeAllInfoTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.push.db.Push;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;


@RunWith(RobolectricTestRunner.class)
public class EventReportingTest {

    private static void click(String func) {
        final boolean[] handled = {false};
        new MyOnClickListener("EventReportingTest", func) {
            @Override
            public void myOnClick(View v) {
                handled[0] = true;
            }
        }.onClick(new View(RuntimeEnvironment.getApplication()));
        assertTrue(handled[0]);
    }

    /** Sends the home task for the page pageId and waits until it has finished. */
    private static void sendForPage(int pageId) {
        final boolean[] finished = {false};
        HomeAllInfoTask task = new HomeAllInfoTask("home", "12");
        task.setCallBack(pageId, new AbstractHttpResponseHandler<HomeAllInfo>() {
            @Override
            public void onSuccess(HomeAllInfo result) {
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        task.send();
        Backend.waitFor(() -> finished[0]);
    }

    @Test
    public void clickIsQueuedUploadedAndDroppedFromTheQueueOnlyAfterSuccess() throws Exception {
        Backend.answer("/gatherapp.do", "null");
        // what the app queued at its start goes first (an upload in flight makes push2Server2 return)
        Backend.waitFor(() -> {
            NewBuryUtil.getInstance().push2Server2(true);
            return PushService2.getPushService().loadAllPush2().isEmpty();
        });
        Thread.sleep(300);
        Backend.answer("/gatherapp.do", 500, "busy", "null");
        click("first");
        Backend.waitFor(() -> Backend.sentWith("POST /gatherapp.do", "\"methodName\":\"first\""));
        Thread.sleep(300);
        Backend.waitFor(() -> PushService2.getPushService().loadAllPush2().size() > 0);

        Backend.answer("/gatherapp.do", "null");
        click("second");
        Backend.waitFor(() -> Backend.sentWith("POST /gatherapp.do", "\"methodName\":\"first\"", "\"methodName\":\"second\"", "\"className\":\"EventReportingTest\""));
        Backend.waitFor(() -> PushService2.getPushService().loadAllPush2().isEmpty());
    }

    @Test
    public void aTaskSentForAPageReportsItsAnswerCodeThroughTheFirstQueue() {
        Backend.answer("/gather.do", "null");
        Backend.answer("/common/Home/index.do", 203, "nothing new", "null");
        sendForPage(7);
        Backend.waitFor(() -> {
            for (String request : Backend.server().requests()) {
                if (request.startsWith("POST /gather.do ") && request.contains("\"pageid\":7")
                        && request.contains("\"code\":203")) {
                    return true;
                }
            }
            return false;
        });
        Backend.waitFor(() -> PushService.getPushService().loadAllPush().isEmpty());
    }

    /** Two answer codes reported for one page are two events, each with its own sequence id. */
    @Test
    public void eachReportedAnswerCodeGetsItsOwnSequenceId() {
        Backend.answer("/gather.do", 500, "busy", "null");
        Backend.answer("/common/Home/index.do", 203, "nothing new", "null");
        sendForPage(9);
        sendForPage(9);
        final Set<String> seqids = new HashSet<String>();
        Backend.waitFor(() -> {
            seqids.clear();
            for (Push push : PushService.getPushService().loadAllPush()) {
                JSONObject event = JSON.parseObject(push.getData());
                if (event.getIntValue("pageid") == 9 && event.getIntValue("code") == 203) {
                    seqids.add(event.getString("seqid"));
                }
            }
            return seqids.size() == 2;
        });
    }
}
