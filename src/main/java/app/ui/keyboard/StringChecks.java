/*
 * Utility holding one null-tolerant test for whether a string has any non-whitespace content.
 */
package app.ui.keyboard;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class StringChecks {
    public static final boolean isNonBlank(@Nullable String v) {
        return !(v == null || v.length() == 0) && !(v == null || StringsKt.isBlank(v));
    }
}
