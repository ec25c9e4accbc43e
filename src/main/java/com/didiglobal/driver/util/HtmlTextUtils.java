package com.didiglobal.driver.util;

import android.text.Html;

/**
 * 封装Html字符串的辅助类
 */
public class HtmlTextUtils {

    /**
     * 把"{"、"}"做大号色化的字符串处理
     *
     * @param color 16进制颜色字符串
     */
    public static String toBigColorHtml(String text, String color) {
        // 包了{}的东西变成大号字体并着色，且需要换行
        if (!ViewTextUtils.isBlank(text)) {
            text = text.replace("{", "<big><font color='" + color + "'>");
            // The closing tag here is "</big>", so each "}" closes the big element opened by "{".
            text = text.replace("}", "</font></big>");
            text = text.replace("\n", "<br>");  // 需要换行
        }

        return text;
    }

    /**
     * 把"{"、"}"做加粗色化的字符串处理
     *
     * @param color 16进制颜色字符串
     */
    public static String toBoldColorHtml(String text, String color) {
        if (!ViewTextUtils.isBlank(text)) {
            text = text.replace("{", "<b><font color='" + color + "'>");
            // As above, "}" emits "</b>" to close the bold element.
            text = text.replace("}", "</font></b>");
            text = text.replace("\n", "<br>");  // 需要换行
        }
        return text;
    }

    /**
     * 把"{"、"}"做简单色化的字符串处理(无加粗)
     *
     * @param color 16进制颜色字符串
     */
    public static String toColorHtml(String text, String color) {
        if (!ViewTextUtils.isBlank(text)) {
            text = text.replace("{", "<font color='" + color + "'>");
            text = text.replace("}", "</font>");
            text = text.replace("\n", "<br>");  // 需要换行
            // Also converts the two-character escape backslash-n, such as text arriving with a
            // literal "\n", into a line break.
            text = text.replace("\\n", "<br>");

        }
        return text;
    }

    /**
     * 把"{"、"}"做文本处理并生成Html字符串,范围内的文字颜色设置为橙色
     */
    public static CharSequence toDefaultColorHtml(String text) {
        // Fixed orange accent colour used for the braced spans.
        return toSpannedHtml(text, "#ff8903");
    }

    public static CharSequence toSpannedHtml(String text, String color) {
        // Blank input comes back unchanged from toColorHtml; a null text therefore reaches
        // Html.fromHtml as null.
        return Html.fromHtml(HtmlTextUtils.toColorHtml(text, color));
    }
}
