/*
 * Immutable record of a package name, a minimum stamped version and ordered lists of test and
 * production certificate bytes. StampConfigBuilder.build validates these values and then calls the
 * package-visible constructor.
 */
package com.google.android.libraries.navigation.internal.availability;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

final class StampConfig {
    public final java.lang.String packageName;
    public final long minVersion;
    public final ImmutableList<byte[]> testCerts;
    public final ImmutableList<byte[]> prodCerts;

    /**
     * No checks happen here, so any validation rests on the builder.
     */
    private StampConfig(String packageName, long minimumStampedVersionNumber, ImmutableList<byte[]> orderedTestCerts, ImmutableList<byte[]> orderedProdCerts) {
        this.packageName = packageName;
        this.minVersion = minimumStampedVersionNumber;
        this.testCerts = orderedTestCerts;
        this.prodCerts = orderedProdCerts;
    }

    // The extra byte only tells this package-visible constructor apart from the private one.
    StampConfig(String packageName, long minimumStampedVersionNumber, ImmutableList<byte[]> orderedTestCerts, ImmutableList<byte[]> orderedProdCerts, byte unused) {
        this(packageName, minimumStampedVersionNumber, orderedTestCerts, orderedProdCerts);
    }
}
