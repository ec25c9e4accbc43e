package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.mapstyle.IntListHolder.IntListMessage;

import java.io.Serializable;

/**
 * Wraps an int value that can be converted into its proto form.
 */
public abstract class SequenceId implements Serializable {
  /**
   * Builds a list message holding the single value.
   */
  public final IntListMessage toProto() {
    return (IntListMessage) ((IntListMessage.Builder) IntListMessage.DEFAULT_INSTANCE.o())
        .addValue(getValue())
        .m();
  }

  protected SequenceId() {}

  /**
   * Accepts any int, including 0, which isFirstSequence treats as first.
   */
  public static SequenceId of(int val) {
    return new SequenceIdImpl(val);
  }

  public abstract int getValue();
}
