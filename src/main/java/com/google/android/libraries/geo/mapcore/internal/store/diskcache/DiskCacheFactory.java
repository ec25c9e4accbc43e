/*
 * Opens a DiskCache3 backed by NativeSqliteDiskCacheImpl on the two given files, and always
 * requests AES-GCM encryption.
 */
package com.google.android.libraries.geo.mapcore.internal.store.diskcache;

import com.google.android.libraries.navigation.internal.styling3.EncryptionSpec;

import java.io.File;

public final class DiskCacheFactory {
    public static DiskCache3 openDiskCache(File file, File file2) throws HawaiiYawHandler {
        return NativeSqliteDiskCacheImpl.open(file, file2, EncryptionSpec.Algorithm.AES_GCM);
    }
}
