/*
 * Handles the order detail response for one order id: a response with errno 0 persists the travel
 * list and current order, then goes to onDetailReceived, while failures take a path chosen by the
 * constructor. Transport failures can be retried automatically after a delay up to maxRetries
 * times, then end in a toast or an error dialog. Error responses either raise a retry dialog up to
 * retryDialogLimit times or show a warning. Retries reuse this same instance, so its counters
 * carry across requests and are never reset.
 */
package order;

import android.view.View;

import com.didi.sdk.util.HandlerUtils;
import com.didi.sdk.util.ResourceUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.core.ui.dialog.common.DialogController;
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver;
import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.core.log.DriverLogger;
import app.driver.proxy.ActivityRouter;
import app.order.phoneprotect.DriverTracker;
import app.order3.OrderPersistence;
import app.order3.ServingOrderTracker;
import app.ui.util.ToastUtil;
import driver.support.ActivityStateChecker;
import driver.support.LoadingManager;
import app.order4.ArriveRequest;

public abstract class OrderDetailCallback<T> implements ResponseCallback<OrderDetailResponse> {

    private String orderId;

    private boolean showToastOnError;

    /**
     * A negative value disables automatic retries, since the incremented retryCount can never be
     * at or below it; with 2, the first two failures retry and the third reaches handleError.
     */
    private int maxRetries = -1;

    /**
     * Counts transport failures for this instance across all retries; it is only ever incremented.
     */
    private int retryCount = 0;

    private boolean retryDialogEnabled = false;

    /**
     * With the default 3, error responses raise retry dialogs while dialogShownCount is 0, 1 or 2,
     * and the fourth goes to the error dialog.
     */
    private int retryDialogLimit = 3;

    /**
     * Incremented only after the activity checks pass in showRetryDialog, so skipped dialogs do
     * not use up the limit.
     */
    private int dialogShownCount = 0;

    private String source;

    /**
     * Reached once automatic retries are used up; the loading indicator shown for a retry is
     * dismissed here or in onSuccess.
     */
    private void handleError(String errorMsg) {
        LoadingManager.getInstance().dismiss();
        if (showToastOnError) {
            showToast(errorMsg);
        } else {
            showErrorDialog();
        }

    }

    private void showToast(String msg) {
        // A blank or null message, such as when onFailure got no response, is replaced by the
        // default order detail error text.
        msg = ViewTextUtils.isBlank(msg) ? ResourceUtils.getString(DriverApplication.getInstance().getApplication(), R.string.order_detail_error_toast) : msg;
        ToastUtil.showAlert(msg);
    }

    public OrderDetailCallback(String orderId) {
        this.orderId = orderId;
    }

    public OrderDetailCallback(String orderId, boolean showToastOnError) {
        this.orderId = orderId;
        this.showToastOnError = showToastOnError;
    }

    /**
     * Leaves showToastOnError false, so once the retries are exhausted the error is shown as a
     * dialog rather than a toast.
     */
    public OrderDetailCallback(String orderId, int maxRetries) {
        this.orderId = orderId;
        this.maxRetries = maxRetries;
    }

    public OrderDetailCallback(String orderId, boolean enableRetry, int times) {
        this(orderId, enableRetry, times, null);
    }

    public OrderDetailCallback(String orderId, boolean enableRetry, int times, String source) {
        this.orderId = orderId;
        this.retryDialogEnabled = enableRetry;
        this.retryDialogLimit = times;
        this.source = source;
    }

