/*
 * Tracking event record built through the nested Builder. Each instance captures a trace id, two
 * MonotonicClock readings, a foreground flag and the current process and thread ids when it is
 * created. Because the Builder creates its instance at once, these values reflect when the Builder
 * was made, not when build() is called. The Builder's setters fill channel, code, message, params
 * and bizId and return the Builder for chaining.
 */
package app.tracking.event;

import android.os.Process;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.util6.ActivityLifecycleTracker;
import app.util6.IdGenerator;
import app.util6.MonotonicClock;

public class EventInfo {

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public String channel;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public int code;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public String message;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public Map<String, Object> params;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public String bizId;
    @SuppressWarnings("unused")
    public final String traceId = IdGenerator.newShortId();
    @SuppressWarnings("unused")
    public long wallTime = MonotonicClock.elapsedMicros();
    @SuppressWarnings("unused")
    public long uptime = MonotonicClock.currentMicros();
    /**
     * 1 when ActivityLifecycleTracker reports the app in the foreground, otherwise 2.
     */
    @SuppressWarnings("unused")
    public int processType = (ActivityLifecycleTracker.isForeground() ? 1 : 2);
    public int pid = Process.myPid();
    public int tid = Process.myTid();

    public static final class Builder {
        /**
         * build() returns this same instance, so calling it twice gives the same object, and
         * setter calls after build() still change it.
         */
        private final EventInfo event = new EventInfo();

        public Builder setParams(Map<String, Object> params) {
            // A null or empty map leaves params null; otherwise a shallow HashMap copy is stored,
            // so later changes to the caller's map are not seen.
            if (params != null && !params.isEmpty())
                event.params = new HashMap<>(params);
            return this;
        }

        public EventInfo build() {
            return event;
        }

        public Builder setCode(int code) {
            event.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            event.message = message;
            return this;
        }

        public Builder setChannel(String channel) {
            event.channel = channel;
            return this;
        }

        public Builder setBizId(@NonNull String bizId) {
            event.bizId = bizId;
            return this;
        }
    }
}
