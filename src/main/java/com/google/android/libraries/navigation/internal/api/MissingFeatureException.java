/*
 * Unchecked exception that carries the PackageVersion that was not available.
 */
package com.google.android.libraries.navigation.internal.api;

/** Exception thrown when access to an unavailable feature is requested. */
public final class MissingFeatureException extends UnsupportedOperationException {
    private final com.google.android.libraries.navigation.internal.availability.PackageVersion feature;

    public MissingFeatureException(com.google.android.libraries.navigation.internal.availability.PackageVersion packageVersion) {
        this.feature = packageVersion;
    }

    @Override
    public final String getMessage() {
        // The message is built on each call from the feature's string form, so a null feature
        // yields "Missing null".
        return "Missing " + this.feature;
    }
}
