/*
 * Receives the user's consent result from the terms dialog.
 */
package com.google.android.libraries.navigation.internal.guidance5;

public interface ConsentListener {
  void onConsentChanged(boolean isConsented);
}
