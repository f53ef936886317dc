// Stand-in for AndFix's PatchManager (com.alipay.euler.andfix.patch), which no registry serves:
// keeps the patch files added (copied into the app's files/apatch folder); loading one changes
// nothing.
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PatchManager {

    private final File mPatchDir;

    public PatchManager(Context context) {
        mPatchDir = new File(context.getFilesDir(), "apatch");
    }

    /** The app version the patches are for; nothing to check here. */
    public void init(String appVersion) {
        mPatchDir.mkdirs();
    }

    /** Nothing is patched. */
    public void loadPatch() {
    }

    public void addPatch(String path) throws IOException {
        File source = new File(path);
        mPatchDir.mkdirs();
        InputStream in = new FileInputStream(source);
        OutputStream out = new FileOutputStream(new File(mPatchDir, source.getName()));
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public void removeAllPatch() {
        File[] patches = mPatchDir.listFiles();
        if (patches != null) {
            for (File patch : patches) {
                patch.delete();
            }
        }
    }
}
