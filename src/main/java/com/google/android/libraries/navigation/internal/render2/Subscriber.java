/*
 * Deprecated hook that registers a Consumer, which receives LabelGroup objects.
 */
package com.google.android.libraries.navigation.internal.render2;

public interface Subscriber {
  @Deprecated
  void subscribe(Consumer consumer);
}
