/*
 * Builds a new PromptBlocker on every call to the injected interface method a(). The set of
 * blocked prompt kinds is read from the held supplier at that moment.
 */
package com.google.android.libraries.navigation.internal.promptblocking;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.prompts.PromptBase;

import java.util.Set;

/**
 * A factory for providing {@link PromptBlocker} instances for dependency injection.
 */
public final class PromptBlockerFactory implements g_2 {

    private final a_2<Set<PromptBase.PromptKind>> reasonsSupplier ;

    private PromptBlockerFactory(final a_2<Set<PromptBase.PromptKind>> reasonsSupplier) {
        this.reasonsSupplier  = reasonsSupplier;
    }

    /**
     * Each kind in the given set gets the single reason "Globally Blocked Prompts", and every
     * other kind starts with an empty reason set.
     */
    private static PromptBlocker fromBlockedSet(Set<PromptBase.PromptKind> reasons) {
        return new PromptBlocker(reasons);
    }

    public static PromptBlockerFactory forSupplier(a_2<Set<PromptBase.PromptKind>> blocked) {
        return new PromptBlockerFactory(blocked);
    }

    @Override
    public final Object a() {
        return this.createBlocker();
    }

    private final PromptBlocker createBlocker() {
        // The supplier is asked again on every call rather than once at construction, so each
        // blocker reflects what the supplier returns when that blocker is created.
        return fromBlockedSet(reasonsSupplier.a());
    }
}
