package com.didi.beatles.im.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

/** Short toasts of the messaging pages; nothing shows without a context or a text. */
public final class IMToastHelper {

    private IMToastHelper() {
    }

    public static void showShort(@Nullable Context context, @Nullable String text) {
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(@Nullable Context context, @Nullable String text) {
        showShort(context, text);
    }
}
