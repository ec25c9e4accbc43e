package com.didi.dqr;

/**
 * Loads the OpenCV native library that the barcode locator runs on, once; check loadFailed before
 * use.
 */
public class IoUtils {

    /**
     * Whether loading the native library failed.
     */
    public static boolean loadFailed = false;

    static {
        try {
            System.loadLibrary("opencv_java4");
        } catch (Throwable e) {
            e.printStackTrace();
            loadFailed = true;
        }
    }

    /**
     * Runs the static block.
     */
    public static void init() {

    }
}
