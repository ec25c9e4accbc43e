/*
 * Holds one immutable protobuf message of seven optional fields on tags 1 to 7: six int32 values
 * and one JamReason enum. Builder collects values, and build passes the builder to the private
 * constructor, which routes them through the public one. equals compares all seven fields, and
 * hashCode folds the same fields in the same order and caches the result in the inherited hashCode
 * field.
 */
package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT32;

public final class InterpretationInfo extends Message
{
	/**
	 * The DEFAULT_ constants give each field's protobuf default, but the constructor does not
	 * apply them, so a field left unset stays null.
	 */
	public static final Integer DEFAULT_BUBBLEETA = 0;
	public static final Integer DEFAULT_BUBBLEEDA = 0;
	public static final Integer DEFAULT_BUBBLESTATUS = 0;
	public static final Integer DEFAULT_TRAFFICRULETYPE = 0;
	public static final Integer DEFAULT_TRAFFICRULEANGLE = 0;
	public static final Integer DEFAULT_LINKINDEX = 0;
	public static final JamReason DEFAULT_JAMREASON = JamReason.ETA;

	/**
	 * Tag numbers identify each field on the wire, so changing one breaks compatibility with data
	 * encoded under the old numbering.
	 */
	@ProtoField( tag = 1, type = INT32 )
	public final Integer bubbleETA;

	@ProtoField( tag = 2, type = INT32 )
	public final Integer bubbleEDA;

	@ProtoField( tag = 3, type = INT32 )
	public final Integer bubbleStatus;

	@ProtoField( tag = 4, type = INT32 )
	public final Integer trafficRuleType;

	@ProtoField( tag = 5, type = INT32 )
	public final Integer trafficRuleAngle;

	@ProtoField( tag = 6, type = INT32 )
	public final Integer linkIndex;

	@ProtoField( tag = 7, type = ENUM )
	public final JamReason jamReason;

	public InterpretationInfo( final Integer bubbleETA, final Integer bubbleEDA, final Integer bubbleStatus,
			final Integer trafficRuleType, final Integer trafficRuleAngle, final Integer linkIndex,
			final JamReason jamReason )
	{
		this.bubbleETA = bubbleETA;
		this.bubbleEDA = bubbleEDA;
		this.bubbleStatus = bubbleStatus;
		this.trafficRuleType = trafficRuleType;
		this.trafficRuleAngle = trafficRuleAngle;
		this.linkIndex = linkIndex;
		this.jamReason = jamReason;
	}

	/**
	 * Reads the builder's values once, so later edits to the builder do not affect this message;
	 * setBuilder then hands the builder to the Message base.
	 */
	private InterpretationInfo( final InterpretationInfo.Builder builder )
	{
		this( builder.bubbleETA, builder.bubbleEDA, builder.bubbleStatus, builder.trafficRuleType,
				builder.trafficRuleAngle, builder.linkIndex, builder.jamReason );
		this.setBuilder( builder );
	}

	@Override
	public boolean equals( final Object other )
	{
		// Because && binds tighter than ||, this is either identity or a type check followed by a
		// field-by-field comparison through Message's null-aware two-argument equals.
		return other == this || other instanceof InterpretationInfo
				&& this.equals( this.bubbleETA, ((InterpretationInfo)other).bubbleETA )
				&& this.equals( this.bubbleEDA, ((InterpretationInfo)other).bubbleEDA )
				&& this.equals( this.bubbleStatus, ((InterpretationInfo)other).bubbleStatus )
				&& this.equals( this.trafficRuleType, ((InterpretationInfo)other).trafficRuleType )
				&& this.equals( this.trafficRuleAngle, ((InterpretationInfo)other).trafficRuleAngle )
				&& this.equals( this.linkIndex, ((InterpretationInfo)other).linkIndex )
				&& this.equals( this.jamReason, ((InterpretationInfo)other).jamReason );
	}

	@Override
	public int hashCode()
	{
		// Zero marks the cache as empty, so a message whose hash works out to zero, such as one
		// with every field null, recomputes on every call; the final fields keep a cached value
		// from going stale.
		int result = this.hashCode;
		if ( result == 0 )
		{
			result = this.bubbleETA != null ? this.bubbleETA.hashCode() : 0;
			// Each step multiplies by 37 and adds the next field's hash, with null counting as 0:
			// bubbleETA 2 and bubbleEDA 3 give 2*37+3 = 77, and each later null field multiplies
			// by 37 again, wrapping on int overflow.
			result = result * 37 + ( this.bubbleEDA != null ? this.bubbleEDA.hashCode() : 0 );
			result = result * 37 + ( this.bubbleStatus != null ? this.bubbleStatus.hashCode() : 0 );
			result = result * 37 + ( this.trafficRuleType != null ? this.trafficRuleType.hashCode() : 0 );
			result = result * 37 + ( this.trafficRuleAngle != null ? this.trafficRuleAngle.hashCode() : 0 );
			result = result * 37 + ( this.linkIndex != null ? this.linkIndex.hashCode() : 0 );
			result = result * 37 + ( this.jamReason != null ? this.jamReason.hashCode() : 0 );
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable counterpart with public fields; every setter returns the builder for chaining, and
	 * passing null clears a field.
	 */
	public static final class Builder extends Message.Builder<InterpretationInfo>
	{
		public Integer bubbleETA;
		public Integer bubbleEDA;
		public Integer bubbleStatus;
		public Integer trafficRuleType;
		public Integer trafficRuleAngle;
		public Integer linkIndex;
		public JamReason jamReason;

		public Builder()
		{
		}

		/**
		 * Seeds the builder from an existing message so it can be altered into a new one; a null
		 * message leaves every field null.
		 */
		public Builder( final InterpretationInfo message )
		{
			super( message );
			if ( message != null )
			{
				this.bubbleETA = message.bubbleETA;
				this.bubbleEDA = message.bubbleEDA;
				this.bubbleStatus = message.bubbleStatus;
				this.trafficRuleType = message.trafficRuleType;
				this.trafficRuleAngle = message.trafficRuleAngle;
				this.linkIndex = message.linkIndex;
				this.jamReason = message.jamReason;
			}
		}

		@Override
		public InterpretationInfo build()
		{
			// No required-field check runs here, so unset fields reach the message as null.
			return new InterpretationInfo( this );
		}

		public InterpretationInfo.Builder bubbleEDA( final Integer bubbleEDA )
		{
			this.bubbleEDA = bubbleEDA;
			return this;
		}

		public InterpretationInfo.Builder bubbleETA( final Integer bubbleETA )
		{
			this.bubbleETA = bubbleETA;
			return this;
		}

		public InterpretationInfo.Builder bubbleStatus( final Integer bubbleStatus )
		{
			this.bubbleStatus = bubbleStatus;
			return this;
		}

		public InterpretationInfo.Builder jamReason( final JamReason jamReason )
		{
			this.jamReason = jamReason;
			return this;
		}

		public InterpretationInfo.Builder linkIndex( final Integer linkIndex )
		{
			this.linkIndex = linkIndex;
			return this;
		}

		public InterpretationInfo.Builder trafficRuleAngle( final Integer trafficRuleAngle )
		{
			this.trafficRuleAngle = trafficRuleAngle;
			return this;
		}

		public InterpretationInfo.Builder trafficRuleType( final Integer trafficRuleType )
		{
			this.trafficRuleType = trafficRuleType;
			return this;
		}
	}
}
