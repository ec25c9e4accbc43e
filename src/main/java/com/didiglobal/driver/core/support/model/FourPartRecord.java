/*
 * Wraps a string array that counts as complete only when it is non-null and has exactly four
 * elements. Otherwise the accessors return "" or 0.
 */
package com.didiglobal.driver.core.support.model;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FourPartRecord {
    @Nullable
    private final String[] parts;

    public final boolean isComplete() {
        String[] current = this.parts;
        return current != null && current.length == 4;
    }

    @NotNull
    public final String getFirst() {
        if (this.parts != null && this.isComplete()) {
            return this.parts[0];
        }
        return "";
    }

    @NotNull
    public final String getSecond() {
        if (this.parts != null && this.isComplete()) {
            return this.parts[1];
        }
        return "";
    }

    /**
     * Parses element 2 as an int. {"a","b","12","d"} gives 12, "x" in that slot gives 0, and a
     * three-element array gives 0.
     */
    public final int getThirdInt() {
        String[] current = this.parts;
        int value = 0;
        if (current != null && this.isComplete()) {
            // 非数字时返回0
            Integer parsed = StringsKt.toIntOrNull(this.parts[2]);
            if (parsed != null) {
                value = parsed;
            }
        }
        return value;
    }

    public FourPartRecord(@Nullable String[] parts) {
        this.parts = parts;

    }
}
