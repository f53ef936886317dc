package com.cylerio.zxsq.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Small file helpers: objects cached in the app's files directory (serialized), assets as text.
 */
public class FileUtil {

    /**
     * Stores obj (Serializable) in the file name of the app's files directory; null deletes the
     * file.
     */
    public static void saveFile(Context context, String name, Object obj) {
        File file = new File(context.getFilesDir(), name);
        if (obj == null) {
            file.delete();
            return;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(obj);
        } catch (Exception e) {
            LogUtil.e("FileUtil.saveFile " + name, e);
            file.delete();
        } finally {
            close(out);
        }
    }

    /** The object saveFile stored under name; null when there is none or it cannot be read. */
    public static Object readFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
            in = new ObjectInputStream(fin);
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e("FileUtil.readFile " + name, e);
            return null;
        } finally {
            close(in);
            close(fin);
        }
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /** The asset name as UTF-8 text; "" when it cannot be read. */
    public static String getFromAssets(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            LogUtil.e("FileUtil.getFromAssets " + name, e);
            return "";
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                // nothing to do
            }
        }
    }
}
