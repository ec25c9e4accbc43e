/*
 * Describes one site as an immutable protobuf message on tags 1 to 5: an int32 index, a
 * DoublePoint, a road name, a repeated int32 index list and a repeated list of TrafficLightPhase
 * messages. Builder collects the values, and build passes them through the public constructor,
 * which stores each list through immutableCopyOf so later changes to the caller's list do not
 * reach the message. equals and the cached hashCode both run over the five fields in declaration
 * order.
 */
package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class InterpretationSiteInfo extends Message
{
	public static final String DEFAULT_ROADNAME = "";
	public static final Integer DEFAULT_IDX = 0;
	/**
	 * An empty immutable list stands for an absent repeated field.
	 */
	public static final java.util.List< Integer > DEFAULT_IDXRANGE = Collections.emptyList();
	public static final java.util.List< TrafficLightPhase > DEFAULT_PHASES = Collections.emptyList();

	@ProtoField( tag = 1, type = INT32 )
	public final Integer idx;

	@ProtoField( tag = 2 )
	public final DoublePoint point;

	@ProtoField( tag = 3, type = STRING )
	public final String roadName;

	@ProtoField( label = REPEATED, tag = 4, type = INT32 )
	public final java.util.List< Integer > idxRange;

	@ProtoField( label = REPEATED, messageType = TrafficLightPhase.class, tag = 5 )
	public final java.util.List< TrafficLightPhase > phases;

	public InterpretationSiteInfo( final Integer idx, final DoublePoint point, final String roadName,
			final java.util.List< Integer > idxRange, final java.util.List< TrafficLightPhase > phases )
	{
		this.idx = idx;
		this.point = point;
		this.roadName = roadName;
		this.idxRange = immutableCopyOf( idxRange );
		this.phases = immutableCopyOf( phases );
	}

	private InterpretationSiteInfo( final InterpretationSiteInfo.Builder builder )
	{
		this( builder.idx, builder.point, builder.roadName, builder.idxRange, builder.phases );
		this.setBuilder( builder );
	}

	@Override
	public boolean equals( final Object other )
	{
		return other == this || other instanceof InterpretationSiteInfo
				&& this.equals( this.idx, ((InterpretationSiteInfo)other).idx )
				&& this.equals( this.point, ((InterpretationSiteInfo)other).point )
				&& this.equals( this.roadName, ((InterpretationSiteInfo)other).roadName )
				&& this.equals( this.idxRange, ((InterpretationSiteInfo)other).idxRange )
				&& this.equals( this.phases, ((InterpretationSiteInfo)other).phases );
	}

	@Override
	public int hashCode()
	{
		// Zero means not yet computed; the fields are final, so the cached value never needs
		// resetting.
		int result = this.hashCode;
		if ( result == 0 )
		{
			result = this.idx != null ? this.idx.hashCode() : 0;
			result = result * 37 + ( this.point != null ? this.point.hashCode() : 0 );
			result = result * 37 + ( this.roadName != null ? this.roadName.hashCode() : 0 );
			// A null list adds 1 rather than 0, which equals an empty list's hash, so a missing
			// and an empty repeated field hash alike.
			result = result * 37 + ( this.idxRange != null ? this.idxRange.hashCode() : 1 );
			result = result * 37 + ( this.phases != null ? this.phases.hashCode() : 1 );
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<InterpretationSiteInfo>
	{
		public Integer idx;
		public DoublePoint point;
		public String roadName;
		public java.util.List< Integer > idxRange;
		public java.util.List< TrafficLightPhase > phases;

		public Builder()
		{
		}

		/**
		 * copyOf gives the builder its own lists, so editing them leaves the source message's
		 * immutable lists untouched.
		 */
		public Builder( final InterpretationSiteInfo message )
		{
			super( message );
			if ( message != null )
			{
				this.idx = message.idx;
				this.point = message.point;
				this.roadName = message.roadName;
				this.idxRange = copyOf( message.idxRange );
				this.phases = copyOf( message.phases );
			}
		}

		@Override
		public InterpretationSiteInfo build()
		{
			return new InterpretationSiteInfo( this );
		}

		public InterpretationSiteInfo.Builder idx( final Integer idx )
		{
			this.idx = idx;
			return this;
		}

		public InterpretationSiteInfo.Builder idxRange( final java.util.List< Integer > idxRange )
		{
			// checkForNulls screens the list for null elements before it is kept; the list is
			// stored as given here and copied only when build runs the constructor.
			this.idxRange = checkForNulls( idxRange );
			return this;
		}

		public InterpretationSiteInfo.Builder phases( final java.util.List< TrafficLightPhase > phases )
		{
			this.phases = checkForNulls( phases );
			return this;
		}

		public InterpretationSiteInfo.Builder point( final DoublePoint point )
		{
			this.point = point;
			return this;
		}

		public InterpretationSiteInfo.Builder roadName( final String roadName )
		{
			this.roadName = roadName;
			return this;
		}
	}
}
