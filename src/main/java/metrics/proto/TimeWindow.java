/*
 * Immutable millisecond window with startMs under @Protobuf tag 1 and endMs under tag 2, both 0
 * unless set on the builder.
 */
package metrics.proto;

import com.google.firebase.encoders.proto.Protobuf;

public final class TimeWindow {
    private static final TimeWindow DEFAULT_INSTANCE = new TimeWindowBuilder().build();
    private final long endMs;
    private final long startMs;

    public static final class TimeWindowBuilder {
        private long endMs = 0;
        private long startMs = 0;

        TimeWindowBuilder() {
        }

        public TimeWindow build() {
            return new TimeWindow(this.startMs, this.endMs);
        }

        public TimeWindowBuilder setEndMs(long j) {
            this.endMs = j;
            return this;
        }

        public TimeWindowBuilder setStartMs(long j) {
            this.startMs = j;
            return this;
        }
    }

    /**
     * Arguments run start then end, the reverse of the field declarations;
     * newBuilder().setStartMs(1000).setEndMs(5000).build() gives getStartMs() 1000 and getEndMs()
     * 5000, and no check keeps start at or before end.
     */
    TimeWindow(long j, long j2) {
        this.startMs = j;
        this.endMs = j2;
    }

    public static TimeWindowBuilder newBuilder() {
        return new TimeWindowBuilder();
    }

    @Protobuf(tag = 2)
    public long getEndMs() {
        return this.endMs;
    }

    @Protobuf(tag = 1)
    public long getStartMs() {
        return this.startMs;
    }
}
