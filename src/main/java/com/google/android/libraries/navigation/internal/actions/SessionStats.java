/*
 * Declares a message with four int fields, sessionId_, displayMode_, width_ and usageType_, which
 * are all zero in a new instance. A static block builds and registers the default instance. The
 * dispatch method a then serves that instance, new instances, builders and a parser that is
 * created lazily and shared.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.messages6.ChargingState;
import com.google.android.libraries.navigation.internal.messages6.PowerSource;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class SessionStats extends GeneratedMessageLite<SessionStats, SessionStats.Builder> implements MessageLiteOrBuilder {
  public static final SessionStats DEFAULT_INSTANCE;
  public int sessionId_;
  public int displayMode_;
  public int width_;
  public int usageType_;
  private SessionStats() {
  }

  // Handles the generated-message operation selected by methodToDispatch.
  @Override
  protected final Object a(
      int methodToDispatch, Object arg0) {
    Object defaultValuesToSet;
    // Subtracting one maps methodToDispatch 1 through 7 onto cases 0 through 6; 7 returns the
    // parser, and 0, 8 or any other value throws UnsupportedOperationException.
    switch (methodToDispatch - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        defaultValuesToSet =
            new Object[] {
                "", "", ChargingState.getValidator(), "", PowerSource.validator(), ""
            };
        return newMessageInfo(DEFAULT_INSTANCE, "",
                defaultValuesToSet);
      case 3:
        return new SessionStats();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Lazily creates the shared parser with double-checked locking.
          Parser<SessionStats> localPROTOBUF_IMPLEMENTATION;
          localPROTOBUF_IMPLEMENTATION = PARSER;
          if (localPROTOBUF_IMPLEMENTATION == null) {
            synchronized (SessionStats.class) {
              // Reading PARSER again under the lock keeps a thread that waited on the lock from
              // building a second parser.
              localPROTOBUF_IMPLEMENTATION = PARSER;
              if (localPROTOBUF_IMPLEMENTATION == null) {
                localPROTOBUF_IMPLEMENTATION =
                    new DefaultInstanceBasedParser<SessionStats>(DEFAULT_INSTANCE);
                PARSER = localPROTOBUF_IMPLEMENTATION;
              }
            }
          }
          return localPROTOBUF_IMPLEMENTATION;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Volatile, so the unlocked first read sees either null or a fully constructed parser.
   */
  private static volatile Parser<SessionStats> PARSER;

  /** Builder for {@link SessionStats} */
  public static final class Builder
      extends GeneratedMessageLite.Builder<SessionStats, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    // Assigned before registration so the registered object is DEFAULT_INSTANCE and Builder
    // receives a non-null instance.
    SessionStats instance = new SessionStats();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(SessionStats.class, instance);
  }
}
