/*
 * Default factory, exposed as TermsDialogFragment.factory, that builds the fragment through its
 * three-argument constructor and passes every argument through unchanged.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.internal.xb.EventSink;

final class TermsDialogFactoryImpl implements TermsDialogFactory {
  @Override
  public final TermsDialogFragment create(
          EventSink callback, ConsentListener consentListener, TermsAndConditionsCheckOption checkOption) {
    return new TermsDialogFragment(callback, consentListener, checkOption);
  }
}
