package com.cylerio.zxsq.foreman;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the foreman tests: the Baidu stand-ins' data, the requests sent. */
final class Fixture {

    private Fixture() {
    }

    /** Makes the POI stand-in answer from these places (JSON array of name, address, city, tag, lat, lng). */
    static void poi(String json) {
        try {
            File file = File.createTempFile("poi", ".json");
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            System.setProperty("zxsq.baidu.poi", file.getPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String place(String name, String tag, double lat, double lng) {
        return "{\"name\":\"" + name + "\",\"address\":\"" + name + "路1号\",\"city\":\"成都市\",\"tag\":\"" + tag
                + "\",\"lat\":" + lat + ",\"lng\":" + lng + "}";
    }

    /** Waits for a request to path since mark that contains every part, and returns it. */
    static String waitSent(final int mark, final String path, final String... parts) {
        final String[] hit = new String[1];
        Backend.waitFor(() -> {
            for (String request : Backend.sent(path, mark)) {
                boolean all = true;
                for (String part : parts) {
                    all &= request.contains(part);
                }
                if (all) {
                    hit[0] = request;
                    return true;
                }
            }
            return false;
        });
        return hit[0];
    }

    /** Stands in for the user dragging the map to (30.6571, 104.0612); waits for the foreman request it sends since mark. */
    static void drag(BaiduMap map, int mark) {
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(30.6571, 104.0612)).zoom(15).build()));
        waitSent(mark, "/search/SearchForeman/getForemanListByUser.do", "site_id=1", "lat=30.6571", "lng=104.0612");
    }

    /** Runs the main looper until no request has been sent for half a second. */
    static void settle() {
        final int[] count = {-1};
        final long[] since = {0};
        Backend.waitFor(() -> {
            int now = Backend.mark();
            if (now != count[0]) {
                count[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 500;
        });
    }

    /** The adapter a list was given (without its header and footer rows). */
    static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Taps the XListView's load-more footer. */
    static void loadMore(final ListView list) {
        final View[] text = new View[1];
        Backend.waitFor(() -> {
            ListAdapter adapter = list.getAdapter();
            ViewGroup footer = (ViewGroup) adapter.getView(adapter.getCount() - 1, null, list);
            text[0] = footer.getChildAt(0);
            return text[0].getVisibility() == View.VISIBLE;
        });
        text[0].performClick();
    }

    /** Taps a row of the wrapped adapter (header rows counted in). */
    static void tapRow(ListView list, int row) {
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay overlay : map.getOverlays()) {
            markers.add((Marker) overlay);
        }
        return markers;
    }

    /** The site markers (foreman markers carry their foreman). */
    static int sites(BaiduMap map) {
        int count = 0;
        for (Marker marker : markers(map)) {
            if (marker.getExtraInfo() == null) {
                count++;
            }
        }
        return count;
    }

    /** Once the screen has settled, the marker of foreman id standing on the map (null when none). */
    static Marker foremanMarker(BaiduMap map, String id) {
        settle();
        for (Marker marker : markers(map)) {
            if (marker.getExtraInfo() != null
                    && id.equals(((NearbyForeman) marker.getExtraInfo().getSerializable("foreman_info")).getForeman_id())) {
                return marker;
            }
        }
        return null;
    }
}
