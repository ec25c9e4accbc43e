/*
 * Lists the five kinds of saved directions, each tied to the file name that its store is created
 * with.
 */
package com.google.android.libraries.navigation.internal.de;

public enum SavedDirectionsType {
    NAVIGATION_RESTORE("saved_directions.data"),
    OFFLINE_NAVIGATION_RESTORE("offline_saved_directions.data"),
    SAVE_THIS_ROUTE("save_this_route.data"),
    DIRECTIONS_AS_CHANGED_IN_NAVIGATION("directions_as_changed_in_navigation.data"),
    DIRECTIONS_FETCHED_IN_BACKGROUND("directions_fetched_in_background.data");

    /**
     * Passed as the storage file name by SavedDirectionsStore.StoreFactory.
     */
    public final String fileName;

    SavedDirectionsType(String fileName) {
        this.fileName = fileName;
    }
}
