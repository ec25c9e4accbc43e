/*
 * Handles a dialog button press by picking an intent and starting it from the presenter's context.
 * When preferNative is set it tries the incident's detail intent first and falls back to the app
 * intent; otherwise it uses the market intent. If no activity can handle the intent, the user sees
 * a short toast instead.
 */
package com.google.android.libraries.navigation.internal.incident;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.resourceids.Strings;
import com.google.android.libraries.navigation.internal.toggles2.BooleanFlags;

final class LaunchIntentListener implements DialogInterface.OnClickListener {

  private final IncidentCardPresenter model;

  /**
   * True selects the detail or app intent; false selects the market intent.
   */
  private final boolean preferNative;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    try {
      Intent intent;

      // Find an app that can handle the incident.
      if (preferNative) {
        intent = IncidentCardPresenter.createDetailIntent(
            Checks.checkNotNull(model.getIncident()));
        // createDetailIntent can return null for an incident, in which case the generic app intent
        // is used.
        if (intent == null) {
          intent = IncidentCardPresenter.createWazeIntent();
        }
      } else {
        // Create Market intent.
        intent = IncidentCardPresenter.createMarketIntent();
      }

      // The activity is started on both branches; the flags object is read only when the tips
      // provider holds a value.
      if (!model.getTipsProvider().get().isPresent()) {
        model.getContext().startActivity(intent);
        return;
      }

      BooleanFlags booleanFlags = model.getTipsProvider().get().get();
      model.getContext().startActivity(intent);
      booleanFlags.getSecondFlag();
    } catch (ActivityNotFoundException e) {
      String message = model.getContext().getString(Strings.LAUNCH_FAILED);
      Toast.makeText(model.getContext(), message, Toast.LENGTH_SHORT).show();
    }
  }

  LaunchIntentListener(IncidentCardPresenter model, boolean preferNative) {
    this.model = model;
    this.preferNative = preferNative;
  }
}
