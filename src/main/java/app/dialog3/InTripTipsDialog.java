/*
 * Shows two navigation-choice dialogs for drivers whose default navigation app is Waze or Google
 * Maps, and reports each choice to a ConfirmListener and to TrackLogger. showNavigateConfirm shows
 * a two-button dialog that cannot be cancelled. showInTripTips runs a chain of checks: activity
 * state, package, a config switch, order stage, a stored show limit, and one show per order id. If
 * all of them pass, it records the show, builds a themed dialog that can be cancelled, and starts
 * a ten-second CountDownTask that labels the local button and picks it automatically when the
 * count runs out. Each path that shows no dialog calls onConfirm at once and returns false.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui2.ConfirmListener;

import com.didi.map.common.TrackLogger;

import app.support.AppLog;
import app.support.NetworkUtils;
import app.support.TimeFormatter;
import settings.PermissionSettings;
import settings.SettingsProvider;
import session.DriverSession;
import app.mapdriver.ConfigHolder;

public class InTripTipsDialog {
    /**
     * Settings-dialog navigate button: notifies onConfirm before dismissing, then records the
     * package name with the last flag false.
     */
    private static void onSettingNavigateClick(ConfirmListener listener, Dialog dialog, String pkName, View v) {
        listener.onConfirm();
        dialog.dismiss();
        TrackLogger.record("setting", pkName, false);
    }

    /**
     * Settings-dialog local button: fires onDismiss rather than onConfirm and records the fixed
     * target "local_google".
     */
    private static void onSettingLocalClick(ConfirmListener listener, Dialog dialog, View v) {
        listener.onDismiss();
        dialog.dismiss();
        TrackLogger.record("setting", "local_google", false);
    }

    /**
     * The trip-dialog handlers differ from the settings ones by null-checking the listener. None
     * of them cancels the countdown; the task stops itself at its next tick once the dialog is no
     * longer showing.
     */
    private static void onTripNavigateClick(ConfirmListener listener, String pkName, Dialog dialog, View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        TrackLogger.record("trip", pkName, false);
        dialog.dismiss();
    }

    private static void onTripLocalClick(ConfirmListener listener, Dialog dialog, View v) {
        if (listener != null) {
            listener.onDismiss();
        }
        TrackLogger.record("trip", "local_google", false);
        dialog.dismiss();
    }

    /**
     * Close icon: dismisses first, then fires onCancel. It is one of the two paths that record
     * with the last flag true.
     */
    private static void onTripCloseClick(Dialog dialog, ConfirmListener listener, String pkName, View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
        TrackLogger.record("trip", pkName, true);
    }

    /**
     * Android calls this only when the dialog is cancelled, by back press or an outside touch, and
     * not for the dismiss() calls in the button handlers. Cancelling the task here stops the
     * ticker at once instead of at its next tick.
     */
    private static void onTripDialogCancel(ConfirmListener listener, CountDownTask countDownTask, String pkName, DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onCancel();
        }
        if (countDownTask != null) {
            countDownTask.cancel();
        }
        TrackLogger.record("trip", pkName, true);
    }

    /**
     * Returns true only when the dialog was shown, in which case the listener hears the choice
     * later from a button. For any other package, onConfirm runs right away and false is returned.
     * Because the dialog cannot be cancelled, a button is the only way to close it.
     */
    public static boolean showNavigateConfirm(@NonNull Activity activity, String pkName, @NonNull ConfirmListener listener) {
        if ("com.waze".equals(pkName) || "com.google.android.apps.maps".equals(pkName)) {
            Dialog dialog = new IoUtils(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_navigatetip_dialog, (ViewGroup) null);
            TextView navigateButton = (TextView) view.findViewById(R.id.tv_navigate_title);
            if ("com.waze".equals(pkName)) {
                navigateButton.setText(R.string.map_util_navigate_to_waze);
            } else {
                navigateButton.setText(R.string.map_util_navigate_to_google);
            }
            navigateButton.setOnClickListener(v -> onSettingNavigateClick(listener, dialog, pkName, v));
            view.findViewById(R.id.tv_local).setOnClickListener(v -> onSettingLocalClick(listener, dialog, v));
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return true;
        }
        AppLog.logMapSetting("multiDialog", "默认导航不是Google或者waze");
        if (listener != null) {
            listener.onConfirm();
        }
        return false;
    }

    /**
     * Every early return calls onConfirm before returning false, so the caller carries on as if no
     * dialog were needed. A true result means the dialog is up and one of its handlers, or the
     * countdown, will call the listener later. The checks run in order and the first failing one
     * decides.
     */
    public static boolean showInTripTips(@NonNull Activity activity, String pkName, @NonNull ConfirmListener listener) {
        if (activity == null || activity.isFinishing()) {
            AppLog.logMapSetting("InTripTipsDialog", "activity is Null Or is Finish");
            if (listener != null) {
                listener.onConfirm();
            }
            return false;
        } else if ("local_google".equals(pkName)) {
            AppLog.logMapSetting("InTripTipsDialog", "默认导航是内置");
            if (listener != null) {
                listener.onConfirm();
            }
            return false;
        } else if ("com.waze".equals(pkName) || "com.google.android.apps.maps".equals(pkName)) {
            // A config switch turns the trip dialog off entirely for both supported packages.
            if (!ConfigHolder.getInstance().isRevisionEnabled()) {
                if (listener != null) {
                    listener.onConfirm();
                }
                return false;
            }
            int orderStage = DriverSession.getInstance().getOrderStage();
            // Only order stage 4 gets the dialog; every other stage goes straight to onConfirm.
            if (orderStage != 4) {
                AppLog.logMapSetting("InTripTipsDialog", "orderStage = " + orderStage);
                if (listener != null) {
                    listener.onConfirm();
                }
                return false;
            }
            // The stored count read through getVolumeLevel caps how often the dialog appears. With
            // a limit of 3, counts 0, 1 and 2 show it, and a count of 3 or more skips it.
            int limit = ConfigHolder.getInstance().getIntripDialogLimit();
            PermissionSettings settings = SettingsProvider.getInstance(activity);
            int showCount = settings.getVolumeLevel();
            if (showCount >= limit) {
                AppLog.logMapSetting("InTripTipsDialog", "showCount = " + showCount + "  limit = " + limit);
                if (listener != null) {
                    listener.onConfirm();
                }
                return false;
            }
            // The title stored next to the count holds the order id of the last order that showed
            // the dialog, so a second call for the same order id is skipped.
            String tag = settings.getDriveTitle();
            String curTag = DriverSession.getInstance().getOrderId();
            if (TextUtils.equals(tag, curTag)) {
                AppLog.logMapSetting("InTripTipsDialog", "tag = " + tag + "  curTag = " + curTag);
                if (listener != null) {
                    listener.onConfirm();
                }
                return false;
            }
            boolean isDarkMode = NetworkUtils.isNightMode(activity);
            // The count and order id are saved before the dialog is built, so this show counts
            // against the limit even if the user never touches it. For example, a count of 2
            // becomes 3, paired with the current order id.
            settings.putIntString(showCount + 1, curTag);
            final Dialog dialog = new IoUtils(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_trip2_tips_dialog, (ViewGroup) null);
            View rootView = view;
            TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
            TextView subTitle = (TextView) view.findViewById(R.id.tv_dialog_state);
            final TextView confirmButton = (TextView) view.findViewById(R.id.tv_local);
            TextView navigateButton = (TextView) view.findViewById(R.id.tv_navigate_title);
            ImageView image = (ImageView) view.findViewById(R.id.iv_loc_icon);
            // Night mode swaps the background, text colours, icon and button background; day mode
            // keeps the layout's own styling.
            if (isDarkMode) {
                rootView.setBackgroundResource(R.drawable.last_point_dialog_bg);
                title.setTextColor(Color.WHITE);
                subTitle.setTextColor(Color.LTGRAY);
                navigateButton.setTextColor(Color.LTGRAY);
                image.setImageResource(R.drawable.loc_icon_dialog_dark);
                confirmButton.setBackgroundResource(R.drawable.loc_dark_dialog_button_bg);
            }
            final ConfirmListener confirmListener = listener;
            // Ten ticks one second apart: the local button label shows 10 down to 1. About ten
            // seconds after start, onFinish picks local navigation unless the dialog has already
            // closed.
            final CountDownTask countDownTask = new CountDownTask(10, 1000) {
                @Override
                public void onTick(int count) {
                    // Once the dialog is no longer showing, the task cancels itself so the ticking
                    // stops.
                    if (dialog != null && dialog.isShowing()) {
                        // If the activity is finishing while the dialog still shows, the dialog is
                        // dismissed instead of relabelled, and the following tick then cancels the
                        // task.
                        if (activity != null && !activity.isFinishing()) {
                            AppLog.logMapSetting("InTripTipsDialog", "CountDown -- " + count);
                            TextView textView = confirmButton;
                            if (textView != null) {
                                textView.setText(activity.getString(R.string.map_util_dialog_local_nav, new Object[]{String.valueOf(count)}));
                            }
                            return;
                        }
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        return;
                    }
                    cancel();
                }

                @Override
                public void onFinish() {
                    Dialog shownDialog = dialog;
                    if (shownDialog == null) {
                        return;
                    }
                    // Stops onFinish from dismissing or notifying again when a button already
                    // closed the dialog.
                    if (!shownDialog.isShowing()) {
                        AppLog.logMapSetting("InTripTipsDialog", "CountDown -return - dialog isNotShowing ");
                        return;
                    }
                    Dialog dialog2 = dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    // The automatic choice fires onDismiss and records "local_google", the same as
                    // tapping the local button.
                    if (confirmListener != null) {
                        confirmListener.onDismiss();
                    }
                    TrackLogger.record("trip", "local_google", false);
                }
            };
            // The first tick is posted to the main looper rather than run inline. When this runs
            // on the main thread, that tick comes after show() below and finds the dialog showing.
            countDownTask.start();
            if (orderStage == 1) {
                subTitle.setText(R.string.map_util_dialog_content_redirect);
            } else {
                subTitle.setText(activity.getString(R.string.map_util_dialog_content_just_now, new Object[]{TimeFormatter.getAppName(activity)}));
            }
            if ("com.waze".equals(pkName)) {
                navigateButton.setText(R.string.map_util_navigate_to_waze);
            } else {
                navigateButton.setText(R.string.map_util_navigate_to_google);
            }
            navigateButton.setOnClickListener(v -> onTripNavigateClick(listener, pkName, dialog, v));
            confirmButton.setOnClickListener(v -> onTripLocalClick(listener, dialog, v));
            image.setOnClickListener(v -> onTripCloseClick(dialog, listener, pkName, v));
            // Back press and outside touch are both enabled below and cancel the dialog, reaching
            // onTripDialogCancel; the buttons dismiss it instead.
            dialog.setOnCancelListener(dialogInterface -> onTripDialogCancel(listener, countDownTask, pkName, dialogInterface));
            dialog.setContentView(rootView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return true;
        } else {
            AppLog.logMapSetting("InTripTipsDialog", "默认导航不是Google或者waze");
            if (listener != null) {
                listener.onConfirm();
            }
            return false;
        }
    }
}
