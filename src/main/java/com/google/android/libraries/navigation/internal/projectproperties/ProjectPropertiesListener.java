package com.google.android.libraries.navigation.internal.projectproperties;

/**
 * Receives exactly one of onResult or onNoResult per registration, as the repository clears
 * listeners after notifying them.
 */
public interface ProjectPropertiesListener {

    /**
     * Notifies of a successful result of obtaining project properties.
     *
     * <p>Note: {@code onResult} may also be called in instances where the properties were contained
     * locally.
     */
    void onResult(ProjectProperties properties);

    /** Notifies on a failure to obtain project properties. */
    void onNoResult();
}
