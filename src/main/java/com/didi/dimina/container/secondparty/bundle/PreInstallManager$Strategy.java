/*
 * Three pre-install strategies, each carrying an int index equal to its declaration position (0,
 * 1, 2) and returned by getIndex. getEntries returns the Kotlin EnumEntries view built once from
 * values().
 */
package com.didi.dimina.container.secondparty.bundle;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PreInstallManager$Strategy {
    MISS(0),
    RECENTLY_USED(1),
    NO_BUNDLE(2);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int index;

    @NotNull
    public static EnumEntries<PreInstallManager$Strategy> getEntries() {
        return $ENTRIES;
    }

    private PreInstallManager$Strategy(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
