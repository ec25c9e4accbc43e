/*
 * Holds the state for a module install manager: context, an optional split directory, the
 * split-name source, storage, and synchronized sets of split names. It reports installed modules
 * as the union of the names from InstalledSplits and the names in installedSplits. It passes
 * listener registration and removal to a v0_2 collection. Construction is package-private, and
 * CyneNexFactory calls it.
 */
package app.cynenex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.play.core.splitinstall.internal.g0_2;
import com.google.android.play.core.splitinstall.internal.k0_2;
import com.google.android.play.core.splitinstall.internal.v0_2;
import com.google.android.play.core.splitinstall.zzo;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.splitinstall.InstallStateListener;
import app.splitinstall.InstalledSplits;
import app.splitinstall.ModuleInstallManager;
import app.splitinstall.SplitInstaller;

public class CyneNexManager implements ModuleInstallManager {
    private static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);
    private final Handler mainHandler;
    private final AtomicReference stateRef;
    private final Set installedSplits;
    private final Set loadingSplits;
    private final AtomicBoolean initialized;
    private final InstalledSplits splitInfo;
    private final k0_2 fileStorage;
    private final Executor executor;
    private final SplitInstaller installerInstance;
    private final Context context;
    private final File splitDirectory;
    private final g0_2 installer;
    private final v0_2 listeners;
    private final v0_2 stateListeners;
    private final Singleton singleton;

    /**
     * splitDir may be null. The factory supplies only four values; the executor, the installer and
     * the Singleton instance are obtained here.
     */
    CyneNexManager(Context context, @Nullable File splitDir, InstalledSplits splitInfo, k0_2 fileStorage) {
        Executor executor = com.google.android.play.core.cynenex.e_2.a();
        g0_2 installer = new g0_2(context);
        Singleton singleton = Singleton.INSTANCE;

        mainHandler = new Handler(Looper.getMainLooper());
        stateRef = new AtomicReference();
        // Each single add or remove on these wrapped sets holds the wrapper's lock.
        installedSplits = Collections.synchronizedSet(new HashSet());
        loadingSplits = Collections.synchronizedSet(new HashSet());
        initialized = new AtomicBoolean(false);

        this.context = context;
        this.splitDirectory = splitDir;
        this.splitInfo = splitInfo;
        this.fileStorage = fileStorage;
        this.executor = executor;
        this.installer = installer;
        this.singleton = singleton;
        this.listeners = new v0_2();
        this.stateListeners = new v0_2();
        this.installerInstance = zzo.INSTANCE;
    }

    @Override
    public final Set<String> getInstalledModules() {
        // A fresh HashSet is built on each call, so changing it leaves the manager's sets
        // untouched. A name found in both sources appears once.
        HashSet modules = new HashSet();
        modules.addAll(this.splitInfo.getSplitNames());
        modules.addAll(this.installedSplits);
        return modules;
    }

    @Override
    public final void registerListener(InstallStateListener listener) {
        // Only listeners is changed here; stateListeners is a separate collection.
        this.listeners.a(listener);
    }

    @Override
    public final void unregisterListener(InstallStateListener listener) {
        this.listeners.b(listener);
    }
}
