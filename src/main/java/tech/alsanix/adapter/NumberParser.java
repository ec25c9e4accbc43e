/*
 * Converts strings to boxed numbers without throwing. On any exception, each parse method reports
 * the target type's name against "string" to ParseErrorLogger and returns zero of that type.
 */
package tech.alsanix.adapter;

import android.text.TextUtils;

import com.google.gson.stream.JsonToken;
import com.garvidor.didi.tnet.bff.gsonadapter.NumberType;

public class NumberParser {
    // Blank input counts as zero; input that is not a number does not.
    public static boolean isZero(String sz) {
        if (sz == null) {
            sz = "";
        } else {
            sz = sz.replaceAll(" ", "");
        }
        if (TextUtils.isEmpty(sz)) {
            return true;
        }
        try {
            // Spaces are already removed, so " 0 . 0 " becomes "0.0", which parses to 0.0 and is
            // below 1.0E-5; "0.001" is not below it.
            if (Double.valueOf(sz).doubleValue() < 1.0E-5d) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static Double parseDouble(String str) {
        try {
            return Double.valueOf(str);
        } catch (Exception e) {
            ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(NumberType.NUMBER_TYPE_DOUBLE), ParseErrorLogger.typeNames.get(JsonToken.STRING));
            return Double.valueOf(0.0d);
        }
    }

    public static Float parseFloat(String str) {
        try {
            return Float.valueOf(str);
        } catch (Exception e) {
            ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(NumberType.NUMBER_TYPE_FLOAT), ParseErrorLogger.typeNames.get(JsonToken.STRING));
            return Float.valueOf(0.0f);
        }
    }

    public static Integer parseInt(String str) {
        try {
            // A null, a decimal such as "12.5" or a value past the int range such as "3000000000"
            // each throw here, so each yields 0 after a report whose origin is "int".
            return Integer.valueOf(str);
        } catch (Exception e) {
            ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(NumberType.NUMBER_TYPE_INT), ParseErrorLogger.typeNames.get(JsonToken.STRING));
            return Integer.valueOf(0);
        }
    }

    public static Long parseLong(String str) {
        try {
            return Long.valueOf(str);
        } catch (Exception e) {
            ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(NumberType.NUMBER_TYPE_LONG), ParseErrorLogger.typeNames.get(JsonToken.STRING));
            return Long.valueOf(0);
        }
    }
}
