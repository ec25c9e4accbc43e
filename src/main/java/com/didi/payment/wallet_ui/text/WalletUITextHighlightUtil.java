/*
 * Turns strings that mark sections with delimiters (by default a "{" and the next "}") into styled
 * text. The delimiters are removed and the enclosed text gets a foreground color, and depending on
 * the method also bold or an absolute size. The highlight methods collect every regex match as a
 * Range on a Stack and pop them last-first, so deleting two characters of a later match never
 * moves the indices of earlier ones. The changeColor methods instead compute offsets in the
 * stripped string while scanning. They set the plain text on a TextView, then apply color spans to
 * that view's text in a second step.
 */
package com.didi.payment.wallet_ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WalletUITextHighlightUtil {

    /**
     * Matches a "{", any run of characters other than "}", and a "}". A "{" inside is allowed, so
     * "{a{b}" is one match: only its first and last characters are removed, leaving "a{b".
     */
    private static final String regularExpression = "\\{[^}]*\\}";

    /**
     * 将字符串根据特定范围进行着色(字符串根据特定规则圈出需要更换颜色的内容)
     * @param color 颜色
     * @param sequence 字符串
     */
    public static SpannableStringBuilder highlight(int color, CharSequence sequence) {

        // Same as the three-argument overload with bold off; null or empty input returns null.
        return highlight(sequence, color, false);
    }


    /**
     * 将字符串根据特定范围进行着色(字符串根据特定规则圈出需要更换颜色的内容)
     * @param color 颜色
     * @param sequence 字符串
     * @param isBold 需要高亮显示的文字是否需要变粗
     */
    public static SpannableStringBuilder highlight(CharSequence sequence, int color, boolean isBold) {

        // Null or empty input yields null, not an empty builder, so callers must check the result.
        if (TextUtils.isEmpty(sequence)) {

            return null;
        }

        int start;
        int end;
        // Match ranges are in the coordinates of the untouched input. The stack returns them from
        // the last match to the first, so each deletion happens to the right of every range still
        // waiting.
        Stack<Range> rangeStack = new Stack<>();
        Pattern pattern = Pattern.compile(regularExpression);
        Matcher matcher = pattern.matcher(sequence);

        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            rangeStack.push(new Range(start, end));
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(sequence);

        while (rangeStack.size() > 0) {

            Range heightLightRange = rangeStack.pop();

            // Example: for "ab{cd}e" the match is start 2, end 6. Removing index 2 gives "abcd}e"
            // and moves the "}" from 5 to 4, which is end - 2. The span then covers "cd" at 2..4.
            ssb.delete(heightLightRange.start, heightLightRange.start + 1);
            ssb.delete(heightLightRange.end - 2, heightLightRange.end - 1);

            //遇到第一个'{'字符、取'{'在字符串中的索引为起点；第二个'}'取在第二个；索引-2去除的是前面去除'{'、'}'两个字符，得到终点索引值
            ssb.setSpan(new ForegroundColorSpan(color), heightLightRange.start, heightLightRange.end - 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Bold uses exclusive-inclusive while the color uses inclusive-inclusive, so text
            // later inserted at the start edge takes the color but not the bold.
            if (isBold)
                ssb.setSpan(new StyleSpan(Typeface.BOLD), heightLightRange.start, heightLightRange.end - 2,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return ssb;
    }


    /**
     * 将字符串根据特定范围进行着色(字符串根据特定规则圈出需要更换颜色的内容)
     *
     * @param color1             颜色
     * @param sequence        字符串
     */
    public static SpannableStringBuilder highlight(SpannableStringBuilder sequence,
                                                   int color1, int textSize, boolean isBold) {
        // Delegates with the default brace pattern; the given builder is edited in place and
        // returned.
        return highlight(regularExpression, sequence, color1, textSize, isBold);
    }

    /**
     * 将字符串根据特定范围进行着色(字符串根据特定规则圈出需要更换颜色的内容)
     *
     * @param regularExpression  正则
     * @param color1             颜色
     * @param s                  字符串
     */
    public static SpannableStringBuilder highlight(String regularExpression, SpannableStringBuilder s,
                                                   int color1, int textSize, boolean isBold) {

        // Returns null when either the text or the pattern is empty. Whatever pattern is passed,
        // each match loses exactly its first and last character. Spans therefore only fit patterns
        // that begin and end with a one-character delimiter.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(regularExpression)) {

            return null;
        }

        int start;
        int end;
        Stack<Range> rangeStack = new Stack<>();
        Pattern pattern = Pattern.compile(regularExpression);
        Matcher matcher = pattern.matcher(s);

        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            rangeStack.push(new Range(start, end));
        }

        Range heightLightRange;

        while (rangeStack.size() > 0) {
            heightLightRange = rangeStack.pop();
            //从后往前删除'{'、'}'两个符号，前面范围的索引不受影响
            s.delete(heightLightRange.start, heightLightRange.start + 1);
            s.delete(heightLightRange.end - 2, heightLightRange.end - 1);
            //遇到第一个'{'字符、取'{'在字符串中的索引为起点；第二个'}'取在第二个；索引-2去除的是前面去除'{'、'}'两个字符
            s.setSpan(new ForegroundColorSpan(color1), heightLightRange.start, heightLightRange.end - 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // A size of zero or less leaves the size alone. A positive value goes into
            // AbsoluteSizeSpan, which reads it as pixels.
            if (textSize > 0) {
                s.setSpan(new AbsoluteSizeSpan(textSize),  heightLightRange.start, heightLightRange.end - 2,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (isBold)
                s.setSpan(new StyleSpan(Typeface.BOLD), heightLightRange.start, heightLightRange.end - 2,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The same builder that was passed in comes back, so its deletions and spans are visible
        // to every holder of that object.
        return s;
    }


    /**
     * 将字符串根据特定范围进行着色(字符串根据特定规则圈出需要更换颜色的内容)
     *
     * @param color1             颜色资源id
     * @param s                  字符串
     */
    public static CharSequence highlight(Context context, String s, int color1) {

        // Unlike the other highlight overloads, empty input returns an empty string rather than
        // null.
        if (TextUtils.isEmpty(s)) {

            return "";
        }

        Pattern pattern = Pattern.compile(regularExpression);
        Matcher matcher = pattern.matcher(s);
        Stack<Range> rangeStack = new Stack<>();

        int start, end;
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            rangeStack.push(new Range(start, end));
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        Range heightLightRange;
        // color1 is a color resource id, not a color value. Zero or a negative id falls back to
        // the platform black resource, which is then resolved through the context's resources.
        int defColor = color1 > 0 ? color1 : android.R.color.black;
        int color = context.getResources().getColor(defColor);

        while (rangeStack.size() > 0) {

            heightLightRange = rangeStack.pop();
            //从后往前删除'{'、'}'两个符号，前面范围的索引不受影响
            ssb.delete(heightLightRange.start, heightLightRange.start + 1);
            ssb.delete(heightLightRange.end - 2, heightLightRange.end - 1);
            //遇到第一个'{'字符、取'{'在字符串中的索引为起点；第二个'}'取在第二个；索引-2去除的是前面去除'{'、'}'两个字符
            ssb.setSpan(new ForegroundColorSpan(color), heightLightRange.start, heightLightRange.end - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return ssb;

    }

    /**
     * Uses single-character braces as tags, which the offset arithmetic in the next overload
     * depends on.
     */
    public static void changeColor(TextView textView, String s, @ColorInt int... colors) {
        changeColor(textView, s, "{", "}", colors);
    }

    /**
     * 改变字符串中文字的颜色
     * 用{}标记颜色改变的范围，并从colors数组中取颜色给{}标记的文字上色，多个范围用一个数组
     *
     * @param textView
     * @param colors
     */
    public static void changeColor(final TextView textView,
                                   String s,
                                   String leftTag,
                                   String rightTag,
                                   @ColorInt int... colors) {

        List<Integer> rightList = new ArrayList<>();
        List<Integer> leftList = new ArrayList<>();

        // Tag length is fixed at one character, so the offset arithmetic below only lines up when
        // both tags are single characters.
        final int len = 1;
        int leftIndex = 0;
        int index = 0;

        // Scans pairs left to right. The index-th opening tag shifts left by the 2*index tags
        // removed before it, and its closing tag by one more for its own opening tag. For
        // "a{b}c{d}", pair 0 gives 1 and 3-1=2, and pair 1 gives 5-2=3 and 7-3=4. That selects "b"
        // at [1,2) and "d" at [3,4) in "abcd".
        while (true) {
            int leftPosition = s.indexOf(leftTag, leftIndex);
            if (leftPosition > -1) {
                leftList.add(leftPosition - index * 2 * len);
            } else {
                break;
            }

            int rightPosition = s.indexOf(rightTag, leftPosition + len);
            // An opening tag with no closing tag ends the scan after its left offset was stored.
            // The two lists then differ in size, so no color is applied below.
            if (rightPosition < 0) {
                break;
            }
            rightList.add(rightPosition - (index * 2 + 1) * len);
            leftIndex = rightPosition;
            ++index;
        }

        //去除{}标签
        s = s.replace(leftTag, "");
        s = s.replace(rightTag, "");
        // Every occurrence of either tag is removed, paired or not. The stripped text is set on
        // the view before any check, so the view shows it even when no colors are applied.
        textView.setText(s);

        if (colors == null || colors.length == 0 || leftList.size() <= 0 || leftList.size() != rightList.size()) {
            return;
        }

        final int length = leftList.size();

        int[] colorsCopy = new int[length];

        int left[] = new int[length];
        int right[] = new int[length];

        for (int i = 0; i < length; ++i) {
            // With fewer colors than pairs, the extra pairs reuse the first color; extra colors
            // are ignored.
            colorsCopy[i] = colors.length - 1 < i ? colors[0] : colors[i];
            left[i] = leftList.get(i);
            right[i] = rightList.get(i);
        }

        // The second step reads the text back from the view, so it relies on the setText above
        // having run.
        changeColor(textView, colorsCopy, left, right, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 改变字符串中文字的颜色
     * 1.用curTypeLeftFlag rightFlag 标记字符串中需要改变颜色字段的left, right坐标
     * 2.得到对应{}标签 左右选中字符串的left right坐标
     * 3.setSpan
     *
     * @param textView
     * @param colors
     * @param leftFlag
     * @param rightFlag
     * @param flag
     */
    public static void changeColor(TextView textView, int[] colors, int[] leftFlag, int[] rightFlag, int flag) {
        // Spans are built on a copy of the view's current text and set back only after the loop.
        // colors and rightFlag are read at the same index as leftFlag, so each needs at least
        // leftFlag.length entries.
        SpannableString spannableString = new SpannableString(textView.getText());

        for (int i = 0; i < leftFlag.length; ++i) {
            // If any range ends past the text, the method returns before setText. No span reaches
            // the view, including ones added in earlier iterations.
            if (spannableString.length() < rightFlag[i]) {
                return;
            }
            spannableString.setSpan(new ForegroundColorSpan(colors[i]), leftFlag[i], rightFlag[i], flag);
        }

        textView.setText(spannableString);
    }

    /**
     * Colors every character: marked sections get leftRightTagTxtColor and all text outside them
     * gets curTypeTxtColor. Null or empty input returns null.
     */
    public static CharSequence highlight(String s, int curTypeTxtColor, int leftRightTagTxtColor) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }

        //方法：把两个"{"， 替换成 "{"；把两个"}"替换成"}"
        s = s.replace("{{", "{");
        // Collapsing happens before matching, so "{{a}}" is treated exactly like "{a}".
        s = s.replace("}}", "}");

        Pattern pattern = Pattern.compile(regularExpression);
        Matcher matcher = pattern.matcher(s);
        int start;
        int end;
        Stack<Range> rangeStack = new Stack<>();

        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            rangeStack.push(new Range(start, end));
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        // len marks the end of the plain stretch after the match being handled. It starts at the
        // full length and, after each match, becomes that match's start.
        int len = ssb.length();

        Range heightLightRange;

        while (rangeStack.size() > 0) {
            heightLightRange = rangeStack.pop();
            //从后往前删除'{'、'}'两个符号，前面范围的索引不受影响
            ssb.delete(heightLightRange.start, heightLightRange.start + 1);
            ssb.delete(heightLightRange.end - 2, heightLightRange.end - 1);

            len -= 2; //已经删除了两个"{"、"}"，所以相应的，总的字段长度要缩短2格了。

            //需要改变颜色的字段
            ssb.setSpan(new ForegroundColorSpan(leftRightTagTxtColor), heightLightRange.start, heightLightRange.end - 2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            //不需要改变颜色的字段
            ssb.setSpan(new ForegroundColorSpan(curTypeTxtColor), heightLightRange.end - 2, len,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // Example "x{ab}y{c}z": the later match [6,9) colors "c", then "z" up to len 8. len
            // becomes 6, and after the earlier match's two braces go it drops to 4. So "ab" is
            // [1,3) and "y" is [3,4). len ends at 1 and the final span covers "x".
            len = heightLightRange.start;

        }

        // With no matches, len is still the full length and the whole string takes
        // curTypeTxtColor. When the text starts with a match, len is 0 and no leading span is set.
        if (len > 0) {
            ssb.setSpan(new ForegroundColorSpan(curTypeTxtColor), 0, len,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return ssb;
    }


    /**
     * Start (inclusive) and end (exclusive) of one match, measured in the text before any
     * delimiter was deleted.
     */
    public static class Range {
        final public int start;
        final public int end;

        public Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

}
