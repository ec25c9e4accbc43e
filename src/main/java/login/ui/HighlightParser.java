/*
 * Turns brace-marked text into styled text. Each "{...}" segment loses its braces, and its inner
 * text gets a color span and, optionally, bold. Matches are collected first and then edited back
 * to front; highlight uses the theme's highlight color without bold.
 */
package login.ui;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import theme.ThemeUtil;

public class HighlightParser {

    /**
     * Holds half-open match bounds in the unedited text: start is the '{' and end is one past the
     * '}'.
     */
    public static class Range {
        public final int start;
        public final int end;

        public Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public static SpannableStringBuilder highlightBraces(
            CharSequence html, int color, boolean bold) {

        // Null or empty input returns null rather than an empty builder.
        if (TextUtils.isEmpty(html)) {
            return null;
        }

        // Each match ends at the first '}', so braces do not nest.
        Pattern pattern = Pattern.compile("\\{[^}]*\\}");
        Matcher matcher = pattern.matcher(html);
        Stack<Range> ranges = new Stack<Range>();
        while(matcher.find()) {
            ranges.push(new Range(matcher.start(), matcher.end()));
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(html);

        // Process from last to first so earlier offsets stay valid after deleting the braces
        while(ranges.size() > 0) {
            Range range = ranges.pop();
            builder.delete(range.start, range.start + 1);
            // Once the '{' is removed, the '}' that was at end-1 sits at end-2. For example,
            // "ab{cd}e" gives start 2 and end 6, becomes "abcde", and the span [2,4) covers "cd".
            builder.delete(range.end - 2, range.end - 1);

            builder.setSpan(new ForegroundColorSpan(color),
                    range.start, range.end - 2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            if(bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD),
                        range.start, range.end - 2,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

        }

        return builder;
    }

    public static SpannableStringBuilder highlight(CharSequence html) {
        return highlightBraces(html, ThemeUtil.getHighlightColor(), false);
   }

}
