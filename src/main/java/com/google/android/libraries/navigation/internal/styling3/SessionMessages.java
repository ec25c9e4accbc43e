/*
 * Defines SessionInfo, a message with an int version, nine strings and a metadata reference,
 * which, unlike ResourceEntry, keeps a memoized initialization byte. Its a(op, arg) switch reads
 * and writes that byte, builds an eleven-entry info array, and hands out instances, builders, the
 * shared default and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.styling3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/**
 * Session messages.
 */
public final class SessionMessages {

  /**
   * Session info message; it tracks its initialization state.
   */
  public static final class SessionInfo
      extends ap_2<SessionInfo, SessionInfo.Builder>
      implements cl_2 {

    /**
     * A builder for SessionInfo.
     */
    public static final class Builder
        extends ap_2.b_2<SessionInfo, Builder>
        implements cl_2 {

      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int op, Object arg) {
      switch (op - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          // Returns the stored byte, which is 2 until case 1 first runs.
          return memoizedIsInitialized;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          // Any non-null arg stores 1 and null stores 0, so after the first set the byte is never
          // 2 again.
          boolean shouldBeInitialized = (arg == null) ? false : true;
          memoizedIsInitialized = (byte) (shouldBeInitialized ? 1 : 0);
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            // Eleven entries, the same count as the fields: version, the nine strings and
            // metadata.
            Object[] objects = new Object[]{
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",};
            return ap_2.a(DEFAULT_INSTANCE,
                "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new SessionInfo();
        case 4: // NEW_BUILDER
          return new Builder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            // Same double-checked pattern: only the thread that still sees null under the
            // SessionInfo lock builds the parser.
            ct_2<SessionInfo> parser = PARSER;
            if (parser == null) {
              synchronized (SessionInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<SessionInfo>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      SessionInfo defaultInstance = new SessionInfo();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(SessionInfo.class, defaultInstance);
    }

    private SessionInfo() {
    }

    public int version;

    /**
     * All nine string fields start empty rather than null; version starts at 0 and metadata at
     * null.
     */
    public String primaryName_ = "";

    public String secondaryName_ = "";

    public String address_ = "";

    public String notes_ = "";

    public String code_ = "";

    public String email_ = "";

    public String region_ = "";

    public String phone_ = "";

    public String website_ = "";

    // Fully qualified: the inherited nested type ap_2.b_2 would shadow an import.
    public com.google.android.libraries.navigation.internal.agl.b_2 metadata;

    private static volatile ct_2<SessionInfo> PARSER;

    public static final SessionInfo DEFAULT_INSTANCE;

    /**
     * 2 is the unset state; case 1 only ever writes 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    }
}
