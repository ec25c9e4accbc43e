/*
 * Immutable Wire protobuf message for a request that carries a required unsigned 64-bit user_id
 * (tag 1), a repeated list of PeerCoordinateRelation entries (tag 2) and an optional
 * CoordinateType (tag 3). Callers set the fields on a Builder, and build() checks the required
 * field before the private constructor delegates to the public one. equals compares all three
 * fields. hashCode combines them with multiplier 37 and caches the result in the inherited
 * hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CdntSvrSetRelationReq extends Message {

    /**
     * Default for the required user_id, zero.
     */
    public static final Long DEFAULT_USER_ID = Long.valueOf(0L);
    public static final List<PeerCoordinateRelation> DEFAULT_RELATIONS = Collections.emptyList();
    /**
     * Named default for type. A message built without a type still holds null, because the
     * constructor assigns whatever it receives.
     */
    public static final CoordinateType DEFAULT_TYPE = CoordinateType.BD_09;
    /**
     * The UINT64 lives in a signed Long, so ids at or above 2^63 appear negative in Java.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long user_id;
    @ProtoField(tag = 2, messageType = PeerCoordinateRelation.class, label = Label.REPEATED)
    public final List<PeerCoordinateRelation> relations;
    @ProtoField(tag = 3, type = Datatype.ENUM)
    public final CoordinateType type;

    private CdntSvrSetRelationReq(CdntSvrSetRelationReq.Builder builder) {
        this(builder.user_id, builder.relations, builder.type);
        // Carries the builder's extra Message state, such as unknown fields in Wire, onto the new
        // message.
        setBuilder(builder);
    }

    public CdntSvrSetRelationReq(Long user_id, List<PeerCoordinateRelation> relations, CoordinateType type) {
        this.user_id = user_id;
        // The relations list becomes an immutable copy, while user_id and type are stored as
        // passed.
        this.relations = immutableCopyOf(relations);
        this.type = type;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CdntSvrSetRelationReq)) {
            return false;
        } else {
            CdntSvrSetRelationReq o = (CdntSvrSetRelationReq)other;
            return equals(this.user_id, o.user_id) && equals(this.relations, o.relations) && equals(this.type, o.type);
        }
    }

    public int hashCode() {
        // Computed only while the cached value is 0. Example: user_id 2, empty relations and null
        // type give (2 * 37 + 1) * 37 + 0 = 2775. A set type adds an identity-based enum hash,
        // which is not stable across JVM runs.
        int result = this.hashCode;
        if(result == 0) {
            result = this.user_id != null?this.user_id.hashCode():0;
            result = result * 37 + (this.relations != null?this.relations.hashCode():1);
            result = result * 37 + (this.type != null?this.type.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CdntSvrSetRelationReq> {

        public Long user_id;
        public List<PeerCoordinateRelation> relations;
        public CoordinateType type;

        public Builder() {
        }

        public Builder(CdntSvrSetRelationReq message) {
            super(message);
            if(message != null) {
                this.user_id = message.user_id;
                // copyOf keeps the builder's list separate from the message's immutable list.
                this.relations = copyOf(message.relations);
                this.type = message.type;
            }

        }

        public CdntSvrSetRelationReq.Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public CdntSvrSetRelationReq.Builder relations(List<PeerCoordinateRelation> relations) {
            // Stored only after checkForNulls has screened the list's elements.
            this.relations = checkForNulls(relations);
            return this;
        }

        public CdntSvrSetRelationReq.Builder type(CoordinateType type) {
            // Optional, so build() still succeeds when this is never called.
            this.type = type;
            return this;
        }

        public CdntSvrSetRelationReq build() {
            // Rejects the build while user_id is unset. relations and type may be left empty or
            // null.
            this.checkRequiredFields();
            return new CdntSvrSetRelationReq(this);
        }
    }
}
