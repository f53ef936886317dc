// Part of the stand-in for Baidu's search SDK (no such class in the SDK): the places that
// PoiSearch and GeoCoder answer from, read from a JSON file instead of Baidu's servers.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The file (system property zxsq.baidu.poi, default stubs/data-baidu/poi.json) is a JSON array
 * of places: {"name", "address", "city", "tag", "lat", "lng"}. It is read on every search.
 */
public final class PoiData {

    public static final String FILE_PROPERTY = "zxsq.baidu.poi";
    public static final String DEFAULT_FILE = "stubs/data-baidu/poi.json";

    private PoiData() {
    }

    /**
     * The places, in file order, whose name, address or tag contains keyword and, when city is
     * given, whose city contains it or is contained in it ("成都" matches "成都市").
     */
    public static List<PoiInfo> find(String keyword, String city) {
        String path = System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        try {
            JSONArray places = new JSONArray(read(path));
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                String name = place.optString("name");
                String address = place.optString("address");
                String placeCity = place.optString("city");
                String key = keyword == null ? "" : keyword;
                if (!name.contains(key) && !address.contains(key)
                        && !place.optString("tag").contains(key)) {
                    continue;
                }
                if (city != null && !placeCity.contains(city) && !city.contains(placeCity)) {
                    continue;
                }
                PoiInfo info = new PoiInfo();
                info.name = name;
                info.address = address;
                info.city = placeCity;
                info.location = new LatLng(place.getDouble("lat"), place.getDouble("lng"));
                found.add(info);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Baidu search stand-in cannot read " + path, e);
        }
        return found;
    }

    private static String read(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
