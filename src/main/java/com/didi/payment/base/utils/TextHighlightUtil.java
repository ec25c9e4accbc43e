/*
 * Turns strings with delimited segments, braces by default, into styled text. Each highlight
 * variant finds every match of a pattern, then pops the matches last-to-first from a stack. For
 * each one it deletes the two delimiter characters and spans the enclosed text with a color and
 * optional size, bold, underline or italic styling. Working backwards keeps the recorded offsets
 * of earlier matches valid while later text shrinks. The changeColor variants instead compute
 * offsets for the stripped text first, then color a TextView.
 */
package com.didi.payment.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.android.didi.theme.DidiThemeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlightUtil {
    /**
     * Matches one opening brace, any run of non-closing-brace characters and a closing brace, so
     * matches never nest and "{}" yields an empty span.
     */
    private static final String regularExpression = "\\{[^}]*\\}";

    /**
     * Spans are built on a copy of the view's text and set back only at the end. Because of that,
     * an out-of-range toIndex aborts with the view left unchanged, even if earlier spans were
     * valid.
     */
    public static void changeColor(TextView textview, int[] colors, int[] fromIndex,
                                   int toIndex[], int type) {

        SpannableString mNameStyle = new SpannableString(textview.getText());

        for (int i = 0; i < fromIndex.length; i++) {
            if (mNameStyle.length() < toIndex[i]) {
                return;
            }
            mNameStyle.setSpan(new ForegroundColorSpan(colors[i]),
                    fromIndex[i],
                    toIndex[i],
                    type);
        }

        textview.setText(mNameStyle);
    }

    /**
     * Returns an empty string for empty input. A non-positive color resource id falls back to a
     * fixed default resource.
     */
    public static CharSequence highlight(Context context, String inputStr, int ind){
        if (TextUtils.isEmpty(inputStr)) {
            return "";
        }
        Pattern pattern = Pattern.compile(regularExpression);
        Matcher inner = pattern.matcher(inputStr);
        Stack<Range> ranges = new Stack<>();
        while (inner.find()) {
            Range r = new Range(inner.start(), inner.end());
            ranges.push(r);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(inputStr);
        if (ind <= 0) {
            ind = 2131101538;
        }
        int color = context.getResources().getColor(ind);

        // Trace for "a{bc}d": the match is start 1, end 5. Deleting index 1 gives "abc}d", which
        // moves the closing brace to 3 (end-2). Deleting it gives "abcd", and the span 1..3 covers
        // "bc".
        while (ranges.size() > 0) {
            Range r = ranges.pop();
            builder.delete(r.start, r.start + 1);
            builder.delete(r.end - 2, r.end - 1);
            builder.setSpan(new ForegroundColorSpan(color), r.start, r.end - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * Same stripping as highlight, but the color comes from the theme manager's resource picker
     * and a RelativeSizeSpan scales each segment by scaleSize.
     */
    public static CharSequence highlightWithScale(Context context, String inputStr, float scaleSize){
        if (TextUtils.isEmpty(inputStr)) {
            return "";
        }
        Pattern pattern = Pattern.compile(regularExpression);
        Matcher inner = pattern.matcher(inputStr);
        Stack<Range> ranges = new Stack<>();
        while (inner.find()) {
            Range r = new Range(inner.start(), inner.end());
            ranges.push(r);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(inputStr);

        int color = DidiThemeManager.getIns().getResPicker(context).getColor(2130968852);

        while (ranges.size() > 0) {
            Range r = ranges.pop();
            builder.delete(r.start, r.start + 1);
            builder.delete(r.end - 2, r.end - 1);
            builder.setSpan(new ForegroundColorSpan(color), r.start, r.end - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(scaleSize), r.start, r.end - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }


    /**
     * Uses single-character braces as delimiters, which the offset arithmetic in the general
     * overload relies on.
     */
    public static void changeColor(TextView textview, String fullText, int... colors) {
        changeColor(textview, fullText, "{", "}", colors);
    }

    /**
     * Offsets are computed against the text after all delimiters are removed. Each earlier pair
     * shifts positions left by two, the combined length of one-character symbols.
     */
    public static void changeColor(TextView textview, String fullText, String symbolStart,
                                   String symbolEnd, int... colors) {
        List<Integer> fromlist = new ArrayList<Integer>();
        List<Integer> tolist = new ArrayList<Integer>();
        int indFrom = 0;
        int indTo = 0;
        int counter = 0;
        while ((indFrom = fullText.indexOf(symbolStart, indTo)) > -1) {
            // Trace for "a{b}c{d}": the first start is 1 and is stored as 1. The second start is 5
            // and is stored as 5-2=3, its index in "abcd".
            fromlist.add(indFrom - counter * 2);
            indTo = fullText.indexOf(symbolEnd, ++indFrom);
            // unclosed start symbol: stop, the size check below skips coloring
            if (indTo < 0) {
                break;
            }
            // The end index is one past the last enclosed character in stripped text. For the
            // trace, 3-1=2 and 7-3=4, so the spans are "b" at 1..2 and "d" at 3..4.
            tolist.add(indTo - (1 + counter * 2));
            counter++;
        }

        // Every occurrence of either symbol is removed, including an unmatched one, so the view
        // always shows the stripped text.
        fullText = fullText.replace(symbolStart, "");
        fullText = fullText.replace(symbolEnd, "");

        textview.setText(fullText);
        if (colors == null || colors.length == 0) return;
        // Without any pairs, or with a trailing unclosed start, the text is shown uncolored.
        if (fromlist.size() <= 0 || fromlist.size() != tolist.size()) return;

        int[] colorInt = new int[fromlist.size()];
        int[] ranges1 = new int[colorInt.length];
        int[] ranges2 = new int[colorInt.length];
        for (int i = 0; i < colorInt.length; i++) {
            // When fewer colors than pairs are passed, the extra pairs reuse the first color.
            colorInt[i] = colors.length - 1 < i ? colors[0] : colors[i];
            ranges1[i] = fromlist.get(i);
            ranges2[i] = tolist.get(i);
        }

        changeColor(textview, colorInt, ranges1, ranges2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static SpannableStringBuilder highlight(int highlightColor, CharSequence s){
        return highlight(s, highlightColor, false);
    }

    /**
     * Returns null for empty input, unlike the Context overload, which returns an empty string.
     * Bold is applied with the same range as the color span.
     */
    public static SpannableStringBuilder highlight(CharSequence s, int highlightColor, boolean bold){
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        Pattern pattern = Pattern.compile(regularExpression);

        Matcher inner = pattern.matcher(s);
        Stack<Range> ranges = new Stack<>();
        while (inner.find()) {
            Range r = new Range(inner.start(), inner.end());
            ranges.push(r);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(s);

        while (ranges.size() > 0) {
            Range r = ranges.pop();
            builder.delete(r.start, r.start + 1);
            builder.delete(r.end - 2, r.end - 1);
            builder.setSpan(new ForegroundColorSpan(highlightColor), r.start, r.end - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (bold) builder.setSpan(new StyleSpan(Typeface.BOLD), r.start, r.end - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        return builder;
    }

    /**
     * Styles and mutates the caller's builder in place. The CharSequence overloads below wrap a
     * new builder instead.
     */
    public static SpannableStringBuilder highlight(SpannableStringBuilder s, int highlightTextColor, int highlightTextSize,
                                                   boolean isBold) {
        return highlight(regularExpression, s, highlightTextColor, highlightTextSize, isBold, false, false);
    }

    public static SpannableStringBuilder highlight(CharSequence s, int highlightTextColor, int highlightTextSize,
                                                   boolean isBold, boolean isUnderline) {
        return highlight(regularExpression, new SpannableStringBuilder(s), highlightTextColor, highlightTextSize, isBold, isUnderline, false);
    }

    public static SpannableStringBuilder highlight(CharSequence s, int highlightTextColor, int highlightTextSize,
                                                   boolean isBold, boolean isUnderline, boolean isItalic) {
        return highlight(regularExpression, new SpannableStringBuilder(s), highlightTextColor, highlightTextSize, isBold, isUnderline, isItalic);
    }

    /**
     * The caller-supplied pattern must match text that begins and ends with exactly one delimiter
     * character. The deletion arithmetic always strips the first and last character of each match.
     */
    public static SpannableStringBuilder highlight(String regularExpression,
                                                   SpannableStringBuilder s, int highlightTextColor, int highlightTextSize,
                                                   boolean isBold, boolean isUnderline, boolean isItalic) {
        // Returns null when either the text or the pattern is empty.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(regularExpression)) return null;
        Pattern pattern = Pattern.compile(regularExpression);
        Matcher inner = pattern.matcher(s);
        Stack<Range> ranges = new Stack<>();
        while (inner.find()) {
            Range r = new Range(inner.start(), inner.end());
            ranges.push(r);
        }
        while (ranges.size() > 0) {
            Range r = ranges.pop();
            s.delete(r.start, r.start + 1);
            s.delete(r.end - 2, r.end - 1);
            s.setSpan(new ForegroundColorSpan(highlightTextColor), r.start, r.end - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // AbsoluteSizeSpan with a plain int is in pixels. Zero or a negative value leaves the
            // size unchanged.
            if (highlightTextSize > 0) {
                s.setSpan(new AbsoluteSizeSpan(highlightTextSize), r.start, r.end - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (isBold) {
                s.setSpan(new StyleSpan(Typeface.BOLD), r.start, r.end - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (isUnderline) {
                s.setSpan(new UnderlineSpan(), r.start, r.end - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (isItalic) {
                s.setSpan(new StyleSpan(Typeface.ITALIC), r.start, r.end - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return s;
    }



    /**
     * Colors braced segments with actionViewColor and every other stretch of text with lightColor.
     * Doubled braces are first collapsed to single ones so they work as delimiters.
     */
    public static CharSequence highlight(String inputStr, int lightColor, int actionViewColor) {
        if(TextUtils.isEmpty(inputStr)) {
            return null;
        }

        inputStr = inputStr.replace("{{", "{").replace("}}", "}");

        Pattern pattern = Pattern.compile(regularExpression);
        Matcher inner = pattern.matcher(inputStr);
        Stack<Range> ranges = new Stack<Range>();
        while (inner.find()) {
            Range r = new Range(inner.start(), inner.end());
            ranges.push(r);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(inputStr);
        // lastEndIndex marks the end of the plain stretch following the current match, in the
        // builder's current coordinates.
        int lastEndIndex = builder.length();
        while (ranges.size() > 0) {
            Range r = ranges.pop();
            builder.delete(r.start, r.start + 1);
            builder.delete(r.end - 2, r.end - 1);
            // Removing the two braces shifts that later stretch left by two.
            lastEndIndex -= 2;
            builder.setSpan(new ForegroundColorSpan(actionViewColor), r.start, r.end - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Trace for "ab{cd}ef": after stripping, "cd" at 2..4 gets the action color and "ef"
            // at 4..6 the light color. lastEndIndex then becomes 2.
            builder.setSpan(new ForegroundColorSpan(lightColor), r.end - 2, lastEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            lastEndIndex = r.start;
        }

        // This covers the text before the first match, here "ab" at 0..2. When there is no match,
        // it covers the whole string.
        if (lastEndIndex>0){
            builder.setSpan(new ForegroundColorSpan(lightColor), 0, lastEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;

    }

    /**
     * Start and end offsets of one match in the original text: start is the opening delimiter and
     * end is one past the closing delimiter.
     */
    public static class Range {
        public final int start;
        public final int end;

        public Range(int start, int end){
            this.start = start;
            this.end = end;
        }
    }
}
