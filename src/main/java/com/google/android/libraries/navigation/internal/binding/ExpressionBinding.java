/*
 * Describes an attribute whose value comes from a reader; for each target it produces a
 * TransformBinding that applies that reader.
 */
package com.google.android.libraries.navigation.internal.binding;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingCallback;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;

public final class ExpressionBinding<V extends ChipItem> extends BaseBinding<V> {

  private final ContextFieldReaderBase<V, ?> accessor;
  /**
   * Handed to each created binding as its fallback handler.
   */
  private final AttributeHandler scope;

  public ExpressionBinding(AttributeName name, ContextFieldReaderBase<V, ?> accessor, AttributeHandler scope) {
    super(name);
    this.accessor = accessor;
    this.scope = scope;
  }

  @Override
  public final BindingCallback<V> createBinding(BindingTarget<V> target) {
    // A new TransformBinding is made on each call; the name and stackTrace come from fields
    // inherited from BaseBinding.
    return new TransformBinding<>(attributeName, target, scope, stackTrace, accessor);
  }
}
