package com.google.android.libraries.navigation.internal.binding;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingCallback;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;

/**
 * An attribute that can produce bindings for individual targets.
 */
public interface ChipElement<V extends ChipItem> extends ChipAttribute<V> {
    /**
     * Creates a binding for the given target.
     */
    BindingCallback<V> createBinding(BindingTarget<V> target);

    /**
     * TransformBinding passes this name as the context to its reader on each evaluation.
     */
    AttributeName getContext();

    /**
     * Associates this element with the given target.
     *
     * @param parent the attribute handler to use
     * @param target the binding target
     */
    void update(AttributeHandler parent, BindingTarget<V> target);

    boolean isValid();
}
