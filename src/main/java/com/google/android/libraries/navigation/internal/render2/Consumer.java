package com.google.android.libraries.navigation.internal.render2;

/** Receives label groups. */
public interface Consumer {
  /**
   * Registered through Subscriber.subscribe, which is deprecated.
   */
  void accept(LabelGroup labelGroup);
}
