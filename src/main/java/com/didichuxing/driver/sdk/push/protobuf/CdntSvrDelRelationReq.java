/*
 * Immutable Wire protobuf message for a request made of a required unsigned 64-bit user_id (tag 1)
 * and a repeated list of local_ids strings (tag 2). A Builder collects the values, and build()
 * checks the required field before the private constructor copies them in. equals and hashCode
 * compare both fields, and the hash is cached once it has been computed.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CdntSvrDelRelationReq extends Message {

    /**
     * Default for the required user_id, zero.
     */
    public static final Long DEFAULT_USER_ID = Long.valueOf(0L);
    public static final List<String> DEFAULT_LOCAL_IDS = Collections.emptyList();
    /**
     * UINT64 is held in a signed Long, so ids at or above 2^63 keep their bit pattern but read as
     * negative numbers in Java.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long user_id;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> local_ids;

    private CdntSvrDelRelationReq(CdntSvrDelRelationReq.Builder builder) {
        this(builder.user_id, builder.local_ids);
        // Runs after the field assignments so the builder's extra Message state is carried onto
        // the finished instance.
        setBuilder(builder);
    }

    public CdntSvrDelRelationReq(Long user_id, List<String> local_ids) {
        this.user_id = user_id;
        // Copied into an immutable list, so the caller keeps no handle that can change it.
        this.local_ids = immutableCopyOf(local_ids);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CdntSvrDelRelationReq)) {
            return false;
        } else {
            CdntSvrDelRelationReq o = (CdntSvrDelRelationReq)other;
            return equals(this.user_id, o.user_id) && equals(this.local_ids, o.local_ids);
        }
    }

    public int hashCode() {
        // Zero marks the hash as not yet cached. Example: user_id 7 and an empty local_ids give
        // Long hash 7, then 7 * 37 + 1 = 260, which is stored for later calls.
        int result = this.hashCode;
        if(result == 0) {
            result = this.user_id != null?this.user_id.hashCode():0;
            result = result * 37 + (this.local_ids != null?this.local_ids.hashCode():1);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CdntSvrDelRelationReq> {

        public Long user_id;
        public List<String> local_ids;

        public Builder() {
        }

        public Builder(CdntSvrDelRelationReq message) {
            super(message);
            if(message != null) {
                this.user_id = message.user_id;
                // copyOf separates the builder's list from the message's immutable one.
                this.local_ids = copyOf(message.local_ids);
            }

        }

        public CdntSvrDelRelationReq.Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public CdntSvrDelRelationReq.Builder local_ids(List<String> local_ids) {
            // checkForNulls screens the list for null entries before it is stored.
            this.local_ids = checkForNulls(local_ids);
            return this;
        }

        public CdntSvrDelRelationReq build() {
            // Refuses to build while user_id, marked REQUIRED, is unset.
            this.checkRequiredFields();
            return new CdntSvrDelRelationReq(this);
        }
    }
}
