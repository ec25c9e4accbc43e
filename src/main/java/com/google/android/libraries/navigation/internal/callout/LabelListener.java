/*
 * Callback contract for handing a computed label style to a consumer.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.labels.LabelStyle;

/** Receives a label style. */
public interface LabelListener {
  void onResult(LabelStyle styling);
}
