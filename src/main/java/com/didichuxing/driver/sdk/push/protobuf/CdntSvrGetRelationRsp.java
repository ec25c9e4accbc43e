/*
 * Immutable Wire protobuf message for a reply that holds a required RspMsg (tag 1), a repeated
 * list of PeerCoordinateRelation entries (tag 2) and an optional CoordinateType enum (tag 3). The
 * Builder collects all three fields, and build() checks the required field before the private
 * constructor copies them in. equals compares all three fields. hashCode folds them together with
 * multiplier 37 and caches the result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CdntSvrGetRelationRsp extends Message {

    /**
     * Empty default for the repeated relations field.
     */
    public static final List<PeerCoordinateRelation> DEFAULT_RELATIONS = Collections.emptyList();
    /**
     * Default named for the optional type field. The constructor stores whatever it is given, so a
     * message built without type has type null, and readers must fall back to this constant
     * themselves.
     */
    public static final CoordinateType DEFAULT_TYPE = CoordinateType.BD_09;
    @ProtoField(tag = 1, label = Label.REQUIRED)
    public final RspMsg rsp_msg;
    @ProtoField(tag = 2, messageType = PeerCoordinateRelation.class, label = Label.REPEATED)
    public final List<PeerCoordinateRelation> relations;
    @ProtoField(tag = 3, type = Datatype.ENUM)
    public final CoordinateType type;

    private CdntSvrGetRelationRsp(CdntSvrGetRelationRsp.Builder builder) {
        this(builder.rsp_msg, builder.relations, builder.type);
        // Runs after the three fields are assigned so the builder's extra Message state reaches
        // the new instance.
        setBuilder(builder);
    }

    public CdntSvrGetRelationRsp(RspMsg rsp_msg, List<PeerCoordinateRelation> relations, CoordinateType type) {
        this.rsp_msg = rsp_msg;
        // Only relations is copied into an immutable list. rsp_msg and type are stored as given.
        this.relations = immutableCopyOf(relations);
        this.type = type;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CdntSvrGetRelationRsp)) {
            return false;
        } else {
            CdntSvrGetRelationRsp o = (CdntSvrGetRelationRsp)other;
            return equals(this.rsp_msg, o.rsp_msg) && equals(this.relations, o.relations) && equals(this.type, o.type);
        }
    }

    public int hashCode() {
        // Zero is the "not cached" marker. Example: rsp_msg null, relations empty and type null
        // give (0 * 37 + 1) * 37 + 0 = 37. An enum's hashCode is identity-based, so when type is
        // set the hash can differ from one JVM run to the next.
        int result = this.hashCode;
        if(result == 0) {
            result = this.rsp_msg != null?this.rsp_msg.hashCode():0;
            result = result * 37 + (this.relations != null?this.relations.hashCode():1);
            result = result * 37 + (this.type != null?this.type.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CdntSvrGetRelationRsp> {

        public RspMsg rsp_msg;
        public List<PeerCoordinateRelation> relations;
        public CoordinateType type;

        public Builder() {
        }

        public Builder(CdntSvrGetRelationRsp message) {
            super(message);
            if(message != null) {
                this.rsp_msg = message.rsp_msg;
                // copyOf gives the builder an editable list separate from the message's list.
                this.relations = copyOf(message.relations);
                this.type = message.type;
            }

        }

        public CdntSvrGetRelationRsp.Builder rsp_msg(RspMsg rsp_msg) {
            this.rsp_msg = rsp_msg;
            return this;
        }

        public CdntSvrGetRelationRsp.Builder relations(List<PeerCoordinateRelation> relations) {
            // checkForNulls screens the incoming list before it is stored.
            this.relations = checkForNulls(relations);
            return this;
        }

        public CdntSvrGetRelationRsp.Builder type(CoordinateType type) {
            // Optional field, so leaving it unset does not fail the build.
            this.type = type;
            return this;
        }

        public CdntSvrGetRelationRsp build() {
            // Fails only on a missing rsp_msg, because type and relations are not REQUIRED.
            this.checkRequiredFields();
            return new CdntSvrGetRelationRsp(this);
        }
    }
}
