/*
 * Immutable client metrics record whose getters carry @Protobuf tags 1 to 4 (window, log-source
 * list, global metrics, app version) for the encoder. Callers outside this package build it
 * through newBuilder(); the builder starts with an empty app version, a null window, null global
 * metrics and an empty list. toByteArray passes this object to IoUtils.encode and returns the
 * result.
 */
package metrics.proto;

import com.google.firebase.encoders.proto.Protobuf;

import encoding.IoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientMetrics {
    private static final ClientMetrics DEFAULT_INSTANCE = new ClientMetricsBuilder().build();
    private final String appVersion;
    private final GlobalMetrics globalMetrics;
    private final List<LogSourceMetrics> logSourceMetrics;
    private final TimeWindow window;

    public static final class ClientMetricsBuilder {
        private String appVersion = "";
        private GlobalMetrics globalMetrics = null;
        private List<LogSourceMetrics> logSourceMetrics = new ArrayList();
        private TimeWindow window = null;

        ClientMetricsBuilder() {
        }

        /**
         * Appends without a null check, so a null entry is stored as given.
         */
        public ClientMetricsBuilder addLogSourceMetrics(LogSourceMetrics logSourceMetrics) {
            this.logSourceMetrics.add(logSourceMetrics);
            return this;
        }

        public ClientMetrics build() {
            // unmodifiableList wraps the builder's own list without copying, so entries added to
            // this builder after build() also appear in lists already returned; for example, call
            // build(), then addLogSourceMetrics(m), and the earlier record's list size goes from 0
            // to 1.
            return new ClientMetrics(this.window, Collections.unmodifiableList(this.logSourceMetrics), this.globalMetrics, this.appVersion);
        }

        public ClientMetricsBuilder setAppVersion(String str) {
            this.appVersion = str;
            return this;
        }

        public ClientMetricsBuilder setGlobalMetrics(GlobalMetrics globalMetrics2) {
            this.globalMetrics = globalMetrics2;
            return this;
        }

        public ClientMetricsBuilder setWindow(TimeWindow timeWindow) {
            this.window = timeWindow;
            return this;
        }
    }

    ClientMetrics(TimeWindow timeWindow, List<LogSourceMetrics> list, GlobalMetrics globalMetrics2, String str) {
        this.window = timeWindow;
        this.logSourceMetrics = list;
        this.globalMetrics = globalMetrics2;
        this.appVersion = str;
    }

    public static ClientMetricsBuilder newBuilder() {
        return new ClientMetricsBuilder();
    }

    @Protobuf(tag = 4)
    public String getAppVersion() {
        return this.appVersion;
    }

    @Protobuf(tag = 3)
    public GlobalMetrics getGlobalMetrics() {
        return this.globalMetrics;
    }

    @Protobuf(tag = 2)
    public List<LogSourceMetrics> getLogSourceMetricsList() {
        return this.logSourceMetrics;
    }

    @Protobuf(tag = 1)
    public TimeWindow getWindow() {
        return this.window;
    }

    public byte[] toByteArray() {
        return IoUtils.encode(this);
    }
}
