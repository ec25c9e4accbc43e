/*
 * A message type with four public fields (an int bit field, an int mode, a nested WeightMap and a
 * boolean), where WeightMap is its own message wrapping an Integer-to-Double MapField.
 * MetricsConfig and WeightMap each implement dynamicMethod, which returns, by number, a marker
 * byte, null, a description, new instances, a builder, the default instance or a lazily cached
 * parser. Both classes register a default instance during class loading, and their builders start
 * from it. WeightMap's entry descriptor sits in a holder class so that it is created only when the
 * description is first built.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.FieldType;
import com.google.android.libraries.navigation.internal.style.MapEntry;
import com.google.android.libraries.navigation.internal.style.MapField;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class MetricsConfig extends
    ProtoMessage<MetricsConfig, MetricsConfig.Builder> implements
    MessageLiteOrBuilder {
  /**
   * Null until case 6 first runs; volatile so threads reading it without the lock see a fully
   * built parser.
   */
  private static volatile Parser2<MetricsConfig> parser;
  public static final MetricsConfig DEFAULT_INSTANCE = new MetricsConfig();
  /**
   * Public int defaulting to 0; the shown code never reads or sets it.
   */
  public int bitField0_;
  public int mode;
  /**
   * Starts null on a new instance, not WeightMap.DEFAULT_INSTANCE, so callers must check before
   * use.
   */
  public WeightMap weights;
  /**
   * Defaults to false on a new instance.
   */
  public boolean enabled;

  static {
    // Comes after the DEFAULT_INSTANCE initializer, so the registered value is non-null under
    // Java's top-to-bottom static initialization.
    registerDefaultInstance(MetricsConfig.class, DEFAULT_INSTANCE);
  }

  // Runtime operations of the generated message, selected by a 1-based number.
  @Override
  protected final Object dynamicMethod(int method, Object arg0) {
    // The switch is 0-based: method 1 maps to case 0 and method 7 to case 6; any other input
    // throws UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // The object array has four entries, the same as the number of instance fields declared
        // above.
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
            }
            );
      }
      case 3:
        return new MetricsConfig();
      case 4:
        return new MetricsConfig.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser2<MetricsConfig> mutable_PARSER =
            parser;
        if (mutable_PARSER == null) {
          // After acquiring the lock the field is re-read; only a thread that still sees null
          // creates the parser, so every caller gets the same one.
          synchronized (MetricsConfig.class) {
            mutable_PARSER = parser;
            if (mutable_PARSER == null) {
              mutable_PARSER =
                  parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return mutable_PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Private; other classes obtain instances through DEFAULT_INSTANCE or case 3.
   */
  private MetricsConfig() {}

  /**
   * Nested message holding one map from int keys to double values; it has its own default
   * instance, parser cache and builder, independent of MetricsConfig's.
   */
  public static final class WeightMap extends
      ProtoMessage<WeightMap, WeightMap.Builder> implements
      MessageLiteOrBuilder {
    private static volatile Parser2<WeightMap> cachedParser;
    public static final WeightMap DEFAULT_INSTANCE = new WeightMap();
    /**
     * A new instance begins with the shared empty map field; the unchecked cast lets one empty
     * object serve these key and value types.
     */
    @SuppressWarnings("unchecked")
    public MapField<
        Integer, Double> entries = (MapField<Integer, Double>) MapField.emptyMapField;

    static {
      // Registers WeightMap's default separately from the outer class's.
      registerDefaultInstance(WeightMap.class, DEFAULT_INSTANCE);
    }

    private WeightMap() {}

    // Runtime operations of the generated message, selected by a 1-based number.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
      // Same mapping as the outer switch: method 1 reaches case 0; method 0 or values above 7
      // throw.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          // Passing defaultEntry here is what first initializes DefaultEntryHolder.
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              new Object[] {
                "",
                DefaultEntryHolder.defaultEntry,
              }
              );
        }
        case 3:
          return new WeightMap();
        case 4:
          return new WeightMap.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          Parser2<WeightMap> mutable_PARSER =
              cachedParser;
          if (mutable_PARSER == null) {
            // Locks on WeightMap.class, so building this parser does not contend with
            // MetricsConfig's.
            synchronized (WeightMap.class) {
              mutable_PARSER = cachedParser;
              if (mutable_PARSER == null) {
                mutable_PARSER =
                    cachedParser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return mutable_PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Builder for WeightMap; its package-private constructor starts from
     * WeightMap.DEFAULT_INSTANCE.
     */
    public static final class Builder extends
        GeneratedBuilder<
          WeightMap, Builder> implements
          MessageLiteOrBuilder {
      Builder() {
        super(WeightMap.DEFAULT_INSTANCE);
      }
    }

    /**
     * Holder idiom: the JVM runs MapEntry.create only when defaultEntry is first read, which
     * happens in case 2.
     */
    private static final class DefaultEntryHolder {
      /**
       * Entry descriptor with an INT32 key and a DOUBLE value.
       */
      public static final MapEntry<Integer, Double> defaultEntry =
          MapEntry.create(
              FieldType.INT32,
              Integer.valueOf(0),
              FieldType.DOUBLE,
              Double.valueOf(0.0));
    }
  }

  /**
   * Builder for MetricsConfig, reached through case 4 and seeded with
   * MetricsConfig.DEFAULT_INSTANCE.
   */
  public static final class Builder extends
      GeneratedBuilder<
        MetricsConfig, Builder> implements
        MessageLiteOrBuilder {
    Builder() {
      super(MetricsConfig.DEFAULT_INSTANCE);
    }
  }
}
