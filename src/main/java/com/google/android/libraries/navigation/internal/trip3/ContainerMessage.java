/*
 * Defines a message with a RoutePartMessage reference and an int count, plus a byte that caches an
 * initialization result. One hook method maps numbered requests to reading or storing that byte,
 * making new instances or builders, returning the default instance, and building the parser lazily
 * under a class lock. The default instance exists from class load onward.
 */
package com.google.android.libraries.navigation.internal.trip3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ContainerMessage
    extends ProtoMessage<ContainerMessage, ContainerMessage.Builder>
    implements MessageLiteOrBuilder {
  private byte flag = 2;
  /**
   * Null by default; RoutePartMessage is the nested type declared in TripMessages.
   */
  public TripMessages.RoutePartMessage part;
  public int count;
  public static final ContainerMessage DEFAULT_INSTANCE;
  private static volatile Parser2<ContainerMessage> PARSER;

  public static final class Builder extends GeneratedBuilder<ContainerMessage, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(ContainerMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting 1 makes requests one-based: method 2 reaches case 1 and stores into the flag,
    // while method 1 reads it back.
    switch (method - 1) {
      case 0: // memoized initialization state
        return flag;
      case 1:
        flag = (byte) (arg == null ? 0 : 1);
        return null;
      case 3: // new mutable instance
        return new ContainerMessage();
      case 4: // new builder
        return new Builder();
      case 2: // message info
        {
          Object[] objects = new Object[]{"", ""};
          return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 5: // default instance
        return DEFAULT_INSTANCE;
      case 6: // lazily created parser
        {
          Parser2<ContainerMessage> parser = PARSER;
          if (parser == null) {
            synchronized (ContainerMessage.class) {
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
    ContainerMessage defaultInstance = new ContainerMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(ContainerMessage.class, defaultInstance);
  }

  /**
   * Private, so new objects come only from the static initializer or the new-instance request.
   */
  private ContainerMessage() {}
}
