/*
 * Text helpers for TextView content. One builds text in which brace-delimited runs are bold,
 * colored and sized. Another builds a StaticLayout that copies a TextView's layout settings for a
 * given width. There are also checks for null, empty and blank strings, a null-tolerant
 * comparison, and string-resource lookups from a given Context or from AppContextHolder's context.
 * buildHighlightedText walks the text once, left to right, copying the plain text and the inside
 * of each brace pair but not the braces themselves.
 */
package com.didiglobal.driver.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import appcontext.AppContextHolder;

public class ViewTextUtils {

    public static CharSequence buildHighlightedText(String text, @ColorInt int color, int size) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        final String lConfigChar = "{";
        final String rConfigChar = "}";

        int currCharIndex = 0;
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // 把{}包住的文字加粗、设置字号和颜色
        while (currCharIndex >= 0 && currCharIndex < text.length()) {
            // When no "{" remains, lCharIndex is -1. indexOf treats a negative start as 0, so
            // rCharIndex may still be found, but the check below fails because lCharIndex is
            // negative.
            int lCharIndex = text.indexOf(lConfigChar, currCharIndex);
            int rCharIndex = text.indexOf(rConfigChar, lCharIndex);

            // For "a{bc}d", this appends "a", then "bc" styled at [1,3), then resumes at index 5
            // where the else branch appends "d". A "{" with no "}" after it is copied literally
            // with the rest. In "{a{b}c}", the run "a{b" is styled and "c}" is copied literally.
            if (lCharIndex >= 0 && rCharIndex > lCharIndex) {
                String wholePart = text.substring(currCharIndex, lCharIndex);
                builder.append(wholePart);

                String tobeHighlighted = text.substring(lCharIndex + 1, rCharIndex);
                builder.append(tobeHighlighted);

                // The single-argument AbsoluteSizeSpan constructor treats size as pixels.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

                // Offsets come from the builder, not from text, because the dropped braces make
                // the two differ.
                int toIndex = builder.length();
                int fromIndex = toIndex - tobeHighlighted.length();
                int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
                builder.setSpan(new StyleSpan(Typeface.BOLD), fromIndex, toIndex, flag);
                builder.setSpan(sizeSpan, fromIndex, toIndex, flag);
                builder.setSpan(colorSpan, fromIndex, toIndex, flag);

                // next index
                currCharIndex = rCharIndex + 1;
            } else {
                builder.append(text.substring(currCharIndex));
                currCharIndex = text.length();
            }
        }
        return builder;
    }

    public static StaticLayout createStaticLayout(TextView textView, int rightBound) {
        // Lays out the view's current text at width rightBound using its paint, alignment,
        // spacing, padding, break strategy and hyphenation. A getMaxLines value of -1, meaning no
        // limit, is mapped to Integer.MAX_VALUE.
        final StaticLayout.Builder builder = StaticLayout.Builder
                .obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), rightBound)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        // Justification mode exists only from API 26, so it is copied only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }
        // Ellipsizing is applied only when the view has an ellipsize mode and no KeyListener. The
        // ellipsized width is the same as the layout width.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(rightBound);
        }
        return builder.build();
    }

    /** Whether the text is null or has no characters. */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isBlank(String str) {
        // Also true for whitespace-only strings and for the literal "null". For example, "  " and
        // "null" are blank, but "NULL" is not.
        return str == null || str.trim().length() <= 0 || "null".equals(str);
    }

    public static boolean equalsNullSafe(String sa, String sb) {
        if (sa == sb) {
            return true;
        }
        // Reached only when the two are not the same reference. If sa is null, sb is non-null
        // here, so sb.equals(null) returns false.
        return sa != null ? sa.equals(sb) : sb.equals(sa);
    }

    public static String getStringRes(int id) {
        // Uses the context held by AppContextHolder. The FromContext variants take a
        // caller-supplied Context instead.
        return getStringFromContext(AppContextHolder.getContext(), id);
    }

    public static String formatStringRes(int id, Object... args) {
        return formatStringFromContext(AppContextHolder.getContext(), id, args);
    }

    public static String getStringFromContext(Context context, int id) {
        return context.getString(id);
    }

    public static String formatStringFromContext(Context context, int id, Object... args) {
        // The resource string is formatted with args under String.format rules.
        return context.getString(id, args);
    }

    /**
     * 字符串不为 blank。
     *
     * @param str 目标字符串。
     * @return 字符串不为 blank 则返回 true，否则返回 false。
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isNotEmpty(String str) {
        // Unlike isNotBlank, whitespace-only strings and "null" count as non-empty here.
        return !TextUtils.isEmpty(str);
    }

    public static void setTextColorSafely(TextView pTextView, String pHexColor) {
        try {
            // A malformed color string or a null view throws, and the empty catch leaves the text
            // color unchanged.
            pTextView.setTextColor(Color.parseColor(pHexColor));
        } catch (Exception e) {}
    }
}
