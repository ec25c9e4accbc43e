/*
 * Enum with one constant; getEntries returns a read-only list of its constants, built once from
 * values() when the class loads.
 */
package com.didiglobal.pay.rcv;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RCVModel {
    RCV_MODEL_PAY;

    @NotNull
    public static EnumEntries<RCVModel> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
