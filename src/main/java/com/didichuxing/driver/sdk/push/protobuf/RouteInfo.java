/*
 * Wraps a repeated list of LinkInfo messages as an immutable Wire message, which is built through
 * the nested Builder's linkInfoes setter and build.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RouteInfo extends Message {

    public static final List<LinkInfo> DEFAULT_LINKINFOES = Collections.emptyList();

    /**
     * This is a repeated field with tag 1, and each LinkInfo is encoded as its own entry in list
     * order.
     */
    @ProtoField(tag = 1, messageType = LinkInfo.class, label = Label.REPEATED)
    public final List<LinkInfo> linkInfoes;

    private RouteInfo(RouteInfo.Builder builder) {
        this(builder.linkInfoes);
        setBuilder(builder);
    }

    public RouteInfo(List<LinkInfo> linkInfoes) {
        this.linkInfoes = immutableCopyOf(linkInfoes);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RouteInfo)) {
            return false;
        }
        return equals(linkInfoes, ((RouteInfo)o).linkInfoes);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, the same as List.hashCode of an empty list, so the two
            // cases hash alike. As elsewhere, 0 marks the cache as empty.
            result = linkInfoes != null ? linkInfoes.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RouteInfo> {

        public List<LinkInfo> linkInfoes;

        public Builder() {
        }

        public Builder(RouteInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.linkInfoes = copyOf(message.linkInfoes);
        }

        public RouteInfo.Builder linkInfoes(List<LinkInfo> linkInfoes) {
            // checkForNulls rejects a list that contains null elements before it is stored,
            // because a repeated field cannot encode a null entry.
            this.linkInfoes = checkForNulls(linkInfoes);
            return this;
        }

        @Override
        public RouteInfo build() {
            return new RouteInfo(this);
        }
    }
}
