/*
 * Declares a message with int usage_ and id_ and a string label_ that the constructor sets to
 * empty, plus the UsageType enum numbered 0 to 2. A static block builds and registers the default
 * instance. The dispatch method a then serves that instance, new instances, builders and a parser
 * that is created lazily and shared. The message info array built in the dispatch method carries
 * the object returned by UsageType.getVerifier().
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class UsageInfo extends GeneratedMessageLite<UsageInfo, UsageInfo.Builder> implements MessageLiteOrBuilder {
  public static final UsageInfo DEFAULT_INSTANCE;
  public int usage_;
  public int id_;
  public String label_;
  private UsageInfo() {
    // Gives new instances, DEFAULT_INSTANCE included, a non-null label to start from.
    label_ = "";
  }

  // Handles the generated-message operation selected by methodToDispatch.
  @Override
  protected final Object a(
      int methodToDispatch, Object arg0) {
    Object defaultValuesToSet;
    // Subtracting one maps methodToDispatch 1 through 7 onto cases 0 through 6; for instance 5
    // reaches case 4 and returns a new Builder, while 0 or 8 throws UnsupportedOperationException.
    switch (methodToDispatch - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // A new array is built per call, with UsageType.getVerifier() as the fourth and last
        // entry, and is paired with DEFAULT_INSTANCE.
        defaultValuesToSet = new Object[] {"", "", "", UsageType.getVerifier()};
        return newMessageInfo(DEFAULT_INSTANCE, "", defaultValuesToSet);
      case 3:
        return new UsageInfo();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Lazily creates the shared parser with double-checked locking.
          Parser<UsageInfo> localPROTOBUF_IMPLEMENTATION;
          localPROTOBUF_IMPLEMENTATION = PARSER;
          if (localPROTOBUF_IMPLEMENTATION == null) {
            synchronized (UsageInfo.class) {
              // Reading PARSER again under the lock keeps a thread that waited on the lock from
              // creating a second parser.
              localPROTOBUF_IMPLEMENTATION = PARSER;
              if (localPROTOBUF_IMPLEMENTATION == null) {
                localPROTOBUF_IMPLEMENTATION =
                    new DefaultInstanceBasedParser<UsageInfo>(DEFAULT_INSTANCE);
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
   * Volatile, so threads that skip the lock after a non-null read see a fully built parser.
   */
  private static volatile Parser<UsageInfo> PARSER;

  /** Builder for {@link UsageInfo} */
  public static final class Builder extends GeneratedMessageLite.Builder<UsageInfo, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * Numbers 0, 1 and 2 follow declaration order; forNumber maps them back, so a new constant also
   * needs a case there.
   */
  public enum UsageType implements EnumLite {
    UNKNOWN_USAGE_TYPE(0),

    AGMM_FRAGMENT(1),

    AGMM_LAYOUT(2);

    public final int number;

    private UsageType(int number) {
      this.number = number;
    }

    @Override
    public final int getNumber() {
      return number;
    }

    @Override
    public final String toString() {
      // Produces text such as "<class name@hex hash number=1 name=AGMM_FRAGMENT>". The hash varies
      // per object and run, so compare with getNumber() or name().
      return "<" + UsageType.class.getName()  + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + ">";
    }

    /**
     * Returns null rather than throwing for any number outside 0 through 2, such as 3 or -1;
     * callers must handle null.
     */
    public static UsageType forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN_USAGE_TYPE;
        case 1:
          return AGMM_FRAGMENT;
        case 2:
          return AGMM_LAYOUT;
        default:
          return null;
      }
    }

    /**
     * Returns the object held in LoginInfo.instance, which is what the message info array in
     * UsageInfo.a receives.
     */
    public static EnumVerifier getVerifier() {
      return LoginInfo.instance;
    }
  }

  static {
    // Assigned before registration so DEFAULT_INSTANCE is the registered object and is non-null
    // for Builder and for operation 6.
    UsageInfo instance = new UsageInfo();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(UsageInfo.class, instance);
  }
}
