package com.google.android.libraries.navigation.internal.mt;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.mq.be_2;

/**
 * A launch listener that launches an activity when a dialog button is clicked.
 */
public abstract class z_2 implements DialogInterface.OnClickListener {
  /**
   * Performs the launch; called from onClick, and may throw ActivityNotFoundException.
   */
  protected abstract void a();

  /**
   * Factory launching through the given host; the intent may be null.
   */
  public static z_2 a(@NonNull be_2 activityHost,
                      @Nullable Intent intent, int requestCode) {
    return new ab_2(intent, activityHost, requestCode);
  }

  public static z_2 a(Activity activity,
                      @Nullable Intent intent, int requestCode) {
    return new ac_2(intent, activity, requestCode);
  }

  /**
   * Runs the launch when a dialog button is clicked and then dismisses the dialog.
   */
  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The dialog is dismissed whether the launch succeeds, finds no activity or throws anything
    // else; other exceptions still propagate.
    try {
      a();
    } catch (ActivityNotFoundException e) {
      a(e);
    } finally {
      dialogInterface.dismiss();
    }
  }

  /**
   * Handles an ActivityNotFoundException by logging it.
   */
  private static void a(ActivityNotFoundException e) {
    if (!android.os.Build.FINGERPRINT.contains("generic")) {
    }
    Log.e("LaunchListener", "No activity found to handle the launch intent.", e);
  }
}
