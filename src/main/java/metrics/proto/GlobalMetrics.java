/*
 * Immutable wrapper around one StorageMetrics value, exposed under @Protobuf tag 1 for the
 * encoder; callers outside the package build it through newBuilder(), and leaving
 * setStorageMetrics uncalled yields a null storageMetrics.
 */
package metrics.proto;

import com.google.firebase.encoders.proto.Protobuf;

public final class GlobalMetrics {
    private static final GlobalMetrics DEFAULT_INSTANCE = new GlobalMetricsBuilder().build();
    private final StorageMetrics storageMetrics;

    public static final class GlobalMetricsBuilder {
        private StorageMetrics storageMetrics = null;

        GlobalMetricsBuilder() {
        }

        public GlobalMetrics build() {
            return new GlobalMetrics(this.storageMetrics);
        }

        /**
         * May be called more than once before build(); the last value set wins.
         */
        public GlobalMetricsBuilder setStorageMetrics(StorageMetrics storageMetrics2) {
            this.storageMetrics = storageMetrics2;
            return this;
        }
    }

    GlobalMetrics(StorageMetrics storageMetrics2) {
        this.storageMetrics = storageMetrics2;
    }

    public static GlobalMetricsBuilder newBuilder() {
        return new GlobalMetricsBuilder();
    }

    @Protobuf(tag = 1)
    public StorageMetrics getStorageMetrics() {
        return this.storageMetrics;
    }
}
