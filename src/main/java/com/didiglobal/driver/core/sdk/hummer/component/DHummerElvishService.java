/*
 * Static number helpers for scripts. They format a number for the locale at a given precision,
 * parse localized text back into a plain number string and look up a scale, each by delegating to
 * a formatter singleton.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import com.didi.hummer.annotation.Component;
import com.didi.hummer.annotation.JsMethod;
import com.didiglobal.driver.core.support.manager.LocalizationManager;

import formatter.DistanceFormatter;

/**
 * 封装数字操作等通用接口
 */
@Component
public class DHummerElvishService {

    /**
     * 将指定精度的数字转成今符合区域特征的 String
     *
     * @param value double
     * @return 精度为 precision, 符合区域特征的数字
     */
    @JsMethod
    public static String parse2String(String value, int precision, String defaultValue) {
        try {
            // Any failure falls back to defaultValue. That covers parseDouble on null or
            // non-numeric text such as "abc", and any exception thrown while formatting.
            Double parsedValue = Double.parseDouble(value);
            return LocalizationManager.Companion.getInstance().formatNumber(parsedValue, precision);
        } catch (Exception e) {
            // 解析异常时返回默认值
            return defaultValue;
        }
    }

    /**
     * 解析基本的本地话数字
     *
     * @param value String 型的数字
     * @return 解析之后的数字字符串，解析失败时返回 defaultValue
     */
    @JsMethod
    public static String parseNumberSafety(String value, String defaultValue) {
        Number number = DistanceFormatter.Companion.getInstance().parseNumber(value, null);
        if (number != null) {
            // valueOf uses the returned Number's own toString, so the text depends on its concrete
            // type. A null result from the parser yields defaultValue.
            return String.valueOf(number);
        }
        return defaultValue;
    }

    /**
     * This uses the fully qualified elvish.DistanceFormatter, a separate class from the imported
     * formatter.DistanceFormatter used above.
     */
    @JsMethod
    public static int getNumberPrecision(int precision) {
        return elvish.DistanceFormatter.get().getScale(precision);
    }

}
