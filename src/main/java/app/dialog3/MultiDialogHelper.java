/*
 * Shows a once-per-order prompt that offers to continue in Waze or Google Maps or to stay in the
 * app. The dialog is held in a static field shared by the click handlers and dismissDialog.
 * showSaveDialog checks the per-order gate, replaces any earlier dialog, shows the new one and
 * sends a show event. Each button tells a VisibilityListener the choice, dismisses the dialog and
 * sends a click event. savedOnce and lastOrderId carry the gate across calls.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.device.DensityUtil;
import app.ui2.VisibilityListener;

import com.didi.map.common.TrackEvent;
import com.didi.map.widget.MyBottomSheetDialog;

import app.support.AppLog;
import session.DriverSession;
import map.nav.NavStateHolder;

public class MultiDialogHelper {
    private static Dialog dialog;
    public static boolean savedOnce;
    private static String lastOrderId = "";

    /**
     * Bottom mode returns a MyBottomSheetDialog given 208 dp converted to pixels for this
     * activity; otherwise it returns a plain IoUtils dialog.
     */
    public static Dialog createDialog(Activity activity, boolean showInBottom) {
        if (showInBottom) {
            return new MyBottomSheetDialog(activity, DensityUtil.dpToPx(208, activity));
        }
        return new IoUtils(activity);
    }

    public static boolean showSaveDialog(boolean first, @NonNull Activity activity, String pkName, @NonNull final VisibilityListener listener) {
        // The dialog is skipped only when first is true, a dialog was already recorded, and the
        // stored order id equals the current one. For example, with lastOrderId "A" a current "A"
        // skips, while a current "B" shows and stores "B". Calls with first false always pass and
        // never update the gate.
        if (!first || !savedOnce || !TextUtils.equals(lastOrderId, NavStateHolder.getInstance().getValue())) {
            if ("com.waze".equals(pkName) || "com.google.android.apps.maps".equals(pkName)) {
                // Dismisses any earlier dialog before replacing the static reference.
                dismissDialog();
                dialog = createDialog(activity, false);
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_navisave_dialog, (ViewGroup) null);
                TextView tv = (TextView) view.findViewById(R.id.tv_navigate_title);
                if ("com.waze".equals(pkName)) {
                    tv.setText(R.string.map_util_navigate_to_waze_to_save);
                } else {
                    tv.setText(R.string.map_util_navigate_to_google_to_save);
                }
                tv.setOnClickListener(v -> onNavigateClick(listener, v));
                view.findViewById(R.id.tv_local).setOnClickListener(v -> onStayClick(listener, v));
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                if (first) {
                    savedOnce = true;
                    lastOrderId = NavStateHolder.getInstance().getValue();
                }
                trackSaveShow();
                return true;
            }
            AppLog.logMapSetting("multiDialog", "默认导航不是Google或者waze");
            return false;
        }
        AppLog.logMapSetting("multiDialog", "首次拦截当前订单已经弹过");
        return false;
    }

    /**
     * The navigate button maps to onShow and the stay button to onHide. Both dismiss through the
     * static dialog field.
     */
    private static void onNavigateClick(VisibilityListener listener, View v) {
        listener.onShow();
        dialog.dismiss();
        trackSaveButton(false);
    }

    private static void onStayClick(VisibilityListener listener, View v) {
        listener.onHide();
        dialog.dismiss();
        trackSaveButton(true);
    }

    /**
     * is_stay_inner is sent as 0 for the stay button and 1 for navigate. Any exception while
     * building or sending the event is printed and swallowed, so tracking cannot break the click.
     */
    private static void trackSaveButton(boolean isStay) {
        try {
            TrackEvent.of("map_navi_save_pop_button_ck").put("driver_id", DriverSession.getInstance().getDriverId()).put("order_id", NavStateHolder.getInstance().getValue()).put("is_stay_inner", isStay ? 0 : 1).send();
            AppLog.logMapSetting("multiDialog, map_navi_save_pop_button_ck, driver_id = " + DriverSession.getInstance().getDriverId() + ", order_id = " + NavStateHolder.getInstance().getValue() + ", is_stay_inner = " + (isStay ? 0 : 1));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static void trackSaveShow() {
        try {
            TrackEvent.of("map_navi_save_pop_sw").put("driver_id", DriverSession.getInstance().getDriverId()).put("order_id", NavStateHolder.getInstance().getValue()).send();
            AppLog.logMapSetting("multiDialog, map_navi_save_pop_sw, driver_id = " + DriverSession.getInstance().getDriverId() + ", order_id = " + NavStateHolder.getInstance().getValue());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void dismissDialog() {
        Dialog dialog2 = dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
            dialog = null;
        }
    }
}
