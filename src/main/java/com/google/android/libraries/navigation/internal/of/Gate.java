/*
 * Static entry point that vets a request before it proceeds. It refuses to run on the main thread
 * and records the context in a static EventLog. It then delegates to the shared CachedVerifier
 * when ExperimentFlags.useCachedVerifier() is on, and otherwise to an AllowAll policy that accepts
 * everything. Both paths receive the Checker singleton and Absent.a as the decision.
 */
package com.google.android.libraries.navigation.internal.of;

import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import com.google.android.libraries.navigation.internal.aak.Absent;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.experimentflags.ExperimentFlags;
import com.google.android.libraries.navigation.internal.oh.Recorder;
import com.google.android.libraries.navigation.internal.oi.EventLog;

public final class Gate {
    private static final EventLog eventLog = new EventLog();
    private static Checker checker = Checker.instance;
    private static Verifier policy = new AllowAll();

    private static void checkNotMainThread(BasisContext basisContext) {
        // Comparing the main looper with the caller's looper detects the UI thread. The throw
        // comes before Recorder.record, so main-thread calls are never recorded.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new NetworkOnMainThreadException();
        }
        Recorder.record(basisContext, eventLog);
    }

    public static boolean check(BasisContext basisContext, HashKey hashKey, byte[] data) {
        checkNotMainThread(basisContext);
        // The flag is read on each call, so changing it switches verifiers for later checks.
        return ExperimentFlags.useCachedVerifier()
                ? CachedVerifier.getInstance().verify(basisContext, hashKey, data, checker, (Optional) Absent.a)
                : policy.verify(basisContext, hashKey, data, checker, (Optional) Absent.a);
    }
}
