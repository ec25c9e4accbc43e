/*
 * Validates card form input: an MM/yy expiry that names a real month not earlier than the current
 * one, a value's length after spaces are removed, and a card number's Luhn checksum. checkDate
 * splits the text and passes the parts to isMonth and then isFutureDate, and each public check
 * returns false on empty input.
 */
package com.didi.payment.creditcard.base.utils;

import android.text.TextUtils;

import com.didi.sdk.util.StringUtils2;

import java.util.Calendar;

/**
 * 检测工具类
 */
public class PaymentCheckUtil {

    private final static String[] MONTHS = {"01", "02","03", "04","05", "06","07", "08","09", "10","11", "12"};

    /**
     * 检测format格式：MM/yy
     */
    public static boolean checkDate(String format) {
        if(TextUtils.isEmpty(format)) {
            return false;
        }

        // Every slash is dropped, so "12/30" and "12//30" both become "1230"; any result that is
        // not four characters is rejected.
        format = format.replaceAll("/", "");

        if(format.length() == 4) {
            // Two-digit years are read as 20xx, so "30" becomes 2030.
            String year = "20" + format.substring(2, 4);

            String month = format.substring(0, 2);

            // isMonth runs first, so a month such as "13" or "1a" is rejected before it reaches
            // parseInt.
            return isMonth(month)&&isFutureDate(year, month);
        }

        return false;
    }

    /**
     * 检查去掉空格后的长度是否在min和max之间
     */
    public static boolean checkLength(String value, int min, int max) {
        if(StringUtils2.isEmpty(value)) {
            return false;
        }

        value = PaymentTextUtil.replaceAllSpace(value);

        // Both bounds are inclusive.
        return value.length()>=min&&value.length()<=max;
    }

    /**
     * Luhn算法验证一串数字的有效性
     * 1.从右到左取偶数位，乘2；乘2后大于9的，将十位和各位相加，例：7*2=14 => 1+4=5
     * 2.将步骤 1 的结果加上 奇数位之和（未经过乘2的数）
     * 3.将步骤 2 的结果整除10，余数为0则校验成功，否则失败
     */
    public static boolean checkLuhn(String cardNumber) {
        if(StringUtils2.isEmpty(cardNumber)) {
            return false;
        }

        // Only spaces are removed; a dash or any other non-digit makes the loop return false.
        cardNumber = cardNumber.replaceAll(" ", "");
        int sum = 0;
        boolean alternate = false;

        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            if(!Character.isDigit(cardNumber.charAt(i))) {
                return false;
            }
            int n = Integer.parseInt(cardNumber.substring(i, i + 1));
            // alternate starts false at the rightmost check digit, so every second digit from the
            // right is doubled; "79927398713" sums to 70 and passes.
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    // A doubled digit is at most 18, so n % 10 + 1 equals its digit sum, for
                    // example 14 becomes 5.
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        return (sum % 10 == 0);
    }

    /** 判断字符串是否为月份 */
    private static boolean isMonth(String month) {
        if(StringUtils2.isEmpty(month)) {
            return false;
        }
        for (String str : MONTHS) {
            if (str.equals(month)) {
                return true;
            }
        }
        return false;
    }

    /** 判断字符串中表示的日期是否为未来日期 */
    private static boolean isFutureDate(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to compare with months 1 to 12.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int tempYear = Integer.parseInt(year);
        int tempMonth = Integer.parseInt(month);

        // The current month counts as valid, so a card expiring this month passes.
        return (tempYear > currentYear)
                || (tempYear == currentYear && tempMonth >= currentMonth);
    }
}
