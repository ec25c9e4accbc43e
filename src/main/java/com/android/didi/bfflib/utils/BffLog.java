package com.android.didi.bfflib.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/** The Bff library's log: to logcat when output is on, to files/bff/bff.log when writing is on. */
public final class BffLog {

    private static final String TAG = "Bff";
    private static volatile boolean output = true;
    private static volatile boolean writeFile;
    private static volatile File file;

    private BffLog() {
    }

    public static void setOutput(boolean on) {
        output = on;
    }

    public static void setWriteFile(boolean on) {
        writeFile = on;
    }

    /** Where the file log goes: under the application's files directory. */
    public static void init(Context context) {
        if (file == null && context != null) {
            file = new File(new File(context.getFilesDir(), "bff"), "bff.log");
        }
    }

    public static void d(String message) {
        if (output) {
            Log.d(TAG, message);
        }
        File target = file;
        if (writeFile && target != null) {
            synchronized (BffLog.class) {
                target.getParentFile().mkdirs();
                try (Writer writer = new FileWriter(target, true)) {
                    writer.write(System.currentTimeMillis() + " " + message + "\n");
                } catch (IOException ignored) {
                    // The file log is best effort; logcat still has the line when output is on.
                }
            }
        }
    }
}
