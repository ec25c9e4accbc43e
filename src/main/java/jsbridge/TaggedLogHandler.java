/*
 * Handles script log calls with a separate tag argument instead of a message prefix: reads a
 * numeric level and a string message, logs levels 0 to 3 locally, sends the message to the debug
 * channel when present, then appends and flushes it in the container's log buffer.
 */
package jsbridge;

import android.text.TextUtils;

import com.didi.dimina.container.DMMina;
import com.didi.dimina.container.jsengine.HawaiiYawHandler;
import com.didi.dimina.container.util.JalvalioLog;

public class TaggedLogHandler implements JsHandler {

    DMMina container;

    public TaggedLogHandler(DMMina container) {
        this.container = container;
    }

    @Override
    public Object invoke(HawaiiYawHandler args) {
        Object level = null;
        Object msg = null;

        // Read errors are swallowed, leaving nulls that the check below rejects.
        try {
            level = args.get(0);
            msg = args.get(1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Rejected calls are reported at error level and return null without touching the channel
        // or buffer.
        if (args == null || args.length() < 2 || !(level instanceof Number) || !(msg instanceof String)) {
            JalvalioLog.error("console.log(Number type,String message) only accept two parameters");
            return null;
        }

        // Non-integer levels are truncated, so 3.9 becomes 3.
        int levelInt = ((Number) level).intValue();
        String msgStr = String.valueOf(msg);
        // Empty messages stop here and reach neither channel nor buffer.
        if (TextUtils.isEmpty(msgStr)) {
            return null;
        }

        // Uses the two-argument tag form of JalvalioLog; levels outside 0 to 3 skip local logging
        // only.
        switch (levelInt) {
            case 0:
                JalvalioLog.info("tag_engine", msgStr);
                break;
            case 1:
                JalvalioLog.debug("tag_engine", msgStr);
                break;
            case 2:
                JalvalioLog.warn("tag_engine", msgStr);
                break;
            case 3:
                JalvalioLog.error("tag_engine", msgStr);
                // Error-level messages are also echoed to standard error.
                System.err.println(msgStr);
                break;
            default:
                break;
        }


        if (container.getDebugChannel() != null) {
            container.getDebugChannel().send("log", msgStr);
        }

        // Every accepted message is flushed at once, including levels such as 7 that skipped local
        // logging.
        container.getLogBuffer().append(levelInt, msgStr);
        container.getLogBuffer().flush();


        return null;
    }
}
