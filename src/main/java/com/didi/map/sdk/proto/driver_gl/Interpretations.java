/*
 * Wraps a single repeated field of Interpretation messages on tag 1 so that a whole list can be
 * encoded as one protobuf message. The constructor stores an immutable copy of the list, the
 * Builder holds a mutable one, and equals and hashCode depend on that list alone.
 */
package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;

import static com.squareup.wire.Message.Label.REPEATED;

public final class Interpretations extends Message
{
	public static final java.util.List< Interpretation > DEFAULT_INTERPRETATIONS = Collections.emptyList();

	@ProtoField( label = REPEATED, messageType = Interpretation.class, tag = 1 )
	public final java.util.List< Interpretation > interpretations;

	public Interpretations( final java.util.List< Interpretation > interpretations )
	{
		this.interpretations = immutableCopyOf( interpretations );
	}

	private Interpretations( final Builder builder )
	{
		this( builder.interpretations );
		this.setBuilder( builder );
	}

	@Override
	public boolean equals( final Object other )
	{
		return other == this || other instanceof Interpretations
				&& this.equals( this.interpretations, ((Interpretations)other).interpretations );
	}

	@Override
	public int hashCode()
	{
		int result = this.hashCode;
		if ( result == 0 )
		{
			// A null list hashes to 1, matching an empty list, and a cached value of 0 means the
			// hash has not been computed yet.
			result = this.interpretations != null ? this.interpretations.hashCode() : 1;
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<Interpretations>
	{
		public java.util.List< Interpretation > interpretations;

		public Builder()
		{
		}

		public Builder( final Interpretations message )
		{
			super( message );
			if ( message != null )
			{
				this.interpretations = copyOf( message.interpretations );
			}
		}

		@Override
		public Interpretations build()
		{
			return new Interpretations( this );
		}

		public Interpretations.Builder interpretations( final java.util.List< Interpretation > interpretations )
		{
			// The list is screened for null elements here and copied only when build calls the
			// constructor.
			this.interpretations = checkForNulls( interpretations );
			return this;
		}
	}
}
