package com.didi.dvm.patch.dvm_patch;

import android.util.Log;

/** The patch download's log, under the tag "dvm_patch". */
public final class DVMPatchDownloader {

    public static final Logger logger = new Logger();

    private DVMPatchDownloader() {
    }

    public static final class Logger {
        public void debug(String message) {
            Log.d("dvm_patch", message);
        }

        public void info(String message) {
            Log.i("dvm_patch", message);
        }
    }
}
