/*
 * View holder that keeps its own view model and binding in fields set through the BindingTarget
 * hooks, and returns the stored model when a model is resolved.
 */
package com.google.android.libraries.navigation.internal.bindings;

import android.content.Context;
import android.view.View;

/** ViewHolder that renders its own viewModel. */
public final class DirectViewHolder<V extends ChipItem> extends BinderViewHolder<V> {
  /**
   * Returns null when the view has no binding target or when its target is a different
   * BindingTarget subclass.
   */
  public static DirectViewHolder<?> fromView(View view) {
    BindingTarget<?> asTarget = BindingTarget.forView(view);
    if (asTarget instanceof DirectViewHolder<?>) {
      return (DirectViewHolder<?>) asTarget;
    }
    return null;
  }

  @Override
  final V resolveViewModel(ChipItem viewModel, Context context) {
    // The argument only decides null versus non-null: a non-null input yields the stored model,
    // which may differ from the input, and null yields null.
    return (viewModel == null) ? null : this.viewModel;
  }

  @Override
  final void setBinding(ViewController2<V> binding) {
    this.binding = binding;
  }

  @Override
  public final ViewController2<V> getBinding() {
    return binding;
  }

  @Override
  final void setViewModel(V viewModel) {
    this.viewModel = viewModel;
  }

  public DirectViewHolder(
      View view,
      BinderBase parent,
      ListenerPair<V> callbacks,
      ViewAnimatorSpec rules,
      LayoutBuilder<V> binder,
      int layoutResId,
      boolean valid) {
    super(view, parent, callbacks, rules, binder, layoutResId, valid);
  }

  private V viewModel;

  private ViewController2<V> binding;
}
