/*
 * Immutable pair of cache sizes held as longs, current under @Protobuf tag 1 and maximum under tag
 * 2, both 0 unless set on the builder.
 */
package metrics.proto;

import com.google.firebase.encoders.proto.Protobuf;

public final class StorageMetrics {
    private static final StorageMetrics DEFAULT_INSTANCE = new StorageMetricsBuilder().build();
    private final long currentCacheSize;
    private final long maxCacheSize;

    public static final class StorageMetricsBuilder {
        private long currentCacheSize = 0;
        private long maxCacheSize = 0;

        StorageMetricsBuilder() {
        }

        public StorageMetrics build() {
            return new StorageMetrics(this.currentCacheSize, this.maxCacheSize);
        }

        public StorageMetricsBuilder setCurrentCacheSize(long j) {
            this.currentCacheSize = j;
            return this;
        }

        public StorageMetricsBuilder setMaxCacheSize(long j) {
            this.maxCacheSize = j;
            return this;
        }
    }

    /**
     * Takes current first, then max, matching build(); nothing checks that current stays at or
     * below max, so a build with current 500 and max 100 keeps both values as given.
     */
    StorageMetrics(long j, long j2) {
        this.currentCacheSize = j;
        this.maxCacheSize = j2;
    }

    public static StorageMetricsBuilder newBuilder() {
        return new StorageMetricsBuilder();
    }

    @Protobuf(tag = 1)
    public long getCurrentCacheSize() {
        return this.currentCacheSize;
    }

    @Protobuf(tag = 2)
    public long getMaxCacheSize() {
        return this.maxCacheSize;
    }
}
