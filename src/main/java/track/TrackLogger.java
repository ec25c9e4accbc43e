/*
 * Writes info-level lines to the track logger, each prefixed with a caller-supplied tag.
 */
package track;

import com.didi.sdk.logging.LoggerFactory;
import logcore.Logger2;

public class TrackLogger {

    private static final Logger2 logger = LoggerFactory.getLogger("TrackSDK", "track");

    public static void log(String class1, String msg) {
        // Tag and message are joined with a pipe, and any exception thrown while logging is
        // swallowed so that logging cannot fail the caller.
        try {
            logger.info(class1 + "|" + msg);
        } catch (Exception e) {
            new StringBuilder().append("Exception ").append(e.toString());
        }
    }
}
