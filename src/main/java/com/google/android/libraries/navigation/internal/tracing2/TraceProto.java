/*
 * Defines the lite protobuf messages for trace data. TraceSummary carries timing and count fields,
 * a counters map and two SpanTiming ends. SpanTiming describes one named span. TraceConfig is an
 * extendable message whose options field holds an IoUtils.ExtensionHost. SessionTrace gathers
 * TraceConfig items with a TraceSummary and a source number, and EmptyMessage has no fields. Each
 * class builds and registers its default instance statically and answers a(int, Object) selectors,
 * one of which lazily creates a shared parser. The nested enums map ints to constants, and each
 * enum has a verifier that accepts exactly the numbers its forNumber knows.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MapEntryLite;
import com.google.android.libraries.navigation.internal.style.MapFieldLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class TraceProto {
  /**
   * The counters field starts as a static map shared by every TraceSummary, so writes go through
   * mutableCounters, as Builder.putCounters does.
   */
  public static final class TraceSummary extends GeneratedMessageLite<TraceSummary, TraceSummary.Builder> implements MessageLiteOrBuilder {
    public static final TraceSummary DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.Builder<TraceSummary, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * copyOnWriteInternal is called first whenever the builder's instance reports it is not
       * mutable, so the put never lands on an instance in that state. Because it returns this,
       * calls chain: putCounters(1, 10L).putCounters(2, 5L) writes two entries.
       */
      public final Builder putCounters(int key, long value) {
        if (!instance.isMutable()) {
          copyOnWriteInternal();
        }
        instance.mutableCounters().put(key, value);
        return this;
      }

    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
          case 0:
              return (byte) 1;
          case 1:
              return null;
          case 2:
              return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", MapDefaults.DEFAULT_COUNTERS, "", "", "", "", "", "", TraceProto.TraceSummary.StartupType.getVerifier(), "", "", ""});
          case 3:
              return new TraceSummary();
          case 4:
              return new Builder();
          case 5:
              return DEFAULT_INSTANCE;
          case 6:
              // The same double-checked locking as the other messages applies: an unlocked
              // volatile read, then a locked re-check, so only one parser is ever stored.
              Parser<TraceSummary> parser = PARSER;
              if (parser == null) {
                  synchronized (TraceSummary.class) {
                      parser = PARSER;
                      if (parser == null) {
                          parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                          PARSER = parser;
                      }
                  }
              }
              return parser;
          default:
              throw new UnsupportedOperationException();
      }
  }

    private TraceSummary() {
    }

    public long startNanos;

    public long endNanos;

    public long cpuTimeNanos;

    public long wallTimeNanos;

    public long gcCount;

    public long heapBytes;

    public long threadCount;

    public long frameCount;

    public long jankCount;

    public long cacheHits;

    public long cacheMisses;

    public long networkBytes;

    public long diskReads;

    public long diskWrites;

    public long errorCount;

    public boolean isCold;

    /**
     * This holds the raw number. StartupType.forNumber(startupType) gives the constant, or null
     * for anything outside 0 to 4.
     */
    public int startupType;

    public boolean hasWarmStart;

    public TraceProto.SpanTiming startSpan;

    public TraceProto.SpanTiming endSpan;

    /**
     * The initial value is the static MapFieldLite.a, one object that every TraceSummary shares.
     */
    public MapFieldLite<Integer, Long> counters = (MapFieldLite<Integer, Long>) MapFieldLite.a;

    public int flags;

    /**
     * Holds the counters map entry prototype, with int32 keys and int64 values that both default
     * to zero. Being a nested class, it is initialized only when first used, such as when a(3, …)
     * builds the info.
     */
    private static final class MapDefaults {
      public static final MapEntryLite<Integer, Long> DEFAULT_COUNTERS;

      static {
        en_2 coreType = en_2.INT32;
        java.lang.Integer 
        valueOf = Integer.valueOf(0);
        DEFAULT_COUNTERS = MapEntryLite.newDefaultInstance(
            coreType, 
            valueOf, 
            en_2.INT64, 
            Long.valueOf(0));
      }
    }

    public enum StartupType implements aw_2 {
      UNKNOWN(0),
      COLD(1),
      WARM(2),
      NAVIGATION_BACKGROUND(3),
      NAVIGATION_FOREGROUND(4);

      @Override
      public final int a() {
        return this.value;
      }

      /**
       * Like the other enums here, the text includes the identity hash, so it changes per run and
       * is not a stable key.
       */
      @Override
      public final String toString() {
        return "<" + StartupType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
      }

      /**
       * For example, forNumber(3) gives NAVIGATION_BACKGROUND, while forNumber(5) or forNumber(-1)
       * gives null.
       */
      public static StartupType forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return COLD;
          case 2: return WARM;
          case 3: return NAVIGATION_BACKGROUND;
          case 4: return NAVIGATION_FOREGROUND;
          default: return null;
        }
      }

      public static ay_2 getVerifier() {
        return StartupTypeVerifier.INSTANCE;
      }

      public final int value;

      private StartupType(int value) {
        this.value = value;
      }
    }

    private static volatile Parser<TraceProto.TraceSummary> PARSER;

    static {
      // Builder's constructor reads DEFAULT_INSTANCE, so DEFAULT_INSTANCE has to be assigned here
      // before any builder is made.
      TraceProto.TraceSummary traceSummary = new TraceProto.TraceSummary();
      DEFAULT_INSTANCE = traceSummary;
      registerDefaultInstance(TraceProto.TraceSummary.class, traceSummary);
    }

    /**
     * Writes must go through the map this method returns. Whenever counters.b is false, it first
     * swaps the field for counters.a(), so a reference to counters read earlier may no longer be
     * the live map.
     */
    final MapFieldLite<Integer, Long> mutableCounters() {
      MapFieldLite<Integer, Long> counters = this.counters;
      if (!counters.b) {
        this.counters = counters.a();
      }
      return this.counters;
    }
  }

  /**
   * Holds one named span with start, end and duration times in milliseconds plus flags; nothing
   * here ties durationMs to endTimeMs minus startTimeMs.
   */
  public static final class SpanTiming extends GeneratedMessageLite<SpanTiming, SpanTiming.Builder> implements MessageLiteOrBuilder {
    public static final SpanTiming DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.Builder<SpanTiming, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
          case 0:
              return (byte) 1;
          case 1:
              return null;
          case 2:
              return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
          case 3:
              return new TraceProto.SpanTiming();
          case 4:
              return new TraceProto.SpanTiming.Builder();
          case 5:
              return DEFAULT_INSTANCE;
          case 6:
              Parser<TraceProto.SpanTiming> parser = PARSER;
              if (parser == null) {
                  synchronized (TraceProto.SpanTiming.class) {
                      parser = PARSER;
                      if (parser == null) {
                          parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                          PARSER = parser;
                      }
                  }
              }
              return parser;
          default:
              throw new UnsupportedOperationException();
      }
  }

    private SpanTiming() {
    }

    public String name = "";

    public long startTimeMs;

    public long endTimeMs;

    public long durationMs;

    public int flags;

    private static volatile Parser<TraceProto.SpanTiming> PARSER;

    static {
      TraceProto.SpanTiming spanTiming = new TraceProto.SpanTiming();
      DEFAULT_INSTANCE = spanTiming;
      registerDefaultInstance(TraceProto.SpanTiming.class, spanTiming);
    }
  }

  /**
   * Because this message is extendable, it derives from ExtendableMessage and its Builder from
   * ExtendableBuilder, and unlike TraceSummary it stores memoizedIsInitialized.
   */
  public static final class TraceConfig extends GeneratedMessageLite.ExtendableMessage<TraceConfig, TraceConfig.Builder> {
    public static final TraceConfig DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<TraceConfig, Builder> {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
          case 0:
              return this.memoizedIsInitialized;
          case 1:
              this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
              return null;
          case 2:
              return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", TraceProto.TraceConfig.TraceType.getVerifier(), "", ""});
          case 3:
              return new TraceProto.TraceConfig();
          case 4:
              return new Builder();
          case 5:
              return DEFAULT_INSTANCE;
          case 6:
              Parser<TraceProto.TraceConfig> parser = PARSER;
              if (parser == null) {
                  synchronized (TraceProto.TraceConfig.class) {
                      parser = PARSER;
                      if (parser == null) {
                          parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                          PARSER = parser;
                      }
                  }
              }
              return parser;
          default:
              throw new UnsupportedOperationException();
      }
  }

    private TraceConfig() {
    }

    public String name = "";

    public String label = "";

    public long sampleRate;

    public long thresholdMs;

    public int mode;

    public long sampleCount;

    /**
     * TraceRecord.EXTENSION is declared against IoUtils.ExtensionHost, so a TraceRecord can be
     * attached to the message held here.
     */
    public IoUtils.ExtensionHost options;

    public int flags;

    public long startNanos;

    public long endNanos;

    private byte memoizedIsInitialized = 2;

    private static volatile Parser<TraceProto.TraceConfig> PARSER;

    static {
      TraceProto.TraceConfig traceConfig = new TraceProto.TraceConfig();
      DEFAULT_INSTANCE = traceConfig;
      registerDefaultInstance(TraceProto.TraceConfig.class, traceConfig);
    }

    /**
     * DEPRECATED_SCENARIO is still returned by forNumber(2), so TraceTypeVerifier still accepts 2;
     * removing the constant would make 2 fail.
     */
    public enum TraceType implements aw_2 {
      NONE(0),
      TRACE(1),
      @Deprecated DEPRECATED_SCENARIO(2),
      METRIC(3),
      TIMER(4),
      DOMINANT_SPAN(5);

      @Override
      public final int a() {
        return this.value;
      }

      @Override
      public final String toString() {
        return "<" + TraceProto.TraceConfig.TraceType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
      }

      public static TraceProto.TraceConfig.TraceType forNumber(int value) {
        switch (value) {
          case 0: return NONE;
          case 1: return TRACE;
          case 2: return DEPRECATED_SCENARIO;
          case 3: return METRIC;
          case 4: return TIMER;
          case 5: return DOMINANT_SPAN;
          default: return null;
        }
      }

      public static ay_2 getVerifier() {
        return TraceTypeVerifier.INSTANCE;
      }

      public final int value;

      private TraceType(int value) {
        this.value = value;
      }
    }
  }

  /**
   * Groups a list of TraceConfig items with one TraceSummary, a source number, flags and a
   * millisecond timestamp; items starts from the shared cx_2.a value.
   */
  public static final class SessionTrace extends GeneratedMessageLite<SessionTrace, SessionTrace.Builder> implements MessageLiteOrBuilder {
    public static final SessionTrace DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.Builder<SessionTrace, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
          case 0:
              return this.memoizedIsInitialized;
          case 1:
              this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
              return null;
          case 2:
              // The info array names TraceConfig.class, the element type of items, beside the
              // TraceSource verifier.
              return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TraceConfig.class, "", TraceProto.SessionTrace.TraceSource.getVerifier(), ""});
          case 3:
              return new TraceProto.SessionTrace();
          case 4:
              return new Builder();
          case 5:
              return DEFAULT_INSTANCE;
          case 6:
              Parser<TraceProto.SessionTrace> parser = PARSER;
              if (parser == null) {
                  synchronized (TraceProto.SessionTrace.class) {
                      parser = PARSER;
                      if (parser == null) {
                          parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                          PARSER = parser;
                      }
                  }
              }
              return parser;
          default:
              throw new UnsupportedOperationException();
      }
  }

    private SessionTrace() {
    }

    public bk_2<TraceProto.TraceConfig> items = (bk_2<TraceProto.TraceConfig>) (bk_2) cx_2.a;

    public TraceProto.TraceSummary summary;

    /**
     * This holds the raw number. TraceSource.forNumber(sourceType) gives the constant for 0 to 3
     * and null for anything else.
     */
    public int sourceType;

    public int flags;

    public long timestampMs;

    private byte memoizedIsInitialized = 2;

    private static volatile Parser<TraceProto.SessionTrace> PARSER;

    static {
      TraceProto.SessionTrace sessionTrace = new TraceProto.SessionTrace();
      DEFAULT_INSTANCE = sessionTrace;
      registerDefaultInstance(TraceProto.SessionTrace.class, sessionTrace);
    }

    public enum TraceSource implements aw_2 {
      UNKNOWN(0),
      TIKTOK_TRACE(1),
      MINI_TRACE(2),
      PRIMES_TRACE(3);

      @Override
      public final int a() {
        return this.value;
      }

      @Override
      public final String toString() {
        return "<" + TraceProto.SessionTrace.TraceSource.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
      }

      public static TraceProto.SessionTrace.TraceSource forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return TIKTOK_TRACE;
          case 2: return MINI_TRACE;
          case 3: return PRIMES_TRACE;
          default: return null;
        }
      }

      public static ay_2 getVerifier() {
        return TraceSourceVerifier.INSTANCE;
      }

      public final int value;

      private TraceSource(int value) {
        this.value = value;
      }
    }
  }

  /**
   * This message has no fields, so a(3, …) builds its info from an empty array, yet it keeps
   * TraceConfig's memoized selector handling.
   */
  public static final class EmptyMessage extends GeneratedMessageLite<EmptyMessage, EmptyMessage.Builder> implements MessageLiteOrBuilder {
    public static final EmptyMessage DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyMessage, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
          case 0:
              return this.memoizedIsInitialized;
          case 1:
              this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
              return null;
          case 2:
              return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
          case 3:
              return new TraceProto.EmptyMessage();
          case 4:
              return new Builder();
          case 5:
              return DEFAULT_INSTANCE;
          case 6:
              Parser<TraceProto.EmptyMessage> parser = PARSER;
              if (parser == null) {
                  synchronized (TraceProto.EmptyMessage.class) {
                      parser = PARSER;
                      if (parser == null) {
                          parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                          PARSER = parser;
                      }
                  }
              }
              return parser;
          default:
              throw new UnsupportedOperationException();
      }
  }

    private EmptyMessage() {
    }

    private byte memoizedIsInitialized = 2;

    private static volatile Parser<TraceProto.EmptyMessage> PARSER;

    static {
      TraceProto.EmptyMessage emptyMessage = new TraceProto.EmptyMessage();
      DEFAULT_INSTANCE = emptyMessage;
      registerDefaultInstance(TraceProto.EmptyMessage.class, emptyMessage);
    }
  }
}
