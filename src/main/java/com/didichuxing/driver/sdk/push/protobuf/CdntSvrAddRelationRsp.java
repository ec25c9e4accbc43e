/*
 * Immutable Wire protobuf message for a reply that holds a required RspMsg (tag 1) and a repeated
 * list of PeerCoordinateRelation entries (tag 2). Callers fill a Builder and call build(). build()
 * checks the required field, then passes the builder to the private constructor, which delegates
 * to the public one. equals and hashCode both cover the two fields, and the hash is cached in the
 * hashCode field inherited from Message.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CdntSvrAddRelationRsp extends Message {

    /**
     * Empty list that stands as the default for the repeated relations field.
     */
    public static final List<PeerCoordinateRelation> DEFAULT_RELATIONS = Collections.emptyList();
    @ProtoField(tag = 1, label = Label.REQUIRED)
    public final RspMsg rsp_msg;
    @ProtoField(tag = 2, messageType = PeerCoordinateRelation.class, label = Label.REPEATED)
    public final List<PeerCoordinateRelation> relations;

    /**
     * Delegates to the field constructor first, then setBuilder attaches the builder's extra
     * Message state, such as unknown fields in Wire, to the new instance.
     */
    private CdntSvrAddRelationRsp(CdntSvrAddRelationRsp.Builder builder) {
        this(builder.rsp_msg, builder.relations);
        setBuilder(builder);
    }

    public CdntSvrAddRelationRsp(RspMsg rsp_msg, List<PeerCoordinateRelation> relations) {
        this.rsp_msg = rsp_msg;
        // Stored through immutableCopyOf, so later edits to the caller's list cannot change this
        // message.
        this.relations = immutableCopyOf(relations);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CdntSvrAddRelationRsp)) {
            return false;
        } else {
            CdntSvrAddRelationRsp o = (CdntSvrAddRelationRsp)other;
            return equals(this.rsp_msg, o.rsp_msg) && equals(this.relations, o.relations);
        }
    }

    public int hashCode() {
        // A cached 0 means the hash has not been computed yet, so a message whose real hash is 0
        // is recomputed on every call. Example: rsp_msg null and relations empty gives 0 * 37 + 1
        // = 1.
        int result = this.hashCode;
        if(result == 0) {
            result = this.rsp_msg != null?this.rsp_msg.hashCode():0;
            result = result * 37 + (this.relations != null?this.relations.hashCode():1);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CdntSvrAddRelationRsp> {

        public RspMsg rsp_msg;
        public List<PeerCoordinateRelation> relations;

        public Builder() {
        }

        public Builder(CdntSvrAddRelationRsp message) {
            super(message);
            if(message != null) {
                this.rsp_msg = message.rsp_msg;
                // copyOf gives the builder its own list, so edits made through the builder leave
                // the source message unchanged.
                this.relations = copyOf(message.relations);
            }

        }

        public CdntSvrAddRelationRsp.Builder rsp_msg(RspMsg rsp_msg) {
            this.rsp_msg = rsp_msg;
            return this;
        }

        public CdntSvrAddRelationRsp.Builder relations(List<PeerCoordinateRelation> relations) {
            // The list goes through checkForNulls, which in Wire rejects null elements, before it
            // is stored.
            this.relations = checkForNulls(relations);
            return this;
        }

        public CdntSvrAddRelationRsp build() {
            // Stops the build while the REQUIRED rsp_msg is still unset, before any message object
            // exists.
            this.checkRequiredFields();
            return new CdntSvrAddRelationRsp(this);
        }
    }
}
