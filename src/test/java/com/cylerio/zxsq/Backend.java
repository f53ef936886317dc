package com.cylerio.zxsq;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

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
 * the app pointed at it through the zxsq.server setting; and what the tests look at and do on a
 * screen (the texts it shows, a click, the screen it opened).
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

    /** Runs the main looper until a request to path has been sent. */
    public static void waitForRequest(String path) {
        waitFor(() -> !last(path).isEmpty());
    }

    /** Lets the app's own start-up location fix land, then opens a site for each name, ids from 1 (成都 first). */
    public static void sites(String... names) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < names.length; i++) {
            SiteInfo site = new SiteInfo();
            site.setSite_id(String.valueOf(1 + i));
            site.setSite_name(names[i]);
            ZxsqApplication.getInstance().getmListSiteInfo().add(site);
        }
    }

    /** Starts screen with the given extras (key, value, key, value ...). */
    public static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A NetBaseView for presenters driven without their screen. */
    public static NetBaseView quietView() {
        return new NetBaseView(new DataLoadingLayout(RuntimeEnvironment.getApplication())) {
            @Override
            public boolean isCurrentEmptyData() {
                return false;
            }

            @Override
            public void showDataLoadFinish(boolean isRefresh) {
            }
        };
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts of the visible TextViews under view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible TextView under view whose text is text (null when none). */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the visible TextView under root whose text is text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in\n" + texts(root));
        }
        view.performClick();
    }

    /** Clicks text in the dialog shown last. */
    public static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Runs the main looper until activity shows text. */
    public static void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in\n" + texts(activity));
        }
    }

    /** The Activity that activity started last (and forgets it), or null. */
    public static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Whether the Activity that activity started last is screen. */
    public static boolean opened(Activity activity, Class<?> screen) {
        Intent intent = Shadows.shadowOf(activity).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(screen.getName());
    }
}
