/*
 * Immutable Wire protobuf message describing a session: a required sid and mid, a repeated list of
 * uid values, and optional time and product. The list is guarded in three places. The uid setter
 * rejects null elements, the constructor keeps an immutable copy, and Builder(message) takes a
 * fresh copy, so edits to a builder never touch the message it came from. build() checks that sid
 * and mid are set before it constructs.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class InstantMessageSession extends Message
{
    public static final Long   DEFAULT_SID     = Long.valueOf(0);
    public static final Long   DEFAULT_MID     = Long.valueOf(0);
    public static final Long   DEFAULT_TIME    = Long.valueOf(0);
    public static final List<Long> DEFAULT_UID     = Collections.<Long>emptyList();
    public static final Long   DEFAULT_PRODUCT = Long.valueOf(0);

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT64)
    public final Long sid;

    /**
     * A repeated field has no required check, so an empty list is valid.
     */
    @ProtoField(label = Label.REPEATED, tag = 2, type = Datatype.UINT64)
    public final List<Long> uid;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT64)
    public final Long mid;

    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long time;

    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long product;

    public InstantMessageSession(final Long sid, final List<Long> uid, final Long mid, final Long time, final Long product)
    {
        this.sid = sid;
        // Stores an immutable copy, so later changes to the caller's list do not show in this
        // message.
        this.uid = immutableCopyOf(uid);
        this.mid = mid;
        this.time = time;
        this.product = product;
    }

	private InstantMessageSession(Builder builder) {
		this(builder.sid, builder.uid, builder.mid, builder.time, builder.product);
		setBuilder(builder);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof InstantMessageSession)) return false;
		InstantMessageSession o1 = (InstantMessageSession)o;
		return equals(sid, o1.sid) && equals(uid, o1.uid) && equals(mid, o1.mid) && equals(time, o1.time) && equals(product, o1.product);
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = sid != null ? sid.hashCode() : 0;
			// A null list counts as 1 here, not 0 as the scalar fields do; an empty List also
			// hashes to 1.
			result = result * 37 + (uid != null ? uid.hashCode() : 1);
			result = result * 37 + (mid != null ? mid.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (product != null ? product.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<InstantMessageSession> {

		public Long sid;
		public List<Long> uid;
		public Long mid;
		public Long time;
		public Long product;

		public Builder() {
		}

		public Builder(InstantMessageSession message) {
			super(message);
			if (message == null) return;
			this.sid = message.sid;
			// copyOf gives the builder a list it can change without affecting the source message.
			this.uid = copyOf(message.uid);
			this.mid = message.mid;
			this.time = message.time;
			this.product = message.product;
		}

		@Override
		public InstantMessageSession build() {
			checkRequiredFields();
			return new InstantMessageSession(this);
		}

		public Builder mid(Long mid) {
			this.mid = mid;
			return this;
		}

		public Builder product(Long product) {
			this.product = product;
			return this;
		}

		public Builder sid(Long sid) {
			this.sid = sid;
			return this;
		}

		public Builder time(Long time) {
			this.time = time;
			return this;
		}

		public Builder uid(List<Long> uid) {
			// checkForNulls rejects a list that holds a null element, since a repeated UINT64 has
			// no way to encode null.
			this.uid = checkForNulls(uid);
			return this;
		}
	}
}
