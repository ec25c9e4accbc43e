/*
 * Defines a message combining a ContainerMessage, a StatusMessage and an int count, and it
 * remembers an initialization result in a byte field. Its hook method answers numbered framework
 * requests: it reads or stores that byte, creates instances and builders, and hands out the
 * default instance and a shared parser. The default instance is registered during class loading,
 * before any of these requests can use it.
 */
package com.google.android.libraries.navigation.internal.trip3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CompositeMessage
    extends ProtoMessage<CompositeMessage, CompositeMessage.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Holds 2 until the store request runs, after which it is 0 for a null argument or 1 otherwise;
   * each instance keeps its own value.
   */
  private byte flag = 2;
  public ContainerMessage container;
  public StatusMessage status;
  public int count;
  public static final CompositeMessage DEFAULT_INSTANCE;
  private static volatile Parser2<CompositeMessage> PARSER;

  public static final class Builder extends GeneratedBuilder<CompositeMessage, CompositeMessage.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(CompositeMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0: // memoized initialization state
        return flag;
      case 1:
        flag = (byte) (arg == null ? 0 : 1);
        return null;
      case 3: // new mutable instance
        return new CompositeMessage();
      case 4: // new builder
        return new Builder();
      case 2: // message info
        {
          Object[] objects = new Object[]{"", "", ""};
          return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 5: // default instance
        return DEFAULT_INSTANCE;
      case 6: // lazily created parser
        {
          Parser2<CompositeMessage> parser = PARSER;
          if (parser == null) {
            synchronized (CompositeMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }

  static {
    // DEFAULT_INSTANCE is assigned before registration, so the registered object and the one
    // builders receive are the same.
    CompositeMessage defaultInstance = new CompositeMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(CompositeMessage.class, defaultInstance);
  }

  private CompositeMessage() {}
}
