package dialog;

import android.app.Activity;
import android.content.Context;

import com.didiglobal.driver.R;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.order.phoneprotect.OrderPhoneHelper;

/**
 * Dialogs about an order's passenger.
 */
public final class OrderDialogHelper {

    private OrderDialogHelper() {
    }

    /**
     * Asks, under {@code title}, whether to call the order's passenger at the number that the
     * order's number protection gives; calling hands the order to the phone chooser. Nothing shows
     * for an order without a phone, or without an activity to show on.
     */
    public static void showCallDialog(Context context, NOrderInfo order, String title) {
        if (!(context instanceof Activity) || order == null || !order.hasPhone()) {
            return;
        }
        Activity activity = (Activity) context;
        new ConfirmDialog(activity).configure(title, OrderPhoneHelper.getProtectPhone(order),
                activity.getString(R.string.order_call_dialog_call), activity.getString(R.string.common_dialog_cancel),
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(ConfirmDialog confirmDialog) {
                        confirmDialog.dismiss();
                        OrderPhoneHelper.getInstance().showPhoneChooser(activity, OrderPhoneHelper.buildNumProtectParams(order));
                    }

                    @Override
                    public void onCancel(ConfirmDialog confirmDialog) {
                        confirmDialog.dismiss();
                    }
                });
    }
}
