/*
 * Lets the web page change the hosting container's title bar, status bar, navigation bar, tab bar
 * and back handling through JS bridge calls. Most methods read a few JSON fields with defaults and
 * forward them, with an action string, to the container's update-UI handler. The back-key methods
 * install or clear a listener on the container, and interceptCloseButton and resetBack pass the
 * whole payload through. Only getStatusBarHeight and the back-key listener answer the page through
 * a JsCallback. A null payload makes most methods return without doing anything.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.api.hybrid.HybridView;
import com.didiglobal.driver.core.support.util.SystemUtils2;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改标题栏的Module
 */

public class NavModule extends AbstractHybridModule {
    public NavModule(com.didi.onehybrid.container.HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    /**
     * 修改标题栏右侧按钮文案
     */
    @JsBridgeMethod("addCornerButton")
    public void addCornerButton(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject != null) {
            // Absent fields arrive as empty strings; jsCallback is forwarded as a plain string for
            // the handler and is not invoked here.
            String btnName = jsonObject.optString("btnName");
            String jsCallback = jsonObject.optString("jsCallback");
            String btnTitleColor = jsonObject.optString("btnTitleColor");

            getHybridContainer().getUpdateUIHandler().updateUI(
                    "com.didiglobal.component.intent.action.SET_TITLE_BAR_RIGHT",
                    btnName,
                    jsCallback,
                    btnTitleColor);
        }
    }

    /**
     * 调整车队消息中心图标的透明度及动画时长
     */
    @JsBridgeMethod("adjustFleetMsgCenterView")
    public void adjustFleetMsgCenterView(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject == null) {
            return;
        }

        // Alpha defaults to 255, full opacity on Android's 0 to 255 scale, and animateDuration
        // defaults to 0.3, so an empty object keeps both icons fully visible.
        int topMsgIconAlpha = jsonObject.optInt("topMsgIconAlpha", 255);
        int mainMsgIconAlpha = jsonObject.optInt("mainMsgIconAlpha", 255);
        double animateDuration = jsonObject.optDouble("animateDuration", 0.3);

        getHybridContainer().getUpdateUIHandler().updateUI(
                "ACTION_ADJUST_FLEET_MSGCENTER_VIEW",
                topMsgIconAlpha,
                mainMsgIconAlpha,
                animateDuration);
    }

    /**
     * 获取状态栏高度
     */
    @JsBridgeMethod("getStatusBarHeight")
    public void getStatusBarHeight(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            // The height is read from SystemUtils2 at call time and returned as
            // {"statusBarHeight": n}; the input fields are ignored and only a non-null object is
            // required.
            result.put("statusBarHeight", SystemUtils2.getStatusBarHeight());
            callbackFunction.callback(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置沉浸式
     */
    @JsBridgeMethod("setImmerse")
    public void setImmerse(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject == null) {
            return;
        }

        // Flags arrive as integers and only 1 means true, so {"isImmerse":0} and {"isImmerse":2}
        // both turn immersion off, while an absent key counts as 1.
        boolean isImmersed = jsonObject.optInt("isImmerse", 1) == 1;
        boolean isStatusBarLight = jsonObject.optInt("isStatusBarLight", 1) == 1;

        getHybridContainer().getUpdateUIHandler().updateUI("UI_SET_IMMERSE",
                isImmersed, isStatusBarLight);
    }


    /**
     * 注册返回键拦截
     */
    @JsBridgeMethod("requestBackPressedControl")
    public void requestBackPressedControl(JSONObject jsonObject, final JsCallback callbackFunction) {
        // A new listener replaces any previous one, so only the latest callback receives back
        // presses; each press sends an empty JSON object, and the same callback can be answered
        // many times.
        getHybridContainer().setBackPressedListener(new HybridView.BackPressedListener() {
            @Override
            public void onBackPressed() {
                callbackFunction.callback(new JSONObject());
            }
        });
    }

    /**
     * 取消返回键拦截
     */
    @JsBridgeMethod("cancelBackPressedControl")
    public void cancelBackPressedControl(JSONObject jsonObject, JsCallback callbackFunction) {
        // Passing null removes the listener set by requestBackPressedControl, so later back
        // presses no longer reach the page's callback.
        getHybridContainer().setBackPressedListener(null);
    }

    /**
     * 拦截关闭按钮
     */
    @JsBridgeMethod("interceptCloseButton")
    public void interceptCloseButton(JSONObject jsonObject, JsCallback callbackFunction) {

        if (jsonObject == null) {
            return;
        }
        // The whole payload is forwarded unchanged as a JS event; its contents are not checked
        // here.
        getHybridContainer().sendJsEvent(jsonObject);

    }

    /**
     * 设置导航栏样式
     */
    @JsBridgeMethod("setNavigationBarStyle")
    public void setNavigationBarStyle(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject == null) {
            return;
        }
        String bgColor = jsonObject.optString("bgColor");
        String titleColor = jsonObject.optString("titleColor");
        // Defaults are navStyle -1, shadowHidden 1, hideNavBar 0 and hideBackBtn 0; the six values
        // reach the handler in this fixed order, which the handler's argument order must match.
        int navStyle = jsonObject.optInt("navStyle", -1);
        int shadowHidden = jsonObject.optInt("shadowHidden", 1);
        int hideNavBar = jsonObject.optInt("hideNavBar", 0);
        int hideBackBtn = jsonObject.optInt("hideBackBtn", 0);
        getHybridContainer().getUpdateUIHandler().updateUI("ACTION_SET_NAVIGATION_BAR_STYLE", bgColor, titleColor, navStyle, shadowHidden, hideNavBar, hideBackBtn);
    }

    /**
     * 将返回相关参数交给容器
     */
    @JsBridgeMethod("resetBack")
    public void resetBack(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject == null) {
            return;
        }
        // The payload is handed to the container as-is through setHybridParams, with no field read
        // here.
        getHybridContainer().setHybridParams(jsonObject);
    }



    /**
     * 显示或隐藏车队首页底部Tab
     */
    @JsBridgeMethod("showFleetHomePageTab")
    public void showFleetHomePageTab(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject == null) {
            return;
        }
        // Same 1-means-true rule as setImmerse: an absent isShow shows the tab, and any other
        // number hides it.
        boolean isShow = jsonObject.optInt("isShow", 1) == 1;
        getHybridContainer().getUpdateUIHandler().updateUI("ACTION_SHOW_FLEET_HOMEPAGE_TAB",
                isShow);
    }
}
