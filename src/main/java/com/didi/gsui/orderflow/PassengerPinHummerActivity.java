/*
 * Hosts a Hummer page for checking a PIN and gives it two native bridge calls. One checks a PIN
 * against an order code. The other logs the outcome and, for result 1 or 2, returns the PIN, the
 * result and the attempt count to the caller before closing.
 */
package com.didi.gsui.orderflow;

import android.content.Intent;
import android.os.Bundle;

import com.didiglobal.driver.core.sdk.hummer.AbsGDHmActivity;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.hummer.load.Invokable;

import pay.PairCheckProxy;

import java.util.HashMap;

/**
 * Type: Activity
 * Description: PIN 匹配验证页, hummer实现
 */
public class PassengerPinHummerActivity extends AbsGDHmActivity {

    @Override
    protected void initContent() {
        registerBridgeHandler("isMatchPin", new Invokable() {
            @Override
            public Object call(Object... objects) {
                // The script passes the order code first and the typed PIN second; both are cast
                // to String.
                String orderCode = (String) objects[0];
                String inputPin = (String) objects[1];
                return PairCheckProxy.getInstance().matches(orderCode, inputPin);
            }
        });

        registerBridgeHandler("processInputPinResult", new Invokable() {
            @Override
            public Object call(Object... objects) {
                String pin = (String) objects[0];
                // The numbers come in from the script as Double and intValue cuts off any
                // fraction, so 2.0 becomes 2.
                int verifyResult = ((Double) objects[1]).intValue();
                int inputTimes = ((Double) objects[2]).intValue();

                HashMap<String, Object> params = new HashMap<>();
                params.put("result", verifyResult);
                params.put("input_times", inputTimes);
                params.put("from", "native");
                OmegaSDKAdapter.trackEvent("tech_ibt_pin_input_and_verify_typ", params);

                // Only results 1 and 2 send data back and close the page; any other result is only
                // tracked, and the page stays open for another try.
                if (verifyResult == 1
                        || verifyResult == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("params_pin", pin);
                    intent.putExtra("params_pin_verify_result", verifyResult);
                    intent.putExtra("params_input_times", inputTimes);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
