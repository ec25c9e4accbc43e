/*
 * Passes each disk cache directory to jm.g_2.b. These are a "diskcache" folder under "cache" in
 * the directory jm.g_2.a returns for every available external files directory, plus one under the
 * internal cache directory. b(Context) builds the list and a(Context) walks it.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public final class q_2 implements com.google.android.libraries.navigation.internal.pc.b_2 {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 a = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/environment/q");

    private static File[] b(Context context) {
        ArrayList arrayList = new ArrayList(3);
        try {
            // getExternalFilesDirs(null) may hold null entries for storage that is not available;
            // the check below skips them.
            for (File file : context.getExternalFilesDirs(null)) {
                if (file != null) {
                    arrayList.add(new File(new File(com.google.android.libraries.navigation.internal.jm.g_2.a(file), "cache"), "diskcache"));
                }
            }
        } catch (RuntimeException ignored) {
            // External directories are skipped when they cannot be listed.
        }
        // Outside the try, so this entry is added even when listing external storage throws, and
        // it is always last.
        arrayList.add(new File(context.getCacheDir(), "diskcache"));
        return (File[]) arrayList.toArray(new File[0]);
    }

    @Override
    public final void a(Context context) {
        // Two attempts; a failed attempt starts over.
        int i = 0;
        while (i < 2) {
            try {
                File[] cacheDirs = b(context);
                for (File file : cacheDirs) {
                    com.google.android.libraries.navigation.internal.jm.g_2.b(file);
                }
                return;
            } catch (RuntimeException e) {
                // A retry rebuilds the list and calls g_2.b again on directories handled before
                // the failure; after a second failure the loop ends and nothing is rethrown.
                i++;
            }
        }
    }
}
