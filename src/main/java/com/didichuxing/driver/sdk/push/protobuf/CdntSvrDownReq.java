/*
 * Immutable Wire protobuf message whose only content is a repeated list of PeerCoordinateInfo
 * entries (tag 1). A Builder collects the list, and build() constructs the message directly. No
 * field is REQUIRED, so build() runs no required-field check. equals and hashCode depend only on
 * the list, and the hash is cached after the first call.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CdntSvrDownReq extends Message {

    /**
     * Default for peer_coordinate_infos, an empty list.
     */
    public static final List<PeerCoordinateInfo> DEFAULT_PEER_COORDINATE_INFOS = Collections.emptyList();
    @ProtoField(tag = 1, messageType = PeerCoordinateInfo.class, label = Label.REPEATED)
    public final List<PeerCoordinateInfo> peer_coordinate_infos;

    private CdntSvrDownReq(CdntSvrDownReq.Builder builder) {
        this(builder.peer_coordinate_infos);
        // Brings the builder's extra Message state onto the new instance after the list is stored.
        setBuilder(builder);
    }

    public CdntSvrDownReq(List<PeerCoordinateInfo> peer_coordinate_infos) {
        // Stored as an immutable copy, so the message cannot change after it is built.
        this.peer_coordinate_infos = immutableCopyOf(peer_coordinate_infos);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CdntSvrDownReq)) {
            return false;
        } else {
            CdntSvrDownReq o = (CdntSvrDownReq)other;
            return equals(this.peer_coordinate_infos, o.peer_coordinate_infos);
        }
    }

    public int hashCode() {
        // Zero means the hash has not been computed yet. Example: an empty list has List hash 1,
        // so the cached result is 1.
        int result = this.hashCode;
        if(result == 0) {
            result = this.peer_coordinate_infos != null?this.peer_coordinate_infos.hashCode():1;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CdntSvrDownReq> {

        public List<PeerCoordinateInfo> peer_coordinate_infos;

        public Builder() {
        }

        public Builder(CdntSvrDownReq message) {
            super(message);
            if(message != null) {
                // copyOf gives the builder a separate list that it can edit.
                this.peer_coordinate_infos = copyOf(message.peer_coordinate_infos);
            }

        }

        public CdntSvrDownReq.Builder peer_coordinate_infos(List<PeerCoordinateInfo> peer_coordinate_infos) {
            // The list is checked by checkForNulls before it is kept.
            this.peer_coordinate_infos = checkForNulls(peer_coordinate_infos);
            return this;
        }

        public CdntSvrDownReq build() {
            // Builds directly, because there is no REQUIRED field to check, so an empty builder
            // yields a message with no entries.
            return new CdntSvrDownReq(this);
        }
    }
}
