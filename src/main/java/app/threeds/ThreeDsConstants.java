/*
 * Static holder of 3-D Secure SDK constants: name and version strings, one-character code arrays,
 * supported protocol versions and a shared list of JSONObjects.
 */
package app.threeds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ThreeDsConstants {
    public static String sdkVersion;
    public static String sdkName;

    private static int seed = 0;

    public static final char[] emptyChars = new char[0];
    public static final char[] yChars = "Y".toCharArray();
    public static final char[] yesChars = "Y".toCharArray();
    public static final char[] noChars = "N".toCharArray();
    public static final char[] methodCodes = "01".toCharArray();
    public static final char[] challengeCodes = "06".toCharArray();

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> supportedVersions = Arrays.asList("2.1.0", "2.2.0");

    /**
     * Only the reference is final; the list itself can be changed by any caller.
     */
    public final static List<JSONObject> jsonCache = new ArrayList<>();

    public static final boolean enabled = true;

    private static int state = 1;
    static {
        // With seed 0 this gives ((0 & 15) << 1) + (0 ^ 15) = 15 and 15 % 128 = 15, which is odd.
        state = (((seed & 15) << 1) + (seed ^ 15)) % 128;
        // fails class initialization when the sum is even; never the case while seed stays 0
        if (state % 2 == 0) {
            throw null;
        }

    }

    static {
        // Static blocks run in textual order, so these values are set only after the check above
        // has passed.
        sdkName = "3DS_LOA_SDK_CACC_020100_00063";
        sdkVersion = "2.2.7-5";
    }
}
