/*
 * Pair of callbacks for the two outcomes of the terms prompt, acceptance and declining.
 */
package com.google.android.libraries.navigation.internal.guidance5;

interface TermsCallback {
  void onAccepted();

  void onDeclined();
}
