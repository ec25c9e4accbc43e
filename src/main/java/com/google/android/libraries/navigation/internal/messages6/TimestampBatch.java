/*
 * Models a batch of long timestamps with an id, sequence, source coordinate and dropped and retry
 * counters, plus a Status2 success/failure enum whose verifier, StatusVerifier, is passed into the
 * message-info table. The Builder's addTimestamp grows the list in two steps. It first lets the
 * builder copy its instance when that instance is not mutable, then has the instance swap an
 * unmodifiable list for a modifiable copy before appending. dynamicMethod keeps a memoized
 * initialization byte and lazily builds the parser.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.overlay.Coordinate2;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.LongArrayList;
import com.google.android.libraries.navigation.internal.protobuf.LongList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TimestampBatch extends GeneratedMessageLite<TimestampBatch, TimestampBatch.Builder> implements MessageLiteOrBuilder {
  /** Default instance. */
  public static final TimestampBatch DEFAULT_INSTANCE;
  /** Parser, lazily initialized for thread safety. */
  private static volatile Parser<TimestampBatch> parser;

  /**
   * Holds 2 until case 1 of dynamicMethod runs, then 0 for a null argument and 1 otherwise; case 0
   * returns whatever is held.
   */
  private byte memoizedIsInitialized = 2;

  public static final class Builder extends GeneratedMessageLite.Builder<TimestampBatch, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Order matters: copyOnWriteInternal runs first, so ensureItemsMutable and addLong act on the
     * instance the builder keeps rather than one it is about to replace. For example, a first call
     * swaps EMPTY_LIST for a modifiable list holding the one value, and a second call finds it
     * modifiable and just appends.
     */
    public final Builder addTimestamp(final long value) {
      if (!instance.isMutable()) {
        copyOnWriteInternal();
      }
      ((TimestampBatch) instance).ensureItemsMutable();
      ((TimestampBatch) instance).timestamps.addLong(value);
      return this;
    }
  }

  public int batchId;
  public LongList timestamps;
  public int sequence;
  public Coordinate2 source;
  public int droppedCount;
  public int retryCount;

  private TimestampBatch() {
    super();
    // Set to the shared LongArrayList.EMPTY_LIST rather than null; writers must go through
    // ensureItemsMutable before adding.
    this.timestamps = LongArrayList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
        return null;
      case 2:
        // Seven entries, with Status2's verifier in third place, built anew each call.
        Object[] objects = new Object[]{
            "",
            "",
            Status2.internalValueMap(),
            "",
            "",
            "",
            ""
        };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects
        );
      case 3:
        return new TimestampBatch();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<TimestampBatch> parser = TimestampBatch.parser;
        if (parser == null) {
          synchronized (TimestampBatch.class) {
            parser = TimestampBatch.parser;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              TimestampBatch.parser = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Copies only when the current list reports it cannot be modified, so calls after the first
   * leave the same list in place.
   */
  final void ensureItemsMutable() {
    LongList list = timestamps;
    if (!list.isModifiable()) {
      timestamps = mutableCopy(list);
    }
  }


  /**
   * Result status: success or failure.
   */
  public enum Status2 implements EnumLite {
    /** Success. */
    SUCCESS(0),

    /** Failure. */
    FAILURE(1);

    public final int number;

    Status2(int number) {
      this.number = number;
    }

    @Override
    public final int getNumber() {
      return number;
    }

    @Override
    public final String toString() {
      return "<" + Status2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
    }

    /** Returns the enum constant of this type with the specified number. */
    public static Status2 forNumber(int number) {
      // Only 0 and 1 map to constants; any other number returns null, which StatusVerifier turns
      // into false.
      switch (number) {
        case 0:
          return SUCCESS;
        case 1:
          return FAILURE;
        default:
          return null;
      }
    }

    /** Returns the verifier for valid numbers. */
    public static EnumVerifier internalValueMap() {
      return StatusVerifier.INSTANCE;
    }
  }

  static {
    TimestampBatch obj = new TimestampBatch();
    DEFAULT_INSTANCE = obj;
    GeneratedMessageLite.registerDefaultInstance(TimestampBatch.class, obj);
  }
}
