/*
 * Lets an H5 page take the driver offline or online through VoiceFacade. closeCarRequest, when
 * online, shows a confirm dialog whose texts come from the page; confirming goes offline and
 * replies statCode 0, cancelling replies 1, and an already offline driver gets 0 at once.
 * driverOut, when offline, listens for the next state change and calls goOnline, replying status 0
 * or -1; an already online driver gets status 1.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import app.driver.proxy.VoiceApi;
import app.driver.proxy.VoiceFacade;

import java.util.HashMap;

import org.json.JSONObject;

import app.mapdialog.DialogCallback;

public class RequestModule extends AbstractHybridModule {
    public RequestModule(HybridContainer hybrid) {
        super(hybrid);
    }

    @JsBridgeMethod("closeCarRequest")
    public void endOff(JSONObject data, final JsCallback callback) {
        VoiceFacade facade = VoiceFacade.getInstance();
        if (facade.isOnline()) {
            // When online but given null data, no dialog is shown and the page gets no reply.
            if (null == data) {
                return;
            }

            final CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setContent(data.optString("content"))
                    .setConfirmText(data.optString("okButtonContent"))
                    .setCancelButtonText(data.optString("cancelButtonContent"))
                    .setCallback(new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            builder.dismiss();
                            VoiceFacade.getInstance().goOffline();
                            sendStatCode(0, callback);
                        }

                        @Override
                        public void cancel() {
                            builder.dismiss();
                            builder.dismiss();
                            sendStatCode(1, callback);
                        }
                    }).show();
        } else {
            sendStatCode(0, callback);
        }

    }

    /**
     * Reply shape is {"statCode": code}.
     */
    private void sendStatCode(int code, JsCallback callback) {
        HashMap<String, Object> mc = new HashMap<>();
        mc.put("statCode", code);
        callback.callback(new JSONObject(mc));
    }

    @JsBridgeMethod("driverOut")
    public void startOff(JSONObject object, final JsCallback callback) {
        VoiceFacade facade = VoiceFacade.getInstance();
        if (!facade.isOnline()) {
            // The listener removes itself on its first pause or mute change, so at most one reply
            // is sent; a pause change removes it without replying.
            VoiceApi.Listener listener = new VoiceApi.Listener() {
                @Override
                public void onPauseChanged(boolean pause) {
                    VoiceFacade.getInstance().removeListener(this);
                }

                @Override
                public void onMuteChanged(boolean mute) {
                    VoiceFacade.getInstance().removeListener(this);
                    // A true mute flag is reported as status 0, false as -1.
                    if (mute) {
                        //开启呼单成功
                        callBackToJsForDriverOut(0, callback);
                    } else {
                        //开启呼单失败
                        callBackToJsForDriverOut(-1, callback);
                    }

                }
            };
            VoiceFacade.getInstance().addListener(listener);
            VoiceFacade.getInstance().goOnline();
        } else {
            callBackToJsForDriverOut(1, callback);
        }
    }

    /**
     * Reply shape is {"status": status}.
     */
    private void callBackToJsForDriverOut(int status, JsCallback callback) {
        HashMap<String, Object> mc = new HashMap<>();
        mc.put("status", status);
        callback.callback(new JSONObject(mc));
    }
}
