package com.cylerio.zxsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stub.server.StubServer;

/**
 * Starts the program as its host would: the backend stand-in on 127.0.0.1 (port from the property
 * zxsq.port, default 8765, answering from stubs/data), then the manifest's launcher Activity under
 * Robolectric; runs the main looper until the answers have arrived and prints the texts the first
 * screen shows. Run by the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static StubServer server;

    /** Before the application is created, so that its first requests reach the stand-in too. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = StubServer.start(Integer.getInteger("zxsq.port", 8765), System.getProperty("stub.data", "stubs/data"));
        System.setProperty("zxsq.server", server.getAddress());
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int i = 0; i < 300; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("== " + launcher.getName() + " shows:");
        System.out.print(Backend.texts(activity));
        server.stop();
    }
}
