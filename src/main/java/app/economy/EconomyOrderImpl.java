/*
 * Handles economy-order push messages (key 230) whose content is JSON for EconomyInfoModel. handle
 * parses the model and, in some cases, lifts a braced title out of the content. Only when the
 * banner flag is "1" does it re-serialise the model and route it by app state. In the foreground,
 * dispatchInApp either posts an EconomyOrderEvent on the default EventBus or broadcasts the JSON
 * locally and speaks it. In the background, the content is spoken and a floating tip is tried,
 * with a system notification as the fallback. The red-dot preference is then set from the
 * red-point flag, whatever the banner flag was.
 */
package app.economy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import driver.support.ActivityStateChecker;
import registry.AutoRegistered;
import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.app.SceneInfo2;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.model.EconomyInfoModel;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.NotificationHelper;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.driverfloatingwindows.customview.BTN_OPER_TYPE;
import com.didiglobal.driverfloatingwindows.customview.TipsEventListener;
import com.google.gson.Gson;

import floatwindow2.FloatWindowConfig;
import floatwindow.DriverFloatViewManager;
import app.core.log.DriverLogger;
import app.push2.MessageHandler;
import app.router.RouterFacade;
import app.tracking.TrackerProxy;
import app.tts2.Tts;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@AutoRegistered
public class EconomyOrderImpl implements MessageHandler {

    @Override
    public int key() {
        return 230;
    }

    @Override
    public void handle(String content) {
        DriverLogger.getInstance().debugMessage("EconomyOrderImpl receive msg : " + content);
        if (content != null) {
            EconomyInfoModel model = new Gson().fromJson(content, EconomyInfoModel.class);
            // Title extraction runs only when no tracker is running, the title is blank and
            // content exists. Example: content "{Bonus} Go now" matches "{Bonus}", giving title
            // "Bonus" and content " Go now"; the leading space stays because only the braced text
            // is removed, and only the first braced part is taken.
            if (!TrackerProxy.getInstance().isRunning() && ViewTextUtils.isBlank(model.title)&& model.content!=null) {
                // a "{title}" part of the content becomes the title
                Pattern pattern = Pattern.compile("\\{([^}]*)\\}");
                Matcher matcher = pattern.matcher(model.content);
                if(matcher.find()){
                    String title = matcher.group();
                    model.title = title.replace("{","").replace("}","");
                    model.content = model.content.replace(title,"");
                }
            }
            if ("1".equals(model.isShowBanner)) {
                // The model is serialised again so the extracted title and trimmed content reach
                // dispatchInApp and showFloatingTips, which each parse their own copy of this
                // JSON.
                String newContent = new Gson().toJson(model);
                if (ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication())){
                    dispatchInApp(newContent);

                }else {
                    // Speech comes first and depends only on the TTS switch in speak, not on
                    // whether the tip or notification is shown afterwards.
                    speak(model.content);

                    // A false result from showCustomTips means the tip was not shown, so a
                    // notification is sent with the content, the url as a Uri when it is not
                    // blank, and source_trip_picker 2; the tip's own button uses 4 for the same
                    // key.
                    if (!showFloatingTips(newContent)) {
                        Uri uri = null;
                        if (!ViewTextUtils.isBlank(model.url)) {
                            uri = Uri.parse(model.url);
                        }

                        Bundle data = new Bundle();
                        data.putInt("source_trip_picker", 2);
                        NotificationHelper.getInstance().sendMessageWithData(model.content, uri, data);
                    }
                }
            }
            // Runs for every parsed message, outside the banner check, so a message without a
            // banner still turns the red dot on or off.
            ImConfigPreferences.getInstance().setRightViewRedDot("1".equals(model.isShowRedPoint));
        }
    }

    private void dispatchInApp(String message) {
        EconomyInfoModel model = new Gson().fromJson(message, EconomyInfoModel.class);
        // While the tracker runs, subscribers of EconomyOrderEvent get the parsed model, and no
        // broadcast, tracking or speech happens.
        if (TrackerProxy.getInstance().isRunning()){
            EventBus.getDefault().post(new EconomyOrderEvent(model));
            return;
        }

        // Otherwise the message is dropped unless the current scene object is a
        // SceneInfo2.ReloadEvent.
        Object sceneInfo = BaseApplication.getViewModel().getCurrentScene();
        if (!(sceneInfo instanceof SceneInfo2.ReloadEvent)){
            return;
        }

        // The local broadcast carries the full JSON under msg_economy_order, so only receivers in
        // this process registered for msg_action_announce get it.
        Intent intent = new Intent();
        intent.setAction("msg_action_announce");
        intent.putExtra("msg_economy_order",message);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(intent);

        EventTracker2.trackWithinSpecialMessageArrive("", model.content, "economy");
        speak(model.content);
    }

    private void speak(String content) {
        // Speech needs both the TTS preference enabled and non-blank text; if either check fails,
        // the method returns silently.
        boolean isTtsSpeakBroadcastSwitchOpen = ImConfigPreferences.getInstance().isTtsEnabled();
        if (!isTtsSpeakBroadcastSwitchOpen) {
            return;
        }

        if (ViewTextUtils.isBlank(content)) {
            return;
        }

        Tts.speakPush(content);
    }


    private boolean showFloatingTips(String message) {

        EconomyInfoModel model = new Gson().fromJson(message, EconomyInfoModel.class);
        // The tip shows the content as subtitle and the title as button text for 10000 ms; model
        // is captured so the button can route to model.url.
        FloatWindowConfig floatWindowConfig = new FloatWindowConfig.FloatWindowBuilder().setSubtitle(model.content)
                .setGravity(1).setButtonText(model.title).setMode(FloatWindowConfig.MODE_MAX).setBackgroundColorRes(2131099711).setCategory(10010).setDurationMs(10000)
                .setView(new TipsEventListener() {

                    @Override
                    public void onAction(int operationType, int elapsedTime) {
                    }

                    @Override
                    public void onButtonClick(BTN_OPER_TYPE type) {
                        // Order on press: start the launcher activity, then open model.url with
                        // source_trip_picker 4, then hide the custom view.
                        Bundle data = new Bundle();
                        data.putInt("source_trip_picker", 4);
                        DriverFloatViewManager.getInstance(DriverApplication.getInstance().getApplicationContext()).startLauncherActivity();
                        RouterFacade.getRouter(model.url).putExtras(data).start();
                        DriverFloatViewManager.getInstance(DriverApplication.getInstance().getApplicationContext()).hideCustomView2();
                    }
                }).build();


        return DriverFloatViewManager.getInstance(DriverApplication.getInstance().getApplicationContext()).showCustomTips(floatWindowConfig);
    }

    /**
     * Carries the parsed model to EventBus subscribers while the tracker is running; the final
     * field fixes the reference once posted.
     */
    public static class EconomyOrderEvent {
        public final EconomyInfoModel model;

        public EconomyOrderEvent(EconomyInfoModel model) {
            this.model = model;
        }
    }
}
