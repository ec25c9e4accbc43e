/*
 * Lets an object accept a primary and a secondary item listener through two overloaded setters.
 */
package com.google.android.libraries.navigation.internal.widgetcompat;

import com.google.android.libraries.navigation.internal.adapter.PrimaryItemListener;
import com.google.android.libraries.navigation.internal.adapter.SecondaryItemListener;

/** Represents something that accepts item listeners. */
public interface ListenerAware {
  void setListener(PrimaryItemListener listener);

  void setListener(SecondaryItemListener listener);
}
