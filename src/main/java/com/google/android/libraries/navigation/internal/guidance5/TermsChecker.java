package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;

/** Interface to check if terms have been accepted. */
public interface TermsChecker {
  /**
   * Reports the outcome through the callback, possibly later and on another thread, rather than
   * returning it.
   */
  void checkTerms(TermsResultCallback callback, TermsAndConditionsCheckOption option);
}
