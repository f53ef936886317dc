package com.cylerio.zxsq.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylerio.bpoint.sdk.BPointAgent;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.Ajax;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.home.HomeAd;
import com.cylerio.zxsq.http.bean.product.ActiveInfo;
import com.cylerio.zxsq.http.bean.product.ProductImageInfo;
import com.cylerio.zxsq.http.task.norder.ContractDeliveryInfoTask;
import com.cylerio.zxsq.ui.activity.npay.PaySuccessActivity;
import com.cylerio.zxsq.ui.presenter.home.impl.HomePresenter;
import com.cylerio.zxsq.ui.presenter.order.impl.ContractDeliveryInfoPresenter;
import com.cylerio.zxsq.ui.presenter.product.impl.ProductDetailPresenter;
import com.cylerio.zxsq.ui.view.home.IHomeView;
import com.cylerio.zxsq.ui.view.norder.IContractDeliveryInfoView;
import com.cylerio.zxsq.ui.view.product.IProductDetailView;
import com.cylerio.zxsq.utils.analytics.AnalyticsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Background jobs and small requests: the analytics agent, the sorting of the home and product
 * presenters, Ajax, the contract delivery request (its URL) and the pay-success notice.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /** A view interface that records the last arguments of each method called on it. */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, final Map<String, Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        });
    }

    @Test
    public void homeAndProductPresentersHandTheirListsSorted() {
        Backend.answer("/common/Home/index.do", "{\"jiaodiantu\":[{\"url\":\"b\",\"sort\":\"2\"},"
                + "{\"url\":\"a\",\"sort\":\"1\"},{\"url\":\"c\",\"sort\":\"3\"}]}");
        Map<String, Object[]> home = new HashMap<String, Object[]>();
        new HomePresenter("home", Backend.quietView(), recorder(IHomeView.class, home)).getHomeAllInfo(true, "12", false);
        Backend.waitFor(() -> home.containsKey("showHomeAdv"));
        List<String> urls = new ArrayList<String>();
        for (HomeAd ad : (List<HomeAd>) home.get("showHomeAdv")[1]) {
            urls.add(ad.getUrl());
        }
        assertEquals("[a, b, c]", urls.toString());

        Backend.answer("/order/Product/productDetailV1.do", "{"
                + "\"circulation_img\":[{\"img_url\":\"i2\",\"sort\":\"2\"},{\"img_url\":\"i1\",\"sort\":\"1\"}],"
                + "\"bz_info\":[{\"title\":\"g2\",\"order\":\"2\"},{\"title\":\"\",\"order\":\"0\"},{\"title\":\"g1\",\"order\":\"1\"}],"
                + "\"active_info\":[{\"title\":\"a2\",\"order\":\"2\"},{\"title\":\"a1\",\"order\":\"1\"}]}");
        Map<String, Object[]> product = new HashMap<String, Object[]>();
        new ProductDetailPresenter("product", Backend.quietView(), recorder(IProductDetailView.class, product))
                .getProductDetail(true, "G1", "12", "1");
        Backend.waitFor(() -> product.containsKey("showActive"));
        List<String> images = new ArrayList<String>();
        for (ProductImageInfo image : (List<ProductImageInfo>) product.get("showViewFlow")[0]) {
            images.add(image.getImg_url());
        }
        assertEquals("[i1, i2]", images.toString());
        assertEquals("[g1, g2]", titles((List<ActiveInfo>) product.get("showGurantee")[0]));
        assertEquals("[a1, a2]", titles((List<ActiveInfo>) product.get("showActive")[0]));
    }

    private static String titles(List<ActiveInfo> infos) {
        List<String> out = new ArrayList<String>();
        for (ActiveInfo info : infos) {
            out.add(info.getTitle());
        }
        return out.toString();
    }

    @Test
    public void ajaxSendsAtOnceWithItsJsonParamsAndTheGlobalOnes() {
        Backend.answer("/foreman/index/getFuturePrices.do", "{\"total\":\"9800\"}");
        final Map<?, ?>[] result = new Map<?, ?>[1];
        Ajax.Ajax(RuntimeEnvironment.getApplication(), "{order_id:12}", HttpClientApi.NEW_BASE_URL
                + "/foreman/index/getFuturePrices.do", Map.class, new AbstractHttpResponseHandler<Map>() {
            @Override
            public void onSuccess(Map map) {
                result[0] = map;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        Backend.waitFor(() -> result[0] != null);
        assertEquals("9800", result[0].get("total"));
        assertTrue(Backend.sentWith("POST /foreman/index/getFuturePrices.do ", "order_id=12") && Backend.sentWith("POST /foreman/index/getFuturePrices.do ", "skey="));
    }

    /**
     * The first commit's URL ended in a space ("getPaperContractInfo.do "), which java.net.URL
     * happens to trim; the URL itself is checked too.
     */
    @Test
    public void contractDeliveryInfoReachesItsPath() {
        assertEquals(HttpClientApi.LATEST_BASE_URL + "/order/OrderCenterNew/getPaperContractInfo.do",
                new ContractDeliveryInfoTask("contract", "31").getUrl());
        Backend.answer("/order/OrderCenterNew/getPaperContractInfo.do", "{}");
        Map<String, Object[]> view = new HashMap<String, Object[]>();
        new ContractDeliveryInfoPresenter("contract", Backend.quietView(), recorder(IContractDeliveryInfoView.class, view))
                .getContractDeliveryInfo(true, "31");
        Backend.waitFor(() -> !view.isEmpty());
        assertEquals("[showContractDeliveryInfoSuccess]", view.keySet().toString());
        assertTrue(Backend.sentWith("POST /order/OrderCenterNew/getPaperContractInfo.do ", "order_id=31"));
    }

    @Test
    public void paySuccessNotifiesTheForemanOfTheBill() {
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class,
                new Intent().putExtra("finance_id", "F9").putExtra("pay_amount", "100.00")).setup().get();
        Backend.answer("/order/pay/sendSmsAndJpush.do", 500, "busy", "null");
        activity.findViewById(R.id.btn_notify_foreman).performClick();
        Backend.waitFor(() -> "通知工长失败，请稍后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        Backend.answer("/order/pay/sendSmsAndJpush.do", "null");
        activity.findViewById(R.id.btn_notify_foreman).performClick();
        Backend.waitFor(() -> "已通知工长".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(Backend.sentWith("POST /order/pay/sendSmsAndJpush.do ", "order_finance_id=F9"));
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(inflater.getContext());
        }
    }

    private static List<String> logLines(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "BPoint/log/" + name + ".txt");
        return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
    }

    @Test
    public void analyticsAgentLogsPagesAndEventsToItsFiles() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        BPointAgent.onResume(activity);
        BPointAgent.onHiddenChanged(fragment, false);
        BPointAgent.onPageEnd(fragment);
        BPointAgent.onPause(activity);
        AnalyticsUtil.onEvent(activity, "click0003");
        View bar = new View(activity);
        bar.setId(R.id.common_action_bar);
        BPointAgent.onClickEvent(activity, bar);
        BPointAgent.onClickEvent("7", "HomeFragment", "btn_notify_foreman");

        Backend.waitFor(() -> logLines("FragmentActivity").size() == 2 && logLines("HomeFragment").size() == 1
                && logLines("FragmentActivity#PageFragment").size() == 1);
        // the agent writes on a pool of threads: lines of one file may come in either order
        List<String> events = new ArrayList<String>();
        for (String line : logLines("FragmentActivity")) {
            events.add(line.substring(line.indexOf(" : ") + 3));
        }
        Collections.sort(events);
        assertEquals("[FragmentActivity#onClickcommonActionBar, FragmentActivity#onEventclick0003]", events.toString());
        String clicked = logLines("HomeFragment").get(0);
        assertTrue(clicked, clicked.endsWith(" : HomeFragment#7#onClickbtnNotifyForeman"));
        String page = logLines("FragmentActivity#PageFragment").get(0);
        assertTrue(page, page.matches(".* : PV#FragmentActivity#PageFragment#(\\d+)_(\\d+)#\\d+"));
        boolean paused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MockPointAgent")) {
            paused |= item.msg.matches("pause:FragmentActivity#\\d+");
        }
        assertTrue(paused);
    }
}
