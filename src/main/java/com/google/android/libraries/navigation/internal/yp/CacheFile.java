/*
 * Builds a File whose path has the form directory/name. The directory is a_2.b's encoding of
 * digest.j(), and the name is the same encoder applied to bytes computed from the package and
 * config names. Both strings come from suppliers given to cf_2.a and are fetched through a() each
 * time getFile runs.
 */
package com.google.android.libraries.navigation.internal.yp;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.aax.x_2;
import com.google.android.libraries.navigation.internal.aaz.a_2;
import com.google.android.libraries.navigation.internal.style.q_2;

import java.io.File;

public final class CacheFile {
    private final a_2 encoder = a_2.b;
    private final cc_2<String> cacheDir;
    private final cc_2<String> fileName;

    /**
     * The zero byte between the two names keeps pairs like ("ab","c") and ("a","bc") from feeding
     * the same bytes, unless a name itself contains a zero byte.
     */
    public CacheFile(q_2 digest, String packageName, String configName) {
        this.cacheDir = cf_2.a(() -> this.encoder.a(digest.j()));
        // The file name is a hash of the package and config names, separated by a zero byte.
        this.fileName = cf_2.a(() -> this.encoder.a(x_2.a.a().a(packageName.getBytes()).a((byte) 0).a(configName.getBytes()).a().d()));
    }

    public final File getFile() {
        String dir = (String) this.cacheDir.a();
        String name = (String) this.fileName.a();
        // Example: directory "k1" and name "z9" give the path "k1/z9"; the capacity is the two
        // lengths plus one for the slash.
        StringBuilder sb = new StringBuilder(dir.length() + 1 + name.length() + 0);
        sb.append(dir);
        sb.append("/");
        sb.append(name);
        sb.append("");
        return new File(sb.toString());
    }
}
