/*
 * Base DialogFragment for model-driven dialogs. Construction copies the model's fields, and
 * onCreate logs the show and runs each model action. Button handlers dismiss, run the tapped link
 * and log the click. Dismissal hands the shared pending queue to the next dialog and shows it.
 * onStart prepares the window and calls configureWindow so subclasses can adjust the layout
 * parameters before they are applied. Failures in show and dismiss are caught and tracked instead
 * of thrown.
 */
package com.didiglobal.driver.core.support.util.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didiglobal.driver.core.support.util.dialog.model.DialogModel;

import pay.SettingsProxy;

import app.dialog6.DialogTracker;
import app.dialog6.JsonUtils;

import app.context.TrackerProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import dialog.DialogManagerProxy;

/**
 * 所有对话框类的基类
 */
public class DriverDialog extends DialogFragment {
    private DialogModel dialogModel;
    private String actionType;
    protected float width;
    protected String tag;
    /**
     * Shared queue of dialogs still waiting to show. Only the dialog on screen holds it, and
     * onClose passes it on.
     */
    protected Queue<DialogModel> pendingDialogs;
    protected Map<String, Object> logData;
    protected List<String> actions;
    protected String dialogId;

    /**
     * Used when the system recreates the fragment. The model and the copied fields stay null, so
     * onCreate dismisses at once.
     */
    public DriverDialog() {}

    /**
     * The model must be non-null. Its values are copied into fields so the rest of the class reads
     * the fields and not the model.
     */
    DriverDialog(@NonNull DialogModel dialogModel) {
        this.dialogModel = dialogModel;
        actionType = dialogModel.getActionType();
        tag = dialogModel.getTag();
        width = dialogModel.getWidth();
        dialogId = dialogModel.getId();
        actions = dialogModel.getAction();
        logData = dialogModel.getLogData();

    }

    /**
     * Falls back to "DriverDialog" when the tag is null or empty, so show receives a non-empty tag
     * to match existing fragments against.
     */
    public String resolveTag() {
        if (TextUtils.isEmpty(tag)) {
            return "DriverDialog";
        }
        return tag;
    }

    /**
     * Only the exact action type driver_newSheet counts as a sheet. The result picks the logged
     * type and, in XmlDialog, the window layout.
     */
    protected boolean isSheet() {
        return "driver_newSheet".equals(actionType);
    }

    /**
     * Does nothing here. onStart writes params back to the window after this returns, so overrides
     * only need to edit params.
     */
    protected void configureWindow(@NonNull Dialog dialog, @NonNull Window window, @NonNull WindowManager.LayoutParams params) {

    }

    /**
     * Dismisses first, then runs the link, then logs the click and cancels the model.
     */
    protected void dismissAndReport(String actionId, String link) {
        dismissAndRunAction(link);
        reportClick(actionId);
    }

    private void dismissAndRunAction(String action) {
        dismissAllowingStateLoss();
        runAction(action);
    }

