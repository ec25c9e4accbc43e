/*
 * Holds navigation settings as a protocol-buffer-lite message with two nested messages,
 * OverlayConfig and ThresholdConfig, which NavigationConfig refers to through its overlay and
 * thresholds fields. Each of the three classes follows the same pattern. A private constructor
 * applies field defaults, and a static block builds and registers that class's own
 * DEFAULT_INSTANCE. A Builder is seeded from it, and a dynamicMethod switch answers runtime
 * requests, including a lazily built parser kept in that class's own volatile field.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class NavigationConfig extends GeneratedMessageLite<NavigationConfig, NavigationConfig.Builder> implements MessageLiteOrBuilder {
  /** Default instance. */
  public static final NavigationConfig DEFAULT_INSTANCE;
  /** Parser, lazily initialized for thread safety. */
  private static volatile Parser<NavigationConfig> parser;

  public static final class Builder extends GeneratedMessageLite.Builder<NavigationConfig, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * The booleans start false and mode and limit start at 0, while retryCount and batchSize below
   * start at 12 and 15 on every instance, DEFAULT_INSTANCE included.
   */
  public boolean active;
  public boolean enabled;
  public boolean dryRun;
  public boolean verbose;
  public int mode;
  public int retryCount = 12;
  public int batchSize = 15;
  public int limit;
  /**
   * Both nested-message fields start null, so a reader must test for null before reaching into
   * thresholds or overlay.
   */
  public ThresholdConfig thresholds;
  public OverlayConfig overlay;

  private NavigationConfig() {
    super();
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    // Subtracting one maps requests 1 to 7 onto cases 0 to 6; case 0 always answers 1, case 1
    // stores nothing, and other values throw.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Ten entries, built anew per call and paired with DEFAULT_INSTANCE for the message-info
        // table.
        Object[] objects = new Object[]{
            "",
            "",
            "",
            "",
            "",
            "",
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
        return new NavigationConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked creation: the volatile field is read once, and only a null result takes
        // the class lock and re-checks, so one parser is stored even under concurrent first calls.
        Parser<NavigationConfig> parser = NavigationConfig.parser;
        if (parser == null) {
          synchronized (NavigationConfig.class) {
            parser = NavigationConfig.parser;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              NavigationConfig.parser = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  /** Nested message: OverlayConfig. */
  public static final class OverlayConfig extends GeneratedMessageLite<OverlayConfig, OverlayConfig.Builder> implements MessageLiteOrBuilder {
    /** Default instance. */
    public static final OverlayConfig DEFAULT_INSTANCE;
    /** Parser, lazily initialized for thread safety. */
    private static volatile Parser<OverlayConfig> parser;

    public static final class Builder extends GeneratedMessageLite.Builder<OverlayConfig, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /**
     * timeoutSeconds starts at 5 on every OverlayConfig, the default instance included; flag and
     * level start false and 0.
     */
    public int timeoutSeconds = 5;
    public boolean flag;
    public int level;

    private OverlayConfig() {
      super();
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
      switch (methodToInvoke - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Three entries in a new array per call, combined with OverlayConfig's own default
          // instance.
          Object[] objects = new Object[]{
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
          return new OverlayConfig();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Uses OverlayConfig's own parser field and lock, independent of the outer class's
          // parser.
          Parser<OverlayConfig> parser = OverlayConfig.parser;
          if (parser == null) {
            synchronized (OverlayConfig.class) {
              parser = OverlayConfig.parser;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                OverlayConfig.parser = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    static {
      // Runs when OverlayConfig is first initialised; Builder and the parser case both need
      // DEFAULT_INSTANCE set by then.
      OverlayConfig obj = new OverlayConfig();
      DEFAULT_INSTANCE = obj;
      GeneratedMessageLite.registerDefaultInstance(OverlayConfig.class, obj);
    }
  }

  /** Nested message: ThresholdConfig. */
  public static final class ThresholdConfig extends GeneratedMessageLite<ThresholdConfig, ThresholdConfig.Builder> implements MessageLiteOrBuilder {
    /** Default instance. */
    public static final ThresholdConfig DEFAULT_INSTANCE;
    /** Parser, lazily initialized for thread safety. */
    private static volatile Parser<ThresholdConfig> parser;

    public static final class Builder extends GeneratedMessageLite.Builder<ThresholdConfig, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /**
     * Defaults applied in the constructor are threshold 25.0 and maxItems 75; the five booleans
     * start false and count starts at 0.
     */
    public float threshold = 25.0F;
    public int maxItems = 75;
    public boolean compact;
    public boolean sticky;
    public boolean cached;
    public boolean animated;
    public boolean visible;
    public int count;

    private ThresholdConfig() {
      super();
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
      switch (methodToInvoke - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Eight entries; each call builds a new array for ThresholdConfig's message info.
          Object[] objects = new Object[]{
              "",
              "",
              "",
              "",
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
          return new ThresholdConfig();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Same double-checked pattern, locked on ThresholdConfig.class.
          Parser<ThresholdConfig> parser = ThresholdConfig.parser;
          if (parser == null) {
            synchronized (ThresholdConfig.class) {
              parser = ThresholdConfig.parser;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                ThresholdConfig.parser = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    static {
      ThresholdConfig obj = new ThresholdConfig();
      DEFAULT_INSTANCE = obj;
      GeneratedMessageLite.registerDefaultInstance(ThresholdConfig.class, obj);
    }
  }

  static {
    // Builds and registers the outer default instance, whose thresholds and overlay remain null.
    NavigationConfig obj = new NavigationConfig();
    DEFAULT_INSTANCE = obj;
    GeneratedMessageLite.registerDefaultInstance(NavigationConfig.class, obj);
  }
}
