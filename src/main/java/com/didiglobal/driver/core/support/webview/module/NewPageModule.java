/*
 * Lets a web page open a URL in a new web view and later receive data back. openNewPage stores the
 * page's callback and opens the URL. onHandleCallback reads JSON from the "data" extra of a result
 * Intent and answers the stored callback with a copy of that object.
 */
package com.didiglobal.driver.core.support.webview.module;

import android.content.Intent;
import android.text.TextUtils;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.api.hybrid.HybridTag;
import com.didiglobal.driver.core.support.util.WebUtils;

import app.jsbridge2.JsCallback;
import app.jsbridge2.JsBridgeMethod;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@HybridTag(value = "newPageModule")
public class NewPageModule extends AbstractHybridModule {
    private JsCallback mCallbackFunction;

    public NewPageModule(HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    @JsBridgeMethod("openNewPage")
    public void openNewPage(JSONObject jsonObject, JsCallback callbackFunction) {
        // An empty payload or a missing url returns without opening anything or calling back.
        if (jsonObject == null || jsonObject.length() <= 0){
            return ;
        }

        String url = jsonObject.optString("url");
        if (TextUtils.isEmpty(url)){
            return ;
        }
        // The callback is only stored here and answered later by onHandleCallback. A second
        // openNewPage replaces it.
        this.mCallbackFunction = callbackFunction;
        // A need_public_param of 1 uses the three-argument openWebView. Any other value, or no
        // value, uses the longer overload.
        if (jsonObject.optInt("need_public_param", 0) == 1){
            WebUtils.openWebView(getActivity(), url, true);
        } else {
            WebUtils.openWebView(getActivity(), "", url, null, null, null, true, false);
        }
    }

    public void onHandleCallback(Intent intent) {
        // No callback is made if no callback is stored, the intent is null, the "data" extra is
        // empty or missing, or the extra is not valid JSON.
        if (mCallbackFunction != null && intent != null){
            String data = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                try{
                    JSONObject dataObj = new JSONObject(data);
                    JSONObject newObj = new JSONObject();

                    // Keys are copied one at a time into a new object. A key that fails to copy is
                    // skipped, and the rest are still sent.
                    Iterator<String> iterator = dataObj.keys();
                    while(iterator.hasNext()){
                        String key = iterator.next();
                        try{
                            newObj.put(key, dataObj.opt(key));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mCallbackFunction.callback(newObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
