package logging;

import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.util.StringHasher;
import com.garvidor.didi.lib.SecurityLib;

/**
 * The security SDK's environment lookup and its log: query gives the environment tag that the
 * requests to a url carry (a hash of this device's fingerprint and the url, so that the server
 * tells which device and which environment a request comes from); write puts a line in the app's
 * log under the given tag.
 */
public final class LogSink {

    private LogSink() {
    }

    /** The environment tag for the url; null when there is no url or the app is not up yet. */
    public static String query(String url) {
        DriverApplication app = DriverApplication.getInstance();
        if (url == null || app == null) {
            return null;
        }
        String fingerprint = SecurityLib.getFingerprint(app);
        return fingerprint == null ? null : StringHasher.hash(fingerprint + "|" + url);
    }

    public static void write(String tag, String message) {
        LoggerFactory.getLogger(tag).info(message);
    }
}
