package userinfo;

import app.core.log.DriverLogger;

/**
 * Debug log of the app config: each line goes to the driver log under the tag "UserInfoApi".
 */
public final class UserInfoApi {

    private UserInfoApi() {
    }

    public static void debugLog(String message) {
        DriverLogger.getInstance().debugMessageWithTag("UserInfoApi", message);
    }
}
