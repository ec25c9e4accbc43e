/*
 * Immutable outcome of a stamp check, made up of a verified flag, a StampStatus and an optional
 * readable message. Instances come only from the static factories, each of which fixes one status
 * and its message. Only stampAccepted and versionTooLow set verified to true. StampVerifier picks
 * the factory that matches the step where its check ended.
 */
package com.google.android.libraries.navigation.internal.availability;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.security.cert.X509Certificate;

public final class StampResult {

  public final boolean verified;
  public final StampStatus status;
  @Nullable
  public final java.lang.String message;

  private StampResult(
      boolean verified,
      StampStatus status,
      @Nullable String message,
      ImmutableList<X509Certificate> signingCerts) {
    this.verified = verified;
    this.status = status;
    this.message = message;
  }

  /**
   * Used when the stamp certificate is known and the single APK signer matches the platform
   * certificate, with no message.
   */
  static StampResult stampAccepted(ImmutableList<X509Certificate> signingCerts) {
    return new StampResult(/* verified= */ true, StampStatus.DEFAULT, /* message= */ null,
        signingCerts);
  }

  static StampResult notSigned(ImmutableList<X509Certificate> signingCerts) {
    return new StampResult(/* verified= */ false, StampStatus.APK_NOT_SIGNED,
        "The APK that we checked the stamp on is not signed with a valid v2 or v3 signing "
            + "certificate.",
        signingCerts);
  }

  static StampResult cannotVerify() {
    return new StampResult(/* verified= */ false, StampStatus.CANNOT_VERIFY,
        "Cannot verify the source stamp on the apk.", ImmutableList.of());
  }

  /**
   * Returned before any APK is read, when the installed version is below the configured minimum.
   */
  static StampResult versionTooLow() {
    return new StampResult(/* verified= */ true, StampStatus.VERSION_TOO_LOW, /* message= */ null,
        ImmutableList.of());
  }

  /**
   * The caller supplies the message, for example when the platform certificate is missing or the
   * signer certificate cannot be encoded.
   */
  static StampResult genericError(String msg, ImmutableList<X509Certificate> signingCerts) {
    return new StampResult(/* verified= */ false, StampStatus.GENERIC_ERROR, msg, signingCerts);
  }

  static StampResult multipleSigners(ImmutableList<X509Certificate> signingCerts) {
    return new StampResult(/* verified= */ false, StampStatus.MULTIPLE_SIGNERS_INVALID,
        "The APK that we checked the stamp on has more than one signer.", signingCerts);
  }

  static StampResult certMismatch(ImmutableList<X509Certificate> signingCerts) {
    return new StampResult(/* verified= */ false, StampStatus.SIGNING_CERT_MISMATCH,
        "The certificate that signed APK is different than the certificate provided by the "
            + "platform.", signingCerts);
  }


  static StampResult unknownStamp(ImmutableList<X509Certificate> signingCerts) {
    return new StampResult(/* verified= */ false, StampStatus.UNKNOWN_STAMP,
        "The APK is stamped with an unknown stamp.", signingCerts);
  }
}
