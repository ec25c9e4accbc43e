/*
 * Collects the primary and secondary certificates from StatusBarComponent into one array, in that
 * order.
 */
package com.google.android.libraries.navigation.internal.availability;

import androidx.annotation.VisibleForTesting;

/** Fixed list of known certificates. */
@VisibleForTesting
final class KnownCertificates {
    public static final CertificateBytes[] certificates = {StatusBarComponent.PRIMARY_CERTIFICATE, StatusBarComponent.SECONDARY_CERTIFICATE};
}
