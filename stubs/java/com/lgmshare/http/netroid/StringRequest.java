// Stand-in for Netroid (com.lgmshare.http.netroid), which no registry serves: a GET or form POST
// whose answer is the response body as text.
package com.lgmshare.http.netroid;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET sends the params as the query string, POST as an application/x-www-form-urlencoded body,
 * both UTF-8. The body is the answer whatever the HTTP status (the error stream for 4xx/5xx);
 * only a transport error (no connection, timeout) reaches onFailure.
 */
public class StringRequest extends Request<String> {

    public static final int GET = 0;
    public static final int POST = 1;
    private static final int TIMEOUT_MS = 15000;

    private final int mMethod;
    private final RequestParams mParams;

    public StringRequest(int method, String url, RequestParams params, RequestCallBack<String> callBack) {
        super(url, callBack);
        mMethod = method;
        mParams = params;
    }

    @Override
    protected String perform(RequestQueue queue) throws Exception {
        String query = mParams == null ? "" : mParams.getParamString();
        String url = getUrl();
        if (mMethod == GET && query.length() > 0) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (mMethod == POST) {
                byte[] body = query.getBytes("UTF-8");
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
