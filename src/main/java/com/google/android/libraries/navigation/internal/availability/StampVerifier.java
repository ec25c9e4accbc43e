/*
 * Checks that an installed package's APK carries a recognized source stamp and is signed by the
 * certificate the platform reports for that package. verify first compares the installed version
 * code against the minimum and stops with versionTooLow if it is lower. Otherwise it resolves the
 * APK path, and verifyApk runs the APK verifier pinned to the current SDK. Next it checks the
 * stamp's certificates against KnownStampCerts, and checkSigner compares the signer's encoded
 * certificate with the platform's. Each failure maps to a StampResult, and a missing package
 * surfaces as NameNotFoundException.
 */
package com.google.android.libraries.navigation.internal.availability;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.apk.ApkVerificationResult;
import com.google.android.libraries.navigation.internal.apk.ApkVerifier;
import com.google.android.libraries.navigation.internal.apk.ApkVerifierBuilder;
import com.google.android.libraries.navigation.internal.apk.SignerInfo;
import com.google.android.libraries.navigation.internal.apk.SourceStampInfo;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.platform.PlatformCertificates;
import com.google.android.libraries.navigation.internal.wrappers.PackageWrapper;
import com.google.android.libraries.navigation.internal.appinfo.PackageWrapperHolder;

import java.io.File;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public final class StampVerifier {

  private final Context context;
  private final java.lang.String packageName;
  private final long minVersionCode;

  public StampVerifier(Context context, String packageName, long minVersion) {
    this.context = context;
    this.packageName = packageName;
    this.minVersionCode = minVersion;
  }

  /**
   * A null PackageInfo yields Long.MAX_VALUE, so the minimum check in verify passes. For example,
   * with a minimum of 100, MAX_VALUE is not below 100 and checking continues. Below P the int
   * versionCode is widened to long.
   */
  private static long getPackageVersionCode(Context context, String badgingTargetPackageName)
      throws NameNotFoundException {
    PackageWrapper packageManager = PackageWrapperHolder.instance.getWrapper(context);
    PackageInfo pi = packageManager.getPackageInfo(badgingTargetPackageName, 0);
    if (pi == null) {

      return Long.MAX_VALUE;
    }
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        ? pi.getLongVersionCode()
        : pi.versionCode;
  }

  private StampResult verifyApk(String apkPath) throws NameNotFoundException {
    // If the APK does not verify, the result is cannotVerify with no certificates, and the stamp
    // and signer checks are skipped.
    ApkVerificationResult result = readSigningBlock(apkPath).verify(null);
    if (!result.verified) {
      return StampResult.cannotVerify();
    }

    ImmutableList<X509Certificate> signingCerts = extractCertificates(result.sourceStampInfo);
    // The stamp is checked before the signer, so an unknown stamp is reported even when the signer
    // would also mismatch. An empty certificate list always lands here.
    if (!containsKnownCert(signingCerts, KnownStampCerts.knownCerts)) {
      return StampResult.unknownStamp(signingCerts);
    }
    return checkSigner(result, PlatformCertificates.getCertificate(context, packageName),
        signingCerts);
  }

  private static ApkVerifier readSigningBlock(String path) {
    File file = new File(path);
    ApkVerifierBuilder builder = new ApkVerifierBuilder(file);
    // Setting both the min and max SDK to the running device's level pins verification to the
    // rules for this device.
    builder.minSdkVersion = Build.VERSION.SDK_INT;
    builder.maxSdkVersion = Build.VERSION.SDK_INT;
    return builder.build();
  }

  public final StampResult verify(boolean allowPrompt) throws NameNotFoundException {

    long versionCode = getPackageVersionCode(context, packageName);
    if (versionCode < minVersionCode) {
      return StampResult.versionTooLow();
    }
    PackageWrapper packageManager = PackageWrapperHolder.instance.getWrapper(context);
    ApplicationInfo app = packageManager.getApplicationInfo(packageName, 0);
    // sourceDir is the path of the installed base APK that gets read and verified.
    String apkPath = app.sourceDir;
    return verifyApk(apkPath);
  }

  private static StampResult checkSigner(ApkVerificationResult apkInfo,
      @Nullable byte[] expectedCertBinary, ImmutableList<X509Certificate> signingCerts) {
    // Without a platform certificate there is nothing to compare against, so this fails before any
    // signer is examined.
    if (expectedCertBinary == null) {
      return StampResult.genericError("Cannot retrieve certificate from platform.", signingCerts);
    }

    // Only the v2 and v3 signer counts are limited to one. For v1, the first signer is used.
    if (apkInfo.v2Signers.size() > 1 || apkInfo.v3Signers.size() > 1) {
      return StampResult.multipleSigners(signingCerts);
    }

    SignerInfo signer;
    // The newest scheme is preferred: v3, then v2, then v1. For example, with no v3 signers and
    // one v2 signer, the v2 signer is compared.
    if (!apkInfo.v3Signers.isEmpty()) {
      signer = apkInfo.v3Signers.get(0);
    } else if (!apkInfo.v2Signers.isEmpty()) {
      signer = apkInfo.v2Signers.get(0);
    } else if (!apkInfo.v1Signers.isEmpty()) {
      signer = apkInfo.v1Signers.get(0);
    } else {
      return StampResult.notSigned(signingCerts);
    }

    byte[] certBinary = encodeCertificate(signer.certificate);
    if (certBinary == null) {
      return StampResult.genericError("Signing cert cannot be encoded", signingCerts);
    }

    // Compares the DER encodings byte for byte, so only an identical certificate is accepted.
    if (Arrays.equals(certBinary, expectedCertBinary)) {
      return StampResult.stampAccepted(signingCerts);
    }
    return StampResult.certMismatch(signingCerts);
  }

  private static ImmutableList<X509Certificate> extractCertificates(SourceStampInfo info) {
    // A non-empty lineage is preferred, so any certificate in it can match a known cert. Otherwise
    // the single stamp certificate is used, and failing that an empty list.
    if (info.certificateLineage != null && !info.certificateLineage.isEmpty()) {
      return ImmutableList.copyOf(info.certificateLineage);
    }
    if (info.getCertificate() != null) {
      return ImmutableList.of(info.getCertificate());
    }
    return ImmutableList.of();
  }

  private static boolean containsKnownCert(
      ImmutableList<X509Certificate> signingCerts, ImmutableList<KnownStampCert> knownCerts) {
    // Returns true on the first signing cert whose encoding equals any known entry. Certificates
    // that cannot be encoded are skipped, and an empty list returns false.
    for (X509Certificate signingCert : signingCerts) {
      byte[] certBinary = encodeCertificate(signingCert);
      if (certBinary == null) {
        continue;
      }
      for (KnownStampCert knownCert : knownCerts) {
        if (Arrays.equals(certBinary, knownCert.encodedCert)) {
          return true;
        }
      }
    }
    return false;
  }

  @Nullable
  private static byte[] encodeCertificate(X509Certificate cert) {
    try {
      return cert.getEncoded();
    } catch (CertificateEncodingException ex) {
      return null;
    }
  }
}
