/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the collector
 * that runs one business's collection with its guide controller. v() starts it: the controller
 * becomes the SDK's business listener (so a second start is refused while it runs), and the guide
 * config is fetched from the controller's address (q) with its request (n) as JSON; the answer's
 * data.result, read as the controller's type (o), becomes its guide config, and the collection's
 * camera collector (CameraDetectController) starts at the first card, which opens its page. A
 * failed fetch or an answer with another code ends the collection with that error.
 */
package com.didi.safety.onesdk.business;

import android.content.Context;

import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.SdkError;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.thread.ThreadManager;
import detect2.OneSdkManager;

public class g_2<C extends c_2<?, ?>> {

    private final Context context;
    private final OneSdkParam param;
    private final C controller;

    public g_2(Context context, OneSdkParam param, C controller) {
        this.context = context;
        this.param = param;
        this.controller = controller;
    }

    /** Starts the collection. */
    public void v() {
        OneSdkManager.setBusinessListener(controller);
        final String address = controller.q();
        final String body = new Gson().toJson(controller.n());
        ThreadManager.getIoExecutor().execute(() -> {
            String answer = null;
            try {
                answer = post(address, body);
            } catch (Exception e) {
                answer = null;
            }
            final String result = answer;
            ThreadManager.getMainHandler().post(() -> onConfig(result));
        });
    }

    private void onConfig(String answer) {
        if (answer == null) {
            controller.J(SdkError.NETWORK_ERROR, null);
            return;
        }
        try {
            JSONObject data = new JSONObject(answer).optJSONObject("data");
            if (data == null) {
                controller.J(SdkError.INVALID_RESPONSE, null);
                return;
            }
            int code = data.optInt("code");
            if (code != SdkError.SUCCESS.code) {
                controller.J(new SdkError(code, data.optString("message")), null);
                return;
            }
            JSONObject result = data.optJSONObject("result");
            if (result == null) {
                controller.J(SdkError.INVALID_RESPONSE, null);
                return;
            }
            setConfig((c_2<?, ?>) controller, result.toString());
        } catch (Exception e) {
            controller.J(SdkError.INVALID_RESPONSE, null);
            return;
        }
        new CameraDetectController(context, controller).start(0);
    }

    private static <R> void setConfig(c_2<?, R> controller, String json) {
        controller.y(new Gson().fromJson(json, controller.o()));
    }

    private static String post(String address, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