    private void showRetryDialog(final OrderDetailResponse response) {
        // Without a current, non-finishing activity nothing is shown and only a diagnose log is
        // written; onDetailReceived is not called on this path.
        if (DriverApplication.getInstance().getCurrentActivity() == null) {
            DriverLogger.getInstance().reportDiagnose("DriverApplication.getInstance().getActivity() == null");
            return;
        }

        if (DriverApplication.getInstance().getCurrentActivity().isFinishing()) {
            DriverLogger.getInstance().reportDiagnose("Activity:" + DriverApplication.getInstance().getCurrentActivity().getClass().getName() + " is finishing");
            return;
        }

        dialogShownCount++;
        new DialogDriver.Builder(DriverApplication.getInstance().getCurrentActivity())
                .setTitle(ViewTextUtils.getStringRes(R.string.order_detail_timeout_title))
                .setThirdButtonText(ViewTextUtils.getStringRes(R.string.order_detail_load_failed))
                .setFirstButtonText(ViewTextUtils.getStringRes(R.string.common_dialog_left_button))
                .setSecondButtonText(ViewTextUtils.getStringRes(R.string.common_dialog_right_button))
                .setListener(new DialogDriver.DialogListener() {
                    @Override
                    public void onPositiveClick(DialogController controller, View v) {
                        if (controller != null) {
                            controller.close();
                        }
                        // Closes the dialog and delivers the failing response, possibly null, to
                        // onDetailReceived.
                        onDetailReceived(response);
                    }

                    @Override
                    public void onNeutralClick(DialogController controller, View v) {
                        if (controller.isShowing()) {
                            controller.close();
                        }
                        // Re-queries with this same callback, so the result returns through
                        // onSuccess or onFailure with dialogShownCount kept; the loading shown
                        // here is dismissed there.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                LoadingManager.getInstance().showForResource(DriverApplication.getInstance().getCurrentActivity(), false, 0);
                                new ArriveRequest().queryOrderDetailWithLambo(orderId, source, OrderDetailCallback.this);
                            }
                        });
                    }
                })
                .create()
                .setCancelable(false);
    }

    private void showErrorDialog() {
        // Skipped without any message when no top activity is available.
        if (ActivityRouter.getInstance().getTopActivity() == null) {
            return;
        }
        final CommonDialog.Builder builder = new CommonDialog.Builder(ActivityRouter.getInstance().getTopActivity());
        builder.setTitle(ResourceUtils.getString(DriverApplication.getInstance().getApplication(), R.string.order_detail_load_failed))
                .setConfirmText(ResourceUtils.getString(DriverApplication.getInstance().getApplication(), R.string.order_detail_timeout_confirm))
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                })
                .setCancelable(false)
                .show();

    }

    @Override
    public void onFailure(String reqTag, NBaseResponse nBaseResponse) {
        // The pre-increment means a retry is scheduled only while the count after this failure is
        // within maxRetries.
        if (++retryCount <= maxRetries) {
            // The delay is the value from ActivityStateChecker.randomInt scaled by 1000 before
            // posting.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ArriveRequest().queryOrderDetailWithLambo(orderId, source, OrderDetailCallback.this);
                }
            }, ActivityStateChecker.randomInt(6, 3) * 1000L);
        } else {
            handleError(nBaseResponse == null ? null : nBaseResponse.getErrmsg());
        }

        // Tracking runs on every failure, including those that schedule a retry; -2 is reported
        // when no response arrived.
        DriverTracker.trackGetOrderDetailFailed(orderId, nBaseResponse == null ? -2 : nBaseResponse.getErrno());
        DriverTracker.trackRouteListNull(4);
    }

    @Override
    public void onSuccess(String reqTag, OrderDetailResponse response) {
        LoadingManager.getInstance().dismiss();
        // Only a non-null response with errno 0 counts as success; the travel list is saved only
        // when non-empty and the current order only when present.
        if (response != null && response.getErrno() == 0) {
            if (CollectionUtils.isListNotEmpty(response.mTravelList)) {
                OrderPersistence.getInstance().saveTravelListAndCache(response.mTravelList);
                ServingOrderTracker.getInstance().logUpdateServingOrders(17, response.mTravelList);
            }
            if (response.mCurOrder != null) {
                OrderPersistence.getInstance().saveOrderAndCache(response.mCurOrder);
            }

            onDetailReceived(response);

        } else {
            // Error responses, including a null one, land here; every path but the retry dialog
            // calls onDetailReceived directly.
            if (retryDialogEnabled) {
                if (dialogShownCount < retryDialogLimit) {
                    showRetryDialog(response);
                } else {
                    showErrorDialog();
                    onDetailReceived(response);
                }
            } else {
                // A null response shows an empty warning and is tracked with -2, matching
                // onFailure.
                ToastUtil.showWarning(response == null ? "" : response.getErrmsg());
                DriverTracker.trackGetOrderDetailFailed(orderId, response == null ? -2 : response.getErrno());
                onDetailReceived(response);
            }
        }

    }

    public abstract void onDetailReceived(OrderDetailResponse response);
}
