/*
 * Runtime exception raised from native code, carrying a message, a canonical status, a logged code
 * and a POSIX errno, all of which toString renders.
 */
package com.google.android.apps.gmm.jni.util;

import com.google.android.libraries.navigation.UsedByNative;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aak.StringUtils2;
import com.google.android.libraries.navigation.internal.ago.CanonicalCode;

/** Exception created by native code to report a failure status. */
public class NativeStatusException extends RuntimeException {
  public final CanonicalCode canonicalCode;
  public final int loggedCode;
  /**
   * Has no accessor; it is read only by toString.
   */
  private final int posixErrno;

  @UsedByNative
  public NativeStatusException(String s, int canonicalCode, int loggedCode, int posixErrno) {
    super(s);
    // An integer with no matching code makes fromCode yield null, which maps to UNKNOWN, so
    // canonicalCode is never null.
    this.canonicalCode =
        Optional.fromNullable(CanonicalCode.fromCode(canonicalCode)).orElse(CanonicalCode.UNKNOWN);
    this.loggedCode = loggedCode;
    this.posixErrno = posixErrno;
  }

  @Override
  public String toString() {
    // A null message prints as empty; for example message "x", UNKNOWN, 3 and 2 give "...: x
    // {canonicalCode=UNKNOWN, loggedCode=3, posixErrno=2}".
    return getClass().getName()
        + ": "
        + StringUtils2.nullToEmpty(getMessage())
        + " {"
        + "canonicalCode="
        + canonicalCode.name()
        + ", loggedCode="
        + loggedCode
        + ", posixErrno="
        + posixErrno
        + "}";
  }
}
