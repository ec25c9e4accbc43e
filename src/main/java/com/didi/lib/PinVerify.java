/*
 * Declares a native salt method from the PinEncrypt library, which is loaded once when the class
 * initializes.
 */
package com.didi.lib;

import android.content.Context;

public class PinVerify {
    static {
        try {
            System.loadLibrary("PinEncrypt");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static native String salt(Context context, String value);
}
