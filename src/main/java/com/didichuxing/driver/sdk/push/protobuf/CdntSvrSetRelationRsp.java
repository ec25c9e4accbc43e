/*
 * Immutable Wire protobuf message for a reply that holds a required RspMsg (tag 1) and a repeated
 * list of PeerCoordinateRelation entries (tag 2). The Builder gathers both fields, and build()
 * validates the required one before passing the builder to the private constructor. equals
 * compares both fields field by field. hashCode mixes them with multiplier 37 and keeps the result
 * in the inherited hashCode cache.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CdntSvrSetRelationRsp extends Message {

    /**
     * Default for relations, an empty list.
     */
    public static final List<PeerCoordinateRelation> DEFAULT_RELATIONS = Collections.emptyList();
    @ProtoField(tag = 1, label = Label.REQUIRED)
    public final RspMsg rsp_msg;
    @ProtoField(tag = 2, messageType = PeerCoordinateRelation.class, label = Label.REPEATED)
    public final List<PeerCoordinateRelation> relations;

    private CdntSvrSetRelationRsp(CdntSvrSetRelationRsp.Builder builder) {
        this(builder.rsp_msg, builder.relations);
        // Called after the field constructor so the builder's extra Message state ends up on the
        // built instance.
        setBuilder(builder);
    }

    public CdntSvrSetRelationRsp(RspMsg rsp_msg, List<PeerCoordinateRelation> relations) {
        this.rsp_msg = rsp_msg;
        // Stored as an immutable copy, so the caller's later list edits do not show here.
        this.relations = immutableCopyOf(relations);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CdntSvrSetRelationRsp)) {
            return false;
        } else {
            CdntSvrSetRelationRsp o = (CdntSvrSetRelationRsp)other;
            return equals(this.rsp_msg, o.rsp_msg) && equals(this.relations, o.relations);
        }
    }

    public int hashCode() {
        // A 0 in the cache means the hash still has to be computed. Example: null rsp_msg with
        // empty relations yields 0 * 37 + 1 = 1.
        int result = this.hashCode;
        if(result == 0) {
            result = this.rsp_msg != null?this.rsp_msg.hashCode():0;
            result = result * 37 + (this.relations != null?this.relations.hashCode():1);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CdntSvrSetRelationRsp> {

        public RspMsg rsp_msg;
        public List<PeerCoordinateRelation> relations;

        public Builder() {
        }

        public Builder(CdntSvrSetRelationRsp message) {
            super(message);
            if(message != null) {
                this.rsp_msg = message.rsp_msg;
                // copyOf lets the builder change its list without affecting the message it was
                // seeded from.
                this.relations = copyOf(message.relations);
            }

        }

        public CdntSvrSetRelationRsp.Builder rsp_msg(RspMsg rsp_msg) {
            this.rsp_msg = rsp_msg;
            return this;
        }

        public CdntSvrSetRelationRsp.Builder relations(List<PeerCoordinateRelation> relations) {
            // The list passes through checkForNulls, which in Wire rejects null elements.
            this.relations = checkForNulls(relations);
            return this;
        }

        public CdntSvrSetRelationRsp build() {
            // Stops the build when the REQUIRED rsp_msg is missing.
            this.checkRequiredFields();
            return new CdntSvrSetRelationRsp(this);
        }
    }
}
