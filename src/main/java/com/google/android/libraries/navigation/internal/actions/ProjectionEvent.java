/*
 * Declares a message holding int type_ and flags_ and the nested ClientInfo and Session2 messages,
 * plus the DisplayMode enum. DisplayMode's forNumber lookup backs both DisplayModeVerifier and the
 * verifier in this message's info array. Each message class builds and registers its default
 * instance in a static block. Through its dispatch method a it then serves that instance, fresh
 * instances, builders and a parser that is created lazily and shared. Nested message fields start
 * as null, and string fields start as empty, non-null strings set in the constructors.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class ProjectionEvent extends GeneratedMessageLite<ProjectionEvent, ProjectionEvent.Builder> implements MessageLiteOrBuilder {
  public static final ProjectionEvent DEFAULT_INSTANCE;
  public int type_;
  public int flags_;
  /**
   * Unassigned by the constructor, so it is null in new instances and in DEFAULT_INSTANCE; the
   * same holds for session_.
   */
  public ClientInfo client_;
  public Session2 session_;
  private ProjectionEvent() {
  }

  // Handles the generated-message operation selected by methodToDispatch.
  @Override
  protected final Object a(
      int methodToDispatch, Object arg0) {
    Object defaultValuesToSet;
    // Subtracting one maps methodToDispatch 1 through 7 onto cases 0 through 6; for instance 6
    // reaches case 5 and returns DEFAULT_INSTANCE, and 0 or 8 throws
    // UnsupportedOperationException.
    switch (methodToDispatch - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The third of five entries is DisplayMode.getVerifier(), which is
        // DisplayModeVerifier.INSTANCE, so the message info carries the check that accepts only 0
        // through 5.
        defaultValuesToSet = new Object[] {"", "", DisplayMode.getVerifier(), "", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", defaultValuesToSet);
      case 3:
        return new ProjectionEvent();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Lazily creates the shared parser with double-checked locking.
          Parser<ProjectionEvent> localPROTOBUF_IMPLEMENTATION;
          localPROTOBUF_IMPLEMENTATION = PARSER;
          if (localPROTOBUF_IMPLEMENTATION == null) {
            synchronized (ProjectionEvent.class) {
              // Reading PARSER again under the lock keeps a thread that waited on the lock from
              // creating a second parser.
              localPROTOBUF_IMPLEMENTATION = PARSER;
              if (localPROTOBUF_IMPLEMENTATION == null) {
                localPROTOBUF_IMPLEMENTATION =
                    new DefaultInstanceBasedParser<ProjectionEvent>(DEFAULT_INSTANCE);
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
   * Volatile, so the unlocked first read in operation 6 sees either null or a fully built parser.
   */
  private static volatile Parser<ProjectionEvent> PARSER;

  /**
   * Nested message with an int id_ and three strings, each set to empty in the constructor, so new
   * instances and the default instance start with non-null strings.
   */
  public static final class Session2 extends GeneratedMessageLite<Session2, Session2.Builder> implements MessageLiteOrBuilder {
    public static final Session2 DEFAULT_INSTANCE;
    public int id_;
    public String packageName_;
    public String label_;
    public String version_;
    private Session2() {
      packageName_ = "";
      label_ = "";
      version_ = "";
    }

    @Override
    protected final Object a(
        int methodToDispatch, Object arg0) {
      Object defaultValuesToSet;
      switch (methodToDispatch - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Four entries with no verifier object, paired with Session2.DEFAULT_INSTANCE.
          defaultValuesToSet = new Object[] {"", "", "", ""};
          return newMessageInfo(DEFAULT_INSTANCE, "", defaultValuesToSet);
        case 3:
          return new Session2();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser<Session2> localPROTOBUF_IMPLEMENTATION;
            localPROTOBUF_IMPLEMENTATION = PARSER;
            if (localPROTOBUF_IMPLEMENTATION == null) {
              // Locks on Session2.class, separate from the ProjectionEvent and ClientInfo locks.
              synchronized (Session2.class) {
                localPROTOBUF_IMPLEMENTATION = PARSER;
                if (localPROTOBUF_IMPLEMENTATION == null) {
                  localPROTOBUF_IMPLEMENTATION =
                      new DefaultInstanceBasedParser<Session2>(DEFAULT_INSTANCE);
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

    private static volatile Parser<Session2> PARSER;

    /** Builder for {@link Session2} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<Session2, Session2.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    static {
      Session2 instance = new Session2();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(Session2.class, instance);
    }
  }

  /**
   * Nested message with an int id_ and two strings, both set to empty in the constructor so they
   * start non-null.
   */
  public static final class ClientInfo extends GeneratedMessageLite<ClientInfo, ClientInfo.Builder>
      implements MessageLiteOrBuilder {
    public static final ClientInfo DEFAULT_INSTANCE;
    public int id_;
    public String name_;
    public String value_;
    private ClientInfo() {
      name_ = "";
      value_ = "";
    }

    @Override
    protected final Object a(
        int methodToDispatch, Object arg0) {
      Object defaultValuesToSet;
      switch (methodToDispatch - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Three entries with no verifier object, paired with ClientInfo.DEFAULT_INSTANCE.
          defaultValuesToSet =
              new Object[] {
                  "", "", ""
              };
          return newMessageInfo(DEFAULT_INSTANCE, "",
                  defaultValuesToSet);
        case 3:
          return new ClientInfo();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser<ClientInfo> localPROTOBUF_IMPLEMENTATION;
            localPROTOBUF_IMPLEMENTATION = PARSER;
            if (localPROTOBUF_IMPLEMENTATION == null) {
              // Locks on ClientInfo.class, so its parser is created independently of the other
              // message classes.
              synchronized (ClientInfo.class) {
                localPROTOBUF_IMPLEMENTATION = PARSER;
                if (localPROTOBUF_IMPLEMENTATION == null) {
                  localPROTOBUF_IMPLEMENTATION =
                      new DefaultInstanceBasedParser<ClientInfo>(DEFAULT_INSTANCE);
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

    private static volatile Parser<ClientInfo> PARSER;

    /** Builder for {@link ClientInfo} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<ClientInfo, ClientInfo.Builder>
        implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    static {
      ClientInfo instance = new ClientInfo();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(ClientInfo.class, instance);
    }
  }

  /**
   * Numbers 0 through 5 happen to follow declaration order, so ordinal() equals getNumber() here.
   * forNumber and DisplayModeVerifier depend only on the numbers, so a new constant must also get
   * a case in forNumber.
   */
  public enum DisplayMode implements EnumLite {
    UNKNOWN(0),

    ANDROID_AUTO_PROJECTED(1),

    ANDROID_AUTO_PHONE_SCREEN(2),

    EMBEDDED(3),

    APPLE_CARPLAY(4),

    EMBEDDED_ADAS(5);

    /**
     * Public and final, so callers can read it directly; it always equals getNumber().
     */
    public final int number;

    private DisplayMode(int number) {
      this.number = number;
    }

    @Override
    public final int getNumber() {
      return number;
    }

    @Override
    public final String toString() {
      // Includes the identity hash in hex, so the text differs between objects and runs; compare
      // with getNumber() or name() instead.
      return "" + DisplayMode.class.getName()  + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + "";
    }

    /**
     * Maps a number back to its constant. Any value outside 0 through 5, such as 6 or -1, returns
     * null instead of throwing, which DisplayModeVerifier turns into false.
     */
    public static DisplayMode forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN;
        case 1:
          return ANDROID_AUTO_PROJECTED;
        case 2:
          return ANDROID_AUTO_PHONE_SCREEN;
        case 3:
          return EMBEDDED;
        case 4:
          return APPLE_CARPLAY;
        case 5:
          return EMBEDDED_ADAS;
        default:
          return null;
      }
    }

    /**
     * Returns the single shared DisplayModeVerifier instance, whose isInRange is forNumber(number)
     * != null.
     */
    public static EnumVerifier getVerifier() {
      return DisplayModeVerifier.INSTANCE;
    }
  }

  /** Builder for {@link ProjectionEvent} */
  public static final class Builder
      extends GeneratedMessageLite.Builder<ProjectionEvent, ProjectionEvent.Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    // Assigned before registration so DEFAULT_INSTANCE is non-null for ProjectionEvent.Builder and
    // for operation 6.
    ProjectionEvent instance = new ProjectionEvent();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProjectionEvent.class, instance);
  }
}
