package com.google.android.libraries.navigation.internal.projectproperties;

/**
 * Class to retrieve the {@link ProjectProperties}.
 *
 * <p>A source can be queried via the {@link #getProperties()} for the last known properties, or
 * through the async {@link #addListener} method.
 */
public interface ProjectPropertiesSource {

    /**
     * Return current {@link ProjectProperties} for the source.
     *
     * <p><b>Note:</b> This method may return null when the properties are not known yet.
     */
    ProjectProperties getProperties();

    /**
     * Registers a listener that is notified of the {@link ProjectProperties}, fetching them if
     * they are not known yet.
     */
    void addListener(
            ProjectPropertiesListener listener);
}
