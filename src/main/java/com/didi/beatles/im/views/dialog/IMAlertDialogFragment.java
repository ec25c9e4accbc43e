package com.didi.beatles.im.views.dialog;

import com.didi.sdk.view.dialog.AlertDialogFragment;

/** The messaging pages' alert dialog: the app's alert dialog fragment. */
public class IMAlertDialogFragment extends AlertDialogFragment {
}
