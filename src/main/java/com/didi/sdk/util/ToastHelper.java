package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short text toasts for the scan pages.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
