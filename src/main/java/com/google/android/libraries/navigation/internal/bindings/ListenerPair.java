/*
 * Holds two arrays of binding callbacks, stored exactly as given without copying.
 */
package com.google.android.libraries.navigation.internal.bindings;

@SuppressWarnings("EmptyBlockTag")
public final class ListenerPair<V extends ChipItem> {
  public final BindingCallback<V>[] listenersBefore;
  public final BindingCallback<V>[] listenersAfter;

  public ListenerPair(BindingCallback<V>[] before, BindingCallback<V>[] after) {
    listenersBefore = before;
    listenersAfter = after;
  }

  /**
   * EMPTY shares the zero-length NONE array for the first slot and leaves the second null, so
   * readers of listenersAfter must handle null.
   */
  @SuppressWarnings("unchecked")
  public static final ListenerPair<ChipItem> EMPTY =
      new ListenerPair<ChipItem>((BindingCallback<ChipItem>[]) BindingCallback.NONE, null);
}
