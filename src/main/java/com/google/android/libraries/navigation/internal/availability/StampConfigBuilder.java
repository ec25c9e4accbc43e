/*
 * Mutable builder for StampConfig. packageName and minVersion are public fields set directly,
 * while the certificate lists go through setters that reject null and store an ImmutableList.
 * build enforces the invariants, throws IllegalStateException on the first one broken, and
 * otherwise creates the config.
 */
package com.google.android.libraries.navigation.internal.availability;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.common.Preconditions;

import java.util.List;

final class StampConfigBuilder {

    @Nullable
    public String packageName = null;
    /**
     * -1 means unset, and build rejects any negative value.
     */
    public long minVersion = -1;
    private ImmutableList<byte[]> testCerts = ImmutableList.of();
    private ImmutableList<byte[]> prodCerts = ImmutableList.of();

    final StampConfigBuilder setProdCerts(List<byte[]> orderedProdCerts) {
        Preconditions.checkNotNull(orderedProdCerts);
        this.prodCerts = ImmutableList.copyOf(orderedProdCerts);
        return this;
    }

    final StampConfigBuilder setTestCerts(List<byte[]> orderedTestCerts) {
        Preconditions.checkNotNull(orderedTestCerts);
        this.testCerts = ImmutableList.copyOf(orderedTestCerts);
        return this;
    }

    /**
     * Checks run in order: name, then version, then certificates. For example, a builder with a
     * name but minVersion left at -1 throws the version error. minVersion 0 passes, and one
     * non-empty certificate list is enough.
     */
    final StampConfig build() {
        if (this.packageName == null) {
            throw new IllegalStateException("packageName must be defined");
        }
        if (this.minVersion < 0) {
            throw new IllegalStateException("minimumStampedVersionNumber must be greater than or equal to 0");
        }
        if (this.testCerts.isEmpty() && this.prodCerts.isEmpty()) {
            throw new IllegalStateException("Either orderedTestCerts or orderedProdCerts must have at least one cert");
        }
        return new StampConfig(this.packageName, this.minVersion, this.testCerts, this.prodCerts, (byte) 0);
    }
}
