/*
 * Runs the script-driven bill page and, when the page asks to collect payment, turns its fee data
 * into a finish-order request. The page calls two bridge handlers. "finishPage" resets the
 * parent's serving view model. "requestPay" stores the order id, fees, limit and currency in
 * fields and looks the order up in OrderCache. It then either finishes at once or opens the
 * passenger PIN page, whose result returns through onActivityResultImpl with request code 0 and
 * also ends in startFinishOrder. startFinishOrder and openPinPage read the fields that requestPay
 * set, so requestPay must run before either of them.
 */
package com.didi.gsui.orderflow.orderrunning.orderbillv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel;
import com.didi.gsui.orderflow.PassengerPinHummerActivity;
import com.didi.gsui.orderflow.common.FinishOrderWrapper;
import com.didi.gsui.orderflow.orderrunning.ordertravel.viewcontroller.orderwrapper.CarpoolFinishOrderWrapper;
import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.driver.R;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.sdk.hummer.GDHmFragment;
import com.didiglobal.driver.core.support.manager.LocalizationManager;
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver;
import com.didiglobal.driver.core.ui.dialog.common.DialogController;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.sdk.hummer.GHmNavPage;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

import app.analysis.CommonReporter;
import app.hummer.load.Invokable;
import experiment.ExperimentManager;
import app.core.log.DriverLogger;
import app.order3.OrderCache;

public class OrderBillHummerFragment extends GDHmFragment {

    /**
     * 默认值，表示没有账单限额
     */
    public static final Double DEFAULT_FEE = -999.0;
    /**
     * Created on the first non-carpool finish and reused on later attempts, such as a retry after
     * the PIN page.
     */
    private FinishOrderWrapper finishOrderWrapper = null;
    /**
     * Stays 0 until the PIN page returns. A value of 1 with a non-empty PIN lets a later
     * requestPay finish without reopening the page, and a value of 2 sets the wrong-PIN notice.
     */
    private int pinVerifyResult = 0;
    private String passengerPin = "";
    String orderId = "";
    String carFee = "";
    /**
     * Each entry is read for string values under "fee_key" and "fee_value".
     */
    ArrayList<LinkedTreeMap<String, Object>> feeList = null;
    /**
     * Keeps its previous value when the limit string from the page cannot be parsed.
     */
    Double feeLimit = DEFAULT_FEE;
    String currencySymbol = ""; // 显示金额用的货币符号
    /**
     * The sum of every fee-list value plus the car fee, shown as the amount on the PIN page.
     */
    Double totalFee;
    NOrderInfo orderInfo;
    /**
     * Copied from the cached order; a value of 1 becomes true under the offline-pay key in the
     * finish extras.
     */
    int offlinePay;
    /**
     * 校验账单限额
     *
     * @param currentTotalFee 车费
     * @return true 满足限额 false 低于限额
     */
    private Boolean checkFeeLimit(Double currentTotalFee) {
        // Example: a limit of -999 or -1 returns true without building any dialog.
        if(feeLimit.equals(DEFAULT_FEE) || feeLimit < 0) {  // 没有限额
            return true;
        }

        // Example: a fee of 8.0 against a limit of 10.0 builds a dialog that names the currency
        // symbol and the formatted limit, then returns false so the caller stops. A fee equal to
        // the limit passes.
        if (currentTotalFee.compareTo(feeLimit) < 0) {
            new DialogDriver.Builder(getContext())
                    .setContent(requireActivity().getApplicationContext().getString(R.string.gs_bill_fee_limit,
                            currencySymbol
                                    + LocalizationManager.Companion.getInstance().formatWithDefaultPrecision(feeLimit)))
                    .setFirstButtonText(requireActivity().getApplicationContext().getString(R.string.GRider_Sure))
                    .setListener(new DialogDriver.DialogListener() {
                        @Override
                        public void onNeutralClick(DialogController controller, View dialogView) {
                            super.onNeutralClick(controller, dialogView);
                            // The dialog is not cancelable, so this single button is what closes
                            // it.
                            controller.close();
                        }
                    }).create().setCancelable(false);
            return false;
        }

        return true;
    }

