/*
 * Defines an immutable Wire protobuf message pairing a required int32 rc with optional bytes
 * content, plus a Builder. build() checks that rc is set before the private constructor copies
 * both fields and calls setBuilder.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class FileSvrDownloadRsp extends Message {

    public static final Integer DEFAULT_RC = 0;
    /**
     * The default content is the empty ByteString, but the constructors do not apply it, so absent
     * content stays null.
     */
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer rc;

    /**
     * ByteString is immutable, so the builder and the message can share one instance without later
     * writes changing the message.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString content;

    public FileSvrDownloadRsp(Integer rc, ByteString content) {
        this.rc = rc;
        this.content = content;
    }

    private FileSvrDownloadRsp(Builder builder) {
        this(builder.rc, builder.content);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FileSvrDownloadRsp)) {
            return false;
        }
        FileSvrDownloadRsp other = (FileSvrDownloadRsp) o;
        // ByteString equality compares the bytes, so two responses with equal rc and identical
        // content are equal even when the content objects differ.
        return equals(rc, other.rc)
                && equals(content, other.content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = rc != null ? rc.hashCode() : 0;
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FileSvrDownloadRsp> {

        public Integer rc;
        public ByteString content;

        public Builder() {
            super();
        }

        public Builder(FileSvrDownloadRsp message) {
            super(message);
            if (message == null) {
                return;
            }
            this.rc = message.rc;
            this.content = message.content;
        }

        public Builder rc(Integer rc) {
            this.rc = rc;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        @Override
        public FileSvrDownloadRsp build() {
            // Throws when rc is null, while content may be left unset.
            checkRequiredFields();
            return new FileSvrDownloadRsp(this);
        }
    }
}
