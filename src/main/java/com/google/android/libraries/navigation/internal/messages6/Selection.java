/*
 * Defines a message with an int status and two references into RoutingProtos, target of type
 * Directions and origin of type NavigationPlan, served through dynamicMethod like its siblings.
 * ItemList2 lists Selection.class among its message info objects. The type keeps a registered
 * DEFAULT_INSTANCE, a lazily created shared parser and a per-instance memoized initialized byte
 * starting at 2.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Selection extends ProtoMessage<Selection,
    Selection.SelectionBuilder> implements MessageLiteOrBuilder {
  private Selection() {}

  public static final class SelectionBuilder
      extends GeneratedBuilder<Selection, SelectionBuilder>
      implements MessageLiteOrBuilder {
    SelectionBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Generated-message operations, dispatched by index (offset by one).
    switch (method - 1) {
      case 3:
        return new Selection();
      case 4:
        return new SelectionBuilder();
      case 2:
        {
          Object[] objects = new Object[] {
            "",
            "",
            "",
          };
          String info =
              "";
          return ProtoMessage.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The local copy avoids a second volatile read, and the locked re-read means only one
          // DefaultParser is ever stored in PARSER.
          Parser2<Selection> parser = PARSER;
          if (parser == null) {
            synchronized (Selection.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser<Selection>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 0:
        return memoizedIsInitialized;
      case 1:
        // Only the nullness of arg matters: null stores 0, and anything else stores 1.
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public static final Selection DEFAULT_INSTANCE = new Selection();

  static {
    // DEFAULT_INSTANCE is declared just above, so its initializer has run and registration
    // receives the real instance.
    ProtoMessage.registerDefaultInstance(Selection.class, DEFAULT_INSTANCE);
  }
  
  public RoutingProtos.Directions target;
  public RoutingProtos.NavigationPlan origin;
  
  public int status;

  private byte memoizedIsInitialized = (byte) 2;

  private static volatile Parser2<Selection> PARSER;
}
