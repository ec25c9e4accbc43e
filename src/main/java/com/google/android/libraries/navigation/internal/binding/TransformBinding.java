/*
 * ExpressionBinding creates one of these per target; the constructor hands name, target, fallback
 * handler and stack trace to DerivedBinding and keeps only the reader, and evaluate is its one
 * override.
 */
package com.google.android.libraries.navigation.internal.binding;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;

/**
 * Binding whose value is computed by applying a reader to the container and the context of the
 * target's element.
 */
final class TransformBinding<V extends ChipItem> extends DerivedBinding<V> {

  private final ContextFieldReaderBase<V, ?> transform;

  public TransformBinding(
          AttributeName attributeName,
          BindingTarget<V> bindingTarget,
      AttributeHandler fallbackHandler,
      StackTraceElement[] stackTrace,
      ContextFieldReaderBase<V, ?> transform) {
    super(attributeName, bindingTarget, fallbackHandler, stackTrace);
    this.transform = transform;
  }

  @Override
  protected final Object evaluate(V container) {
    // The reader gets both the container passed in and the context name from the target's element,
    // so one reader can yield different values for different elements.
    return transform.bind(container, bindingTarget.element.getContext());
  }

}
