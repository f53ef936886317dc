/*
 * Appends timestamped text lines to log files in a BPoint/log folder on external storage, doing
 * each write on a background thread pool. The constructor sizes the pool, builds the folder path
 * and tries to create the folder. writeLog then queues a task that formats the current time, opens
 * fileName.txt and writes one line. The pool, path and date formatter are shared by all tasks for
 * the helper's lifetime.
 */
package com.cylerio.bpoint.sdk.utils;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogHelper {
    private ExecutorService fixedThreadPool;
    private String LOG_PATH_SDCARD_DIR;
    private SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public LogHelper() {
        // Half the processor count, raised to at least one: 8 cores give 4 threads, and 1 core
        // gives 0, which becomes 1.
        int availableProcessors = Runtime.getRuntime().availableProcessors() / 2;
        if (availableProcessors <= 0) {
            availableProcessors = 1;
        }
        this.fixedThreadPool = Executors.newFixedThreadPool(availableProcessors);
        this.LOG_PATH_SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "BPoint" + File.separator + "log";
        createLogDir(this.LOG_PATH_SDCARD_DIR);
    }

    private void createLogDir(String dir) {
        // The folder is created only when external storage reports the mounted state; otherwise
        // later writes fail inside the task and only print a stack trace.
        if (Environment.getExternalStorageState().equals("mounted")) {
            File file = new File(dir);
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
    }

    public void writeLog(final String fileName, final String text) {
        this.fixedThreadPool.execute(new Runnable() {
            public void run() {
                String timestamp;
                // All pool threads share one SimpleDateFormat, which is not thread-safe, so
                // formatting is serialized on it.
                synchronized (LogHelper.this.myLogSdf) {
                    timestamp = LogHelper.this.myLogSdf.format(new Date());
                }
                String needWriteMessage = timestamp + " : " + text;
                File file = new File(LogHelper.this.LOG_PATH_SDCARD_DIR, fileName + ".txt");
                FileWriter filerWriter = null;
                BufferedWriter bufWriter = null;
                try {
                    // Passing true appends to an existing file rather than replacing it.
                    filerWriter = new FileWriter(file, true);
                    bufWriter = new BufferedWriter(filerWriter);
                    bufWriter.write(needWriteMessage);
                    bufWriter.newLine();
                    bufWriter.close();
                    filerWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bufWriter != null) {
                        try {
                            bufWriter.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (filerWriter != null) {
                        try {
                            filerWriter.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }
}
