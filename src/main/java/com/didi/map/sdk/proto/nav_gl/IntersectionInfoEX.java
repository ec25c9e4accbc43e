/*
 * Wraps a single optional boolean flag as a Wire protobuf message. It is made either through the
 * public constructor or through Builder, whose build passes its field to that constructor and then
 * links the builder to the new message. Equality and hashing depend only on that flag.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IntersectionInfoEX
        extends Message
{
    public static final Boolean DEFAULT_ISFORCEGUIDE = Boolean.valueOf(false);
    @ProtoField(tag=1, type=Message.Datatype.BOOL)
    public final Boolean isForceGuide;

    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntersectionInfoEX)) {
            return false;
        }
        IntersectionInfoEX o = (IntersectionInfoEX)other;
        return equals(this.isForceGuide, o.isForceGuide);
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a false
     * flag gives Boolean's hash 1237, while a null flag gives 0 and is recomputed on every call.
     */
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            int i = this.isForceGuide != null ? this.isForceGuide.hashCode() : 0;
            this.hashCode = (result = i);
        }
        return result;
    }

    public IntersectionInfoEX(Boolean isForceGuide)
    {
        this.isForceGuide = isForceGuide;
    }

    private IntersectionInfoEX(Builder builder)
    {
        this(builder.isForceGuide);
        setBuilder(builder);
    }

    public static final class Builder
            extends Message.Builder<IntersectionInfoEX>
    {
        public Boolean isForceGuide;

        public Builder() {}

        public Builder(IntersectionInfoEX message)
        {
            super(message);
            if (message == null) {
                return;
            }
            this.isForceGuide = message.isForceGuide;
        }

        public IntersectionInfoEX.Builder isForceGuide(Boolean isForceGuide)
        {
            this.isForceGuide = isForceGuide;
            return this;
        }

        /**
         * No field is REQUIRED, so build skips the required-field check and an unset flag stays
         * null in the message.
         */
        public IntersectionInfoEX build()
        {
            return new IntersectionInfoEX(this);
        }
    }
}
