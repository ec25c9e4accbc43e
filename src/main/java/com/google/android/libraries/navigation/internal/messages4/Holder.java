/*
 * Groups one nested message type, Text, which carries a string and an int count; Holder itself has
 * no fields or methods. Text routes every generic request through a single switch. It builds
 * instances and builders, hands back the default instance the static block registers, and creates
 * its parser once on first request. It keeps no init-state field, so it always reports 1 for case
 * 1.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Holder {

  public static final class Text extends GeneratedMessageLite<Text, Text.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Text> PARSER;
    public static final Text DEFAULT_INSTANCE;
    public int count;
    /**
     * Starts as an empty string rather than null, so a new Text never holds null here.
     */
    public String text = "";

    public static final class Builder extends GeneratedMessageLite.Builder<Text, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(Text.DEFAULT_INSTANCE);
      }
    }

    private Text() {
    }

    // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
    @Override
    protected final Object a(int methodToInvoke, Object obj) {
      switch (methodToInvoke) {
        case 1:
          return (byte) 1;
        case 2:
          return null;
        case 3:
          return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        case 4:
          return new Text();
        case 5:
          return new Builder();
        case 6:
          return DEFAULT_INSTANCE;
        case 7:
          Parser parser = PARSER;
          if (parser == null) {
            // Locks Text.class, so this lock serializes only the creation of Text's parser.
            synchronized (Text.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      Text text2 = new Text();
      DEFAULT_INSTANCE = text2;
      GeneratedMessageLite.registerDefaultInstance(Text.class, text2);
    }
  }
}
