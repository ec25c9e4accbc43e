/*
 * Helpers for TextViews: one appends text followed by an inline drawable, and the other sets text
 * or hides the view when the text is empty.
 */
package com.didi.payment.wallet.global.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import utils.ResourceUtils;

public class TextViewUtils {

    public static void appendDrawableLast(@NonNull TextView textView, String text, @NonNull int drawableId) {
        Drawable drawable = ResourceUtils.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan drawableSpan = new ImageSpan(drawable);
        // The trailing space gives the ImageSpan one character to replace. For "Total" the span
        // covers index 5 to 6, the drawable is drawn at its intrinsic size, and earlier text in
        // the view is kept because the result is appended.
        SpannableString ss = new SpannableString(text + " ");
        ss.setSpan(drawableSpan, ss.toString().length() - 1, ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(ss);
    }

    public static void setText(TextView textView, String text) {
        // Visibility is set in both branches, so a view hidden by an earlier empty call shows
        // again once text arrives.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
