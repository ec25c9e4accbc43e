/*
 * Handler for the single acknowledge button shown when terms checking is not ENABLED; a click
 * reports consent as true to the owning fragment.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.DialogInterface;

public final class AcknowledgeClickListener implements DialogInterface.OnClickListener {
  private TermsDialogFragment owner;

  public AcknowledgeClickListener(TermsDialogFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    owner.onConsentResult(true);
  }
}
