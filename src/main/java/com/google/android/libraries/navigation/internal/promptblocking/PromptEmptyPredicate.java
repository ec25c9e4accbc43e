/*
 * Tests a prompt against its owning PromptBlocker's reason map; PromptBlocker.firstUnblocked uses
 * it as its filter. A prompt passes only when the reason set for its kind is empty.
 */
package com.google.android.libraries.navigation.internal.promptblocking;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.prompts.PromptBase;

import java.util.Set;

/**
 * Predicate that accepts prompts whose kind has no blocking reasons.
 */
@SuppressWarnings("rawtypes")
final class PromptEmptyPredicate implements ax_2 {
    private final PromptBlocker owner ;

    PromptEmptyPredicate(PromptBlocker owner) {
        this.owner  = owner;
    }

    @Override
    public final boolean a(Object prompt) {
        // Any argument that is not a PromptBase throws ClassCastException here.
        final PromptBase promptBase = (PromptBase) prompt;
        // Java monitors are reentrant, so taking the owner's lock here does not deadlock when
        // firstUnblocked already holds it.
        synchronized (this.owner .lock) {
            final PromptBase.PromptKind kind = promptBase.getKind();
            final Set<String> reasons = av_2.a( this.owner .blockedReasons.get(kind));
            return reasons.isEmpty();
        }
    }
}
