/*
 * Answers whether an error code string is one of two fixed codes; null or empty input yields
 * false.
 */
package app.navigation3;

import android.text.TextUtils;

import java.util.HashSet;

public class ErrorCodeWhitelist {

    private static HashSet<String> allowedCodes = new HashSet<>();

    static {
        allowedCodes.add("30070");
        allowedCodes.add("30071");
    }

    public static boolean isAllowedCode(String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            return false;
        }
        if (allowedCodes.contains(errorCode)) {
            return true;
        }
        return false;
    }
}
