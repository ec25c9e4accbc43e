/*
 * Three content states: empty, content and error. getEntries returns a list built once from
 * values() when the class loads.
 */
package com.didi.payment.wallet.global.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     Description: 内容类型
 * </pre>
 */
public enum ContentType {
    Empty,
    Content,
    Error;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ContentType> getEntries() {
        return $ENTRIES;
    }
}
