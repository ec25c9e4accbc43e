/*
 * Immutable protobuf message for a condition made of a required attr, an optional laneIndex and a
 * repeated list of TimeCond sub-messages. Builder.build checks the required fields, so only attr
 * must be set, and then goes through the public constructor. That constructor passes timeConds
 * through immutableCopyOf and assigns the Integers directly. equals compares the three fields, and
 * hashCode is cached in the inherited hashCode field.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DICond extends Message {
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer attr;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer laneIndex;
    /**
     * No Datatype is given because the elements are TimeCond messages.
     */
    @ProtoField(label = Label.REPEATED, messageType = TimeCond.class, tag = 3)
    public final List<TimeCond> timeConds;
    public static final Integer DEFAULT_ATTR = 0;
    /**
     * Shares DEFAULT_ATTR's Integer instance, so both defaults are 0.
     */
    public static final Integer DEFAULT_LANEINDEX = DEFAULT_ATTR;
    public static final List<TimeCond> DEFAULT_TIMECONDS = Collections.emptyList();

    private DICond(Builder builder) {
        this(builder.attr, builder.laneIndex, builder.timeConds);
        setBuilder(builder);
    }

    public DICond(Integer attr, Integer laneIndex, List<TimeCond> timeConds) {
        this.attr = attr;
        this.laneIndex = laneIndex;
        this.timeConds = immutableCopyOf(timeConds);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DICond)) {
            return false;
        }
        DICond o = (DICond) other;
        return equals(this.attr, o.attr) && equals(this.laneIndex, o.laneIndex) && equals(this.timeConds, o.timeConds);
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Null scalars contribute 0, while a null list contributes 1. For example, attr 1,
        // laneIndex null and an empty timeConds give ((1*37)+0)*37+1 = 1370.
        int result = ((((this.attr != null ? this.attr.hashCode() : 0) * 37) + (this.laneIndex != null ? this.laneIndex.hashCode() : 0)) * 37) + (this.timeConds != null ? this.timeConds.hashCode() : 1);
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<DICond> {
        public Integer attr;
        public Integer laneIndex;
        public List<TimeCond> timeConds;

        public Builder() {
        }

        public Builder(DICond message) {
            super(message);
            if (message != null) {
                this.attr = message.attr;
                this.laneIndex = message.laneIndex;
                this.timeConds = Message.copyOf(message.timeConds);
            }
        }

        public Builder attr(Integer attr) {
            this.attr = attr;
            return this;
        }

        public Builder laneIndex(Integer laneIndex) {
            this.laneIndex = laneIndex;
            return this;
        }

        /**
         * checkForNulls screens the list for null elements before storing it.
         */
        public Builder timeConds(List<TimeCond> timeConds) {
            this.timeConds = Message.Builder.checkForNulls(timeConds);
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public DICond build() {
            // Runs before construction and checks the REQUIRED-labelled attr. A builder without
            // attr fails here instead of yielding a message that lacks its required field.
            checkRequiredFields();
            return new DICond(this);
        }
    }
}
