package com.didi.beatles.im.views.dialog;

import com.didi.sdk.view.dialog.ProgressDialogFragment;

/** The messaging pages' progress dialog: the app's progress dialog fragment. */
public class IMProgressDialogFragment extends ProgressDialogFragment {
}
