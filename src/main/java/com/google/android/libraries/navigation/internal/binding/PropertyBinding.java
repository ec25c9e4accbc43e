/*
 * Binds a fixed value to an attribute: on bind it offers the value to the given handler and then
 * to the fallback handler, and reports a mismatch when neither accepts it.
 */
package com.google.android.libraries.navigation.internal.binding;

import com.google.android.libraries.navigation.internal.base.ToStringHelper;
import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;

public final class PropertyBinding<V extends ChipItem> extends ValueBinding<V> {
    /**
     * Constant value pushed on each qualifying bind; it is never recomputed.
     */
    private final Object value;

    PropertyBinding(AttributeName attributeName, BindingTarget<V> target, AttributeHandler fallbackHandler, StackTraceElement[] stackTrace, Object value) {
        super(attributeName, target, fallbackHandler, stackTrace);
        this.value = value;
    }

    @Override
    final ToStringHelper describe(ToStringHelper toStringHelper) {
        return toStringHelper.add("propertyValue", this.value);
    }

    @Override
    protected final void onBind(AttributeHandler attributeHandler, V v, boolean auxiliaryState) {
        // Skips all work unless an update is pending or the caller forces one through
        // auxiliaryState.
        if (this.needsUpdate || auxiliaryState) {
            // The || short-circuits, so the fallback handler is consulted only when the first
            // handler returns false.
            if (!(attributeHandler.handle(this.attributeName, this.value, this.bindingTarget) || this.fallbackHandler.handle(this.attributeName, this.value, this.bindingTarget))) {
                this.reportMismatch();
            }
            // Cleared even after a mismatch, so the same failure is not reported on later binds
            // until an update is needed again.
            this.needsUpdate = false;
        }
    }
}
