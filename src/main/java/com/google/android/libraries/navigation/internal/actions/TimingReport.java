/*
 * A lite protobuf message with a repeated string list, an int count and a nested TimingStats
 * message. Builder.addAllItems appends strings in three steps: it copies the builder's instance if
 * that instance is no longer mutable, replaces the shared empty list with a mutable copy, and then
 * adds the values. dynamicMethod answers the runtime's requests for instances, builders, the
 * schema, the default instance and a lazily created shared parser.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class TimingReport extends GeneratedMessageLite<TimingReport, TimingReport.Builder> implements MessageLiteOrBuilder {

  
  /**
   * Shares the immutable EMPTY_LIST until ensureItemsIsMutable replaces it, so every write must go
   * through that method first.
   */
  public ProtobufList<String> items_ = (ProtobufList<String>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
  
  
  public int count_;
  /**
   * Has no initializer, so it stays null until something assigns it.
   */
  public TimingStats stats;

  private TimingReport() {
  }

 
  /**
   * Copies only an unmodifiable list; once items_ holds a modifiable copy, later calls leave it in
   * place and later adds go into the same list.
   */
  final void ensureItemsIsMutable() {
    ProtobufList<String> tmp = items_;
    if (!tmp.isModifiable()) {
      items_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<
      TimingReport, Builder> implements MessageLiteOrBuilder {
  
    Builder() {
      super(DEFAULT_INSTANCE);
    }

   public Builder addAllItems(Iterable<String> values) {
      // Copy-on-write comes before the list change so an instance that is no longer mutable is not
      // altered in place.
      if (!instance.isMutable()) {
        copyOnWriteInternal();
      }
      TimingReport report = (TimingReport) instance;
      report.ensureItemsIsMutable();
      // Appends each element of values to the now-modifiable list; an empty iterable adds nothing.
      AbstractMessageLite.addAll(values, report.items_);
      return this;
    }



  }
  
  @Override
  @SuppressWarnings("unchecked")
  protected final java.lang.Object dynamicMethod(int method,
      java.lang.Object arg0) {
    // Runtime codes are one-based and the cases zero-based, so code 1 reads the fixed
    // initialization result and code 7 returns the parser; other codes throw.
    switch (method - 1) {
      case 3: { // new mutable instance
        return new TimingReport();
      }
      case 4: { // new builder
        return new Builder();
      }
      case 2: { // build message info
          java.lang.Object[] objects = new java.lang.Object[] {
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
        Parser<TimingReport> parser = PARSER;
        if (parser == null) {
          synchronized (TimingReport.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TimingReport>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: { // get memoized is-initialized
        // The check result is fixed at 1 here, and case 1 stores nothing.
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final TimingReport DEFAULT_INSTANCE;
  static {
    TimingReport defaultInstance = new TimingReport();
    
    
    GeneratedMessageLite.registerDefaultInstance(
        TimingReport.class, defaultInstance);

    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<TimingReport> PARSER;

  
}
