/*
 * Holds the Stats message, which stores a histogram number together with count and duration
 * fields. Its plumbing mirrors the other message types in this package: a registered default
 * instance, builders seeded from it, and a lazily created parser. Its schema info passes
 * MetricsHistogram's verifier, so histogram numbers can be checked against the known enum
 * constants.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class LocationStats {

  public static final class Stats extends GeneratedMessageLite<Stats, Stats.Builder>
      implements MessageLiteOrBuilder {

    private static volatile Parser<Stats> PARSER;
    public static final Stats DEFAULT_INSTANCE;

    static {
      var defaultInstance = new Stats();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Stats.class, defaultInstance);
    }

    private Stats() {}

    public static final class Builder
        extends GeneratedMessageLite.Builder<Stats, Builder>
        implements MessageLiteOrBuilder {
      Builder() {
        super(Stats.DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int n, Object arg) {
      // Generated-message operations selected by index.
      switch (n - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // The verifier accepts only numbers 0 to 5. For example, 7 makes
          // MetricsHistogram.forNumber return null and so fails the check.
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              new Object[] {
                "",
                "",
                MetricsHistogram.getVerifier(),
                "",
                "",
              });
        case 3:
          return new Stats();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // The volatile field is read once without a lock, then re-read under the class lock.
          // This way concurrent first callers create and publish a single parser, and later calls
          // skip the lock.
          var p = PARSER;
          if (p == null) {
            synchronized (Stats.class) {
              p = PARSER;
              if (p == null) {
                p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = p;
              }
            }
          }
          return p;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public int bitField0_;

    /**
     * Number of a {@link MetricsHistogram}.
     */
    public int histogram;

    public int count;

    public int durationMillis;
  }
}
