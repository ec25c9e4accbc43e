/*
 * Defines a message class with a string name and an int priority, built on the ProtoMessage
 * runtime. The runtime calls dispatch with an int op code to get new instances, a builder, the
 * shared default instance, message info or a parser that is created on first request. The static
 * block creates and registers the default instance once, when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteLabel extends ProtoMessage<RouteLabel, RouteLabel.Builder> implements MessageLiteOrBuilder {
  /**
   * Private, so the only instances are DEFAULT_INSTANCE and the ones dispatch creates; name_
   * starts non-null and priority_ starts at zero.
   */
  private RouteLabel() {
    this.name_ = "";
    this.priority_ = 0;
  }

  public static final class Builder extends GeneratedBuilder<RouteLabel, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Returns the object the generated-message runtime asks for by op code.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dispatch(int op, Object arg0) {
    switch (op) {
      case 4:
        return new RouteLabel();
      case 5:
        return new Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 2:
        return null;
      case 3:
        // A two-element object array goes with this class's two fields, where RouteOptions passes
        // null.
        Object[] strings = new Object[] {"", ""};
        arg0 = newMessageInfo(DEFAULT_INSTANCE, "", strings);
        return arg0;
      case 7:
        break;
      case 1:
        return (byte) 1;
      default:
        throw new UnsupportedOperationException();
    }
    Parser2<RouteLabel> result; 
    result = PARSER;
    // The unlocked volatile read is the usual path once the parser exists; the recheck under the
    // lock keeps racing threads to one DefaultParser.
    if (result == null) {
      synchronized (RouteLabel.class) {
        result = PARSER;
        if (result == null) {
          result = new DefaultParser<RouteLabel>(DEFAULT_INSTANCE);
          PARSER = result;
        }
      }
    }
    return result;
  }

  public static final RouteLabel DEFAULT_INSTANCE;
  static {
    RouteLabel defaultInstance = new RouteLabel();
    DEFAULT_INSTANCE = defaultInstance;
    register(RouteLabel.class, defaultInstance);
  }

  public String name_;
  public int priority_;
  private static volatile Parser2<RouteLabel> PARSER;
}
