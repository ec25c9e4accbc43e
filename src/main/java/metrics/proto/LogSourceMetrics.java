/*
 * Immutable pair of a log source name (tag 1) and its list of LogEventDropped entries (tag 2),
 * built through LogSourceMetricsBuilder, which starts with an empty string and a fresh empty list.
 */
package metrics.proto;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogSourceMetrics {
    private static final LogSourceMetrics DEFAULT_INSTANCE = new LogSourceMetricsBuilder().build();
    private final List<LogEventDropped> logEventDropped;
    private final String logSource;

    public static final class LogSourceMetricsBuilder {
        private List<LogEventDropped> logEventDropped = new ArrayList();
        private String logSource = "";

        LogSourceMetricsBuilder() {
        }

        public LogSourceMetrics build() {
            return new LogSourceMetrics(this.logSource, Collections.unmodifiableList(this.logEventDropped));
        }

        /**
         * Stores the caller's list itself, and build() wraps it without copying, so later changes
         * the caller makes to that list show through getLogEventDroppedList; passing null makes
         * build() throw a NullPointerException from unmodifiableList.
         */
        public LogSourceMetricsBuilder setLogEventDroppedList(List<LogEventDropped> list) {
            this.logEventDropped = list;
            return this;
        }

        public LogSourceMetricsBuilder setLogSource(String str) {
            this.logSource = str;
            return this;
        }
    }

    LogSourceMetrics(String str, List<LogEventDropped> list) {
        this.logSource = str;
        this.logEventDropped = list;
    }

    public static LogSourceMetricsBuilder newBuilder() {
        return new LogSourceMetricsBuilder();
    }

    @Protobuf(tag = 2)
    public List<LogEventDropped> getLogEventDroppedList() {
        return this.logEventDropped;
    }

    @Protobuf(tag = 1)
    public String getLogSource() {
        return this.logSource;
    }
}
