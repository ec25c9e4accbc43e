/*
 * Declares the payment component's operations, registered under the alias comp_unipay: SDK
 * initialisation, launching the wallet, credit-card and payment screens with a JsCallback, and
 * relaying activity results.
 */
package unipay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.alias.Alias;

import app.jsbridge2.JsCallback;

import org.json.JSONObject;

@Alias(alias = "comp_unipay")
public interface UniPayApi {
    void startWalletActivity(Activity activity);

    void gotoCreditCardActivity(Activity activity, JSONObject sign, JsCallback jsCallback);

    void startUniPayActivity(Activity activity, JSONObject originDea, JsCallback jsCallback);

    void initSDK(Application application);

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
