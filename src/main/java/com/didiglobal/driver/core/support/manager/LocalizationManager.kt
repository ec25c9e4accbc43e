/*
 * Parses and formats numbers for display in the current app language. formatNumber, formatValue,
 * parseDouble and parseFloatOrNull read the global_driver_elvish_sdk_off toggle on every call.
 * When the toggle allows it, they use a java.text NumberFormat built from LanguageManager's
 * locale; otherwise the work goes to DistanceFormatter. Exceptions in the NumberFormat paths
 * become an empty string, 0.0 or null. One shared instance is reached through the companion.
 */
package com.didiglobal.driver.core.support.manager

import com.didichuxing.driver.sdk.lang.LanguageManager
import com.didiglobal.driver.util.ViewTextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import experiment.ExperimentManager
import elvish.DistanceFormatter

/**
 * 本地化管理类
 */
class LocalizationManager private constructor() {

    /**
     * 解析数字字符串，支持Elvish
     * @param numberText String
     * @return 阿拉伯数字字符串
     */
    fun normalizeNumberString(numberText: String?): String {
        // A null input falls through to orEmpty and gives an empty string, and so does a value the
        // parser cannot read. A BigDecimal keeps its exact digits, while any other Number is shown
        // as a Double, so 3 becomes "3.0".
        return numberText?.let {
            return DistanceFormatter.get().parse(it, null)?.let { value ->
                when (value) {
                    is BigDecimal -> value.toString()
                    else -> value.toDouble().toString()
                }
            } ?: ""
        }.orEmpty()
    }

    /**
     * 格式化数字，这个方法不会忽略国家的千分化习惯以及允许指定精度
     * @param number Double
     * @param scale 精度
     * @return 格式化后的字符串
     */
    fun formatNumber(number: Double, scale: Int): String {
        return if (ExperimentManager.getToggle("global_driver_elvish_sdk_off").allow()) {
            try {
                val format = createNumberFormat()
                // A negative scale keeps the locale's defaults. Otherwise the fraction digits are
                // fixed and rounding goes away from zero, so scale 2 turns 1.231 into "1.24" and 1
                // into "1.00" in an English locale.
                if (scale >= 0) {
                    format.maximumFractionDigits = scale
                    format.roundingMode = RoundingMode.UP
                    format.minimumFractionDigits = scale
                }
                format.format(number)
            } catch (e: Exception) {
                ""
            }
        } else {
            // This branch does not use scale.
            DistanceFormatter.get().format(number, -1, 1)
        }
    }

    /**
     * 格式化数字，这个方法不会忽略国家的千分化习惯，使用Number
     * @param value Number
     * @return 格式化后的字符串
     */
    fun formatValue(value: Number): String {
        return if (ExperimentManager.getToggle("global_driver_elvish_sdk_off").allow()) {
            try {
                val format = createNumberFormat()
                // The digit count comes from DistanceFormatter even in the NumberFormat branch.
                val scale = DistanceFormatter.get().getScale(1)
                if (scale >= 0) {
                    format.maximumFractionDigits = scale
                    format.roundingMode = RoundingMode.UP
                    format.minimumFractionDigits = scale
                }
                format.format(value)
            } catch (e: Exception) {
                ""
            }
        } else {
            DistanceFormatter.get().format(value, -1, 1)
        }
    }

    /**
     * 解析数字
     * @param numberStr String
     * @return Double
     */
    fun parseDouble(numberStr: String?): Double {
        return if (ExperimentManager.getToggle("global_driver_elvish_sdk_off").allow()) {
            if (ViewTextUtils.isBlank(numberStr)) {
                0.0
            } else try {
                // NumberFormat.parse reads the longest leading number and ignores trailing text,
                // so "12km" gives 12.0.
                createNumberFormat().parse(numberStr!!)?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }
        } else {
            numberStr?.let {
                DistanceFormatter.get().parse(it)?.toDouble()
            } ?: 0.0
        }
    }

    /**
     * 解析数字
     * @param numberStr String
     * @return Float?
     */
    fun parseFloatOrNull(numberStr: String?): Float? {
        return if (ExperimentManager.getToggle("global_driver_elvish_sdk_off").allow()) {
            if (ViewTextUtils.isBlank(numberStr)) {
                null
            } else try {
                val format = createNumberFormat()
                numberStr?.let {
                    // 按当前区域格式解析
                    // The value comes from the locale format, so in a comma-decimal locale "1,5"
                    // gives 1.5.
                    format.parse(it)?.toFloat()
                }
            } catch (e: Exception) {
                null
            }
        } else {
            numberStr?.let { str ->
                try {
                    DistanceFormatter.get().parse(str)?.toFloat()
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    companion object {

        /**
         * lazy builds the single instance on first use, synchronized by default.
         */
        val instance by lazy {
            LocalizationManager()
        }
    }

    /**
     * 创建用于格式化数字的format，其中使用了当前语言的区域信息
     * @return NumberFormat
     */
    private fun createNumberFormat(): NumberFormat {
        return NumberFormat.getInstance(LanguageManager.getInstance().locale)
    }

    /**
     * 如果不知道精度，可以使用默认的格式化
     *
     * @param number Double
     * @return String
     */
    fun formatWithDefaultPrecision(number: Double): String {
        // In the DistanceFormatter branch of formatNumber this scale is not used.
        return formatNumber(number, DistanceFormatter.get().getScale(1))
    }
}
