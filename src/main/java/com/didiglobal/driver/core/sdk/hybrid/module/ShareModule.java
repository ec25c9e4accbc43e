/*
 * Forwards H5 share requests to the ShareManager singleton. SMS and the messaging-app share read
 * their fields here and run only when the host activity is a FragmentActivity, while the other
 * channels pass the raw JSON and a channel tag. No handler replies through its callback.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import androidx.fragment.app.FragmentActivity;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.hybrid.AbstractHybridModule;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import org.json.JSONObject;

import u70.ShareManager;

public class ShareModule extends AbstractHybridModule {

    public ShareModule(HybridContainer hybrid) {
        super(hybrid);
    }

    @JsBridgeMethod({"shareSMS", "shareMessage"})
    public void shareToSms(JSONObject json, JsCallback call) {
        if (null == json) {
            return;
        }

        // optString gives "" for a missing field, so a share with no phone or content still goes
        // ahead.
        String phone = json.optString("phone");
        String content = json.optString("content");

        if (getActivity() instanceof FragmentActivity) {
            ShareManager.getInstance().shareToSms((FragmentActivity) getActivity(), phone, content);
        }
    }

    @JsBridgeMethod("shareWeixinAppmsg")
    public void shareToWechat(JSONObject json, JsCallback call) {
        if (null == json) {
            return;
        }

        String title = json.optString("title", "");
        String describe = json.optString("descript", "");
        String url = json.optString("url", "");
        String bannerUrl = json.optString("imageUrl", "");
        // The isFriendCircle flag only selects the channel tag: "shareWXMOMENTS" when true,
        // "shareWX" otherwise or when absent.
        boolean isCircle = json.optBoolean("isFriendCircle", false);

        if (getActivity() instanceof FragmentActivity) {
            ShareManager.getInstance()
                    .shareToWechat((FragmentActivity) getActivity(), title, describe, url, bannerUrl,
                            isCircle ? "shareWXMOMENTS" : "shareWX");
        }
    }

    @JsBridgeMethod("shareEmail")
    public void shareToEmail(JSONObject json, JsCallback call) {
        // The JSON is handed over as-is, including null, since these handlers do no null check of
        // their own.
        ShareManager.getInstance().share(getActivity(), json, "shareEmail");
    }

    @JsBridgeMethod("shareFacebook")
    public void shareToFacebook(JSONObject json, JsCallback call) {
        ShareManager.getInstance().share(getActivity(), json, "shareFacebook");
    }

    @JsBridgeMethod("shareLine")
    public void shareToLine(JSONObject json, JsCallback call) {
        ShareManager.getInstance().share(getActivity(), json, "shareLine");
    }

    @JsBridgeMethod("shareTwitter")
    public void shareToTwitter(JSONObject json, JsCallback call) {
        ShareManager.getInstance().share(getActivity(), json, "shareTwitter");
    }

    @JsBridgeMethod("shareVK")
    public void shareToVK(JSONObject json, JsCallback call) {
        ShareManager.getInstance().share(getActivity(), json, "shareVK");
    }

    @JsBridgeMethod("shareWhatsApp")
    public void shareToWhatsapp(JSONObject json, JsCallback call) {
        ShareManager.getInstance().share(getActivity(), json, "shareWhatsApp");
    }
}
