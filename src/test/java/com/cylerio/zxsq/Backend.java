package com.cylerio.zxsq;

import static org.junit.Assert.fail;

import android.os.Looper;

import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.StubServer;

/**
 * The backend stand-in for tests: started once on a free port with a data folder of the tests' own,
 * the app pointed at it through the zxsq.server setting.
 */
public final class Backend {

    private static StubServer sServer;
    private static File sData;

    private Backend() {
    }

    public static synchronized StubServer server() {
        if (sServer == null) {
            try {
                sData = Files.createTempDirectory("zxsq-data").toFile();
                sServer = StubServer.start(0, sData);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("zxsq.server", sServer.getAddress());
        return sServer;
    }

    /** Makes path (e.g. "/common/Home/index.do") answer with the envelope around data (JSON). */
    public static void answer(String path, String data) {
        answer(path, 200, "ok", data);
    }

    public static void answer(String path, int code, String msg, String data) {
        server();
        File file = new File(sData, path + ".json");
        file.getParentFile().mkdirs();
        String body = "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
        try {
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many requests were sent so far (a mark for sent(path, mark)). */
    public static int mark() {
        return server().requests().size();
    }

    /** The request lines ("POST /path a=1&b=2") sent to path from the mark-th request on. */
    public static List<String> sent(String path, int mark) {
        List<String> all = server().requests();
        List<String> found = new ArrayList<String>();
        for (String line : all.subList(Math.min(mark, all.size()), all.size())) {
            if (path.equals(line.split(" ")[1])) {
                found.add(line);
            }
        }
        return found;
    }

    /** The latest request line sent to path ("" when none). */
    public static String last(String path) {
        List<String> found = sent(path, 0);
        return found.isEmpty() ? "" : found.get(found.size() - 1);
    }

    /** Whether a request line holds every part. */
    public static boolean sentWith(String... parts) {
        for (String line : server().requests()) {
            boolean all = true;
            for (String part : parts) {
                all &= line.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper (at least once) until condition holds (20 s at most). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(10);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
