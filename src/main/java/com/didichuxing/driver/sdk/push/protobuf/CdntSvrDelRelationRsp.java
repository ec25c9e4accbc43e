/*
 * Immutable Wire protobuf message for a reply that pairs a required RspMsg status (tag 1) with a
 * repeated list of PeerCoordinateRelation entries (tag 2). Values go into a Builder, and build()
 * runs the required-field check before handing the builder to the private constructor. equals
 * compares both fields. hashCode combines them with multiplier 37 and caches the result in the
 * inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CdntSvrDelRelationRsp extends Message {

    /**
     * Default for relations when none are given, an empty list.
     */
    public static final List<PeerCoordinateRelation> DEFAULT_RELATIONS = Collections.emptyList();
    @ProtoField(tag = 1, label = Label.REQUIRED)
    public final RspMsg rsp_msg;
    @ProtoField(tag = 2, messageType = PeerCoordinateRelation.class, label = Label.REPEATED)
    public final List<PeerCoordinateRelation> relations;

    private CdntSvrDelRelationRsp(CdntSvrDelRelationRsp.Builder builder) {
        this(builder.rsp_msg, builder.relations);
        // Attaches the builder's extra Message state, such as unknown fields in Wire, after the
        // field constructor has run.
        setBuilder(builder);
    }

    public CdntSvrDelRelationRsp(RspMsg rsp_msg, List<PeerCoordinateRelation> relations) {
        this.rsp_msg = rsp_msg;
        // immutableCopyOf keeps this message's list apart from the caller's list and unmodifiable.
        this.relations = immutableCopyOf(relations);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CdntSvrDelRelationRsp)) {
            return false;
        } else {
            CdntSvrDelRelationRsp o = (CdntSvrDelRelationRsp)other;
            return equals(this.rsp_msg, o.rsp_msg) && equals(this.relations, o.relations);
        }
    }

    public int hashCode() {
        // The cache is keyed on 0, so a real hash of 0 is recomputed on each call. Example:
        // rsp_msg null and relations empty give 0 * 37 + 1 = 1.
        int result = this.hashCode;
        if(result == 0) {
            result = this.rsp_msg != null?this.rsp_msg.hashCode():0;
            result = result * 37 + (this.relations != null?this.relations.hashCode():1);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CdntSvrDelRelationRsp> {

        public RspMsg rsp_msg;
        public List<PeerCoordinateRelation> relations;

        public Builder() {
        }

        public Builder(CdntSvrDelRelationRsp message) {
            super(message);
            if(message != null) {
                this.rsp_msg = message.rsp_msg;
                // Copied with copyOf so that changes made through the builder do not reach the
                // original message.
                this.relations = copyOf(message.relations);
            }

        }

        public CdntSvrDelRelationRsp.Builder rsp_msg(RspMsg rsp_msg) {
            this.rsp_msg = rsp_msg;
            return this;
        }

        public CdntSvrDelRelationRsp.Builder relations(List<PeerCoordinateRelation> relations) {
            // Passed through checkForNulls, which in Wire rejects a list holding null elements.
            this.relations = checkForNulls(relations);
            return this;
        }

        public CdntSvrDelRelationRsp build() {
            // Fails while the REQUIRED rsp_msg has not been set.
            this.checkRequiredFields();
            return new CdntSvrDelRelationRsp(this);
        }
    }
}
