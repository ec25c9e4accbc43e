/*
 * Drives the container's share entrance from the web page. initEntrance parses the arguments into
 * a ShareModel, keeps it, and hands it to the container. showEntrance works only after a model
 * with channel models has been stored, so initEntrance must run first. hideEntrance and
 * shareSlideUp do not check the model. shareSlideUp passes whatever is stored, including null,
 * along with the page's callback.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.api.share.ShareModel;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import org.json.JSONObject;

public class EntranceModule extends AbstractHybridModule {

    private ShareModel mShareModel;

    public EntranceModule(HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    @JsBridgeMethod(value = "initEntrance")
    public void initEntrance(JSONObject dataFromJS, JsCallback callback) {
        if (dataFromJS == null) {
            return;
        }

        mShareModel = ShareModel.fromJsonObject(dataFromJS);
        getHybridContainer().setShareModel(mShareModel);
        if (callback != null) {
            // Replies with an empty object as an acknowledgement. A null callback is skipped.
            callback.callback(new JSONObject());
        }
    }

    @JsBridgeMethod(value = "showEntrance")
    public void showEntrance(JSONObject dataFromJS, JsCallback callback) {
        if (!isShareModelValid()) {
            return;
        }

        getHybridContainer().showShareEntrance();
    }


    private boolean isShareModelValid() {
        return mShareModel != null && mShareModel.channelModels != null;
    }

    @JsBridgeMethod(value = "hideEntrance")
    public void hideEntrance(JSONObject dataFromJS, JsCallback callback) {
        getHybridContainer().hideShareEntrance();
    }

    @JsBridgeMethod(value = {"shareSlideUp", "invokeEntrance"})
    public void shareSlideUp(JSONObject dataFromJS, JsCallback callback) {
        getHybridContainer().showShareSlideUp(mShareModel, callback);
    }

}
