package com.google.android.libraries.navigation.internal.promptblocking;

import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.prompts.PromptBase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks prompt blockers and provides methods to query blocked state.
 */
public final class PromptBlocker {

    /**
     * Blocking reasons by prompt kind. If the set for a prompt kind is empty then there are no blockers
     * and the prompt is considered unblocked.
     */
    public final HashMap<PromptBase.PromptKind, Set<String>> blockedReasons = new HashMap<>();

    /** Lock guarding {@link #blockedReasons}. */
    public final Object lock = new Object();

    /** Predicate accepting prompts that are not blocked. */
    private final ax_2<PromptBase> unblockedPredicate = new PromptEmptyPredicate(this);

    /** Prompt blocker listeners */
    private final List<BlockListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Every prompt kind gets a set, so a lookup by kind never finds a missing entry; kinds absent
     * from blocked start with an empty set and are unblocked.
     */
    public PromptBlocker(Set<PromptBase.PromptKind> blocked) {
        for (PromptBase.PromptKind kind : PromptBase.PromptKind.values()) {
            final HashSet<String> reasons = new HashSet<>();
            if (blocked.contains(kind)) {
                // Kinds in the given set start with one fixed reason, so they stay blocked until
                // that reason is removed.
                reasons.add("Globally Blocked Prompts");
            }
            blockedReasons.put(kind, reasons);
        }
    }

    /** Finds the first unblocked prompt in an iterable, or null if all prompts are blocked. */
    public final PromptBase firstUnblocked(Iterable<PromptBase> prompts) {
        // Holds the lock for the whole scan so the blocked sets cannot change between checks of
        // different prompts.
        synchronized (lock) {
            return (PromptBase) fm_2.a(fm_2.b(prompts, unblockedPredicate), null);
        }
    }

    /** Adds a prompt blocker listener. */
    public final void addListener(BlockListener listener) {
        // The copy-on-write list lets listeners be added or removed while others iterate it,
        // without locking.
        listeners.add(listener);
    }

    /** Removes a prompt blocker listener. */
    public final void removeListener(BlockListener listener) {
        listeners.remove(listener);
    }
}
