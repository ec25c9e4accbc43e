/*
 * A lite protobuf message holding two int fields and a repeated list of routing Route messages.
 * Callers append routes through Builder.addEntries. That method first copies the builder's
 * instance if it is shared, then swaps the shared empty list for a mutable copy, and only then
 * adds. dynamicMethod serves the runtime with instances, builders, the schema, the default and a
 * lazily made parser. Unlike the fieldless messages, it stores the initialization check result in
 * memoizedIsInitialized.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass.Route;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class Summary extends GeneratedMessageLite<Summary, Summary.Builder> implements MessageLiteOrBuilder {

  

  public int version_;
  /**
   * Starts as the shared immutable EMPTY_LIST, so no list is allocated until the first add;
   * ensureEntriesIsMutable must run before any write.
   */
  public ProtobufList<com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass.Route> entries_ =
      (ProtobufList<com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass.Route>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
  
  public int kind_;

  /**
   * Starts at 2, a value case 1 of dynamicMethod never stores, so an unrecorded check can be told
   * apart from a recorded 0 or 1.
   */
  private byte memoizedIsInitialized = 2;

  private Summary() {
  }

 
  /**
   * Replaces entries_ with a mutable copy only when the current list is unmodifiable. For example,
   * the first add on a fresh message copies EMPTY_LIST, and later adds reuse that copy.
   */
  final void ensureEntriesIsMutable() {
    ProtobufList<Route> tmp = entries_;
    if (!tmp.isModifiable()) {
      entries_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

 

  public static final class Builder extends GeneratedMessageLite.Builder<
      Summary, Builder> implements MessageLiteOrBuilder {
  
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder addEntries(Route value) {
      // Copy-on-write runs first so that an instance which is no longer mutable is not changed in
      // place.
      if (!instance.isMutable()) {
        copyOnWriteInternal();
      }
      Summary summary = (Summary) instance;
      // Throws NullPointerException for a null route before the list is touched, so a failed call
      // adds nothing.
      value.getClass();
      summary.ensureEntriesIsMutable();
      summary.entries_.add(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings("unchecked")
  protected final java.lang.Object dynamicMethod(int method,
      java.lang.Object arg0) {
    switch (method - 1) {
      case 3: { // new mutable instance
        return new Summary();
      }
      case 4: { // new builder
        return new Builder();
      }
      case 2: { // build message info
          java.lang.Object[] objects = new java.lang.Object[] {
            "",
            "",
            com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass.Route.class,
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
        Parser<Summary> parser = PARSER;
        if (parser == null) {
          synchronized (Summary.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Summary>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: { // get memoized is-initialized
        return memoizedIsInitialized;
      }
      case 1: { // set memoized is-initialized
        // A null argument records 0 and any other value records 1; case 0 then returns the stored
        // byte.
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final Summary DEFAULT_INSTANCE;
  static {
    Summary defaultInstance = new Summary();
    
    
    GeneratedMessageLite.registerDefaultInstance(
        Summary.class, defaultInstance);

    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<Summary> PARSER;

  
}
