/*
 * Decodes common push messages and dispatches them by numeric type. parse decodes the protobuf
 * payload and logs it. It then sends six types only to the payment log when the serving toggle
 * applies to the current order. Types 22, 60 and 300 are handled inline: config refresh, a text
 * dialog or notification, and toast plus speech. Type 100 is dropped, and the rest go to a handler
 * looked up by type. The handler registry is filled once, when the class loads, from
 * service-located handlers.
 */
package app.net.multicloud;

import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.util.ViewTextUtils;
import com.squareup.wire.Wire;

import app.bridge.ConfigFetcher;
import app.core.log.DriverLogger;
import app.push2.MessageHandler;
import app.services.ServiceLocator;
import app.toggle2.ServingToggleManager;
import app.tts2.Tts;
import app.ui.util.ToastUtil;
import driver.support.ActivityStateChecker;
import pay.LogProxy;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageParser {

    /**
     * Keyed by each handler's key(); a later handler with the same key replaces the earlier one,
     * because SparseArray.put overwrites.
     */
    private static SparseArray<app.push2.MessageHandler> parsers = new SparseArray<>();

    static {
        for (app.push2.MessageHandler parser : ServiceLocator.load(app.push2.MessageHandler.class)) {
            if (parser == null) {
                continue;
            }
            parsers.put(parser.key(), parser);
        }
    }

    /**
     * A missing tts_priority reads as 0 through optInt and so maps to MANUAL. Any code outside
     * 0..4 maps to INVALID.
     */
    private static Priority priorityOf(int priority) {
        switch (priority) {
            case 0:
                return Priority.MANUAL;
            case 1:
                return Priority.NAVI;
            case 3:
                return Priority.ORDER;
            case 2:
                return Priority.PUSH_MSG;
            case 4:
                return Priority.PUSH_MSG_HP;
            default:
                return Priority.INVALID;
        }
    }

    public static void parse(byte[] bytes) {
        CommonMsgReq commonMsgReq;
        try {
            // A payload that fails to decode is dropped after its stack trace is printed.
            commonMsgReq = new Wire().parseFrom(bytes, CommonMsgReq.class);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Wire.get substitutes the given default when the field is absent, so msg is the empty
        // string rather than null for a message without text.
        final int type = Wire.get(commonMsgReq.recommond_type, CommonMsgReq.DEFAULT_RECOMMOND_TYPE).intValue();
        final String msg = Wire.get(commonMsgReq.recommond_msg, "");

        // Diagnose tracking skips these five types; every type still gets the tagged log below.
        if (type != 230 && type != 300 && type != 626 && type != 322 && type != 232) {
            DriverLogger.getInstance().trackDiagnose(String.format(Locale.getDefault(), "type=%d,msg=%s", type, msg));
        }

        DriverLogger.getInstance().logWithTag("DiDiProtobufParser", String.format(Locale.getDefault(), "type=%d,msg=%s", type, msg));
        // For these six types, when the serving toggle is enabled for the current order, the
        // message goes only to the log proxy and nothing else handles it.
        if (type == 54 || type == 55 || type == 321 || type == 13
                || type == 35 || type == 310) {
            if (msg != null) {
                if (ServingToggleManager.getInstance().isEnabledForCurrentOrder()) {
                    LogProxy.getInstance().logCode(type, msg);
                    return;
                }
            }
        }
        switch (type) {
            case 22:
                new ConfigFetcher().request(null);
                break;
            case 60:
                showTextDialog(msg);
                break;
            // Type 100 is consumed with no action, so a registered handler keyed 100 is never
            // called.
            case 100:
                break;
            default:
                // Type 300 is tested before the registry lookup, so it goes to TTS handling even
                // if a handler is registered for 300.
                if (type == 300) {
                    handleTtsMsg(msg);
                } else {
                    MessageHandler parser = parsers.get(type);
                    if (parser != null) {
                        parser.handle(msg);
                    }
                }
                break;
        }
    }

    /**
     * In the foreground, shows the JSON "text" field in a non-cancelable dialog on the top
     * activity. In the background, posts it as a system notification. Blank text shows nothing
     * either way.
     */
    private static void showTextDialog(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            final String info = json.optString("text");
            Application app = DriverApplication.getInstance().getApplication();
            if (ActivityStateChecker.isAppForeground(app)) {
                final BaseRawActivity activity = BaseRawActivity.getTopActivity();
                // Even in the foreground, the message is silently dropped when there is no top
                // activity.
                if (activity == null || ViewTextUtils.isBlank(info)) {
                    return;
                }
                final CommonDialog.Builder builder = new CommonDialog.Builder(activity);
                String btnText = ViewTextUtils.getStringRes(2131823471);
                builder.setMessage(info).setConfirmText(btnText).setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming is the only way out, since the dialog cannot be cancelled.
                        builder.dismiss();
                    }
                }).setCancelable(false).show();

            } else {
                if (!ViewTextUtils.isBlank(info)) {
                    com.didiglobal.driver.core.support.util.NotificationHelper.getInstance().sendMessage(info);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and nothing is shown.
            DriverLogger.getInstance().logWithDefaultTag("parse not pay msg err : " + e.getMessage());
        }
    }

    /**
     * optString turns missing "text" or "tts" fields into empty strings. The toast and the speech
     * are therefore independent, and each runs only when its field is present.
     */
    private static void handleTtsMsg(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            String info = json.optString("text");
            String tts = json.optString("tts");
            final int priority = json.optInt("tts_priority");
            Priority ttsPriority = priorityOf(priority);
            DriverLogger.getInstance().logTagged("TTS", "push handle tts=" + tts + " tts_priority=" + priority);
            if (!TextUtils.isEmpty(info)) {
                ToastUtil.showMessage(info);
            }

            if (!TextUtils.isEmpty(tts)) {
                Tts.speakWithPriority(tts, ttsPriority);
            }
        } catch (JSONException e) {
            DriverLogger.getInstance().logWithDefaultTag("parse push tts msg err : " + e.getMessage());
        }
    }
}
