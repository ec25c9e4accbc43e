/*
 * Removes each matched brace pair from the text and styles the run it enclosed as bold, in the
 * given color and at an absolute pixel size. The result is a SpannableString over the brace-free
 * text.
 */
package com.didiglobal.driver.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;

import androidx.annotation.ColorInt;

/**
 * SpannableString辅助工具类
 */
public class SpannableTextUtils {

    /**
     * 把"{"、"}"做类似Fromhtml的字符串处理
     */
    public static SpannableString highlightBraces(String text, final int textSize, @ColorInt int color) {
        if (text == null) {
            return new SpannableString("");
        }
        // Maps each styled run's start offset in the brace-free text to its end offset. A later
        // run that starts at the same offset replaces the earlier entry, as with "{}{x}".
        SparseIntArray bracesPositionRecords = new SparseIntArray();

        StringBuffer buffer = new StringBuffer(text);
        int start;
        int end;
        // Always takes the first remaining "{" and the first "}" after it. The loop stops when no
        // "{" is left or no "}" follows one, and any unmatched braces remain in the text.
        while ((start = buffer.indexOf("{")) >= 0 && (end = buffer.indexOf("}", start)) >= 0) {
            if (start <= end) {
                // The "}" is deleted first so start stays valid. Removing the "{" then shifts end
                // left by one. For "a{bc}d": start=1 and end=4, the text becomes "abcd", and the
                // span is [1,3) covering "bc".
                buffer.delete(end, end + 1);
                buffer.delete(start, start + 1);
                end -= 1;
                bracesPositionRecords.append(start, end);
            }
        }

        SpannableString spannable = new SpannableString(buffer.toString());
        int size = bracesPositionRecords.size();
        for (int i = 0; i < size; i++) {
            int st = bracesPositionRecords.keyAt(i);
            int ed = bracesPositionRecords.get(st);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), st, ed, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), st, ed, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Passing false means textSize is in pixels, not dp.
            spannable.setSpan(new AbsoluteSizeSpan(textSize, false), st, ed, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 把"{"、"}"做类似Fromhtml的字符串处理
     */
    public static SpannableString highlightBracesWithColor(String text, final int textSize, String color) {
        if (text == null) {
            return new SpannableString("");
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // nothing here catches it.
        return highlightBraces(text, textSize, Color.parseColor(color));

    }
}
