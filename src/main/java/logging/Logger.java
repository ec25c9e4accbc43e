package logging;

import android.util.Log;

/** The face SDK's log of caught errors (Android's log, tag "DiFace"). */
public final class Logger {

    private Logger() {
    }

    public static void error(Throwable throwable) {
        Log.e("DiFace", String.valueOf(throwable.getMessage()), throwable);
    }
}
