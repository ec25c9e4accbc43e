/*
 * Fixed list of stamp certificates that StampVerifier accepts. A stamp whose encoded certificates
 * match none of them is reported as unknown.
 */
package com.google.android.libraries.navigation.internal.availability;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

final class KnownStampCerts {
  public static final ImmutableList<KnownStampCert> knownCerts =
      ImmutableList.of(
          new KnownStampCert(""));
}
