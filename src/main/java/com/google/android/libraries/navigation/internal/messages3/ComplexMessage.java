/*
 * Defines a message with five instance fields and a nested Payload type, which in turn nests an
 * Entries type holding an integer-to-string mapping. All three types share one shape: an a method
 * maps one-based operation numbers to results, one DEFAULT_INSTANCE built in a static initializer
 * seeds the type's builder, and a single parser is created lazily. ComplexMessage reaches Payload
 * through details, and Payload reaches Entries through entries. Both references are null on a
 * fresh instance until set.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class ComplexMessage extends ap_2<
    ComplexMessage, ComplexMessage.Builder> implements cl_2 {
  private ComplexMessage() {}
  public static final class Builder extends
      ap_2.b_2<
          ComplexMessage, ComplexMessage.Builder> implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);}}
  @Override
  protected final Object a(
      int method, Object arg0) {
    // Operation numbers are one-based.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          // Five entries, the same count as this type's instance fields, go with DEFAULT_INSTANCE
          // to the inherited static a. A new array is made on every call.
          Object[] objects = new Object[]{
            "", "", "", "", ""
          };
        return a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      // Each call returns a new instance, unlike case 5, which always returns the shared
      // DEFAULT_INSTANCE.
      case 3: {
        return new ComplexMessage();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // Calling a with 7 reaches this case. The first caller builds the parser under the class
      // lock, and later callers get the cached one from the volatile field.
      case 6: {
        ct_2<ComplexMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ComplexMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ap_2.a_2<ComplexMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }}}
  /**
   * Follows the same dispatch pattern as the outer type, with its own DEFAULT_INSTANCE, builder,
   * parser and lock on Payload.class. A new Payload has entries null and index 0.
   */
  public static final class Payload extends ap_2<
      ComplexMessage.Payload, ComplexMessage.Payload.PayloadBuilder> implements cl_2 {
    private Payload() {}
    public static final class PayloadBuilder extends
        ap_2.b_2<
            ComplexMessage.Payload, ComplexMessage.Payload.PayloadBuilder> implements cl_2 {
      PayloadBuilder() {
        super(DEFAULT_INSTANCE);}}
    @Override
    protected final Object a(
        int method, Object arg0) {
      // Operation numbers are one-based.
      switch (method - 1) {
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
            // Two entries here, matching Payload's two instance fields in count.
            Object[] objects = new Object[]{
              "", ""
            };
          return a(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
        case 3: {
          return new Payload();
        }
        case 4: {
          return new PayloadBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          ct_2<ComplexMessage.Payload> parser = PARSER;
          if (parser == null) {
            synchronized (Payload.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new ap_2.a_2<ComplexMessage.Payload>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default: {
          throw new UnsupportedOperationException();
        }}}
    public static final class Entries extends ap_2<
        Entries, Entries.EntriesBuilder> implements cl_2 {
      /**
       * Every instance from this constructor, including DEFAULT_INSTANCE and those from case 3,
       * starts with mapping set to ce_2.a rather than null.
       */
      private Entries() {
        mapping = (ce_2<Integer, java.lang.String>) ce_2.a;}
      public static final class EntriesBuilder extends
          ap_2.b_2<
              Entries, Entries.EntriesBuilder> implements cl_2 {
        EntriesBuilder() {
          super(DEFAULT_INSTANCE);}}
      @Override
      protected final Object a(
          int method, Object arg0) {
        // Operation numbers are one-based.
        switch (method - 1) {
          case 0: {
            return (byte) 1;
          }
          case 1: {
            return null;
          }
          case 2: {
              // Unlike the other arrays, this one carries EntriesDefaults.DEFAULT_ENTRY. Reading
              // it here is what first initializes the EntriesDefaults holder class.
              Object[] objects = new Object[]{
                "",
                EntriesDefaults.DEFAULT_ENTRY
              };
            return a(
                DEFAULT_INSTANCE,
                "",
                objects);
          }
          case 3: {
            return new Entries();
          }
          case 4: {
            return new EntriesBuilder();
          }
          case 5: {
            return DEFAULT_INSTANCE;
          }
          case 6: {
            ct_2<Entries> parser = PARSER;
            if (parser == null) {
              synchronized (Entries.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new ap_2.a_2<Entries>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
          default: {
            throw new UnsupportedOperationException();
          }}}
      /**
       * A separate nested class, so DEFAULT_ENTRY is built only when first read, not when Entries
       * itself initializes.
       */
      private static final class EntriesDefaults {
        /**
         * Built once from an INT32 key type with default 0 and a STRING value type with its
         * default. All Entries share this one instance.
         */
        public static final cc_2<Integer, java.lang.String> DEFAULT_ENTRY = cc_2.a(en_2.INT32, 0, en_2.STRING, "");}
      public ce_2<Integer, java.lang.String> mapping;
      public static final Entries DEFAULT_INSTANCE;
      static {
        Entries defaultInstance = new Entries();
        DEFAULT_INSTANCE = defaultInstance;
        a(Entries.class, defaultInstance);}
      private static volatile ct_2<Entries> PARSER;}
    public ComplexMessage.Payload.Entries entries;
    public int index;
    public static final Payload DEFAULT_INSTANCE;
    static {
      Payload defaultInstance = new Payload();
      DEFAULT_INSTANCE = defaultInstance;
      a(Payload.class, defaultInstance);}
    private static volatile ct_2<ComplexMessage.Payload> PARSER;}
  /**
   * The five fields keep Java defaults on a new instance: kind, flags and size are 0, and value
   * and details are null.
   */
  public int kind;
  public int flags;
  public int size;
  public Object value;
  public ComplexMessage.Payload details;
  public static final ComplexMessage DEFAULT_INSTANCE;
  static {
    ComplexMessage defaultInstance = new ComplexMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // The instance is stored in DEFAULT_INSTANCE before it goes, with the class object, to the
    // inherited static a, so the field is already set during that call.
    a(ComplexMessage.class, defaultInstance);}
  private static volatile ct_2<ComplexMessage> PARSER;}
