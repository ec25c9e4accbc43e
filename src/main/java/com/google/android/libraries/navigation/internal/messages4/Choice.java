/*
 * Defines a message type with an Object-typed choice field and two int fields, count and index,
 * built on GeneratedMessageLite. Every generic operation goes through one switch-based method,
 * which hands out fresh instances, builders, the shared default instance and a parser created on
 * first request. The static block creates and registers the default instance before any of that
 * can run.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Choice extends GeneratedMessageLite<Choice, Choice.ChoiceBuilder>
    implements MessageLiteOrBuilder {
  private static volatile Parser<Choice> PARSER;
  public static final Choice DEFAULT_INSTANCE;
  /**
   * Typed as Object, so it can hold values of different classes; Place.class, passed in the
   * message info of case 3, is the only other type this file names.
   */
  public Object choice;
  public int count;
  public int index;
  /**
   * Starts at 2, a value case 2 never writes, so 2 shows that no result has been stored on this
   * instance yet.
   */
  private byte memoizedIsInitialized = 2;

  public static final class ChoiceBuilder extends GeneratedMessageLite.Builder<Choice, ChoiceBuilder> implements MessageLiteOrBuilder {
    ChoiceBuilder() {
      super(Choice.DEFAULT_INSTANCE);
    }
  }

  private Choice() {
  }

  // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
  @Override
  protected final Object a(int methodToInvoke, Object obj) {
    switch (methodToInvoke) {
      case 1:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
        return null;
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Place.class});
      case 4:
        return new Choice();
      case 5:
        return new ChoiceBuilder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        Parser parser = PARSER;
        if (parser == null) {
          // Re-reading PARSER under the class lock means two racing threads still publish a single
          // parser, and the volatile field makes the finished object visible to readers that skip
          // the lock.
          synchronized (Choice.class) {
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
    Choice choice = new Choice();
    DEFAULT_INSTANCE = choice;
    GeneratedMessageLite.registerDefaultInstance(Choice.class, choice);
  }
}
