/*
 * Checks that the order named by an intent's "params_oid" extra can be found, and shows a blocking
 * error dialog when it cannot. One static dialog reference is shared by all calls:
 * validateOrderIntent and showErrorDialog dismiss any earlier dialog first, and the leave button
 * clears it before recreating the activity.
 */
package app.serving.flutter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.util.ServingOmegaUtil;
import com.didiglobal.driver.R;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.popup.GlobalDialog;
import com.didiglobal.ui.popup.GlobalDialogAction;

import java.util.HashMap;

import app.context.TrackerProvider;
import app.order3.OrderCache;
import app.order3.OrderObserver;

/**
 * 订单有效性校验，校验失败时弹窗提示。
 */
public class ServingOrderValidator {

    /**
     * Static, so it keeps the dialog, and the activity it was built with, until dismissDialog
     * clears it.
     */
    private static GlobalDialog dialog;

    /**
     * 订单有效性校验
     * 1.获取不到当前订单信息，或者订单id不一致，则尝试从OrderCache根据id获取
     * 2.两种获取方式都为空，则进行返回处理
     *
     * @return true 为校验通过 false 为校验失败
     */
    public static boolean validateOrderIntent(FragmentActivity activity, Intent intent) {
        //为空 直接返回
        if (intent == null || intent.getExtras() == null) {
            // A missing intent or extras fails validation without dismissing an earlier dialog or
            // showing a new one.
            return false;
        }
        dismissDialog();

        String mOid = intent.getStringExtra("params_oid");
        OrderObserver orderInfo = findOrderInfo(mOid);
        if (orderInfo == null) {
            HashMap<String, Object> map = new HashMap<>(1);
            map.put("check_oid", mOid);
            TrackerProvider.byName("flutter_serving").reportEventWithParams("进入Flutter行程中被订单不存在校验拦截", "ServingOrderErrorManager校验失败弹窗，不进入行程中", map);
            showErrorDialog(activity);
            return false;
        }
        return true;
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private static OrderObserver findOrderInfo(String orderId) {
        NOrderInfo nOrderInfo = OrderCache.getInstance().getCurrentOrder();
        // The current order is used when it exists and the requested id is blank or equal to its
        // mOrderId; otherwise the cache is asked by id. For example, with current order "A", id
        // "B" looks up "B", while a blank id returns "A".
        if (nOrderInfo == null || (!ViewTextUtils.isBlank(orderId) && !orderId.equals(nOrderInfo.mOrderId))) {
            // 当前订单不存在或id不一致时，按id从缓存获取
            return OrderCache.getInstance().getOrder(orderId);
        }
        return nOrderInfo;
    }

    private static void showErrorDialog(FragmentActivity activity) {
        ServingOmegaUtil.trackOrderServingClientCreateFailed();

        dismissDialog();

        // The tracking event above is sent even when the activity is finishing or destroyed and no
        // dialog is shown.
        if (!isActivityAlive(activity)) {
            return;
        }

        dialog = new GlobalDialog(activity);
        dialog.setTitle(ViewTextUtils.getStringFromContext(activity, R.string.one_trip_flutter_module_title));
        // Not cancelable, so the leave button is the only way to close the dialog.
        dialog.setCancelable(false);
        GlobalDialogAction positive = new GlobalDialogAction(ViewTextUtils.getStringFromContext(activity, R.string.one_trip_flutter_module_btn_leave), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemUtil2.isFastClick()) {
                    return;
                }
                ServingOrderValidator.dismissDialog();
                if (isActivityAlive(activity)) {
                    try {
                        // If recreate throws, the activity is finished instead, so the screen is
                        // still left.
                        activity.recreate();
                    } catch (Exception e) {
                        activity.finish();
                    }
                }
            }
        });

        dialog.setActions(positive);

        dialog.show();
    }


    private static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()
                || activity.isDestroyed()) {
            return false;
        }
        return true;
    }

}
