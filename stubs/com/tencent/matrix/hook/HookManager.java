/*
 * Stand-in for Tencent Matrix's native hook manager (com.tencent.matrix:matrix-hooks, not served by
 * the registry reachable here). The hooks are native (PLT hooks in the app's libraries) and are
 * not rebuilt: this keeps the hooks added and, on commit, which ones were committed, so the code
 * that configures them runs. Called members only.
 */
package com.tencent.matrix.hook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HookManager {

    public static final HookManager INSTANCE = new HookManager();

    private final List<AbsHook> pending = new ArrayList<>();
    private final List<AbsHook> committed = new ArrayList<>();

    private HookManager() {
    }

    public synchronized HookManager addHook(AbsHook hook) {
        if (hook != null && !pending.contains(hook) && !committed.contains(hook)) {
            pending.add(hook);
        }
        return this;
    }

    /** Installs the hooks added since the last commit. */
    public synchronized void commitHooks() {
        committed.addAll(pending);
        pending.clear();
    }

    /** The hooks committed so far. */
    public synchronized List<AbsHook> getCommittedHooks() {
        return Collections.unmodifiableList(new ArrayList<>(committed));
    }
}
