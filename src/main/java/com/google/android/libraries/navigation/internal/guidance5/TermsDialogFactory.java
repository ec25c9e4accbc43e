/*
 * Creates the terms dialog fragment from an event sink, a consent listener and a check option.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.internal.xb.EventSink;

/** Factory used to create a TermsDialogFragment. */
public interface TermsDialogFactory {
  TermsDialogFragment create(
      EventSink callback, ConsentListener consentListener, TermsAndConditionsCheckOption checkOption);
}
