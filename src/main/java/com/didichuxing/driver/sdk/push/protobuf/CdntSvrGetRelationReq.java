/*
 * Immutable Wire protobuf message for a request that carries only a required unsigned 64-bit
 * user_id (tag 1). It is built through its Builder, whose build() checks that user_id is set.
 * equals and hashCode depend only on that id.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CdntSvrGetRelationReq extends Message {

    /**
     * Default value for user_id, zero.
     */
    public static final Long DEFAULT_USER_ID = Long.valueOf(0L);
    /**
     * A UINT64 held in a signed Long, so values at or above 2^63 read as negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long user_id;

    private CdntSvrGetRelationReq(CdntSvrGetRelationReq.Builder builder) {
        this(builder.user_id);
        setBuilder(builder);
    }

    public CdntSvrGetRelationReq(Long user_id) {
        this.user_id = user_id;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CdntSvrGetRelationReq)) {
            return false;
        } else {
            CdntSvrGetRelationReq o = (CdntSvrGetRelationReq)other;
            return equals(this.user_id, o.user_id);
        }
    }

    public int hashCode() {
        // The hash is cached unless it is 0. Example: user_id 5 hashes to 5 and is cached, but
        // user_id 0 hashes to 0 and is recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.user_id != null?this.user_id.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CdntSvrGetRelationReq> {

        public Long user_id;

        public Builder() {
        }

        public Builder(CdntSvrGetRelationReq message) {
            super(message);
            if(message != null) {
                this.user_id = message.user_id;
            }

        }

        public CdntSvrGetRelationReq.Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public CdntSvrGetRelationReq build() {
            // Blocks construction while the REQUIRED user_id is unset.
            this.checkRequiredFields();
            return new CdntSvrGetRelationReq(this);
        }
    }
}
