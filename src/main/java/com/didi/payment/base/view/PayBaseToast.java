/*
 * Shows info and success toasts, turning string resources into text first and then choosing
 * between two ToastHelper calls by whether the text is longer than 20 characters.
 */
package com.didi.payment.base.view;

import android.content.Context;

import androidx.annotation.StringRes;

import com.didi.sdk.util.ToastHelper;

public class PayBaseToast {
    public static void showInfo(Context context, @StringRes int s) {
        showInfo(context, context.getString(s));
    }

    public static void showSucc(Context context, @StringRes int s) {
        showSucc(context, context.getString(s));
    }

    public static void showInfo(Context context, String s) {
        // The text must not be null; a 21-character message takes the first branch, and one of
        // exactly 20 characters takes the second.
        if (s.length() > 20) {
            ToastHelper.h(context, s);
        } else {
            ToastHelper.o(context, s);
        }
    }

    public static void showSucc(Context context, String s) {
        if (s.length() > 20) {
            ToastHelper.e(context, s);
        } else {
            ToastHelper.k(context, s);
        }
    }
}
