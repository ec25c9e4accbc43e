/*
 * Receives login-related calls from the web page through the JS bridge and hands their JSON fields
 * to native login, push and speech components. codeVerifySuccess stores phone, token and uid and
 * then registers for push. registSuccess packs the same kind of fields into a Bundle for
 * LoginFacade.onRestoreState. exitLogin logs out before speaking an optional prompt. None of the
 * three methods answers the page through its JsCallback, and the module keeps no state of its own.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.os.Bundle;

import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.driver.core.sdk.login.DriverLoginHelper;
import com.didiglobal.driver.core.support.manager.FcmManager;

import app.driver.proxy.LoginFacade;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import app.core.log.DriverLogger;

import org.json.JSONObject;

import app.tts2.Tts;

/**
 * 控制登录的Module
 */
public class LoginModule extends AbstractHybridModule {
    public LoginModule(com.didi.onehybrid.container.HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    /**
     * 登录验证通过
     */
    @JsBridgeMethod("codeVerifySuccess")
    public void codeVerifySuccess(JSONObject jsonObject, JsCallback callbackFunction) {
        DriverLogger.getInstance().logWithDefaultTag(" Web -->JavascriptBridge = codeVerifySuccess");
        DriverLogger.getInstance().debugMessage(" Web -->JavascriptBridge = codeVerifySuccess");
        if (jsonObject == null) {
            return;
        }

        // Missing keys become empty strings, so a partial payload still reaches
        // saveLoginPreferences; the stored phone is taken from global_phone.
        String token = jsonObject.optString("token", "");
        String uid = jsonObject.optString("uid", "");
        String phone = jsonObject.optString("global_phone", "");
        DriverLoginHelper.getInstance().saveLoginPreferences(phone, token, uid);
        // Push registration runs in the same call, only after the credentials have been saved.
        FcmManager.getInstance().registerWithServer();
    }

    /**
     * 注册登录成功
     */
    @JsBridgeMethod("registSuccess")
    public void registSuccess(JSONObject jsonObject, JsCallback callbackFunction) {
        DriverLogger.getInstance().logWithDefaultTag(" Web -->JavascriptBridge = registSuccess");
        DriverLogger.getInstance().debugMessage(" Web -->JavascriptBridge = registSuccess");
        if (jsonObject == null) {
            return;
        }

        String phone = jsonObject.optString("phone", "");
        String token = jsonObject.optString("token", "");
        String uid = jsonObject.optString("uid", "");
        String globalPhone = jsonObject.optString("global_phone", "");
        // A payload without a role yields -1, which is passed through unchanged in extra_role.
        int role = jsonObject.optInt("role", -1);

        Bundle data = new Bundle();
        data.putString("extra_token", token);
        data.putString("extra_uid", uid);
        data.putString("extra_global_phone", globalPhone);
        data.putInt("extra_role", role);
        LoginFacade.getInstance().onRestoreState(data);
    }


    /**
     * 退出登录
     */
    @JsBridgeMethod("exitLogin")
    public void signOut(JSONObject jsonObject, JsCallback callbackFunction) {
        //退出登录
        Bundle data = new Bundle();
        data.putString("login_out_reason", "kickOffbyWeb");
        // Logout runs first, whether or not a payload was sent; only the spoken prompt needs the
        // JSON.
        LoginFacade.getInstance().logout(data);
        //播放提示语
        if (jsonObject != null) {
            // optString yields an empty string when tts is absent, and that string is still handed
            // to the speech queue at ORDER priority.
            String tts = jsonObject.optString("tts");
            Tts.speakWithPriority(tts, Priority.ORDER);
        }
        DriverLogger.getInstance().logWithDefaultTag(" Web -->JavascriptBridge = exitLogin");
        DriverLogger.getInstance().debugMessage(" Web -->JavascriptBridge = exitLogin");
    }


}
