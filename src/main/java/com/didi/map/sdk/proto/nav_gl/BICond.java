/*
 * Immutable protobuf message holding three optional int32 values, read and written by the Wire
 * runtime through the ProtoField tags. Callers either pass all three values to the public
 * constructor or fill a Builder and call build(), which goes through the private constructor and
 * records the builder with setBuilder. Equality and hashing both cover exactly these three fields.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BICond extends Message {

	/**
	 * Defaults for absent fields; neither constructor substitutes them, so an unset field stays
	 * null.
	 */
	public static final Integer DEFAULT_COND_TYPE = Integer.valueOf( 0 );
	public static final Integer DEFAULT_MIN_SPEED = Integer.valueOf( 0 );
	public static final Integer DEFAULT_MAX_SPEED = Integer.valueOf( 0 );

	@ProtoField( tag = 1, type = Message.Datatype.INT32 )
	public final Integer cond_type;

	@ProtoField( tag = 2, type = Message.Datatype.INT32 )
	public final Integer min_speed;

	@ProtoField( tag = 3, type = Message.Datatype.INT32 )
	public final Integer max_speed;

	@Override
	public boolean equals( Object obj )
	{
		if ( obj == this )
		{
			return true;
		}
		if ( ! ( obj instanceof BICond ) )
		{
			return false;
		}
		BICond other = (BICond) obj;
		return equals( cond_type, other.cond_type )
				&& equals( min_speed, other.min_speed )
				&& equals( max_speed, other.max_speed );
	}

	@Override
	public int hashCode()
	{
		// The inherited hashCode field caches the result, with 0 meaning not yet computed; a
		// message whose hash really is 0, such as one with every field null, recomputes on each
		// call.
		int result = hashCode;
		if ( result == 0 )
		{
			result = cond_type != null ? cond_type.hashCode() : 0;
			// For values 1, 2 and 3 the hash is (1*37+2)*37+3 = 1446.
			result = result * 37 + ( min_speed != null ? min_speed.hashCode() : 0 );
			result = result * 37 + ( max_speed != null ? max_speed.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}

	public BICond( Integer cond_type, Integer min_speed, Integer max_speed )
	{
		this.cond_type = cond_type;
		this.min_speed = min_speed;
		this.max_speed = max_speed;
	}

	private BICond( Builder builder )
	{
		this( builder.cond_type, builder.min_speed, builder.max_speed );
		setBuilder( builder );
	}

	public static final class Builder extends Message.Builder<BICond> {

		public Integer cond_type;
		public Integer min_speed;
		public Integer max_speed;

		public Builder()
		{
		}

		public Builder( BICond message )
		{
			super( message );
			if ( message == null )
			{
				return;
			}
			this.cond_type = message.cond_type;
			this.min_speed = message.min_speed;
			this.max_speed = message.max_speed;
		}

		public Builder cond_type( Integer cond_type )
		{
			this.cond_type = cond_type;
			return this;
		}

		public Builder min_speed( Integer min_speed )
		{
			this.min_speed = min_speed;
			return this;
		}

		public Builder max_speed( Integer max_speed )
		{
			this.max_speed = max_speed;
			return this;
		}

		@Override
		public BICond build()
		{
			return new BICond( this );
		}
	}
}
