/*
 * Operations a hybrid web container offers on top of HybridContainer: loading URLs, sending events
 * and results to page scripts, sharing, setting the title and right menu, handling back presses,
 * file choosing, and closing or reloading the page.
 */
package com.didiglobal.api.hybrid;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.share.ShareModel;

import app.jsbridge2.JsCallback;

import org.json.JSONObject;

public interface HybridView extends HybridContainer {
    void loadUrl2(final String url);

    void sendJsEvent(final JSONObject jsonObject);

    void notifyJs(String str, int jobid, String str2);

    void setBackPressedListener(final BackPressedListener listener);

    void setShareModel(ShareModel shareModel);

    void share(ShareModel model, JsCallback jsCallback);

    void setPageTitle(String title);

    boolean isExternalUrl(String url);

    public interface BackPressedListener {
        void onBackPressed();
    }

    void setRightMenuText(String text);

    /**
     * Supplies the FileChooserHandler that forwards the page's file-input requests to its
     * ChooserLauncher.
     */
    FileChooserHandler getFileChooser();

    void callJsFunction(final JSONObject jsonObject, JsCallback jsCallback);

    void closePage();

    void reloadPage();

    void setHybridParams(JSONObject jsonObject);

    void showShareEntrance();
}
