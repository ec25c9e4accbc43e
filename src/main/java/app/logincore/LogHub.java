package app.logincore;

import android.util.Log;

/**
 * One place where the login code's log lines go: android.util.Log, under the tag "Login".
 */
public class LogHub {

    private static final LogHub INSTANCE = new LogHub();

    public static LogHub getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("Login", message);
    }
}
