package com.cylerio.zxsq.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;

import cn.seltavex.test.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Test
    public void toolWritesOneApkPerChannelAndTheAppReadsItsChannelBack() throws Exception {
        File dir = Files.createTempDirectory("tool").toFile();
        File apk = new File(dir, "app.apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("classes.dex"));
        zip.write(new byte[]{1, 2, 3});
        zip.close();
        File list = new File(dir, "channels.txt");
        Files.write(list.toPath(), "xiaomi\nhuawei\n".getBytes(StandardCharsets.UTF_8));

        Tool.main(new String[]{apk.getPath(), list.getPath()});

        File xiaomi = new File(dir, "Android/xiaomi/app/xiaomi_app.apk");
        assertTrue(new File(dir, "Android/huawei/app/huawei_app.apk").isFile());
        new ZipFile(xiaomi).close();
        ZxsqApplication.getInstance().getApplicationInfo().sourceDir = xiaomi.getPath();
        Field cached = NewBuryUtil.class.getDeclaredField("mChannel");
        cached.setAccessible(true);
        cached.set(null, null);
        assertEquals("xiaomi", NewBuryUtil.getChannel());
    }

    @Test
    public void toolTakesTheApkAsABareFileName() throws Exception {
        String name = "bare" + System.nanoTime();
        File apk = new File(name + ".apk");
        File out = new File("Android");
        boolean hadOut = out.exists();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("classes.dex"));
        zip.write(new byte[]{1, 2, 3});
        zip.close();
        File list = Files.createTempFile("channels", ".txt").toFile();
        Files.write(list.toPath(), "xiaomi\n".getBytes(StandardCharsets.UTF_8));
        try {
            Tool.main(new String[]{apk.getName(), list.getPath()});
            new ZipFile(new File(out, "xiaomi/" + name + "/xiaomi_" + name + ".apk")).close();
        } finally {
            apk.delete();
            File made = hadOut ? new File(out, "xiaomi/" + name) : out;
            if (made.exists()) {
                Files.walk(made.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }
}
