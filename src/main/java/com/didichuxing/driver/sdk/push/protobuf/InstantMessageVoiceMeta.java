/*
 * Immutable Wire protobuf message holding one optional UINT32 voice_length, made directly or
 * through its Builder.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InstantMessageVoiceMeta extends Message
{
    public static final Integer DEFAULT_VOICE_LENGTH = Integer.valueOf(0);

    /**
     * The field is optional and may be null; a UINT32 in an Integer means values over 2147483647
     * read back negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer voice_length;

    public InstantMessageVoiceMeta(final Integer voice_length)
    {
        this.voice_length = voice_length;
    }

	private InstantMessageVoiceMeta(Builder builder) {
		this(builder.voice_length);
		setBuilder(builder);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof InstantMessageVoiceMeta)) return false;
		InstantMessageVoiceMeta o1 = (InstantMessageVoiceMeta)o;
		return equals(voice_length, o1.voice_length);
	}

	@Override public int hashCode() {
		int result = hashCode;
		// A null length and a zero length both hash to 0, which the cache takes as not yet
		// computed, so such messages recompute the hash on every call.
		if (result == 0) {
			result = voice_length != null ? voice_length.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<InstantMessageVoiceMeta> {

		public Integer voice_length;

		public Builder() {
		}

		public Builder(InstantMessageVoiceMeta message) {
			super(message);
			if (message == null) return;
			this.voice_length = message.voice_length;
		}

		@Override
		public InstantMessageVoiceMeta build() {
			// There is no checkRequiredFields call, because no field is required; an empty builder
			// yields a message whose voice_length is null.
			return new InstantMessageVoiceMeta(this);
		}

		public Builder voice_length(Integer voice_length) {
			this.voice_length = voice_length;
			return this;
		}
	}
}
