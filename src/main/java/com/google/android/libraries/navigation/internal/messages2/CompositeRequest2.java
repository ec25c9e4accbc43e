/*
 * Declares a message with four public fields and one dispatch method, a, through which the
 * GeneratedMessageLite base asks for an initialization byte, message info, new instances,
 * builders, the shared default instance or a parser. A static block builds DEFAULT_INSTANCE at
 * class load and registers it. Builder and the parser are both constructed from that instance, so
 * it exists before either can be requested.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.navevents.NavigationRecording;
import com.google.android.libraries.navigation.internal.routeproto.Route;

/**
 * Composite parent.
 */
public final class CompositeRequest2 extends GeneratedMessageLite<CompositeRequest2,CompositeRequest2.Builder> implements MessageLiteOrBuilder {

  private CompositeRequest2() {}
  public ContainerMessage header;
  public Route extra;
  public int count;
  public NavigationRecording metadata;

  public static final class Builder extends GeneratedMessageLite.Builder<CompositeRequest2, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message operations, selected by index.
  @Override()
  protected final java.lang.Object a(int operation, java.lang.Object argument) {
    // Subtracting one maps operation 1 to case 0 and operation 7 to case 6; operation 0 or any
    // value above 7 reaches default and throws.
    switch (operation - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 1:
        this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        return null;
      case 2:
        java.lang.Object[] objects = { "", "", "", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CompositeRequest2();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<CompositeRequest2> parser = PARSER;
        // Double-checked locking: once PARSER is set, the volatile read skips the lock, and the
        // second read inside the lock stops two racing threads from each building a parser.
        if (parser == null) {
          synchronized (CompositeRequest2.class) {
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
  private static volatile Parser<CompositeRequest2> PARSER = null;

  public static final CompositeRequest2 DEFAULT_INSTANCE;

  static {
    CompositeRequest2 defaultInstance = new CompositeRequest2();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CompositeRequest2.class, DEFAULT_INSTANCE);
  }
private byte memoizedIsInitialized = 2;
}