    /**
     * Any Throwable from the dismissal is swallowed and tracked under dialog_dismiss, so callers
     * never see it.
     */
    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Throwable t) {
            DialogTracker.trackParseError(t.getMessage(), "dialog_dismiss");
        }
    }

    /**
     * Does nothing when the activity is no longer usable. Otherwise the next dialog inherits the
     * queue and this instance drops its reference, so one dialog owns the queue at a time.
     */
    protected void onClose() {
        FragmentActivity activity = getActivity();
        if (JsonUtils.isActivityInvalid(activity)) {
            return;
        }

        DriverDialog dialog = JsonUtils.pollFirstDialog(pendingDialogs);
        if (dialog == null) {
            // With nothing left to show, clears the disabled flag and closes the dynamic-container
            // trace. The flag check means a later close with the flag already cleared does not end
            // the trace again.
            if (JsonUtils.isDisabled()) {
                JsonUtils.setDisabled(false);
                TrackerProvider.byName("dvm_dynamic_container").mark("\u5f39\u7a97\u6d41\u7a0b\u7ed3\u675f-native");
                TrackerProvider.byName("dvm_dynamic_container").end();
            }
            return;
        }

        dialog.setPendingDialogs(pendingDialogs);
        pendingDialogs = null;

        // The next dialog is shown on the same activity under its own resolved tag.
        dialog.show(activity.getSupportFragmentManager(), dialog.resolveTag());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null model means a recreated instance with nothing to show, so it dismisses without
        // logging a show.
        if (dialogModel == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Runs on every creation that has a model, so each such onCreate logs a show and fires the
        // actions.
        runActions();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The queue is advanced before the base dismissal runs.
        onClose();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Clears the translucent status flag, lets the window draw the system bar backgrounds and
        // makes its own background transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        configureWindow(dialog, window, params);
        window.setAttributes(params);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this fragment, and any other fragment with the same tag, before showing, so
            // re-showing or a tag clash does not stack two copies.
            FragmentTransaction transaction = manager.beginTransaction().remove(this);
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.commit();
            super.show(manager, tag);
        } catch (Throwable t) {
            // A failed show is treated as a close, so the queue still moves on to the next dialog.
            onClose();
            DialogTracker.trackParseError(t.getMessage(), "dialog_show");
        }
    }

    public void setPendingDialogs(Queue<DialogModel> pendingDialogs) {
        this.pendingDialogs = pendingDialogs;
    }

    private void runActions() {
        reportShow();
        // With null or empty actions, only the show is logged.
        if (actions != null && !actions.isEmpty()) {
            for (String action : actions) {
                runAction(action);
            }
        }
    }

    private void runAction(String action) {
        Context context = getContext();
        // Without an attached context, the action is dropped silently.
        if (context == null) {
            return;
        }
        // Each action receives the dialog id under the key id, together with the model.
        Bundle bundle = new Bundle();
        bundle.putString("id", dialogId);

        DialogManagerProxy.getInstance().show(context, action, bundle, dialogModel);
    }

    /**
     * Later puts win. Settings go in first, then id, action_id, type and pub_page, then the
     * model's log data. For example, settings holding type=x end with type=alert, and model data
     * holding pub_page=order replaces home.
     */
    private void reportClick(String actionId) {
        Map<String, Object> logData = new HashMap<>();
        if (SettingsProxy.getInstance().getSettings() != null) {
            logData.putAll(SettingsProxy.getInstance().getSettings());
        }

        logData.put("id", TextUtils.isEmpty(dialogId) ? "" : dialogId);
        logData.put("action_id", TextUtils.isEmpty(actionId) ? "" : actionId);
        logData.put("type", isSheet() ? "sheet" : "alert");
        logData.put("pub_page", "home");
        if (null != this.logData && !this.logData.isEmpty()) {
            logData.putAll(this.logData);
        }
        DialogTracker.trackButtonClick(logData);
        // Cancels the model through the manager after the click is tracked.
        DialogManagerProxy.getInstance().cancel(dialogModel);
    }

    /**
     * Uses the same merge order as reportClick but without action_id and pub_page. After tracking,
     * the model is enqueued with the manager.
     */
    private void reportShow() {
        Map<String, Object> logData = new HashMap<>();
        if (SettingsProxy.getInstance().getSettings() != null) {
            logData.putAll(SettingsProxy.getInstance().getSettings());
        }

        logData.put("id", TextUtils.isEmpty(dialogId) ? "" : dialogId);
        logData.put("type", isSheet() ? "sheet" : "alert");
        if (null != this.logData && !this.logData.isEmpty()) {
            logData.putAll(this.logData);
        }
        DialogTracker.trackSwitch(logData);
        DialogManagerProxy.getInstance().enqueue(dialogModel);
    }

    /**
     * Sends a plain dismiss through the guarded dismissAllowingStateLoss.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
