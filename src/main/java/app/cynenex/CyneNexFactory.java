/*
 * Each zza call builds a new CyneNexManager from four o0_2 sources. The directory and split-info
 * sources are invoked through zza and cast, and the storage source is passed to l0_2.a. A source
 * that returns the wrong type makes the cast throw ClassCastException.
 */
package app.cynenex;

import android.content.Context;

import com.google.android.play.core.splitinstall.internal.k0_2;
import com.google.android.play.core.splitinstall.internal.l0_2;
import com.google.android.play.core.splitinstall.internal.o0_2;

import java.io.File;

import app.splitinstall.ContextProvider;
import app.splitinstall.InstalledSplits;

/**
 * Builds a CyneNexManager from four providers each time zza is called.
 */
public final class CyneNexFactory implements o0_2 {

    private final o0_2 contextProvider;
    private final o0_2 fileProvider;
    private final o0_2 splitInfoProvider;
    private final o0_2 storageProvider;

    public final Object zza() {
        // The context source is cast to ContextProvider and read directly, not through zza, so it
        // must be that type.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        File splitDir = (File) this.fileProvider.zza();
        InstalledSplits splitInfo = (InstalledSplits) this.splitInfoProvider.zza();
        k0_2 storage = l0_2.a(this.storageProvider);
        return new CyneNexManager(context, splitDir, splitInfo, storage);
    }

    public CyneNexFactory(o0_2 contextProvider, o0_2 fileProvider, o0_2 splitInfoProvider, o0_2 storageProvider) {
        this.contextProvider = contextProvider;
        this.fileProvider = fileProvider;
        this.splitInfoProvider = splitInfoProvider;
        this.storageProvider = storageProvider;
    }
}
