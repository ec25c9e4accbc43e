/*
 * Builds, once per process, a map from package name to entry by scanning the "phenotype" asset
 * folder for metadata files and parsing each as PhenotypeMetadata. The map is published through a
 * volatile field under double-checked locking. Every later call returns the same map, whatever
 * context it passes. Each entry's key is the metadata name as is or, when enabled is set, the
 * result of r_2.a(context, name).
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.style.ae;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bj_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class PhenotypeMetadataCache
{
    private final String packageName;
    /**
     * Null until the first loadInstances call finishes; volatile so the unlocked read sees a
     * complete map.
     */
    private static volatile Map<String, PhenotypeMetadataCache> instances;
    private static final Object instancesLock;

    private PhenotypeMetadataCache(final Context context, final PhenotypeMetadataFile.PhenotypeMetadata phenotypeMetadata) {
        // enabled decides whether the stored name goes through r_2.a with the context.
        this.packageName = (phenotypeMetadata.enabled ? com.google.android.libraries.navigation.internal.yk.r_2.a(context, phenotypeMetadata.name) : phenotypeMetadata.name);
        com.google.android.libraries.navigation.internal.abp.a_2 version = com.google.android.libraries.navigation.internal.abp.a_2.a(phenotypeMetadata.version);
        // A version that abp.a_2.a does not map gives null, which falls back to UNKNOWN.
        if (version == null) {
            version = com.google.android.libraries.navigation.internal.abp.a_2.UNKNOWN;
        }
    }
    
    /**
     * The context is used only by the first successful caller; later calls skip the scan entirely.
     */
    static Map<String, PhenotypeMetadataCache> loadInstances(final Context context) {
        Map<String, PhenotypeMetadataCache> instances;
        if ((instances = PhenotypeMetadataCache.instances) == null) {
            synchronized (PhenotypeMetadataCache.instancesLock) {
                if ((instances = PhenotypeMetadataCache.instances) == null) {
                    final eh_2 categoryMapBuilder = new eh_2();
                    // Unparsable metadata files are skipped; any other I/O error ends the scan.
                    try {
                        final String[] list = context.getAssets().list("phenotype");
                        // A null listing leaves the map empty.
                        if (list != null) {
                            for (int length = list.length, i = 0; i < length; ++i) {
                                final String s = list[i];
                                // Only files ending in the metadata suffix are read; for example,
                                // "x_package_metadata.binarypb" is opened as
                                // "phenotype/x_package_metadata.binarypb".
                                if (s.endsWith("_package_metadata.binarypb")) {
                                    try {
                                        final InputStream open = context.getAssets().open("phenotype/" + s);
                                        try {
                                            final PhenotypeMetadataCache phenotypeMetadataCache = new PhenotypeMetadataCache(context, ap_2.a(PhenotypeMetadataFile.PhenotypeMetadata.DEFAULT_INSTANCE, open, ae.a));
                                            categoryMapBuilder.a(phenotypeMetadataCache.packageName, phenotypeMetadataCache);
                                        }
                                        catch (Throwable t) {
                                            if (open != null) {
                                                try {
                                                    open.close();
                                                }
                                                catch (Throwable t2) {
                                                    ThrowableUtil.addSuppressed(t, t2);
                                                }
                                            }
                                            throw t;
                                        }
                                        if (open != null) {
                                            open.close();
                                        }
                                    }
                                    catch (bj_2 ex) {
                                    }
                                }
                            }
                        }
                    }
                    catch (IOException ex2) {}
                    // Whatever was collected is stored even after an I/O error, so a partial or
                    // empty map stays for the life of the process and the scan is not retried.
                    instances = (PhenotypeMetadataCache.instances = categoryMapBuilder.c());
                }
            }
        }
        return instances;
    }
    
    static {
        instancesLock = new Object();
    }
}
