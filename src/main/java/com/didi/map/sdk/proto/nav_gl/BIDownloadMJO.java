/*
 * Immutable protobuf message pairing a required MapRoutePoint with an optional unsigned 64-bit id
 * and 32-bit version, serialized by the Wire runtime via the ProtoField tags. The Builder is the
 * checked path: build() enforces targetPos before handing the builder to the private constructor,
 * while the public constructor accepts any values, null included.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BIDownloadMJO extends Message {

	public static final Long DEFAULT_MJOID = Long.valueOf( 0L );
	public static final Integer DEFAULT_MJOVERSION = Integer.valueOf( 0 );

	@ProtoField( tag = 1, label = Message.Label.REQUIRED )
	public final MapRoutePoint targetPos;

	/**
	 * Declared unsigned 64-bit but held in a signed Long, so ids above Long.MAX_VALUE read as
	 * negative numbers.
	 */
	@ProtoField( tag = 2, type = Message.Datatype.UINT64 )
	public final Long MjoId;

	@ProtoField( tag = 3, type = Message.Datatype.UINT32 )
	public final Integer MjoVersion;

	@Override
	public boolean equals( Object obj )
	{
		if ( obj == this )
		{
			return true;
		}
		if ( ! ( obj instanceof BIDownloadMJO ) )
		{
			return false;
		}
		BIDownloadMJO other = (BIDownloadMJO) obj;
		return equals( targetPos, other.targetPos )
				&& equals( MjoId, other.MjoId )
				&& equals( MjoVersion, other.MjoVersion );
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if ( result == 0 )
		{
			// Starts from the nested point's own hashCode and folds in the other fields with
			// factor 37, matching the fields equals compares.
			result = targetPos != null ? targetPos.hashCode() : 0;
			result = result * 37 + ( MjoId != null ? MjoId.hashCode() : 0 );
			result = result * 37 + ( MjoVersion != null ? MjoVersion.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}

	public BIDownloadMJO( MapRoutePoint targetPos, Long MjoId, Integer MjoVersion )
	{
		this.targetPos = targetPos;
		this.MjoId = MjoId;
		this.MjoVersion = MjoVersion;
	}

	private BIDownloadMJO( Builder builder )
	{
		this( builder.targetPos, builder.MjoId, builder.MjoVersion );
		setBuilder( builder );
	}

	public static final class Builder extends Message.Builder<BIDownloadMJO> {

		public MapRoutePoint targetPos;
		public Long MjoId;
		public Integer MjoVersion;

		public Builder()
		{
		}

		public Builder( BIDownloadMJO message )
		{
			super( message );
			// A null source leaves every field null, as with the no-argument constructor.
			if ( message == null )
			{
				return;
			}
			this.targetPos = message.targetPos;
			this.MjoId = message.MjoId;
			this.MjoVersion = message.MjoVersion;
		}

		public Builder targetPos( MapRoutePoint targetPos )
		{
			this.targetPos = targetPos;
			return this;
		}

		public Builder MjoId( Long MjoId )
		{
			this.MjoId = MjoId;
			return this;
		}

		public Builder MjoVersion( Integer MjoVersion )
		{
			this.MjoVersion = MjoVersion;
			return this;
		}

		@Override
		public BIDownloadMJO build()
		{
			// Throws when targetPos is still null, so build() never returns a message lacking its
			// required position.
			checkRequiredFields();
			return new BIDownloadMJO( this );
		}
	}
}
