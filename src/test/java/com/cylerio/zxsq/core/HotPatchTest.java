package com.cylerio.zxsq.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.cylerio.zxsq.Backend;
import com.cylerio.zxsq.service.UpgradeService;
import com.cylerio.zxsq.utils.HotPatch.HotPatchManager;
import com.cylerio.zxsq.utils.PrefersUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * Hot patch: set up at start-up; an update answer of down_type 3 makes UpgradeService download the
 * patch through FileDownloader, hand it to the AndFix stand-in and mark it in apatch_pre_tag.
 */
@RunWith(RobolectricTestRunner.class)
public class HotPatchTest {

    /** Puts a file as it is into the stand-in's data folder; returns its URL. */
    private static String serve(String path, byte[] content) throws Exception {
        Backend.server();
        Field data = Backend.class.getDeclaredField("sData");
        data.setAccessible(true);
        File file = new File((File) data.get(null), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return Backend.server().getAddress() + path;
    }

    private static String versionAnswer(String url) {
        return "{\"is_update\":\"2\",\"is_fore\":\"1\",\"down_type\":\"3\",\"version\":\"2.0\",\"down_url\":\""
                + url + "\",\"app_id\":\"88\"}";
    }

    @Test
    public void patchOfTheUpdateAnswerIsDownloadedAddedAndMarked() throws Exception {
        // set up by the application's start
        assertNotNull(HotPatchManager.getInstance().getmPatchManager());
        assertEquals("", HotPatchManager.getInstance().getApatchTag());
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "apatch/hz.apatch");

        // a download that fails leaves no mark
        Backend.answer("/common/AppUpdate/fixApp.do", versionAnswer(Backend.server().getAddress() + "/patch/missing.apatch"));
        Robolectric.buildService(UpgradeService.class).create();
        Backend.waitFor(() -> Backend.server().requests().contains("GET /patch/missing.apatch"));
        Thread.sleep(200);
        Backend.waitFor(() -> true);
        assertEquals("", HotPatchManager.getInstance().getApatchTag());
        assertFalse(kept.exists());

        byte[] patch = new byte[20000];
        for (int i = 0; i < patch.length; i++) {
            patch[i] = (byte) (i * 31);
        }
        Backend.answer("/common/AppUpdate/fixApp.do", versionAnswer(serve("/patch/v2.apatch", patch)));
        Robolectric.buildService(UpgradeService.class).create();
        Backend.waitFor(() -> "has".equals(HotPatchManager.getInstance().getApatchTag()));

        assertArrayEquals(patch, Files.readAllBytes(kept.toPath()));
        assertEquals("88", PrefersUtil.getInstance().getStrValue("appid"));
        assertTrue(Backend.server().requests().contains("GET /patch/v2.apatch"));
        // the download itself is removed once the patch manager holds it
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : RuntimeEnvironment.getApplication().getCacheDir();
        assertFalse(new File(dir, "base/apatch/hz.apatch").exists());
    }
}
