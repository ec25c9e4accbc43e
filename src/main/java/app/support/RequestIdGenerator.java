/*
 * Builds an encoded request identifier and resets a counter. Nothing is set until init is called.
 */
package app.support;

import com.didi.hawaii.utils.IdEncoder;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestIdGenerator {
    private static AtomicInteger counter;
    private static boolean initialized;
    private static String requestId;

    /**
     * Concatenates the device identifier, the last 10 digits of the current milliseconds and a
     * random number in [1e9, 1e10). That number comes from (random·9 + 1)·1e9, so it always has 10
     * digits. The whole string is then encoded.
     */
    private static String buildRequestId() {
        String imei = DisplayUtil.getImei();
        StringBuilder sb = new StringBuilder(imei.length() + 20);
        sb.append(imei);
        String millis = Long.toString(System.currentTimeMillis());
        int length = millis.length();
        sb.append(millis.substring(length - 10, length));
        sb.append((long) (((Math.random() * 9.0d) + 1.0d) * 1.0E9d));
        return IdEncoder.encode(sb.toString());
    }

    /**
     * Each call makes a new identifier and restarts the counter at 0.
     */
    public static void init() {
        requestId = buildRequestId();
        counter = new AtomicInteger(0);
        initialized = true;
    }
}
