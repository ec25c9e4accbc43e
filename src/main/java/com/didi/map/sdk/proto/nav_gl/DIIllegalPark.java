/*
 * Describes a stretch of route with two text contents as an immutable Wire protobuf message:
 * required start and end route points plus optional top and bottom strings. Values arrive through
 * the public constructor or through Builder, whose build checks the two required points and then
 * passes the builder to the private constructor, which delegates to the public one. hashCode
 * caches its result in the inherited hashCode field.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DIIllegalPark extends Message {

    /**
     * Default values for the two optional strings; the constructors do not apply them, so an unset
     * content stays null.
     */
    public static final String DEFAULT_BOTTOMCONTENT = "";
    public static final String DEFAULT_TOPCONTENT = "";

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final MapRoutePoint startPos;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final MapRoutePoint endPos;

    /**
     * Tags 3 and 4 carry no label and are optional, unlike the required points under tags 1 and 2.
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String topContent;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String bottomContent;

    private DIIllegalPark(Builder builder) {
        // Assigns all four final fields through the public constructor before recording the
        // builder with setBuilder.
        this(builder.startPos, builder.endPos, builder.topContent, builder.bottomContent);
        setBuilder(builder);
    }

    public DIIllegalPark(MapRoutePoint startPos, MapRoutePoint endPos, String topContent, String bottomContent) {
        this.startPos = startPos;
        this.endPos = endPos;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DIIllegalPark)) return false;
        DIIllegalPark o = (DIIllegalPark) other;
        // Stops at the first differing field in declaration order; two null contents count as
        // matching only if the equals helper treats them so.
        return equals(startPos, o.startPos)
                && equals(endPos, o.endPos)
                && equals(topContent, o.topContent)
                && equals(bottomContent, o.bottomContent);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a message hashing to exactly 0 is recomputed each call.
        // Example: startPos hash 4 and endPos hash 5 give 4*37+5 = 153 before the two strings are
        // folded in.
        int result = hashCode;
        if (result == 0) {
            result = startPos != null ? startPos.hashCode() : 0;
            result = result * 37 + (endPos != null ? endPos.hashCode() : 0);
            result = result * 37 + (topContent != null ? topContent.hashCode() : 0);
            result = result * 37 + (bottomContent != null ? bottomContent.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DIIllegalPark> {

        public MapRoutePoint startPos;
        public MapRoutePoint endPos;
        public String topContent;
        public String bottomContent;

        public Builder() {
        }

        public Builder(DIIllegalPark message) {
            super(message);
            // With a null message the builder starts with every field null, the same as the
            // no-argument constructor.
            if (message == null) return;
            this.startPos = message.startPos;
            this.endPos = message.endPos;
            this.topContent = message.topContent;
            this.bottomContent = message.bottomContent;
        }

        public Builder startPos(MapRoutePoint startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder endPos(MapRoutePoint endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder topContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder bottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        @Override
        public DIIllegalPark build() {
            // Runs before the private constructor, so a builder missing startPos or endPos is
            // checked before a message is made.
            checkRequiredFields();
            return new DIIllegalPark(this);
        }
    }
}
