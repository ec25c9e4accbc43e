package push;

import android.content.Context;

/**
 * The device's push token as the push service last handed it over; null before the first one.
 */
public final class PushTokenProvider {

    private static volatile String pushToken;

    private PushTokenProvider() {
    }

    static void onTokenReceived(String token) {
        pushToken = token;
    }

    public static String getPushToken(Context context) {
        return pushToken;
    }
}
