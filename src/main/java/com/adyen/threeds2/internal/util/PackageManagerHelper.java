/*
 * Reads the running app's signing certificates and checks whether its installer package name
 * appears in a caller-supplied collection. Both methods start from the context's PackageManager
 * and fall back to null, an empty array or false when it or the package info is unavailable.
 */
package com.adyen.threeds2.internal.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.adyen.threeds2.internal.exception.NoConstructorException;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.util.Collection;

public final class PackageManagerHelper {

    private PackageManagerHelper() {
        // Throwing stops the static-only class from being instantiated, even through reflection.
        throw new NoConstructorException();
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static Signature[] getAppSignatures(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }

        // Starting with an empty array means a failed package lookup returns zero signatures,
        // while null is returned only when there is no PackageManager.
        Signature[] signatures = new Signature[0];
        try {
            // From API 28, SigningInfo is read: several signers give the current APK signers, one
            // signer gives its certificate history. Older versions read the signatures field
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                final SigningInfo signingInfo = AssitHookUtil.getPackageInfo(packageManager, context.getPackageName(),
                        PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                if (signingInfo.hasMultipleSigners()) {
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    signatures = signingInfo.getSigningCertificateHistory();
                }
            } else {
                signatures = AssitHookUtil.getPackageInfo(packageManager, context.getPackageName(),
                        PackageManager.GET_SIGNATURES).signatures;
            }
        } catch (final PackageManager.NameNotFoundException ignore) {
            // The app doesn't know the given package name.
        }
        return signatures;
    }

    public static boolean isInstalledFromTrustedAppStore(
            final Context context,
            final Collection<String> trustedAppStorePackageNames
    ) {
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }

        final String packageName = context.getPackageName();
        // The installer name can be null, and a null or empty name skips the loop and yields
        // false.
        final String packageInstaller = packageManager.getInstallerPackageName(packageName);
        if (packageInstaller != null) {
            if (!packageInstaller.isEmpty()) {
                // The match is exact and case-sensitive, and an empty collection always yields
                // false.
                for (final String trustedAppStorePackageName : trustedAppStorePackageNames) {
                    if (trustedAppStorePackageName.equals(packageInstaller)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
