/*
 * Two dialog button layouts, big and small, with getEntries returning a read-only list of both,
 * built once when the class loads.
 */
package com.didiglobal.pay.valmerex.ui.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DialogType {
    BIG_BTN,
    SMALL_BTN;

    @NotNull
    public static EnumEntries<DialogType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
