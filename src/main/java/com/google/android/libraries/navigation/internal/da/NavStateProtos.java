/*
 * Defines three lite message classes, NavStatus, SessionInfo and NavEvent, that keep their data in
 * public fields, plus the NavState and DisplayType enums. Each message class creates and registers
 * its DEFAULT_INSTANCE in a static block, and its builder starts from that instance. The
 * GeneratedMessageLite base reaches everything else through the dispatch method a: initialization
 * state, message info, new instances and builders, the default instance, and one lazily built
 * parser per class. NavEvent holds a SessionInfo, a NavStatus and two routing protos. The enums'
 * forNumber lookups back the verifiers that NavStatus and SessionInfo pass in their message info.
 */
package com.google.android.libraries.navigation.internal.da;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

public final class NavStateProtos {

  /**
   * Status message with two int fields; case 0 of a always returns 1, so it always reports itself
   * initialized.
   */
  public static final class NavStatus extends GeneratedMessageLite<
      NavStatus, NavStatus.NavStatusBuilder> implements MessageLiteOrBuilder {
    private NavStatus() {
    }

    public int reason;
    public int state;

    /**
     * The constructor reads NavStatus.DEFAULT_INSTANCE, which runs NavStatus's static block first
     * if it has not run yet.
     */
    public static final class NavStatusBuilder extends GeneratedMessageLite.Builder<NavStatus, 
        NavStatusBuilder> implements MessageLiteOrBuilder {
      NavStatusBuilder() {
        super(NavStatus.DEFAULT_INSTANCE);
      }

    }

    /**
     * Dispatches on methodToInvoke minus one: 1 returns the initialized byte, 2 ignores the memo
     * request, 3 returns message info, 4 a new empty message, 5 a new builder, 6 the default
     * instance and 7 the shared parser. Any other value throws UnsupportedOperationException.
     */
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      Parser<NavStatus> parser;
      switch (methodToInvoke - 1) {
        case 0:
          return (byte) 1;

        case 1:
          return null;


        case 2:
          {
            // Two string slots plus NavState's verifier, so enum numbers can be checked against
            // NavState.forNumber.
            Object[] objects = new Object[3];
            objects[0] = "";
            objects[1] = "";
            objects[2] = NavState.getVerifier();
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
          }


        case 3:
          return new NavStatus();


        case 4:

          return new NavStatusBuilder();


        case 5:
          return DEFAULT_INSTANCE;


        case 6:
          // Double-checked locking: the volatile read skips the lock once a parser exists, and the
          // second read under the class lock stops two racing threads from each creating and
          // publishing a parser.
          parser = NavStatus.parser;
          if (parser == null) {

            synchronized (NavStatus.class) {
              parser = NavStatus.parser;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                NavStatus.parser = parser;
              }
            }
          }
          return parser;

        default:
            throw new UnsupportedOperationException();
      }
    }

    static {
      // DEFAULT_INSTANCE is set here at class initialization, so builders and the parser branch
      // never see it null.
      NavStatus navStatus = new NavStatus();
      DEFAULT_INSTANCE = navStatus;
      registerDefaultInstance(NavStatus.class, navStatus);
    }

    /**
     * Set once, lazily, by the parser branch of a; volatile, so threads that skip the lock still
     * see a fully built parser.
     */
    private static volatile Parser<NavStatus> parser;

    public static final NavStatus DEFAULT_INSTANCE;

    /**
     * Each constant carries a fixed number from 0 to 9, and forNumber and NavStateVerifier map
     * those numbers back, so a new constant also needs a matching forNumber case to pass
     * verification.
     */
    public enum NavState implements EnumLite {
      UNKNOWN(0),
      NOT_STARTED(1),
      USER_STARTED(2),
      RUNNING(3),
      USER_STOPPED(4),
      COMPLETED(5),
      ABORTED(6),
      USER_PAUSED(7),
      PARTIALLY_COMPLETED(8),
      NAVIGATION_FOCUS_LOST(9);

      public final int number;

      NavState(int number) {
        this.number = number;
      }

      @Override
      public final int getNumber() {
        return this.number;
      }

      /**
       * Includes the identity hash, which can differ from run to run, so use name() or getNumber()
       * for stable text; for RUNNING the string ends with " number=3 name=RUNNING>".
       */
      @Override
      public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<");
        stringBuilder.append(NavState.class.getName());
        stringBuilder.append("@");
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" number=");
        stringBuilder.append(this.number);
        stringBuilder.append(" name=");
        stringBuilder.append(name());
        stringBuilder.append(">");
        return stringBuilder.toString();
      }

      public static EnumVerifier getVerifier() {
        return NavStateVerifier.INSTANCE;
      }

      /**
       * Returns null rather than UNKNOWN for numbers outside 0 to 9: forNumber(10) is null, while
       * forNumber(0) is UNKNOWN.
       */
      public static NavState forNumber(int value) {
        switch (value) {
          case 0:
            return UNKNOWN;
          case 1:
            return NOT_STARTED;
          case 2:
            return USER_STARTED;
          case 3:
            return RUNNING;
          case 4:
            return USER_STOPPED;
          case 5:
            return COMPLETED;
          case 6:
            return ABORTED;
          case 7:
            return USER_PAUSED;
          case 8:
            return PARTIALLY_COMPLETED;
          case 9:
            return NAVIGATION_FOCUS_LOST;
          default:
            return null;
        }
      }
    }

  }

  /**
   * Event message holding a session, a status, two routing protos and scalar fields; unlike the
   * other two messages, it memoizes its initialization state in a byte.
   */
  public static final class NavEvent extends GeneratedMessageLite<
      NavEvent, NavEvent.NavEventBuilder> implements MessageLiteOrBuilder {
    /**
     * 2 means not yet computed. The memo branch of a stores 1 or 0, and the initialization branch
     * returns whatever is stored.
     */
    private byte memoizedInitialized;
    private NavEvent() {
      memoizedInitialized = (byte) 2;
      // label starts non-null, so a fresh event needs no null check on it.
      label = "";
    }

    public boolean isReroute;
    public RoutingProtos.NavigationPlan origin;
    public RoutingProtos.Directions destination;
    public int errorCode;
    public int eventType;
    public long timestampMillis;
    public String label;
    public SessionInfo session;
    public NavStatus status;

    public static final class NavEventBuilder extends GeneratedMessageLite.Builder<NavEvent, 
        NavEventBuilder> implements MessageLiteOrBuilder {
      NavEventBuilder() {
        super(NavEvent.DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      Parser<NavEvent> parser;
      // b starts at 1 and changes only in the memo branch, so in the message-info branch
      // objects[b] is objects[1].
      byte b = 1;
      switch (methodToInvoke - 1) {
        case 0:
          return this.memoizedInitialized;
        case 1:
          // A null arg records 0; any other arg records 1.
          if (arg == null) {
            b = (byte) 0;
          }
          this.memoizedInitialized = b;
          return null;
        case 2:
          {
            // Nine string slots; unlike NavStatus and SessionInfo, no verifier is passed.
            Object[] objects = new Object[9];
            objects[0] = "";
            objects[b] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = "";
            objects[5] = "";
            objects[6] = "";
            objects[7] = "";
            objects[8] = "";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
          }
        case 3:
          return new NavEvent();
        case 4:
          return new NavEventBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          parser = NavEvent.parser;
          if (parser == null) {

            synchronized (NavEvent.class) {
              parser = NavEvent.parser;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                NavEvent.parser = parser;
              }
            }
          }
          return parser;
        default:
            throw new UnsupportedOperationException();
      }
    }

    static {
      NavEvent defaultInstance = new NavEvent();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(NavEvent.class, defaultInstance);
    }

    private static volatile Parser<NavEvent> parser;

    public static final NavEvent DEFAULT_INSTANCE;

  }

  /**
   * Session message with two ints and a long; it always reports itself initialized and passes
   * DisplayType's verifier in its message info.
   */
  public static final class SessionInfo extends GeneratedMessageLite<
      SessionInfo, SessionInfo.SessionInfoBuilder> implements MessageLiteOrBuilder {
    private SessionInfo() {
    }

    public int displayType;
    public int sessionId;
    public long startTimeMillis;

    public static final class SessionInfoBuilder extends GeneratedMessageLite.Builder<SessionInfo, 
        SessionInfoBuilder> implements MessageLiteOrBuilder {
      SessionInfoBuilder() {
        super(SessionInfo.DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      Parser<SessionInfo> parser;
      switch (methodToInvoke - 1) {
        case 0:
          return (byte) 1;

        case 1:
          return null;


        case 2:
          {
            Object[] objects = new Object[4];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            // Lets display-type numbers be checked through DisplayType.forNumber, which accepts
            // only 0, 1 and 2.
            objects[3] = DisplayType.getVerifier();
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
          }


        case 3:
          return new SessionInfo();


        case 4:

          return new SessionInfoBuilder();


        case 5:
          return DEFAULT_INSTANCE;


        case 6:
          parser = SessionInfo.parser;
          if (parser == null) {

            synchronized (SessionInfo.class) {
              parser = SessionInfo.parser;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                SessionInfo.parser = parser;
              }
            }
          }
          return parser;

        default:
            throw new UnsupportedOperationException();
      }
    }

    static {
      SessionInfo sessionInfo = new SessionInfo();
      DEFAULT_INSTANCE = sessionInfo;
      registerDefaultInstance(SessionInfo.class, sessionInfo);
    }

    private static volatile Parser<SessionInfo> parser;

    public static final SessionInfo DEFAULT_INSTANCE;

    /**
     * Three constants numbered 0 to 2, which forNumber and DisplayTypeVerifier map back, so a new
     * constant needs a matching forNumber branch.
     */
    public enum DisplayType implements EnumLite {
      UNKNOWN(0),
      PHONE(1),
      PROJECTED(2);

      public final int number;

      DisplayType(int number) {
        this.number = number;
      }

      @Override
      public final int getNumber() {
        return this.number;
      }

      @Override
      public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<");
        stringBuilder.append(DisplayType.class.getName());
        stringBuilder.append("@");
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" number=");
        stringBuilder.append(this.number);
        stringBuilder.append(" name=");
        stringBuilder.append(name());
        stringBuilder.append(">");
        return stringBuilder.toString();
      }

      public static EnumVerifier getVerifier() {
        return DisplayTypeVerifier.INSTANCE;
      }

      /**
       * The nested checks fall through to null for any number other than 0, 1 and 2: forNumber(2)
       * is PROJECTED, and forNumber(-1) is null.
       */
      public static DisplayType forNumber(int value) {
        if (value != 0) {
          if (value != 1) {
            if (value != 2) {
              return null;
            }
            return PROJECTED;
          }
          return PHONE;
        }
        return UNKNOWN;
      }
    }

  }

}
