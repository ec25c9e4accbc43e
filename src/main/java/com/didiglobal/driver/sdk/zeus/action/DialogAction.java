package com.didiglobal.driver.sdk.zeus.action;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import android.app.AlertDialog;

import app.zeus.tracking.ZeusTracker;

import com.didiglobal.driver.sdk.zeus.model.DialogModel;
import com.didiglobal.driver.sdk.zeus.model.ZeusModel;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the instruction's title, text and buttons in a dialog, in its turn among the Zeus
 * windows; a button runs its own instructions, and every button closes the dialog.
 */
public class DialogAction extends AbsZeusAction<DialogModel> {

    private Context context;
    private DialogModel model;
    private Dialog dialog;

    @Override
    protected void execute(Context context, @NotNull DialogModel model) {
        this.context = context;
        this.model = model;
        ActionFactory.priorityScheduler.add(this);
    }

    /** The dialog of the model; the sheet action shows the same content from the bottom. */
    protected Dialog createDialog(Context context, DialogModel model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(model.title).setMessage(model.content);
        if (model.buttons != null) {
            int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
            for (int i = 0; i < model.buttons.size() && i < which.length; i++) {
                DialogModel.Button button = model.buttons.get(i);
                DialogInterface.OnClickListener click = (d, w) -> onButton(button);
                if (which[i] == DialogInterface.BUTTON_POSITIVE) {
                    builder.setPositiveButton(button.text, click);
                } else if (which[i] == DialogInterface.BUTTON_NEGATIVE) {
                    builder.setNegativeButton(button.text, click);
                } else {
                    builder.setNeutralButton(button.text, click);
                }
            }
        }
        return builder.create();
    }

    protected void onButton(DialogModel.Button button) {
        ZeusTracker.trackButtonClick(zeusId, button.text, button.actions);
        if (button.actions != null) {
            for (ZeusModel action : button.actions) {
                ActionFactory.dispatch(context, action);
            }
        }
        dismissWindow();
    }

    @Override
    public boolean isWindowShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void showWindow() {
        dialog = createDialog(context, model);
        dialog.setOnDismissListener(d -> onWindowDismissed());
        dialog.show();
    }

    @Override
    public void dismissWindow() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected Class<DialogModel> getModelClass() {
        return DialogModel.class;
    }
}
