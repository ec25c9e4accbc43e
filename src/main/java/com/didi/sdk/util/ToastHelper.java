package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short text toasts.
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

    public static void showShortToast(Context context, String text) {
        showToast(context, text);
    }

    public static void showLongToast(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    /** A short info toast with the given text. */
    public static void showShortInfo(Context context, String text) {
        showToast(context, text);
    }

    /** A short info toast with the text of the given string resource. */
    public static void showShortInfo(Context context, int textRes) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(textRes));
    }

    /** A short toast telling of a success, with the text of the given string resource. */
    public static void showSuccess(Context context, int textRes) {
        showShortInfo(context, textRes);
    }

    /** A short toast telling of a failure, with the text of the given string resource. */
    public static void showFailure(Context context, int textRes) {
        showShortInfo(context, textRes);
    }
}
