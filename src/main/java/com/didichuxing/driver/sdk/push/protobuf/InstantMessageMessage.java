/*
 * Immutable Wire protobuf message carrying one instant message: required mid, type, time and
 * request_id, plus optional uid, text, fid and raw meta bytes. An instance comes either from the
 * public constructor, which checks nothing, or from Builder.build(), which first runs
 * checkRequiredFields so that a null required field fails there. Builder(message) copies an
 * existing message so that one field can be changed and the message rebuilt. Equality and the
 * cached hash cover all eight fields.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class InstantMessageMessage extends Message
{
    /**
     * The constructors never put these defaults in; an unset field stays null, so a reader who
     * needs a value must fall back to these constants.
     */
    public static final Long   DEFAULT_MID        = Long.valueOf(0);
    public static final Integer DEFAULT_TYPE       = Integer.valueOf(0);
    public static final Long   DEFAULT_TIME       = Long.valueOf(0);
    public static final Long   DEFAULT_UID        = Long.valueOf(0);
    public static final String  DEFAULT_TEXT       = "";
    public static final String  DEFAULT_FID        = "";
    public static final Long   DEFAULT_REQUEST_ID = Long.valueOf(0);
    public static final ByteString DEFAULT_META       = ByteString.EMPTY;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT64)
    public final Long mid;

    /**
     * A UINT32 is held in a signed Integer, so wire values above 2147483647 read back negative;
     * the field holds the raw number, not an InstantMessageType constant.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
    public final Integer type;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT64)
    public final Long time;

    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long uid;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String text;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String fid;

    @ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.UINT64)
    public final Long request_id;

    /**
     * Opaque bytes that this class never parses.
     */
    @ProtoField(tag = 8, type = Datatype.BYTES)
    public final ByteString meta;

    public InstantMessageMessage(final Long mid, final Integer type, final Long time, final Long uid, final String text, final String fid, final Long request_id, final ByteString meta)
    {
        this.mid = mid;
        this.type = type;
        this.time = time;
        this.uid = uid;
        this.text = text;
        this.fid = fid;
        this.request_id = request_id;
        this.meta = meta;
    }

	/**
	 * Only build() calls this; setBuilder passes the builder to the base Message, which takes
	 * state such as unknown fields from it.
	 */
	private InstantMessageMessage(Builder builder) {
		this(builder.mid, builder.type, builder.time, builder.uid, builder.text, builder.fid, builder.request_id, builder.meta);
		setBuilder(builder);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof InstantMessageMessage)) return false;
		InstantMessageMessage o1 = (InstantMessageMessage)o;
		return equals(mid, o1.mid) && equals(type, o1.type) && equals(time, o1.time) && equals(uid, o1.uid) && equals(text, o1.text) && equals(fid, o1.fid) && equals(request_id, o1.request_id) && equals(meta, o1.meta);
	}

	@Override public int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
		// message whose hash really is 0 recomputes it on every call. Each field folds in as
		// result*37 + its hash, with null counting as 0.
		int result = hashCode;
		if (result == 0) {
			result = mid != null ? mid.hashCode() : 0;
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (uid != null ? uid.hashCode() : 0);
			result = result * 37 + (text != null ? text.hashCode() : 0);
			result = result * 37 + (fid != null ? fid.hashCode() : 0);
			result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
			result = result * 37 + (meta != null ? meta.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<InstantMessageMessage> {

		public Long mid;
		public Integer type;
		public Long time;
		public Long uid;
		public String text;
		public String fid;
		public Long request_id;
		public ByteString meta;

		public Builder() {
		}

		public Builder(InstantMessageMessage message) {
			super(message);
			if (message == null) return;
			this.mid = message.mid;
			this.type = message.type;
			this.time = message.time;
			this.uid = message.uid;
			this.text = message.text;
			this.fid = message.fid;
			this.request_id = message.request_id;
			this.meta = message.meta;
		}

		@Override
		public InstantMessageMessage build() {
			// Throws if mid, type, time or request_id is still null; the optional fields may stay
			// unset.
			checkRequiredFields();
			return new InstantMessageMessage(this);
		}

		public Builder fid(String fid) {
			this.fid = fid;
			return this;
		}

		public Builder meta(ByteString meta) {
			this.meta = meta;
			return this;
		}

		public Builder mid(Long mid) {
			this.mid = mid;
			return this;
		}

		public Builder request_id(Long request_id) {
			this.request_id = request_id;
			return this;
		}

		public Builder text(String text) {
			this.text = text;
			return this;
		}

		public Builder time(Long time) {
			this.time = time;
			return this;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder uid(Long uid) {
			this.uid = uid;
			return this;
		}
	}
}
