package com.google.android.libraries.navigation.internal.dialog;

import android.app.Dialog;
import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ViewController2;
import com.google.android.libraries.navigation.internal.directions3.SingleStepSection;
import com.google.android.libraries.navigation.internal.model.DialogModel2;
import com.google.android.libraries.navigation.internal.model.ImageSourceData;
import com.google.android.libraries.navigation.internal.navlist.DialogLayoutSpec;

/** Presenter that shows an item in a dialog. */
public final class DialogPresenter implements ChipItem.ViewListener {

  /**
   * Holds at most one dialog at a time and is null when none is showing.
   */
  private Dialog dialog;
  private DialogModel2 dialogBinding;

  @Override
  public void handle(ChipItem chipItem, View view) {
    // The cast throws ClassCastException if any other chip item type reaches this listener.
    ImageSourceData dialogData = (ImageSourceData) chipItem;
    showDialog(dialogData, view);
  }

  private void showDialog(ImageSourceData dialogData, View navigationSessionContainer) {
    // Ensure that we aren't creating a new dialog before the old one is closed
    dismissDialog();

    // Get the view for the dialog.
    ViewController2 viewController =
        BindingTarget.forView(navigationSessionContainer).host.viewFactory()
            .create(new DialogLayoutSpec(), null, true);
    View dialogContentView = viewController.getView();

    // Bind the model to the view to fill it with the appropriate data.
    dialogBinding = SingleStepSection.of(dialogData, new DismissRunnable(this));
    viewController.bind(dialogBinding);

     // Assigned to the field before show(), so a later dismissDialog call reaches this dialog.
     Dialog dialog2 = new Dialog(navigationSessionContainer.getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    dialog = dialog2;
    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
    dialog2.requestWindowFeature(1);
    dialog.setContentView(dialogContentView);
    // Releases the view controller whenever the dialog closes, whether it is dismissed by code or
    // by the user.
    dialog.setOnDismissListener(new DialogDismissListener(viewController));
    dialog.show();
  }

  /**
   * Safe to call twice: the second call does nothing, because the field has already been cleared.
   */
  void dismissDialog() {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
      dialogBinding = null;
    }
  }
}
