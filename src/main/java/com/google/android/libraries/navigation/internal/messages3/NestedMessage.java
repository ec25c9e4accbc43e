/*
 * Defines a message with three instance fields, one of them a reference to the nested, field-free
 * Inner type. Both types follow the same pattern: a method a maps one-based operation numbers to
 * results, a DEFAULT_INSTANCE built at class initialization seeds the builder, and one parser is
 * created on demand and reused. A fresh NestedMessage has nested null, count 0 and data set to
 * as_2.a.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class NestedMessage extends ap_2<
    NestedMessage, NestedMessage.Builder> implements cl_2 {
  private NestedMessage() {
    // data gets as_2.a here rather than staying null, so every instance from this constructor,
    // including DEFAULT_INSTANCE and those from case 3, starts with it.
    data = as_2.a;}
  public static final class Builder extends
      ap_2.b_2<
          NestedMessage, NestedMessage.Builder> implements cl_2 {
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
          // Three entries, as many as the instance fields, go with DEFAULT_INSTANCE to the
          // inherited static a, built afresh on every call.
          Object[] objects = new Object[]{
            "", "", ""
          };
        return a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new NestedMessage();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // The outer check avoids locking once PARSER is set. The inner check under the lock ensures
      // only one parser is built even if threads race.
      case 6: {
        ct_2<NestedMessage> parser = PARSER;
        if (parser == null) {
          synchronized (NestedMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ap_2.a_2<NestedMessage>(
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
   * Inner has no fields, so its case 2 passes an empty array. Its parser is locked on Inner.class,
   * separate from the outer type's lock.
   */
  public static final class Inner extends ap_2<
      NestedMessage.Inner, NestedMessage.Inner.InnerBuilder> implements cl_2 {
    private Inner() {}
    public static final class InnerBuilder extends
        ap_2.b_2<
            NestedMessage.Inner, NestedMessage.Inner.InnerBuilder> implements cl_2 {
      InnerBuilder() {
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
            Object[] objects = new Object[]{ };
          return a(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
        case 3: {
          return new Inner();
        }
        case 4: {
          return new InnerBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          ct_2<NestedMessage.Inner> parser = PARSER;
          if (parser == null) {
            synchronized (Inner.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new ap_2.a_2<NestedMessage.Inner>(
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
    public static final Inner DEFAULT_INSTANCE;
    static {
      Inner defaultInstance = new Inner();
      DEFAULT_INSTANCE = defaultInstance;
      // Inner's own static initializer registers its instance; it is independent of
      // NestedMessage's, which may run first or later.
      a(Inner.class, defaultInstance);}
    private static volatile ct_2<NestedMessage.Inner> PARSER;}
  /**
   * The constructor leaves this null, so a new NestedMessage does not point at
   * Inner.DEFAULT_INSTANCE.
   */
  public Inner nested;
  public int count;
  public ba_2 data;
  public static final NestedMessage DEFAULT_INSTANCE;
  static {
    NestedMessage defaultInstance = new NestedMessage();
    DEFAULT_INSTANCE = defaultInstance;
    a(NestedMessage.class, defaultInstance);}
  private static volatile ct_2<NestedMessage> PARSER;}