    private void notifyServingFinished() {
        // Returns quietly when there is no parent fragment or the parent has no host, because the
        // view model below is looked up through the parent.
        if (getParentFragment() == null || requireParentFragment().getHost() == null) {
            return;
        }

        // The view model is scoped to the parent fragment, so this is the same instance the parent
        // uses.
        OrderServingViewModel orderServingViewModel = ViewModelProviders.of(requireParentFragment()).get(OrderServingViewModel.class);
        orderServingViewModel.restoreState();
    }

    /**
     * 打印日志
     */
    private void logRequestPay() {
        DriverLogger.getInstance().logWithDefaultTag(">>>>logRequestPay>>>>");
    }

    /**
     * Adds each "fee_value" and then the separate fee once. Example: values "2.5" and "1.0" with
     * fee "10" give 13.5. An empty list returns just the parsed fee. Each value is cast to String,
     * so the page must send strings.
     */
    private Double sumFees(ArrayList<LinkedTreeMap<String, Object>> list, String fee) {
        Double sum = 0d;

        int size = list.size();
        for (int i = 0; i < size; i++) {
            Double temp = LocalizationManager.Companion.getInstance().parseDouble((String) list.get(i).get("fee_value"));
            sum += temp;
        }

        sum += LocalizationManager.Companion.getInstance().parseDouble(fee);
        return sum;
    }

    /**
     * Requires both a host and the added state before requestPay touches getActivity().
     */
    private Boolean isHostAdded() {
        if (getHost() == null) {
            return false;
        }
        return isAdded();
    }

