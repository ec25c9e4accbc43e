/*
 * Serves calls from a Flutter-side bridge by overriding DefaultCalraTroApi hooks with native app
 * state. It toggles the floating assistant, clears a settings red dot, signs the driver out, and
 * answers batched queries for preferences, localized strings and session fields. The query methods
 * use the context held from construction, and each builds a new map per call, keyed by the
 * requested names. The assistant flag is read and written through AppStateUtil and is kept in step
 * with overlay permission.
 */
package com.didiglobal.driver.dvmbridge;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import app.driver.proxy.LoginFacade;
import app.driver.proxy.UserSession;
import app.floating.AppStateUtil;
import app.flutter.bridge.DefaultCalraTroApi;
import app.proxy2.FeatureFlagProxy;
import floatwindow.DriverFloatViewManager;
import melbeza.DriverPreferences;
import app.fcm.RedDotRefreshEvent;

import com.didi.flutter.nacho.Nacho;
import com.didi.sdk.util.ToastHelper;
import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.foundation.util.DebugUtil;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.util.OmegaUtil;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DvmBridgeMethodHandler extends DefaultCalraTroApi {

    /**
     * Used for string lookup, debug detection and resource queries; DvmBridgePluginFactory passes
     * the application context.
     */
    private final Context context;

    public DvmBridgeMethodHandler(Context context) {
        this.context = context;
    }

    @Override
    public void sendAction(String method, Map arguments, MethodChannel.Result result) {
        // With overlay permission, enabling or disabling shows a toast, stores the flag and tracks
        // the change. Without permission, enabling only opens the permission dialog on the top
        // activity, and disabling does nothing.
        if ("preference_enableAssistant".equals(method) || "preference_disableAssistant".equals(method)) {
            boolean enabled = "preference_enableAssistant".equals(method);
            if (AppStateUtil.hasOverlayPermission()) {
                int displayMsg = enabled ? 2131823640 : 2131823639;
                ToastHelper.showToast(BaseApplication.getApplication(), context.getString(displayMsg));
                AppStateUtil.getInstance().setFloatingEnabled(enabled);
                OmegaUtil.trackMapSettingSuccessWindow(enabled);
            } else if (enabled) {
                AppStateUtil.getInstance().showOverlayPermissionDialog(Nacho.getInstance().getTopActivity(), null);
            }
        } else if ("preference_itemClicked".equals(method)) {
            // Only a "navigation" type marks the settings guide as shown and posts a red-dot
            // refresh event; other types are ignored.
            Object type = arguments.get("type");
            if ("navigation".equals(type)) {
                DriverPreferences.getInstance2().markDriverSettingGuideShown();
                EventBus.getDefault().post(new RedDotRefreshEvent());
            }
        }
        // Every method name, including unknown ones and the permission-dialog case, is answered
        // with true.
        result.success(true);
    }

    @Override
    public void signOutAndPopToHome() {
        DriverInfoPreferences.getInstance().clearDriverInfo();
        Bundle bundle = new Bundle();
        bundle.putString("login_out_reason", "userActiveSignOff");
        LoginFacade.getInstance().onSaveState(bundle);
        // Only the topmost activity is finished, and only when one exists.
        Activity topActivity = Nacho.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.finish();
        }
    }

    @Override
    public Map<String, Object> getRequestInfo(List<String> data) {
        Map<String, Object> preferMaps = new HashMap<>();
        for (int index = 0; index < data.size(); index++) {
            String prefer = data.get(index);
            if (prefer.equals("preference_showAssistant")) {
                preferMaps.put(prefer, DriverFloatViewManager.isFloatSupported());
            } else if (prefer.equals("app_isDebug")) {
                preferMaps.put(prefer, DebugUtil.isDebug(context));
            } else if (prefer.equals("preference_floatWindowPermissionGranted")) {
                boolean granted = AppStateUtil.hasOverlayPermission();
                preferMaps.put(prefer, granted);
            } else if (prefer.equals("preference_isShowEmergencyHelp")) {
                //紧急救援 开关
                preferMaps.put(prefer, !FeatureFlagProxy.getInstance().isSupported());
            } else if (prefer.equals("preference_AssistantEnabled")) {
                boolean enable = AppStateUtil.getInstance().isFloatingEnabled();
                // A stored enabled flag is reset when overlay permission is gone, so this query
                // has a side effect: a stored true without permission writes false and reports
                // false.
                if (enable && !AppStateUtil.hasOverlayPermission()) {
                    AppStateUtil.getInstance().setFloatingEnabled(false);
                    enable = false;
                }
                preferMaps.put(prefer, enable);
            }
        }
        return preferMaps;
    }

    @Override
    public Map<String, String> getLocalizedStrings(List<String> keys) {
        Map<String, String> resourceInfo = new HashMap<String, String>();
        Resources resources = context.getResources();
        String appPkgName = context.getPackageName(); //获得应用程序包名
        for (int index = 0; index < keys.size(); index++) {
            String key = keys.get(index);
            // getIdentifier returns 0 for an unknown name, and then the key itself is returned;
            // for example, ["no_such_key"] gives {no_such_key=no_such_key}.
            int resID = resources.getIdentifier(key, "string", appPkgName);
            resourceInfo.put(key, resID == 0 ? key : resources.getString(resID));
        }
        return resourceInfo;
    }

    @Override
    public Map getUserInfo() {
        Map account = new HashMap<>();
        account.put("phone", UserSession.getInstance().getPhone());
        account.put("ticket", UserSession.getInstance().getTicket());
        account.put("lang", LanguageManager.getInstance().getLanguageOrDefault());
        account.put("token", UserSession.getInstance().getToken());
        account.put("uid", UserSession.getInstance().getUserId());
        return account;
    }
}
