/*
 * A lite protobuf message of timing totals with session and route identifiers, plus the Metric
 * enum that names timing measurements by number. Metric.forNumber maps numbers 0 through 7 to
 * constants and anything else to null. TimingMetricVerifier wraps that lookup, and
 * Metric.getVerifier passes it into the schema built by dynamicMethod so enum numbers can be
 * range-checked. dynamicMethod also supplies instances, builders, the registered default and a
 * lazily created shared parser.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class TimingStats extends GeneratedMessageLite<TimingStats, TimingStats.Builder> implements MessageLiteOrBuilder {

  
  public int totalDurationMs_;
  
  public int durationCount_;
  
  /**
   * Unlike the two int fields above, the error count is a long.
   */
  public long errorCount_;
  public String sessionId_ = "";
  public String routeId_ = "";

  private TimingStats() {
  }
  
  
  /**
   * Timing metric values
   */
  public enum Metric
      implements EnumLite {
    
    /**
     * Each constant carries the number that forNumber maps back to it; numbers must stay unique
     * for that lookup to be one-to-one.
     */
    UNKNOWN(0),
    DEVICE_LOCATION_FETCH_DURATIONS_MS(1),
    
    
    DIRECTIONS_FETCH_DURATIONS_MS(2),
    
    
    SET_DESTINATIONS_DURATION_MS(3),
    
    
    SET_DESTINATIONS_ROUND_TRIP_DURATION_SUCCESS_MS(4),
   
    SET_DESTINATIONS_ROUND_TRIP_DURATION_FAILURE_MS(5),

    
    SET_DESTINATIONS_ROUTE_GENERATED_DURATION_MS(6),

    
    /**
     * Deprecated but still mapped by forNumber, so the number 7 still resolves and still passes
     * the verifier.
     */
    @Deprecated SET_DESTINATIONS_ROUND_TRIP_DURATION_SUCCESS_FIRST_CALL_MS(7)
    
    ;

    
    /**
     * The wire number returned by getNumber; it is independent of the constant's position, so
     * reordering constants must not change it.
     */
    public final int number;

    private Metric(int number) {
      this.number = number;
    }

    
    @Override
    public final int getNumber() {
      return number;
    }

    
    @Override 
    public final String toString() {
      // Builds a debug string such as
      // <com.google.android.libraries.navigation.internal.actions.TimingStats$Metric@1b6d3586
      // number=2 name=DIRECTIONS_FETCH_DURATIONS_MS>, where the hex part is the identity hash and
      // differs between runs.
      return "<" + Metric.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this))
          + " number=" + number
          + " name=" + name()
          + '>';
    }

    
    /**
     * Returns null instead of throwing for unknown numbers; for example, forNumber(8) or
     * forNumber(-1) gives null, which the verifier turns into false.
     */
    public static Metric forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return DEVICE_LOCATION_FETCH_DURATIONS_MS;
        case 2: return DIRECTIONS_FETCH_DURATIONS_MS;
        case 3: return SET_DESTINATIONS_DURATION_MS;
        case 4: return SET_DESTINATIONS_ROUND_TRIP_DURATION_SUCCESS_MS;
        case 5: return SET_DESTINATIONS_ROUND_TRIP_DURATION_FAILURE_MS;
        case 6: return SET_DESTINATIONS_ROUTE_GENERATED_DURATION_MS;
        case 7: return SET_DESTINATIONS_ROUND_TRIP_DURATION_SUCCESS_FIRST_CALL_MS;
        default: return null;
      }
    }

    public static EnumVerifier getVerifier() {
      // Returns the one shared verifier rather than making a new one per call.
      return TimingMetricVerifier.INSTANCE;
    }

  } 

  public static final class Builder extends GeneratedMessageLite.Builder<
      TimingStats, Builder> implements MessageLiteOrBuilder {
  
    Builder() {
      super(DEFAULT_INSTANCE);
    }

   

  }
  
  @Override
  @SuppressWarnings("unchecked")
  protected final java.lang.Object dynamicMethod(int method,
      java.lang.Object arg0) {
    switch (method - 1) {
      case 3: { // new mutable instance
        return new TimingStats();
      }
      case 4: { // new builder
        return new Builder();
      }
      case 2: { // build message info
          // Metric's verifier sits among the field entries so the runtime can range-check enum
          // numbers for this message.
          java.lang.Object[] objects = new java.lang.Object[] {
            "",
            "",
            "",
            Metric.getVerifier(),
            "",
            "",
          };
          java.lang.String info =
              "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // parser
        Parser<TimingStats> parser = PARSER;
        if (parser == null) {
          synchronized (TimingStats.class) {
            parser = PARSER;
            if (parser == null) {
              // Only the thread that still finds PARSER null under the lock builds the parser;
              // every later caller gets the same one.
              parser =
                  new DefaultInstanceBasedParser<TimingStats>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: { // get memoized is-initialized
        // The check is fixed at 1, and case 1 ignores arg0.
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final TimingStats DEFAULT_INSTANCE;
  static {
    TimingStats defaultInstance = new TimingStats();
    
    
    // Registers the default before DEFAULT_INSTANCE is assigned; builders wrap DEFAULT_INSTANCE,
    // so it must be set before any Builder exists.
    GeneratedMessageLite.registerDefaultInstance(TimingStats.class, defaultInstance);

    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<TimingStats> PARSER;

  
}
