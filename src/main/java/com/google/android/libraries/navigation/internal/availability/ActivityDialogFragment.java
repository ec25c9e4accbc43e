/*
 * Wraps a caller-supplied Dialog in a framework DialogFragment so the activity's fragment manager
 * can show it. newInstance clears the dialog's own cancel and dismiss listeners and keeps an
 * optional cancel listener, and onCancel forwards cancel events to it. onCreateDialog returns the
 * stored dialog. When that field is null, as in an instance not made by newInstance, it turns
 * showing off and returns an empty AlertDialog instead.
 */
package com.google.android.libraries.navigation.internal.availability;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.common.Preconditions;

public final class ActivityDialogFragment extends DialogFragment {

  private Dialog dialog;
  private DialogInterface.OnCancelListener cancelListener;

  @Nullable
  private Dialog fallbackDialog;

  @NonNull
  public static ActivityDialogFragment newInstance(
      Dialog dialog, @Nullable DialogInterface.OnCancelListener cancelListener) {
    ActivityDialogFragment fragment = new ActivityDialogFragment();
    Dialog d = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
    // Cancel and dismiss are handled by the fragment, which receives cancel through onCancel, so
    // listeners already on the dialog are removed.
    d.setOnCancelListener(null);
    d.setOnDismissListener(null);
    fragment.dialog = d;
    if (cancelListener != null) {
      fragment.cancelListener = cancelListener;
    }
    return fragment;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
  }

  @Override
  @NonNull
  public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog d = dialog;
    if (d == null) {
      // Showing is disabled, and a blank AlertDialog built on the attached activity is returned
      // only to meet the non-null contract. checkNotNull throws if no activity is attached. The
      // blank dialog is cached so repeated calls reuse it.
      setShowsDialog(/* showsDialog= */ false);
      if (fallbackDialog == null) {
        fallbackDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getActivity())).create();
      }
      d = fallbackDialog;
    }
    return d;
  }
}
