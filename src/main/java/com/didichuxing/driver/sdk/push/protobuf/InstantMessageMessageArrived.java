/*
 * Immutable Wire protobuf message pairing a required sid and mid with an optional product number.
 * Its Builder's build() rejects a null sid or mid before it calls the private constructor.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InstantMessageMessageArrived extends Message
{
    public static final Long DEFAULT_SID     = Long.valueOf(0);
    public static final Long DEFAULT_MID     = Long.valueOf(0);
    public static final Long DEFAULT_PRODUCT = Long.valueOf(0);

    /**
     * All three ids are UINT64 held in a Long, so values past Long.MAX_VALUE appear negative in
     * Java.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT64)
    public final Long sid;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT64)
    public final Long mid;

    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long product;

    public InstantMessageMessageArrived(final Long sid, final Long mid, final Long product)
    {
        this.sid = sid;
        this.mid = mid;
        this.product = product;
    }

	private InstantMessageMessageArrived(Builder builder) {
		this(builder.sid, builder.mid, builder.product);
		setBuilder(builder);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof InstantMessageMessageArrived)) return false;
		InstantMessageMessageArrived o1 = (InstantMessageMessageArrived)o;
		// Only these three fields are compared, each through null-safe equality.
		return equals(sid, o1.sid) && equals(mid, o1.mid) && equals(product, o1.product);
	}

	@Override public int hashCode() {
		// For example, sid=1, mid=2 and product=null give (1*37+2)*37+0 = 1443; a result of 0 is
		// never cached, so it is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = sid != null ? sid.hashCode() : 0;
			result = result * 37 + (mid != null ? mid.hashCode() : 0);
			result = result * 37 + (product != null ? product.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<InstantMessageMessageArrived> {

		public Long sid;
		public Long mid;
		public Long product;

		public Builder() {
		}

		/**
		 * Copies the fields of an existing message so that a changed copy can be built; a null
		 * message leaves every field null.
		 */
		public Builder(InstantMessageMessageArrived message) {
			super(message);
			if (message == null) return;
			this.sid = message.sid;
			this.mid = message.mid;
			this.product = message.product;
		}

		@Override
		public InstantMessageMessageArrived build() {
			checkRequiredFields();
			return new InstantMessageMessageArrived(this);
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
	}
}
