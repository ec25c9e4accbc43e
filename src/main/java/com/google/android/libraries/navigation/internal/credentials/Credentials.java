/*
 * Credentials is a lite message with two String fields and one int field. Its dispatch method a
 * answers numbered runtime operations: an initialized flag, a three-entry field schema, new
 * instances, builders, the shared default instance and a parser built on first use. The static
 * block creates and registers the default instance while the class initializes, so cases 2, 5 and
 * 6 can rely on it being set.
 */
package com.google.android.libraries.navigation.internal.credentials;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Credentials extends 
    GeneratedMessageLite<Credentials, Credentials.Builder>
    implements MessageLiteOrBuilder {
  private Credentials() {
    // Both strings start non-null and version starts at zero, so DEFAULT_INSTANCE holds no nulls.
    this.username = "";
    this.token = "";
    this.version = 0;
  }
  public String username;
  public String token;
  public int version;
  @Override
  protected final Object a(
      final int method,
      final Object arg0) {
    // Operations are numbered from one by the message runtime.
    switch (method - 1) {
      case 0: {
        // The same byte 1 is returned whatever the field values are.
        return (byte) 1;
      }
      case 1: {
        // The argument is not read and nothing is recorded.
        return null;
      }
      case 2: {
        // There is one entry for each of username, token and version.
        final Object[] objects = new Object[] {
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
        return new Credentials();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // The local copy means the volatile field is read once on the fast path; the repeated
        // check under the class lock makes sure only one parser is ever assigned to PARSER.
        Parser<Credentials> parser = PARSER;
        if (parser == null) {
          synchronized (Credentials.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Credentials>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Reached for any number below 1 or above 7.
    throw new UnsupportedOperationException();
  }
  public static final Credentials DEFAULT_INSTANCE;
  static {
    final Credentials credentials = new Credentials();
    DEFAULT_INSTANCE = credentials;
    registerDefaultInstance(Credentials.class, credentials);
  }
  
  private static volatile Parser<Credentials> PARSER;
  public static final class Builder extends
      GeneratedMessageLite.Builder<Credentials, Credentials.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      // Builders start from the default instance rather than from a fresh one.
      super(DEFAULT_INSTANCE);
    }
  }
}
