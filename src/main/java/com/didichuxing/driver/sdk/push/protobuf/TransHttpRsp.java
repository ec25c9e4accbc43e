/*
 * Holds the result of an HTTP exchange as a Wire protobuf message: a status code, a list of header
 * strings and the raw body bytes. Instances are immutable and are made either through the public
 * constructor or by filling a Builder and calling build, which first checks the required status
 * code. Equality compares all three fields, and the hash is computed once and then cached in the
 * inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class TransHttpRsp extends Message {

    public static final Integer DEFAULT_SC = 0;
    public static final List<String> DEFAULT_HEADER = Collections.emptyList();
    public static final ByteString DEFAULT_BODY = ByteString.EMPTY;
    /**
     * http结果码
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer sc;

    /**
     * HTTP返回的头部
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> header;

    /**
     * HTTP返回的主体数据
     */
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString body;
    public TransHttpRsp(Integer sc, List<String> header, ByteString body) {
        this.sc = sc;
        // The header list is stored as an immutable copy, so later edits to the caller's list do
        // not reach this message.
        this.header = immutableCopyOf(header);
        this.body = body;
    }

    private TransHttpRsp(TransHttpRsp.Builder builder) {
        this(builder.sc, builder.header, builder.body);
        // Links the builder to the new message through the inherited setBuilder, after the
        // delegating constructor has set every field.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TransHttpRsp)) return false;
        TransHttpRsp o2 = (TransHttpRsp) o;
        return equals(sc, o2.sc)
                && equals(header, o2.header)
                && equals(body, o2.body);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means the hash is not yet computed, so a hash that really comes out as 0 is
        // recomputed on every call. Example: sc 200, an empty header list (hash 1) and a null body
        // give (200*37+1)*37+0 = 273837.
        if (result == 0) {
            result = sc != null ? sc.hashCode() : 0;
            // A null header list adds 1 rather than 0, so it hashes differently from a missing
            // scalar field.
            result = result * 37 + (header != null ? header.hashCode() : 1);
            result = result * 37 + (body != null ? body.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TransHttpRsp> {

        public Integer sc;
        public List<String> header;
        public ByteString body;

        public Builder() {
            super();
        }

        public Builder(TransHttpRsp message) {
            super(message);
            if (message == null) return;
            this.sc = message.sc;
            // Copies the header list so that edits made through the builder leave the source
            // message unchanged.
            this.header = copyOf(message.header);
            this.body = message.body;
        }

        /**
         * http结果码
         */
        public Builder sc(Integer sc) {
            this.sc = sc;
            return this;
        }

        /**
         * HTTP返回的头部
         */
        public Builder header(List<String> header) {
            this.header = checkForNulls(header);
            return this;
        }

        /**
         * HTTP返回的主体数据
         */
        public Builder body(ByteString body) {
            this.body = body;
            return this;
        }

        @Override
        public TransHttpRsp build() {
            // Fails while sc, the one REQUIRED field, is still null. Header and body may stay
            // unset.
            checkRequiredFields();
            return new TransHttpRsp(this);
        }
    }
}
