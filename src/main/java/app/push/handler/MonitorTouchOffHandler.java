/*
 * Handles push type 173 only while a current order exists, turning the payload into a
 * DriverMonitorModel. When the app is in the foreground, the model goes to in-app receivers by
 * local broadcast. In the background a floating window is tried first; if it is not shown, a
 * notification carrying the model is posted and its view tracked. The raw content is logged after
 * any successfully parsed payload.
 */
package app.push.handler;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.comp.velvebex.model.DriverMonitorModel;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.didiglobal.driver.core.support.util.NotificationHelper;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.driverfloatingwindows.customview.BTN_OPER_TYPE;
import com.didiglobal.driverfloatingwindows.customview.TipsEventListener;
import com.google.gson.Gson;

import app.order3.OrderCache;
import app.proxy2.DriverUiProxy;
import floatwindow.DriverFloatViewManager;
import app.core.log.DriverLogger;

import config.ConfigManager;
import app.floating.AppStateUtil;
import driver.support.ActivityStateChecker;

import floatwindow2.FloatWindowConfig;

import registry.AutoRegistered;

import app.push2.MessageHandler;

/**
 * 安防消息推送主动触发型类
 */
@AutoRegistered
public class MonitorTouchOffHandler implements MessageHandler {

    /**
     * 有当前订单且配置开启时以悬浮窗提示，返回是否展示成功
     */
    private boolean showFloatingWindow(DriverMonitorModel model) {
        // Checked again here, apart from handle, so the window is skipped when the float window
        // setting is off or no order is current.
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if(!ConfigManager.getInstance().isFloatWindowEnabled() || null == orderInfo) {
            return false;
        }
        return AppStateUtil.getInstance().showFloatingView(getCircleFloatWindowConfig(model));
    }

    /**
     * Builds the floating window config. The duration is show_time seconds times 1000, so
     * show_time 5 gives 5000 ms.
     */
    private FloatWindowConfig getCircleFloatWindowConfig(DriverMonitorModel model) {
        Context context = BaseApplication.getApplication();
        FloatWindowConfig.FloatWindowBuilder builder = new FloatWindowConfig.FloatWindowBuilder()
                .setLogo(BitmapFactory.decodeResource(context.getResources(), 2131233112))
                .setForegroundImage(BitmapFactory.decodeResource(context.getResources(), 2131232573))
                .setMode(FloatWindowConfig.MODE_MAX)
                .setBackgroundColorRes(2131100275)
                .setDurationMs(1000 * model.show_time);
        // level 2 gives a bubble with a title, two button texts and a click listener under
        // category 10005; any other level shows only text_bubble under category 10004.
        if(model.level == 2) {
            builder.setSubtitle(model.pop_title)
                    .setCategory(10005)
                    .setGravity(3)
                    .setSubText(model.pop_button_no)
                    .setButtonText(model.pop_button_yes)
                    .setContentColor(2131101980)
                    .setBgDrawableRes(2131231361)
                    .setIconRes(2131231362)
                    .setButtonColorRes(2131100276)
                    .setView(new TipsEventListener() {
                        @Override
                        public void onAction(int operationType, int elapsedTime) {
                        }

                        @Override
                        public void onButtonClick(BTN_OPER_TYPE btn_oper_type) {
                            // 1、 隐藏气泡
                            // 2、 弹出应用内确认框，拉起页面
                            if (btn_oper_type == BTN_OPER_TYPE.FIRST_OPER) {
                                FragmentActivity activity = BaseRawActivity.getTopActivity();
                                if (activity != null) {
                                    DialogFragment dialogFragment = DriverUiProxy.getInstance().getDialogFragment();
                                    if (dialogFragment != null) {
                                        dialogFragment.show(activity.getSupportFragmentManager(), "SfToolkitDialog");
                                    }
                                }
                                DriverFloatViewManager.getInstance(BaseApplication.getApplication()).startLauncherActivity();
                            }
                            // Runs for every button, so any click hides the bubble.
                            DriverFloatViewManager.getInstance(BaseApplication.getApplication()).hideCustomView2();
                        }
                    });
        } else {
            builder.setSubtitle(model.text_bubble).setCategory(10004);
        }
        return builder.build();
    }

    @Override
    public void handle(String content) {

        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();

        // Without a current order or content, the push is dropped and not even logged.
        if(null == orderInfo || null == content) {
            return;
        }

        Gson gs = GsonProvider.getGson();
        DriverMonitorModel monitorModel = gs.fromJson(content, DriverMonitorModel.class);
        // A null parse result also returns before logging.
        if (monitorModel == null) {
            return;
        }
        final Application application = DriverApplication.getInstance().getApplication();
        // Foreground delivery uses only the local broadcast, with no floating window, notification
        // or tracking.
        if(ActivityStateChecker.isAppForeground(application)) {   //应用在前台,发送应用内广播
            Intent intent = new Intent("action_monitor_touch_off");
            intent.putExtra("key_monitor_touch_off", monitorModel);
            LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplication()).sendBroadcast(intent);
        } else if(!showFloatingWindow(monitorModel)) {
            Bundle bd = new Bundle();
            // putSerializable requires DriverMonitorModel to be Serializable; the notification
            // opens /main/homePageActivity with this bundle.
            bd.putSerializable("key_monitor_touch_off", monitorModel);
            NotificationHelper.getInstance().sendMessageWithData(monitorModel.text, Uri.parse("/main/homePageActivity"), bd);

            // Tracking happens only on the notification path and is tied to the current order read
            // at the start.
            OmegaUtil.trackAppPushMessageViewWithOrder(monitorModel.push_id, orderInfo);
        }

        DriverLogger.getInstance().logWithDefaultTag(content);
    }

    @Override
    public int key() {
        return 173;
    }
}
