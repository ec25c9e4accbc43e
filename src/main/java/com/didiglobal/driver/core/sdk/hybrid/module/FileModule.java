package com.didiglobal.driver.core.sdk.hybrid.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.hybrid.AbstractHybridModule;

import java.util.Collections;

import org.json.JSONObject;

import app.jsbridge2.JsCallback;

/**
 * Lets the page pick a file of the given type ("type", any by default); the answer is the picked
 * file's uri ({"uri"}). A pick that is cancelled answers nothing.
 */
public class FileModule extends AbstractHybridModule {
    private JsCallback fileCallback;

    public FileModule(HybridContainer container) {
        super(container);
    }

    public void chooseFile(JSONObject params, JsCallback callback) {
        fileCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(params.optString("type", "*/*"));
        getActivity().startActivityForResult(intent, 1000);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        final JsCallback callback = fileCallback;
        fileCallback = null;
        final Uri uri = data == null ? null : data.getData();
        if (requestCode != 1000 || resultCode != Activity.RESULT_OK || callback == null || uri == null) {
            return;
        }
        callback.callback(new JSONObject(Collections.singletonMap("uri", uri.toString())));
    }
}
