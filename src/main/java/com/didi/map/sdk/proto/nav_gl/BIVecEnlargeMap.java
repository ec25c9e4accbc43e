/*
 * Immutable protobuf message carrying three repeated unsigned 64-bit id lists under tags 1 to 3.
 * It is created either through the public constructor or through the nested Builder, whose build
 * routes into that same constructor. Each list passes through Message.immutableCopyOf on
 * construction. equals compares all three lists, and hashCode is computed on first use and cached
 * in the inherited hashCode field.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BIVecEnlargeMap extends Message {

    /**
     * Shared empty lists that stand for the no-entries state of each repeated field.
     */
    public static final List<Long> DEFAULT_INLINKIDS = Collections.emptyList();
    public static final List<Long> DEFAULT_OUTLINKIDS = Collections.emptyList();
    public static final List<Long> DEFAULT_PASSLINKIDS = Collections.emptyList();

    /**
     * UINT64 maps to Long in Java, so values above Long.MAX_VALUE read as negative numbers.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.UINT64)
    public final List<Long> inLinkIds;

    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.UINT64)
    public final List<Long> outLinkIds;

    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.UINT64)
    public final List<Long> passLinkIds;

    public BIVecEnlargeMap(List<Long> inLinkIds, List<Long> outLinkIds, List<Long> passLinkIds) {
        this.inLinkIds = Message.immutableCopyOf(inLinkIds);
        this.outLinkIds = Message.immutableCopyOf(outLinkIds);
        this.passLinkIds = Message.immutableCopyOf(passLinkIds);
    }

    /**
     * Delegates to the public constructor so both creation paths share the same list handling, and
     * only then passes the builder to setBuilder.
     */
    private BIVecEnlargeMap(Builder builder) {
        this(builder.inLinkIds, builder.outLinkIds, builder.passLinkIds);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BIVecEnlargeMap)) {
            return false;
        }
        BIVecEnlargeMap o = (BIVecEnlargeMap) other;
        if (equals(this.inLinkIds, o.inLinkIds) && equals(this.outLinkIds, o.outLinkIds) && equals(this.passLinkIds, o.passLinkIds)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A cached 0 means not computed yet, so a hash that really is 0 is recomputed on every
        // call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null list contributes 1, and List.hashCode of an empty list is also 1. Three empty or
        // null lists therefore give ((1*37)+1)*37+1 = 1407.
        int hashCode2 = ((((this.inLinkIds != null ? this.inLinkIds.hashCode() : 1) * 37) + (this.outLinkIds != null ? this.outLinkIds.hashCode() : 1)) * 37) + (this.passLinkIds != null ? this.passLinkIds.hashCode() : 1);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public static final class Builder extends Message.Builder<BIVecEnlargeMap> {
        public List<Long> inLinkIds;
        public List<Long> outLinkIds;
        public List<Long> passLinkIds;

        public Builder() {
        }

        /**
         * Starting from an existing message lets a caller change one list and rebuild. A null
         * message leaves all three lists null.
         */
        public Builder(BIVecEnlargeMap message) {
            super(message);
            if (message != null) {
                this.inLinkIds = Message.copyOf(message.inLinkIds);
                this.outLinkIds = Message.copyOf(message.outLinkIds);
                this.passLinkIds = Message.copyOf(message.passLinkIds);
            }
        }

        /**
         * checkForNulls screens the list for null elements before storing it, and each setter
         * returns this for chaining.
         */
        public Builder inLinkIds(List<Long> inLinkIds) {
            this.inLinkIds = Message.Builder.checkForNulls(inLinkIds);
            return this;
        }

        public Builder outLinkIds(List<Long> outLinkIds) {
            this.outLinkIds = Message.Builder.checkForNulls(outLinkIds);
            return this;
        }

        public Builder passLinkIds(List<Long> passLinkIds) {
            this.passLinkIds = Message.Builder.checkForNulls(passLinkIds);
            return this;
        }

        public BIVecEnlargeMap build() {
            return new BIVecEnlargeMap(this);
        }
    }
}
