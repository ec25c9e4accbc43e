/*
 * Input filter that keeps only the digit characters of inserted text. For example, "a1b2" becomes
 * "12", and an insertion with no digits becomes empty and so is dropped.
 */
package com.didi.payment.wallet_ui.edit;

import android.text.InputFilter;
import android.text.Spanned;

import org.jetbrains.annotations.Nullable;

/**
 * <p>
 *
 *     输入框内容限制
 *
 *
 */
@SuppressWarnings("unused")
public final class NumLimitInputFilter implements InputFilter {

    @Nullable
    @Override
    public CharSequence filter(@Nullable CharSequence source, int start, int end, @Nullable Spanned dest, int dstart,
                               int dend) {
        StringBuilder builder = null;
        // With a null source the builder stays null, and an InputFilter returning null accepts the
        // insertion unchanged.
        if (source != null) {
            // 过滤字符
            builder = new StringBuilder();
            int length = source.length();
            for (int i = 0; i < length; i++) {
                char c = source.charAt(i);
                if (Character.isDigit(c)) {
                    builder.append(c);
                }
            }
        }
        return builder;
    }
}
