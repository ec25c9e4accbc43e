/*
 * Two transfer pay modes, each tied to a fixed lowercase wire string returned by getType.
 */
package com.didi.payment.pix.net.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PixTransferPayMode {

    IMMEDIATE("immediate"),
    SCHEDULE("schedule");

    /**
     * Built once from values() when the enum class loads; getEntries returns this same list on
     * every call.
     */
    private static final EnumEntries<PixTransferPayMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String type;

    PixTransferPayMode(String type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<PixTransferPayMode> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

}
