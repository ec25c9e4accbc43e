package push;

import android.content.Context;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.concurrent.BackgroundExecutor;
import log.Logging;

/**
 * The push SDK's requests to the push server, whose address is the setting push_server_url:
 * the device's registration ({@code /register}), the receipt of a push ({@code /report}) and the
 * app's own frames for the connection's servers ({@code /send}, from PushSender). Each
 * is a JSON POST sent off the main thread with the signed-in driver that PushCenter's provider
 * gives; a failure is logged, not retried.
 */
public final class PushRpc {

    private PushRpc() {
    }

    public static void register(Context context, PushSetParams params) {
        JSONObject body = new JSONObject();
        try {
            body.put("channel_id", params.channelId);
            body.put("version_name", params.versionName);
            body.put("imei", params.imei);
            body.put("city_id", params.cityId);
            body.put("model", params.model);
            body.put("gms_token", params.gmsToken);
            body.put("hms_token", params.hmsToken);
            body.put("lat", params.latitude);
            body.put("lng", params.longitude);
            body.put("device_token", params.deviceToken);
            body.put("first_launch_time", params.firstLaunchTime);
            body.put("privacy_allowed", params.privacyAllowed);
            body.put("privacy_allowed_time", params.privacyAllowedTime);
            body.put("collector_url", params.collectorUrl);
            Map<String, Object> track = params.getTrackParams();
            if (track != null) {
                body.put("track", new JSONObject(track));
            }
        } catch (JSONException e) {
            Logging.log(1, "push register: " + e);
            return;
        }
        send(context, "/register", body);
    }

    public static void reportPush(Context context, ReportSetParams params) {
        JSONObject body = new JSONObject();
        try {
            body.put("push_id", params.pushId);
            body.put("channel_id", params.channelId);
            body.put("type", params.type);
            body.put("extra", params.extra);
        } catch (JSONException e) {
            Logging.log(1, "push report: " + e);
            return;
        }
        send(context, "/report", body);
    }

    static void sendFrame(Context context, int msgType, BigInteger msgId, byte[] body) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg_type", msgType);
            json.put("msg_id", msgId.toString());
            json.put("body", Base64.encodeToString(body, Base64.NO_WRAP));
        } catch (JSONException e) {
            Logging.log(1, "push send: " + e);
            return;
        }
        send(context, "/send", json);
    }

    private static void send(Context context, final String path, final JSONObject body) {
        final String base = context.getString(com.didiglobal.driver.R.string.push_server_url);
        UserParams user = PushCenter.getInstance().getUserParams();
        if (user != null) {
            try {
                body.put("phone", user.phone);
                body.put("token", user.token);
                body.put("uid", user.uid);
            } catch (JSONException ignored) {
                // the values are strings; put cannot fail for them
            }
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                post(base + path, body);
            }
        });
    }

    private static void post(String url, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            Logging.log(code == HttpURLConnection.HTTP_OK ? 0 : 1, "push " + url + ": " + code);
        } catch (IOException e) {
            Logging.log(1, "push " + url + ": " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
