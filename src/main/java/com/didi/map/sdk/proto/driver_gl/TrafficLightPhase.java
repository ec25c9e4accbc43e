/*
 * Holds one immutable protobuf message of eight optional numeric fields (two 64-bit, six 32-bit)
 * for the Wire runtime, which reads the tag numbers in the field annotations to encode and decode
 * it. Instances come either from the public constructor or from the nested Builder, whose setters
 * fill mutable fields and whose build() copies them into the final fields. Equality compares all
 * eight fields, and the hash is computed once and cached in the base class. Fields left unset stay
 * null; this class never substitutes the DEFAULT constants for them.
 */
package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TrafficLightPhase extends Message {

    /**
     * Zero defaults for callers reading an absent (null) field; neither the constructor nor the
     * builder applies them, so a field that was never set stays null.
     */
    public static final Long DEFAULT_TIMESTART = Long.valueOf(0L);
    public static final Long DEFAULT_TIMEEND = Long.valueOf(0L);
    public static final Integer DEFAULT_CYCLE = Integer.valueOf(0);
    public static final Integer DEFAULT_GREENTIME = Integer.valueOf(0);
    public static final Integer DEFAULT_REDTIME = Integer.valueOf(0);
    public static final Integer DEFAULT_YELLOWTIME = Integer.valueOf(0);
    public static final Integer DEFAULT_OFFSET = Integer.valueOf(0);
    public static final Integer DEFAULT_INFLUENCELENGTH = Integer.valueOf(0);

    /**
     * The tag numbers, not the field order, fix the encoded form; changing a tag makes data
     * encoded earlier decode into the wrong field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long timeStart;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long timeEnd;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer cycle;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer greenTime;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer redTime;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer yellowTime;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer offset;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer influenceLength;

    public TrafficLightPhase(Long timeStart, Long timeEnd, Integer cycle, Integer greenTime, Integer redTime, Integer yellowTime, Integer offset, Integer influenceLength) {
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.cycle = cycle;
        this.greenTime = greenTime;
        this.redTime = redTime;
        this.yellowTime = yellowTime;
        this.offset = offset;
        this.influenceLength = influenceLength;
    }

    /**
     * Used only by build(); the values are copied out of the builder, so changing the builder
     * afterwards does not alter this instance.
     */
    private TrafficLightPhase(Builder builder) {
        this(builder.timeStart, builder.timeEnd, builder.cycle, builder.greenTime, builder.redTime, builder.yellowTime, builder.offset, builder.influenceLength);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TrafficLightPhase)) {
            return false;
        }
        TrafficLightPhase o = (TrafficLightPhase) obj;
        // Each pair goes through the base class's null-tolerant helper, so two nulls match, but
        // null against 0 does not.
        if (equals(this.timeStart, o.timeStart) && equals(this.timeEnd, o.timeEnd) && equals(this.cycle, o.cycle) && equals(this.greenTime, o.greenTime) && equals(this.redTime, o.redTime) && equals(this.yellowTime, o.yellowTime) && equals(this.offset, o.offset) && equals(this.influenceLength, o.influenceLength)) {
            z = true;
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        // A cached value of 0 means "not yet computed", so a message whose hash really is 0 is
        // recomputed on every call; this is harmless because every field is final.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the fields in declaration order with multiplier 37, with null counting as 0, and
        // int overflow wraps silently. For example, if only cycle=2 is set, 2 is multiplied by 37
        // five times, giving 2*69343957 = 138687914.
        int hashCode2 = (((((((((((((this.timeStart != null ? this.timeStart.hashCode() : 0) * 37) + (this.timeEnd != null ? this.timeEnd.hashCode() : 0)) * 37) + (this.cycle != null ? this.cycle.hashCode() : 0)) * 37) + (this.greenTime != null ? this.greenTime.hashCode() : 0)) * 37) + (this.redTime != null ? this.redTime.hashCode() : 0)) * 37) + (this.yellowTime != null ? this.yellowTime.hashCode() : 0)) * 37) + (this.offset != null ? this.offset.hashCode() : 0)) * 37;
        if (this.influenceLength != null) {
            i = this.influenceLength.hashCode();
        }
        this.hashCode = i + hashCode2;
        return this.hashCode;
    }

    /**
     * Setters return the builder for chaining. build() can be called more than once, and each call
     * makes a new message from the builder's current values.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<TrafficLightPhase> {
        public Long timeEnd;
        public Long timeStart;
        public Integer cycle;
        public Integer greenTime;
        public Integer influenceLength;
        public Integer offset;
        public Integer redTime;
        public Integer yellowTime;

        public Builder() {
        }

        /**
         * A null message yields an empty builder, with every field null, just like the no-argument
         * constructor.
         */
        public Builder(TrafficLightPhase message) {
            super(message);
            if (message != null) {
                this.timeStart = message.timeStart;
                this.timeEnd = message.timeEnd;
                this.cycle = message.cycle;
                this.greenTime = message.greenTime;
                this.redTime = message.redTime;
                this.yellowTime = message.yellowTime;
                this.offset = message.offset;
                this.influenceLength = message.influenceLength;
            }
        }

        public Builder timeStart(Long timeStart) {
            this.timeStart = timeStart;
            return this;
        }

        public Builder timeEnd(Long timeEnd) {
            this.timeEnd = timeEnd;
            return this;
        }

        public Builder cycle(Integer cycle) {
            this.cycle = cycle;
            return this;
        }

        public Builder greenTime(Integer greenTime) {
            this.greenTime = greenTime;
            return this;
        }

        public Builder redTime(Integer redTime) {
            this.redTime = redTime;
            return this;
        }

        public Builder yellowTime(Integer yellowTime) {
            this.yellowTime = yellowTime;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder influenceLength(Integer influenceLength) {
            this.influenceLength = influenceLength;
            return this;
        }

        public TrafficLightPhase build() {
            return new TrafficLightPhase(this);
        }
    }
}
