/*
 * Binds a view model of type V to a view, passing every constructor argument unchanged to
 * BindingTarget and sending view-model change notifications to the helper held in the shared
 * binder state.
 */
package com.google.android.libraries.navigation.internal.bindings;

import android.view.View;

import androidx.annotation.LayoutRes;

@SuppressWarnings("EmptyBlockTag")
public class BinderViewHolder<V extends ChipItem> extends BindingTarget<V> {

  /**
   * Final, so subclasses cannot send change notifications anywhere other than binderState's
   * helper.
   */
  @Override
  final void notifyChanged(V oldViewModel, V viewModel) {
    binderState.getHelper().notifyChanged(this, oldViewModel, viewModel);
  }

  public BinderViewHolder(
      View view,
      BinderBase binderContext,
      ListenerPair<V> callbacks,
      ViewAnimatorSpec spec,
      LayoutBuilder<V> binder,
      @LayoutRes int layoutResId,
      boolean valid) {
    super(view, binderContext, callbacks, spec, binder, layoutResId, valid);
  }
}
