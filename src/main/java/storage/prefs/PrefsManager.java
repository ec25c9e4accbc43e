/*
 * Provides static factories for SharedPreferencesStorage, opened by name on the application
 * context or on a given Context, plus a files directory from StorageUtils.
 */
package storage.prefs;

import android.content.Context;

import java.io.File;

import driver.support.StorageUtils;

public abstract class PrefsManager implements Storage {

    public static File getStorageDir() {
        return StorageUtils.getFilesDirectory(".WL");
    }


    public static SharedPreferencesStorage forName(String name) {
        return new SharedPreferencesStorage(name);
    }

    public static SharedPreferencesStorage forNameAndContext(String name, Context context) {
        return new SharedPreferencesStorage(name, context);
    }
}
