package com.google.android.libraries.navigation.internal.lifecycle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/** An OnClickListener that will launch an activity with the given context and intent. */
final class ActivityLaunchListener implements View.OnClickListener {
  private final Intent intent;
  private final Context context;

  ActivityLaunchListener(Context context, Intent intent) {
    this.context = context;
    this.intent = intent;
  }

  @Override
  public final void onClick(View v) {
    try {
      // Launches from the stored context, which may not be an Activity.
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Ignore if the Activity is not present.
    }
  }
}
