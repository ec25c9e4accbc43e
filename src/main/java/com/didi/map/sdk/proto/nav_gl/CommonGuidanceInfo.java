/*
 * Immutable protobuf message pairing a CGuidanceInfoKindEnum kind (tag 1) with a text string (tag
 * 2). It is built directly or through the nested Builder, whose build goes through the same
 * constructor. Neither field is required. equals compares both fields, and hashCode is cached in
 * the inherited hashCode field after its first computation.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommonGuidanceInfo extends Message {

    public static final String DEFAULT_TEXT = "";
    /**
     * An absent kind defaults to CGIKind_None, whose value is 0.
     */
    public static final CGuidanceInfoKindEnum DEFAULT_KIND = CGuidanceInfoKindEnum.CGIKind_None;

    @ProtoField(tag = 1, type = Datatype.ENUM)
    public final CGuidanceInfoKindEnum kind;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String text;

    public CommonGuidanceInfo(CGuidanceInfoKindEnum kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * Reuses the public constructor for assignment, then passes the builder to setBuilder.
     */
    private CommonGuidanceInfo(Builder builder) {
        this(builder.kind, builder.text);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CommonGuidanceInfo)) {
            return false;
        }
        CommonGuidanceInfo o = (CommonGuidanceInfo) other;
        if (equals(this.kind, o.kind) && equals(this.text, o.text)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Null fields count as 0. An enum constant's hashCode is its identity hash, so this value
        // is stable within one JVM run but can differ between runs.
        int hashCode2 = ((this.kind != null ? this.kind.hashCode() : 0) * 37) + (this.text != null ? this.text.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public static final class Builder extends Message.Builder<CommonGuidanceInfo> {
        public CGuidanceInfoKindEnum kind;
        public String text;

        public Builder() {
        }

        public Builder(CommonGuidanceInfo message) {
            super(message);
            if (message != null) {
                this.kind = message.kind;
                this.text = message.text;
            }
        }

        public Builder kind(CGuidanceInfoKindEnum kind) {
            this.kind = kind;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * No REQUIRED fields exist, so build constructs without any check.
         */
        public CommonGuidanceInfo build() {
            return new CommonGuidanceInfo(this);
        }
    }
}
