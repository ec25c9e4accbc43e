/*
 * Immutable Wire protobuf message reporting a session change: a required sid, a repeated list of
 * uid values and an optional product. Null list elements are rejected in the builder, the
 * constructor stores an immutable copy, and seeding a builder from a message gives it its own copy
 * of the list.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class InstantMessageSessionChanged extends Message
{
    public static final Long   DEFAULT_SID     = Long.valueOf(0);
    public static final List<Long> DEFAULT_UID     = Collections.<Long>emptyList();
    public static final Long   DEFAULT_PRODUCT = Long.valueOf(0);

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT64)
    public final Long sid;

    @ProtoField(label = Label.REPEATED, tag = 2, type = Datatype.UINT64)
    public final List<Long> uid;

    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long product;

    public InstantMessageSessionChanged(final Long sid, final List<Long> uid, final Long product)
    {
        this.sid = sid;
        // Keeps an immutable copy, so the caller's list can change afterwards without altering
        // this message.
        this.uid = immutableCopyOf(uid);
        this.product = product;
    }

	private InstantMessageSessionChanged(Builder builder) {
		this(builder.sid, builder.uid, builder.product);
		setBuilder(builder);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof InstantMessageSessionChanged)) return false;
		InstantMessageSessionChanged o1 = (InstantMessageSessionChanged)o;
		return equals(sid, o1.sid) && equals(uid, o1.uid) && equals(product, o1.product);
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = sid != null ? sid.hashCode() : 0;
			// A null uid counts as 1, the same as an empty list; with sid=1, an empty list and a
			// null product the hash is (1*37+1)*37+0 = 1406.
			result = result * 37 + (uid != null ? uid.hashCode() : 1);
			result = result * 37 + (product != null ? product.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<InstantMessageSessionChanged> {

		public Long sid;
		public List<Long> uid;
		public Long product;

		public Builder() {
		}

		public Builder(InstantMessageSessionChanged message) {
			super(message);
			if (message == null) return;
			this.sid = message.sid;
			this.uid = copyOf(message.uid);
			this.product = message.product;
		}

		@Override
		public InstantMessageSessionChanged build() {
			// Throws when sid is null; uid and product may be absent.
			checkRequiredFields();
			return new InstantMessageSessionChanged(this);
		}

		public Builder product(Long product) {
			this.product = product;
			return this;
		}

		public Builder sid(Long sid) {
			this.sid = sid;
			return this;
		}

		public Builder uid(List<Long> uid) {
			this.uid = checkForNulls(uid);
			return this;
		}
	}
}
