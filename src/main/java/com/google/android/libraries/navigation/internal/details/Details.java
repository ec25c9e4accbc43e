/*
 * Details is a lite message with six String fields, a ByteString payload and an int flags field.
 * Its dispatch method a maps the runtime's numbered operations to results: a fixed initialized
 * flag, an eight-entry schema describing the fields, new instances, builders, the registered
 * default instance and a parser created once on demand. DEFAULT_INSTANCE is built and registered
 * in the static block, so it is in place before a can run.
 */
package com.google.android.libraries.navigation.internal.details;

import com.google.android.libraries.navigation.internal.style.ByteString;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Details extends 
    GeneratedMessageLite<Details, Details.Builder>
    implements MessageLiteOrBuilder {
  private Details() {
    // Every reference field starts non-null, the strings and ByteString.EMPTY, and flags is zero,
    // so a new or default instance has no null fields.
    this.name = "";
    this.title = "";
    this.payload = ByteString.EMPTY;
    this.host = "";
    this.path = "";
    this.query = "";
    this.fragment = "";
    this.flags = 0;
  }
  public String name;
  public String title;
  public ByteString payload;
  public String host;
  public String path;
  public String query;
  public String fragment;
  public int flags;
  @Override
  protected final Object a(
      final int method,
      final Object arg0) {
    // Operations are numbered from one by the message runtime.
    switch (method - 1) {
      case 0: {
        // Constant 1 for every instance; no field is checked.
        return (byte) 1;
      }
      case 1: {
        // The argument is discarded and no state changes.
        return null;
      }
      case 2: {
        // Eight entries, one for each of the eight declared fields; adding or removing a field
        // changes this count.
        final Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          ""
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        // The new instance gets the non-null defaults set in the private constructor.
        return new Details();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Checked once without the lock and again while holding it, so threads that race on first
        // use end up sharing one parser; volatile makes the assigned parser visible to other
        // threads.
        Parser<Details> parser = PARSER;
        if (parser == null) {
          synchronized (Details.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Details>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Operation numbers outside 1 to 7 are rejected.
    throw new UnsupportedOperationException();
  }
  public static final Details DEFAULT_INSTANCE;
  static {
    final Details details = new Details();
    DEFAULT_INSTANCE = details;
    registerDefaultInstance(Details.class, details);
  }
  
  private static volatile Parser<Details> PARSER;
  public static final class Builder extends
      GeneratedMessageLite.Builder<Details, Details.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      // Each builder wraps the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }
}
