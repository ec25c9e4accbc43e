/*
 * Carries logging settings (intervals, batch and queue sizes, sampling, a destination list, client
 * info and many on/off switches) as a protocol-buffer-lite message, with nested enums for log
 * destination and flush strategy. Each enum maps numbers to constants in forNumber, and its
 * internalValueMap returns a verifier in a separate class that calls that same forNumber, so the
 * enum switch is the single list of valid numbers. dynamicMethod passes both verifiers into the
 * message-info table. The static block creates and registers DEFAULT_INSTANCE, which Builder and
 * the lazily made parser both start from.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.actions.EmptyProto;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class LoggingConfig extends GeneratedMessageLite<LoggingConfig, LoggingConfig.Builder> implements MessageLiteOrBuilder {
  /** Default instance. */
  public static final LoggingConfig DEFAULT_INSTANCE;
  /** Parser, lazily initialized for thread safety. */
  private static volatile Parser<LoggingConfig> parser;

  public static final class Builder extends GeneratedMessageLite.Builder<LoggingConfig, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * Field initializers run in the private constructor, so DEFAULT_INSTANCE and every new instance
   * start with intervalMillis 20160, maxBatchSize 10, sampleLimit 1 and flushIntervalSeconds 60,
   * while the other numeric fields start at 0.
   */
  public int intervalMillis = 20160;
  public int priority;
  public int maxBatchSize = 10;
  public int queueSize;
  public boolean verbose;
  public boolean debugEnabled;
  public boolean dryRun;
  /**
   * The shared empty list until replaced, so it is never null on a fresh instance.
   */
  public IntList destinations = IntArrayList.EMPTY_LIST;
  public boolean compressed;
  public int retryLimit;
  public int sampleLimit = 1;
  public boolean logEnabled;
  public boolean metricsEnabled;
  public int threadCount;
  public int batchCount;
  public int flushIntervalSeconds = 60;
  public boolean wifiOnly;
  public boolean encrypted;
  public int flags;
  public float samplingRate;
  /**
   * No initializer, so clientInfo stays null until set and readers must handle null.
   */
  public EmptyProto clientInfo;
  public boolean deduplicate;
  public boolean offlineEnabled;

  /**
   * Which log destination to use.
   */
  public enum LogDestination implements EnumLite {
    /** GMM server only. */
    GMM_SERVER_ONLY(1),

    /** Clearcut service only. */
    CLEARCUT_SERVICE_ONLY(2),

    /** Dual-write configuration option. */
    DUAL_WRITE(3),

    /** Non-Log204 to Clearcut only, Log204 to GMM server only. */
    NON_LOG204_CLEARCUT_ONLY_LOG204_GMM_SERVER_ONLY(4),

    /** Non-Log204 to Clearcut only, Log204 dual-write. */
    NON_LOG204_CLEARCUT_ONLY_LOG204_DUAL_WRITE(5);

    private final int number;

    LogDestination(int number) {
      this.number = number;
    }

    @Override
    public final int getNumber() {
      return number;
    }

    @Override
    public final String toString() {
      // Includes the identity hash, so the text is not a stable key; use getNumber or name() when
      // a stable value is needed.
      return "<" + LogDestination.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
    }

    /** Returns the enum constant of this type with the specified number. */
    public static LogDestination forNumber(int number) {
      // Numbering starts at 1, so forNumber(0) falls to the default branch and returns null, as do
      // 6 and any negative number; callers must check for null.
      switch (number) {
        case 1:
          return GMM_SERVER_ONLY;
        case 2:
          return CLEARCUT_SERVICE_ONLY;
        case 3:
          return DUAL_WRITE;
        case 4:
          return NON_LOG204_CLEARCUT_ONLY_LOG204_GMM_SERVER_ONLY;
        case 5:
          return NON_LOG204_CLEARCUT_ONLY_LOG204_DUAL_WRITE;
        default:
          return null;
      }
    }

    /** Returns the verifier for valid numbers. */
    public static EnumVerifier internalValueMap() {
      return LogDestinationVerifier.INSTANCE;
    }
  }

  /**
   * The flush strategies to apply.
   */
  public enum FlushStrategy implements EnumLite {
    /** Unknown UE3 reporter flush strategy. */
    UNKNOWN_UE3_REPORTER_FLUSH_STRATEGY(0),

    /** No flush. */
    NONE(1),

    /** Sequential on UI thread. */
    SEQUENTIAL_ON_UI_THREAD(2),

    /** Wait on UI thread. */
    WAIT_ON_UI_THREAD(3);

    private final int number;

    FlushStrategy(int number) {
      this.number = number;
    }

    @Override
    public final int getNumber() {
      return number;
    }

    @Override
    public final String toString() {
      return "<" + FlushStrategy.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
    }

    /** Returns the enum constant of this type with the specified number. */
    public static FlushStrategy forNumber(int number) {
      // Unlike LogDestination, 0 is a valid constant here: forNumber(0) yields
      // UNKNOWN_UE3_REPORTER_FLUSH_STRATEGY, and only numbers outside 0 to 3 give null.
      switch (number) {
        case 0:
          return UNKNOWN_UE3_REPORTER_FLUSH_STRATEGY;
        case 1:
          return NONE;
        case 2:
          return SEQUENTIAL_ON_UI_THREAD;
        case 3:
          return WAIT_ON_UI_THREAD;
        default:
          return null;
      }
    }

    /** Returns the verifier for valid numbers. */
    public static EnumVerifier internalValueMap() {
      return FlushStrategyVerifier.INSTANCE;
    }
  }

  private LoggingConfig() {
    super();
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    // The request number is lowered by one: 1 picks case 0, which always reports 1, and 7 picks
    // the parser case; 0, 8 and beyond reach the exception.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Built fresh on every call, this 25-entry array mixes the field entries with the two
        // verifier objects, LogDestination's as the ninth entry and FlushStrategy's as the last.
        Object[] objects = new Object[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            LogDestination.internalValueMap(),
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            FlushStrategy.internalValueMap()
        };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects
        );
      case 3:
        return new LoggingConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Read once into a local; only a null result makes a thread lock the class and re-read, so
        // two racing first calls still share one parser and later calls skip the lock.
        Parser<LoggingConfig> parser = LoggingConfig.parser;
        if (parser == null) {
          synchronized (LoggingConfig.class) {
            parser = LoggingConfig.parser;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              LoggingConfig.parser = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  static {
    // Runs after every static declaration above, so Builder and the parser case can rely on
    // DEFAULT_INSTANCE being set once the class has initialised.
    LoggingConfig obj = new LoggingConfig();
    DEFAULT_INSTANCE = obj;
    GeneratedMessageLite.registerDefaultInstance(LoggingConfig.class, obj);
  }
}