    private void registerHummerCallbacks() {
        registerBridgeHandler("finishPage", new Invokable() {
            @Override
            public Object call(Object... args) {
                // The work is posted to the handler rather than run inside the bridge call.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyServingFinished();
                    }
                });
                return null;
            }
        });

        registerBridgeHandler("requestPay", new Invokable() {
            @Override
            public Object call(Object... objects) {
                // The argument order is fixed: 0 is the order id, 1 the car fee string, 2 the fee
                // list, 3 the limit string and 4 the currency symbol.
                orderId = (String)objects[0];
                carFee = (String)objects[1];
                feeList = (ArrayList<LinkedTreeMap<String, Object>>)objects[2];

                try {
                    feeLimit = Double.parseDouble((String)objects[3]);
                } catch(Exception e) {}

                currencySymbol = (String)objects[4];
                orderInfo = OrderCache.getInstance().getOrder(orderId);
                // Computed before the order lookup, so totalFee is set even when the order is not
                // found.
                totalFee = sumFees(feeList, carFee);
                // For an order id missing from the cache, nothing is reported and no finish or PIN
                // page follows.
                if(orderInfo != null) {
                    offlinePay = orderInfo.mIsOfflinePay;
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("from", "native");
                    params.put("eventId", "hummer_bill_page_finish_order");
                    CommonReporter.getInstance().reportEvent("hummer_page", orderId, params);

                    logRequestPay();

                    // There are three cases. If the order has no passenger PIN and the fragment is
                    // attached, it sets the closed notice and finishes. If an earlier PIN result
                    // was 1 with a PIN, it finishes again using empty extras. Otherwise it reports
                    // the event and asks for the PIN.
                    if (TextUtils.isEmpty(orderInfo.mPassengerPin) && isHostAdded()) {
                        orderInfo.mPassengerPinStatusNotice =  getActivity().getString(R.string.GRider_order_done_passenger_has_closed);
                        startFinishOrder(new Bundle());
                    } else if (pinVerifyResult == 1 && !TextUtils.isEmpty(passengerPin)) {
                        startFinishOrder(new Bundle());
                    } else {
                        HashMap<String,Object> webViewParams = new HashMap<>();
                        webViewParams.put("eventId", "hummer_bill_has_pin_page");
                        CommonReporter.getInstance().reportEvent("hummer_page", orderId, webViewParams);

                        // The PIN entered on this page comes back through onActivityResultImpl.
                        openPinPage("hummer://order_bill_and_pin/pin");
                    }
                }


                return null;
            }
        });
    }

    /**
     * 校验限额后发起结束订单。
     */
    private void startFinishOrder(Bundle extras) {
        // This local value comes from the car fee alone and shadows the totalFee field, which also
        // includes the fee list. The limit check uses this local value.
        Double totalFee = LocalizationManager.Companion.getInstance().parseDouble(carFee);

        if(!checkFeeLimit(totalFee)) {
            return;
        }

        // Stored through Double.toString, so a car fee of "12" becomes "12.0".
        extras.putString("car_fee", totalFee.toString());

        // Each fee is stored under its own "fee_key", so a repeated key keeps the last value.
        // Values are parsed and restringified, so "3" becomes "3.0".
        for (int i = 0; i < feeList.size(); i++) {
            // 可获取到key和value
            String key = (String)feeList.get(i).get("fee_key");
            // 注意：值一律为string类型
            Double value = LocalizationManager.Companion.getInstance().parseDouble((String) feeList.get(i).get("fee_value"));
            extras.putString(key, value.toString());
        }
        // 是否是线下支付刷卡支付
        extras.putBoolean("extra_data_order_offline_pay_key", offlinePay == 1);

        // If the order is missing, the extras built above are dropped.
        if (null == orderInfo) {
            return;
        }
        // The carpool path builds a new wrapper each time and does not use the extras at all.
        if (orderInfo.isCarPool()) {
            CarpoolFinishOrderWrapper carpoolFinishOrderWrapper =
                    new CarpoolFinishOrderWrapper((RawActivity) requireActivity(), orderInfo);
            carpoolFinishOrderWrapper.startFinishFlow(null);
        } else {
            if (finishOrderWrapper == null) {
                finishOrderWrapper =
                        new FinishOrderWrapper((RawActivity) requireActivity(), orderInfo);
            }
            finishOrderWrapper.finishOrder(extras);
        }
    }

    @Override
    public boolean onActivityResultImpl(int requestCode, int resultCode, Intent data) {
        // The superclass runs first, and its result is returned whatever happens below.
        boolean result = super.onActivityResultImpl(requestCode, resultCode, data);
        // requestCode 和打开时的一样
        if (resultCode == Activity.RESULT_OK && data != null
                && requestCode == 0) {
            passengerPin = data.getStringExtra("params_pin");
            pinVerifyResult = data.getIntExtra("params_pin_verify_result",
                                               0);
            // When the experiment is on, the entered PIN overwrites the cached order's PIN, which
            // changes the empty-PIN check on the next requestPay.
            if (ExperimentManager.getToggle("global_driver_local_input_pin_replace_api_pin").isAllow()) {
                if (null != orderInfo) {
                    orderInfo.mPassengerPin = passengerPin;
                }
            }
            // A result of 2 only sets the wrong-PIN notice. The finish attempt below still runs,
            // with status 2 in the bundle.
            if (2 == pinVerifyResult && null != orderInfo) {
                orderInfo.mPassengerPinStatusNotice = BaseApplication.getApplication().getString(
                    R.string.GRider_passengerPinWrongTip);
            }
            Bundle bundle = new Bundle();
            bundle.putString("passenger_pin", passengerPin);
            bundle.putInt("passenger_pin_status",
                          pinVerifyResult);

            startFinishOrder(bundle);
        }

        return result;
    }

    @Nullable
    @Override
    protected View onCreateViewImpl(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateViewImpl(inflater, container, savedInstanceState);
        // The handlers are registered after the superclass has created the view, each time a view
        // is created.
        registerHummerCallbacks();
        return v;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Makes the window resize for the soft keyboard instead of leaving it covering the page.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // 打开乘客PIN输入页面
    void openPinPage(String url) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the requestPay branch where orderInfo is non-null calls this method, so orderInfo
        // is set here. totalFee includes the fee list.
        params.put("params_amount", LocalizationManager.Companion.getInstance().formatWithDefaultPrecision(totalFee));
        params.put("params_currency_symbol", currencySymbol);
        params.put("params_encrypt_pin", orderInfo.mPassengerPin);
        params.put("params_oid", orderInfo.mOrderId);
        params.put("params_input_times", 0);
        Intent i = new Intent(requireActivity().getApplicationContext(), PassengerPinHummerActivity.class);
        i.putExtra("KEY_PAGE_DATA", new GHmNavPage(url, params));
        startActivityForResult(i, 0);
    }
}
