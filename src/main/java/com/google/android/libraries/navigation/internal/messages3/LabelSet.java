/*
 * A message type holding an int version and a nested LabelMap, itself a message wrapping a
 * string-to-string MapField. Each of the two classes serves the base class through its own
 * dynamicMethod, returning a description, new instances, a builder, the registered default
 * instance or a lazily built parser. LabelMap's description includes a MapEntry held in a nested
 * holder class, so that entry is created only when the description is first requested. Both
 * classes register their default instances with ProtoMessage at class load, and each Builder is
 * seeded with its own class's default instance.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.FieldType;
import com.google.android.libraries.navigation.internal.style.MapEntry;
import com.google.android.libraries.navigation.internal.style.MapField;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class LabelSet extends
    ProtoMessage<LabelSet, LabelSet.Builder> implements
    MessageLiteOrBuilder {
  /**
   * Shared by all callers of case 6; volatile so the parser created under the lock is seen fully
   * built by threads that do not take the lock.
   */
  private static volatile Parser2<LabelSet> cachedParser;
  public static final LabelSet DEFAULT_INSTANCE = new LabelSet();
  /**
   * Public and mutable; defaults to 0 on a new instance.
   */
  public int version;
  /**
   * No initializer, so a new LabelSet has null here, not LabelMap.DEFAULT_INSTANCE; readers must
   * handle null.
   */
  public LabelMap labels;

  static {
    // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in textual
    // order.
    registerDefaultInstance(LabelSet.class, DEFAULT_INSTANCE);
  }

  // Runtime operations of the generated message, selected by a 1-based number.
  @Override
  protected final Object dynamicMethod(int method, Object arg0) {
    // method 1 becomes case 0; method 0 or anything above 7 goes to default and throws.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // The object array has two entries, matching the two instance fields declared above.
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "",
              "",
            }
            );
      }
      case 3:
        return new LabelSet();
      case 4:
        return new LabelSet.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser2<LabelSet> mutable_PARSER =
            cachedParser;
        if (mutable_PARSER == null) {
          // Checked again under the lock so that two threads racing past the first null check do
          // not create two parsers.
          synchronized (LabelSet.class) {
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
   * Private; new instances come only from DEFAULT_INSTANCE and case 3 within this class.
   */
  private LabelSet() {}

  /**
   * Wraps a single string-to-string map field and follows the same numbered dynamicMethod protocol
   * as LabelSet.
   */
  public static final class LabelMap extends
      ProtoMessage<LabelMap, LabelMap.Builder> implements
      MessageLiteOrBuilder {
    private static volatile Parser2<LabelMap> cachedParser;
    public static final LabelMap DEFAULT_INSTANCE = new LabelMap();
    /**
     * Every new instance starts with the shared empty map field; the unchecked cast is needed
     * because that one empty object serves every key and value type.
     */
    @SuppressWarnings("unchecked")
    public MapField<
        String, String> entries = (MapField<String, String>) MapField.emptyMapField;

    static {
      // Registers LabelMap's own default instance, separate from LabelSet's.
      registerDefaultInstance(LabelMap.class, DEFAULT_INSTANCE);
    }

    private LabelMap() {}

    // Runtime operations of the generated message, selected by a 1-based number.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
      // Same 0-based mapping as the outer class: method 1 is case 0; out-of-range values throw.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          // The second array entry is the map's entry descriptor; reading it here first triggers
          // DefaultEntryHolder's initialization.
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
          return new LabelMap();
        case 4:
          return new LabelMap.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          Parser2<LabelMap> mutable_PARSER =
              cachedParser;
          if (mutable_PARSER == null) {
            // Locks on LabelMap.class, not LabelSet.class, so each class guards its own parser.
            synchronized (LabelMap.class) {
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
     * Builder for the nested map message, seeded with LabelMap.DEFAULT_INSTANCE.
     */
    public static final class Builder extends
        GeneratedBuilder<
          LabelMap, Builder> implements
          MessageLiteOrBuilder {
      Builder() {
        super(LabelMap.DEFAULT_INSTANCE);
      }
    }

    /**
     * Lazy holder: the JVM initializes this class, and so calls MapEntry.create, only on first
     * access to defaultEntry, which happens in case 2.
     */
    private static final class DefaultEntryHolder {
      /**
       * Describes an entry whose key and value both have FieldType.STRING.
       */
      public static final MapEntry<String, String> defaultEntry =
          MapEntry.create(
              FieldType.STRING,
              "",
              FieldType.STRING,
              "");
    }
  }

  /**
   * Builds LabelSet values; its package-private constructor starts from LabelSet.DEFAULT_INSTANCE.
   */
  public static final class Builder extends
      GeneratedBuilder<
        LabelSet, Builder> implements
        MessageLiteOrBuilder {
    Builder() {
      super(LabelSet.DEFAULT_INSTANCE);
    }
  }
}
