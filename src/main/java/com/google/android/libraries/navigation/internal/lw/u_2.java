/*
 * Declares the metric objects for navigation session logging, each built once during class
 * initialization from a name string, the NAVIGATION_SESSION_LOGGING constant of q_2.d_2 and the
 * integer pair 4, 2025. Most are published in public static final fields a through A; two are
 * constructed inside static blocks and stored nowhere in this class. Field initializers and static
 * blocks run top to bottom when the class is first initialized, so reading any one field
 * constructs every object declared here.
 */
package com.google.android.libraries.navigation.internal.lw;

/** Holds the metrics for navigation session logging events and distributions. */
public final class u_2 {
  // Status of the session logging privacy setting; created without keeping a reference to it.
  static {
    // The new object is kept in no field. Whatever its construction does happens inside the
    // q_2.a_2 constructor, and it runs before field a is assigned. If this or any later
    // constructor throws, class initialization fails with ExceptionInInitializerError, and later
    // access to any field of u_2 raises NoClassDefFoundError.
    new q_2.a_2(
        "NavLogEmbeddedSessionLoggingPrivacyAllowed",
        q_2.d_2.NAVIGATION_SESSION_LOGGING,
        4,
        2025);
  }

  /**
   * The travel-mode metric uses q_2.g_2, while the six session-type fields b through g below all
   * use q_2.c_2. Callers compile against each field's declared type, so changing the constructed
   * class means changing that type and its users too.
   */
  public static final q_2.g_2 a =
      new q_2.g_2("NavLogTravelMode", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);
  public static final q_2.c_2 b =
      new q_2.c_2("NavLogTemporarySessions", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);
  public static final q_2.c_2 c =
      new q_2.c_2("NavLogPersonalSessions", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);
  public static final q_2.c_2 d =
      new q_2.c_2("NavLog3pSessions", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);
  public static final q_2.c_2 e =
      new q_2.c_2("NavLogGuidedSessions", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);
  public static final q_2.c_2 f =
      new q_2.c_2("NavLogFreeSessions", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);
  public static final q_2.c_2 g =
      new q_2.c_2("NavLogOfflineRoutingSessions", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  /**
   * Fields h, k, r, s, t, u, v and y are q_2.a_2 instances. Their error-code and discard
   * companions nearby use q_2.g_2 or q_2.c_2 instead.
   */
  public static final q_2.a_2 h =
      new q_2.a_2("NavLogSendLocationsToUlr", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.c_2 i =
      new q_2.c_2(
          "NavLogSendLocationsToUlrTooManyOutstanding",
          q_2.d_2.NAVIGATION_SESSION_LOGGING,
          4,
          2025);

  static {
    // Unlike its Gws counterpart in field n, the stale-discard metric for the Ulr path is created
    // here without a field, so no caller can reach it through u_2.
    new q_2.c_2(
        "NavLogSendLocationsToUlrDiscardedStale", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);
  }

  public static final q_2.c_2 j =
      new q_2.c_2(
          "NavLogSendLocationsToUlrDiscardedEnded", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.a_2 k =
      new q_2.a_2("NavLogSendEventsToGws", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  /**
   * Error-code metrics for each send path (l, w, z) use q_2.g_2. The matching exception or
   * overflow metrics (m, x, A) use q_2.c_2.
   */
  public static final q_2.g_2 l =
      new q_2.g_2("NavLogSendEventsToGwsErrorCode", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.c_2 m =
      new q_2.c_2(
          "NavLogSendEventsToGwsTooManyOutstanding", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.c_2 n =
      new q_2.c_2(
          "NavLogSendEventsToGwsDiscardedStale", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.c_2 o =
      new q_2.c_2(
          "NavLogSendEventsToGwsDiscardedMemoryLimit", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.c_2 p =
      new q_2.c_2(
          "NavLogSendEventsToGwsDiscardedEnded", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.c_2 q =
      new q_2.c_2(
          "NavLogRecorderPrecursorsDiscardedMemoryLimit",
          q_2.d_2.NAVIGATION_SESSION_LOGGING,
          4,
          2025);

  /**
   * Fields r and s pair connect and disconnect under the same q_2.a_2 type and arguments.
   */
  public static final q_2.a_2 r =
      new q_2.a_2("NavLogConnectToGmsCore", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.a_2 s =
      new q_2.a_2("NavLogDisconnectFromGmsCore", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.a_2 t =
      new q_2.a_2("NavLogReadUdcSettings", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.a_2 u =
      new q_2.a_2("NavLogUlrCheckActive", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.a_2 v =
      new q_2.a_2("NavLogUlrSendData", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.g_2 w =
      new q_2.g_2("NavLogUlrSendDataErrorCode", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.c_2 x =
      new q_2.c_2("NavLogUlrSendDataException", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.a_2 y =
      new q_2.a_2("NavLogUlrRequestUpload", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  public static final q_2.g_2 z =
      new q_2.g_2(
          "NavLogUlrRequestUploadErrorCode", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);

  /**
   * A is the last initializer. Once it completes without throwing, every field in u_2 is non-null
   * for the rest of the process.
   */
  public static final q_2.c_2 A =
      new q_2.c_2(
          "NavLogUlrRequestUploadException", q_2.d_2.NAVIGATION_SESSION_LOGGING, 4, 2025);
}
