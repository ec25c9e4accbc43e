package com.didi.beatles.im.views;

import android.app.Activity;

import com.didi.beatles.im.views.dialog.IMAlertDialogFragment;

import im.dialog.IMDialogManager;

/**
 * Builds the messaging pages' alert dialogs: an icon, a message, a confirm and a cancel button,
 * held by an IMDialogManager that shows it once the page may.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static IMDialogManager create(Activity activity, int iconRes, String message, String confirm,
                                         String cancel, IMDialogManager.DialogCallback callback) {
        IMDialogManager manager = new IMDialogManager(activity);
        manager.setDialog(IMAlertDialogFragment.newInstance(iconRes, message, confirm, cancel, callback));
        return manager;
    }
}
