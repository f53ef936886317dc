// Stand-in for Netroid (com.lgmshare.http.netroid), which no registry serves: the form
// parameters of one request.
package com.lgmshare.http.netroid;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys in the order first set, one value each, sent as a query string (GET) or a url-encoded form
 * (POST). put and add both set the key's value (the callers use them alike); a null value removes
 * the key, so nothing is sent for it.
 */
public class RequestParams {

    private final Map<String, String> mParams = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void add(String key, String value) {
        put(key, value);
    }

    /**
     * The pairs in UTF-8 url encoding joined by '&', e.g. "a=1&b=x+y".
     */
    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> p : mParams.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }
}
