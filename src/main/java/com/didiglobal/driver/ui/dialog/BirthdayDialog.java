package com.didiglobal.driver.ui.dialog;

import android.content.Context;

import dialog.ConfirmDialog;

/**
 * The driver's birthday greeting that the home page's index info brings: a title, a text and two
 * buttons, each of which closes it.
 */
public class BirthdayDialog extends ConfirmDialog {

    public BirthdayDialog(Context context) {
        super(context);
    }

    public void show(String title, String content, String okText, String cancelText) {
        configure(title, content, okText, cancelText, new ConfirmDialogListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                dismiss();
            }

            @Override
            public void onCancel(ConfirmDialog confirmDialog) {
                dismiss();
            }
        });
    }
}
