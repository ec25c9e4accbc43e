// Stand-in for the module loader that the navigation SDK bundles (dynamite.DynamiteLoader, not
// published): the members that the bundled sources call. Modules come from Google Play services
// or from module descriptors shipped in the app; this host has neither, so no module has a version
// in either place.
package com.google.android.libraries.navigation.internal.dynamite;

import android.content.Context;

public final class DynamiteLoader {
    private DynamiteLoader() {
    }

    /** Picks where a module is loaded from. */
    public interface LoaderSelector {
        SelectionResult select(Context context, String module, VersionLookup versionLookup)
                throws LoaderException;
    }

    /** A module could not be looked up or loaded. */
    public static final class LoaderException extends Exception {
        public LoaderException(String message) {
            super(message);
        }
    }

    /** Version of the module that the app ships, 0 when it ships none. */
    public static int queryLocalVersion(Context context, String module) {
        return 0;
    }

    /** Version of the module that Google Play services offers, 0 when it offers none. */
    public static int queryVersion(Context context, String module, boolean requestStartup)
            throws LoaderException {
        return 0;
    }
}
