/*
 * Declares an outer message with a NestedDetail field and an int count, and the NestedDetail
 * message nested inside it with its own Option.ItemSummary field and count. Each class has its own
 * dispatch method a, its own DEFAULT_INSTANCE built and registered in its own static block, and
 * its own lazily created PARSER, so the two share no state. The outer class refers to NestedDetail
 * only through the detail field type.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

/**
 * Nested message parent.
 */
public final class NestedHolder extends GeneratedMessageLite<NestedHolder,NestedHolder.Builder> implements MessageLiteOrBuilder {

  private NestedHolder() {}
  /**
   * Holds a NestedDetail reference, which is null on a new instance and on DEFAULT_INSTANCE, since
   * the constructor sets nothing.
   */
  public NestedDetail detail;
  public int count;

  public static final class Builder extends GeneratedMessageLite.Builder<NestedHolder, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * This is a static nested type, so its static block runs when NestedDetail itself is first
   * initialized, independently of the outer class.
   */
  public static final class NestedDetail extends GeneratedMessageLite<NestedDetail,NestedDetail.NestedDetailBuilder> implements MessageLiteOrBuilder {

    private NestedDetail() {}
    public Option.ItemSummary summary;
    public int count;

    public static final class NestedDetailBuilder extends GeneratedMessageLite.Builder<NestedDetail, NestedDetailBuilder> implements MessageLiteOrBuilder {
      /**
       * Seeds the builder with NestedDetail.DEFAULT_INSTANCE, the nested class's own field, not
       * the outer one.
       */
      NestedDetailBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }

    // Generated-message operations, selected by index.
    @Override()
    protected final java.lang.Object a(int operation, java.lang.Object argument) {
      // Uses the same numbering as the outer switch: operation 1 reads the byte and 2 records it,
      // while 3 to 7 produce the info, an instance, a builder, the default instance and the
      // parser.
      switch (operation - 1) {
        case 0:
          return this.memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
          return null;
        case 2:
          java.lang.Object[] objects = { "", ""};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new NestedDetail();
        case 4:
          return new NestedDetailBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<NestedDetail> parser = PARSER;
          if (parser == null) {
            // Locks on NestedDetail.class, which is separate from the outer class's lock, so
            // creating either parser does not block the other.
            synchronized (NestedDetail.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    private static volatile Parser<NestedDetail> PARSER = null;

    public static final NestedDetail DEFAULT_INSTANCE;

    static {
      NestedDetail defaultInstance = new NestedDetail();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(NestedDetail.class, DEFAULT_INSTANCE);
    }
    /**
     * Each NestedDetail instance starts at 2 until case 1 stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
  }

  // Generated-message operations, selected by index.
  @Override()
  protected final java.lang.Object a(int operation, java.lang.Object argument) {
    switch (operation - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 1:
        this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        return null;
      case 2:
        java.lang.Object[] objects = { "", ""};
        // Two entries, equal in count to the outer class's two fields.
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new NestedHolder();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<NestedHolder> parser = PARSER;
        if (parser == null) {
          synchronized (NestedHolder.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
  private static volatile Parser<NestedHolder> PARSER = null;

  public static final NestedHolder DEFAULT_INSTANCE;

  static {
    NestedHolder defaultInstance = new NestedHolder();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(NestedHolder.class, DEFAULT_INSTANCE);
  }
private byte memoizedIsInitialized = 2;
}
