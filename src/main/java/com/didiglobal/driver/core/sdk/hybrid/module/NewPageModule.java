/*
 * Opens new pages for the web view and relays data they return back to the JS that opened them.
 * openNewPage either routes to the home activity or stores its JsCallback in mCallbackFunction and
 * opens a web view. onHandleCallback later reads a JSON string from the "data" extra of an Intent
 * and passes its entries to that stored callback. openNewPage must therefore run first for any
 * returned data to reach the page.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.api.hybrid.HybridTag;
import com.didiglobal.driver.core.support.util.WebUtils;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import privacy.PrivacyLauncher;

import app.router.RouterFacade;

/**
 * 新开页面的module
 */
@HybridTag("newPageModule")
public class NewPageModule extends AbstractHybridModule {

    /**
     * Callback from the most recent openNewPage call that opened a web view; each such call
     * replaces it, and it is not cleared after use.
     */
    private JsCallback mCallbackFunction;

    public NewPageModule(com.didi.onehybrid.container.HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    public void onHandleCallback(Intent data) {
        if (mCallbackFunction == null || data == null) {
            return;
        }
        // Nothing is sent when no callback is stored, when the Intent is null, or when the extra
        // is missing or empty.
        String dataStr = data.getStringExtra("data");
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(dataStr);
            JSONObject result = new JSONObject();
            // Each top-level key is copied into a fresh object, so {"a":1,"b":[2]} reaches the
            // page with the same keys and values; a failure on one key is printed and the
            // remaining keys still copy.
            for (Iterator<String> iterator = jsonObject.keys();
                    iterator.hasNext(); ) {
                String key = iterator.next();
                try {
                    result.put(key, jsonObject.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mCallbackFunction.callback(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 新开页面, 新开的页面返回数据时通过onHandleCallback回调当前页面的js
     *
     * @param jsonObject 通过参数来确定需要打开的页面
     */
    @JsBridgeMethod("openNewPage")
    public void openNewPage(JSONObject jsonObject, final JsCallback callbackFunction) {
        if (jsonObject == null || jsonObject.length() <= 0) {
            return;
        }
        String url = jsonObject.optString("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int fleetHome = jsonObject.optInt("back_to_fleethome", 0);
        // A back_to_fleethome of 1 routes to the home activity with tab_index (default 0) and
        // returns before the callback is stored, so this path never answers the page.
        if (fleetHome == 1) {
            int tabIndex = jsonObject.optInt("tab_index", 0);
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_TAB_INDEX", tabIndex);
            RouterFacade.getRouter("/main/homePageActivity").putExtras(bundle)
                    .start();
            return;
        }
        mCallbackFunction = callbackFunction;
        int needPublicParam = jsonObject.optInt("need_public_param", 0);
        // A need_public_param of 1 selects the three-argument openWebView; any other value selects
        // the eight-argument form with an empty string and nulls. Both forms pass true where
        // PageModule.openPage passes false.
        if (needPublicParam == 1) {
            WebUtils.openWebView(getActivity(), url, true);
        } else {
            WebUtils.openWebView(getActivity(), "", url, null, null, null, true, false);
        }
    }


    @JsBridgeMethod("openPrivacyPage")
    public void openPrivacyPage(JSONObject jsonObject, JsCallback callbackFunction) {
        PrivacyLauncher.open(getActivity());
    }

    @JsBridgeMethod("openSettingPage")
    public void openSettingPage(JSONObject jsonObject, JsCallback callbackFunction) {
        RouterFacade.getRouter("unidriver://fleet/Setting").start();
    }

}
