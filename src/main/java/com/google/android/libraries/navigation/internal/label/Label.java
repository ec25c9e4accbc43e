/*
 * Label is a lite message with one String field and one int field. The runtime reaches it through
 * the dispatch method a, which returns a fixed initialized flag, a two-entry schema, new
 * instances, builders, the registered default instance and a parser that is created on first use.
 * DEFAULT_INSTANCE is created and registered while the class initializes, so it is set before a
 * can return it.
 */
package com.google.android.libraries.navigation.internal.label;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Label extends 
    GeneratedMessageLite<Label, Label.Builder>
    implements MessageLiteOrBuilder {
  private Label() {
    // message starts non-null and code starts at zero; DEFAULT_INSTANCE is built with these
    // values.
    this.message = "";
    this.code = 0;
  }
  public String message;
  public int code;
  @Override
  protected final Object a(
      final int method,
      final Object arg0) {
    // Operations are numbered from one by the message runtime.
    switch (method - 1) {
      case 0: {
        // The same value 1 for every instance, whatever its field values.
        return (byte) 1;
      }
      case 1: {
        // arg0 is not read.
        return null;
      }
      case 2: {
        // Two entries, one for each of message and code.
        final Object[] objects = new Object[] {
          "",
          ""
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new Label();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // The unlocked read returns quickly once PARSER is set; the locked recheck keeps a single
        // parser when threads race on first use.
        Parser<Label> parser = PARSER;
        if (parser == null) {
          synchronized (Label.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Label>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Operation numbers other than 1 to 7 end here.
    throw new UnsupportedOperationException();
  }
  public static final Label DEFAULT_INSTANCE;
  static {
    final Label label = new Label();
    DEFAULT_INSTANCE = label;
    registerDefaultInstance(Label.class, label);
  }
  
  private static volatile Parser<Label> PARSER;
  public static final class Builder extends
      GeneratedMessageLite.Builder<Label, Label.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      // Every builder starts from DEFAULT_INSTANCE.
      super(DEFAULT_INSTANCE);
    }
  }
}
