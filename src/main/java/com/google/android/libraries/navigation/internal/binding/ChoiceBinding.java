/*
 * Groups child attributes under a Boolean reader used as a predicate, and can also hold a chip
 * element compiled from that reader.
 */
package com.google.android.libraries.navigation.internal.binding;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.bindings.ViewBinders;

public final class ChoiceBinding<T extends ChipItem> implements ChipAttribute<T> {
    public final ContextFieldReaderBase<T, Boolean> predicate;
    public final boolean strict;
    public final ChipElement<T> compiled;
    public final ChipAttribute<T>[] children;

    private ChoiceBinding(ContextFieldReaderBase<T, Boolean> predicate, boolean strict, boolean compileBindings, ChipAttribute<T>[] children) {
        this.predicate = predicate;
        this.strict = false;
        this.children = children;
        if (compileBindings) {
            // ViewBinders.fromReader turns the predicate reader into a ChipElement; when
            // compileBindings is false, compiled stays null, so code reading that field must allow
            // for null.
            this.compiled = ViewBinders.fromReader(predicate);
        } else {
            this.compiled = null;
        }
    }

    public static <T extends ChipItem> ChoiceBinding<T> of(ContextFieldReaderBase<T, Boolean> contextFieldReaderBase, boolean strict, ChipAttribute<T>[] chipAttributeTArray) {
        // Always asks the constructor to compile the predicate, so compiled is set from
        // ViewBinders.fromReader whenever a binding is made through this factory.
        return new ChoiceBinding<>(contextFieldReaderBase, false, true, chipAttributeTArray);
    }
}
