package com.didi.dimina.container.secondparty.bundle;

import enums.EntryList;

import org.jetbrains.annotations.NotNull;

public enum PreInstallManager$Strategy {
    MISS(0),
    RECENTLY_USED(1),
    NO_BUNDLE(2);

    /**
     * Built once from values(), so entry order follows declaration order.
     */
    private static final EntryList $ENTRIES = kotlin.enums.a_2.a(values());
    private final int index;

    @NotNull
    public static EntryList<PreInstallManager$Strategy> getEntries() {
        return $ENTRIES;
    }

    /**
     * The index matches the ordinal here: MISS 0, RECENTLY_USED 1, NO_BUNDLE 2.
     */
    private PreInstallManager$Strategy(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
