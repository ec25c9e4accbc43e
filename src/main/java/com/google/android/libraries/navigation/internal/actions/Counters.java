/*
 * Holds nine int counter and latency values as a lite protobuf message. The runtime reaches it
 * only through dynamicMethod, which returns a new instance, a builder, the field description, the
 * registered default or one lazily made parser that later calls share. Every Builder starts from
 * the default built in the static block.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.messages2.NetworkType2;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Counters extends GeneratedMessageLite<Counters, Counters.Builder> implements MessageLiteOrBuilder {

  

  /**
   * All nine fields are public ints that start at 0 and are read and written directly.
   */
  public int requestCount_;
  public int successCount_;
  public int failureCount_;
  public int timeoutCount_;
  public int cancelCount_;
  public int retryCount_;
  public int minLatencyMs_;
  public int maxLatencyMs_;
  public int totalLatencyMs_;

  private Counters() {
  }

 

  public static final class Builder extends GeneratedMessageLite.Builder<Counters, Builder> implements MessageLiteOrBuilder {
   

    Builder() {
      super(DEFAULT_INSTANCE);
    }

   

  }
  @Override
  @SuppressWarnings("unchecked")
  protected final java.lang.Object dynamicMethod(int method,
      java.lang.Object arg0) {
    // Operation codes are shifted down by one, so runtime code 4 lands on case 3 and gets a new
    // instance; a code with no case, such as 0 or 8, reaches the exception below.
    switch (method - 1) {
      case 3: { // new mutable instance
        return new Counters();
      }
      case 4: { // new builder
        return new Builder();
      }
      case 2: { // build message info
          // NetworkType2's validator is passed along with the field entries, so the runtime has
          // that enum's range check when it reads this message.
          java.lang.Object[] objects = new java.lang.Object[] {
            "",
            "",
            NetworkType2.getValidator(),
            "",
            "",
            "",
            "",
            "",
            "",
            "",
          };
          java.lang.String info =
              "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // parser
        Parser<Counters> parser = PARSER;
        // The volatile read skips the lock once PARSER is set, and the second read under the lock
        // stops two racing first callers from each storing a parser.
        if (parser == null) {
          synchronized (Counters.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Counters>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: { // get memoized is-initialized
        // The check is fixed at 1, and case 1 ignores arg0.
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final Counters DEFAULT_INSTANCE;
  static {
    Counters defaultInstance = new Counters();
    
    
    GeneratedMessageLite.registerDefaultInstance(
        Counters.class, defaultInstance);

    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<Counters> PARSER;

  
}
