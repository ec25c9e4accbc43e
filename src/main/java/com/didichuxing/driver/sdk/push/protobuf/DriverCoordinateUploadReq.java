/*
 * Models a Wire protobuf message holding one required INT32 field at tag 1. The message is
 * immutable and can be created directly through the public constructor, or through the nested
 * Builder, whose build checks required fields before passing itself to the private constructor.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/*
 * 司机坐标上传协议
 */
public final class DriverCoordinateUploadReq extends Message {

    public static final Integer DEFAULT_TYPE = 0;

    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer type;


    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DriverCoordinateUploadReq)) {
            return false;
        }
        final DriverCoordinateUploadReq other = (DriverCoordinateUploadReq) o;
        return equals(type, other.type);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // type of 5 hashes to 5, while a null or 0 type yields 0 and is therefore recomputed on
        // every call.
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public DriverCoordinateUploadReq(final Integer type) {
        this.type = type;
    }

    private DriverCoordinateUploadReq(final Builder builder) {
        this(builder.type);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverCoordinateUploadReq> {

        public Integer type;

        public Builder() {
        }

        public Builder(final DriverCoordinateUploadReq message) {
            super(message);
            if (message == null) {
                return;
            }
            type = message.type;
        }

        public Builder type(final Integer type) {
            this.type = type;
            return this;
        }

        @Override
        public DriverCoordinateUploadReq build() {
            // checkRequiredFields, from the Wire builder base, fails the build while type is still
            // null.
            checkRequiredFields();
            return new DriverCoordinateUploadReq(this);
        }
    }
}
