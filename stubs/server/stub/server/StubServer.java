// Stand-in for the app's backend, which can't be had: answers each request from a file of a data
// folder and holds no app logic. JDK only.
//
//   java stubs/server/stub/server/StubServer.java 8765 stubs/data
//
// or from a test: StubServer s = StubServer.start(0, dataDir); ... s.getPort() ... s.stop();
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens on 127.0.0.1. A request for /a/b/c.do is answered, in this order, by:
 * <ol>
 * <li>&lt;data&gt;/a/b/c.do@k=v.json for the first parameter k=v of the request (query string or
 * url-encoded form body) whose such file exists, e.g. c.do@page=2.json for page=2;</li>
 * <li>&lt;data&gt;/a/b/c.do.json;</li>
 * <li>&lt;data&gt;/a/b/c.do itself, served as it is (images, an APK);</li>
 * <li>else HTTP 404 with the error envelope {"code":404,"msg":"no such path","data":null}.</li>
 * </ol>
 * The .json files hold the whole answer, the envelope {"code":200,"msg":"...","data":...}
 * included. Files are read on every request, so files added while it runs answer at once. Prints
 * one line per request: method, path, parameters.
 */
public class StubServer {

    static final String NOT_FOUND = "{\"code\":404,\"msg\":\"no such path\",\"data\":null}";

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final File mData;
    private final List<String> mRequests = new ArrayList<String>();

    private StubServer(int port, File data) throws IOException {
        mData = data.getCanonicalFile();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        mServer.start();
    }

    /**
     * Starts a server on 127.0.0.1:port (0 = a free port) answering from the folder data.
     */
    public static StubServer start(int port, File data) throws IOException {
        return new StubServer(port, data);
    }

    public static StubServer start(int port, String data) throws IOException {
        return start(port, new File(data));
    }

    /** The port it listens on. */
    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** Its address, e.g. http://127.0.0.1:8765 (the value of the app's zxsq.server setting). */
    public String getAddress() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            List<String[]> params = new ArrayList<String[]>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if ("POST".equals(exchange.getRequestMethod())
                    && (contentType == null || contentType.startsWith("application/x-www-form-urlencoded"))) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            log(exchange.getRequestMethod(), decode(path), params);

            File file = find(decode(path), params);
            if (file == null) {
                send(exchange, 404, "application/json; charset=UTF-8", NOT_FOUND.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, typeOf(file), Files.readAllBytes(file.toPath()));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The file answering path with params, or null.
     */
    private File find(String path, List<String[]> params) throws IOException {
        for (String[] p : params) {
            File f = inData(path + "@" + p[0] + "=" + p[1] + ".json");
            if (f != null) {
                return f;
            }
        }
        File json = inData(path + ".json");
        return json != null ? json : inData(path);
    }

    /**
     * The regular file at relative inside the data folder, or null (also for a path leading out
     * of it).
     */
    private File inData(String relative) throws IOException {
        File f = new File(mData, relative).getCanonicalFile();
        if (!f.toPath().startsWith(mData.toPath()) || !f.isFile()) {
            return null;
        }
        return f;
    }

    private static String typeOf(File file) {
        String name = file.getName();
        if (name.endsWith(".json")) {
            return "application/json; charset=UTF-8";
        }
        if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void parseForm(String form, List<String[]> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.add(new String[]{URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8")});
        }
    }

    private static String decode(String path) throws UnsupportedEncodingException {
        return URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    /** The lines printed so far, one per request, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<String>(mRequests);
    }

    private synchronized void log(String method, String path, List<String[]> params) {
        StringBuilder line = new StringBuilder(method).append(' ').append(path);
        String sep = " ";
        for (String[] p : params) {
            line.append(sep).append(p[0]).append('=').append(p[1]);
            sep = "&";
        }
        mRequests.add(line.toString());
        System.out.println(line);
    }

    /**
     * java stubs/server/stub/server/StubServer.java [port [data folder]] (defaults 8765, stubs/data)
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String data = args.length > 1 ? args[1] : "stubs/data";
        StubServer server = start(port, data);
        System.out.println("StubServer listening on " + server.getAddress() + ", data " + server.mData);
    }
}
