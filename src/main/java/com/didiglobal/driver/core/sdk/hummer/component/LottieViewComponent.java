/*
 * Binds DHummerLottieView to scripts under "DHummerLottieView". createInstance builds the view
 * from the Hummer context, the engine and an optional first string argument, and invoke forwards
 * each method name to that instance. Scripts register completion and data callbacks as
 * JsEngineHost objects and drive playback, looping and the animation source through the other
 * names. Every call returns null to the script.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import com.didi.hummer.render.component.view.BaseInvoker;

import app.jsbridge.JsEngine;
import app.jsbridge.JsEngineHost;

public class LottieViewComponent extends BaseInvoker<DHummerLottieView> {
    @Override
    protected DHummerLottieView createInstance(JsEngine jsEngine, Object[] args) {
        // The first constructor argument is stringified with String.valueOf, so a number 5 becomes
        // "5"; an absent or null one passes null.
        return new DHummerLottieView(mHummerContext, jsEngine, args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null);
    }

    @Override
    protected Object invoke(DHummerLottieView instance, String methodName, Object[] args) {
        switch (methodName) {
            case "cancelAnimation"://对应DHummerLottieView.cancelAnimation
                instance.cancelAnimation();
                return null;
            case "onAnimationCompletion"://对应DHummerLottieView.onAnimationCompletion
                // The callback must arrive as a JsEngineHost; a null or missing one is passed on as
                // null, leaving it to the view to handle.
                instance.onAnimationCompletion(args.length > 0 && args[0] != null ? (JsEngineHost) args[0] : null);
                return null;
            case "onDataFailed"://对应DHummerLottieView.onDataFailed
                instance.onDataFailed(args.length > 0 && args[0] != null ? (JsEngineHost) args[0] : null);
                return null;
            case "onDataReady"://对应DHummerLottieView.onDataReady
                instance.onDataReady(args.length > 0 && args[0] != null ? (JsEngineHost) args[0] : null);
                return null;
            case "playAnimation"://对应DHummerLottieView.playAnimation
                instance.playAnimation();
                return null;
            case "setLoop"://对应DHummerLottieView.setLoop
                // The value is cast to Boolean, so it must be a script boolean; an absent or null
                // one passes false.
                instance.setLoop(args.length > 0 && args[0] != null ? (Boolean) args[0] : false);
                return null;
            case "setSrc"://对应DHummerLottieView.setSrc
                instance.setSrc(args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null);
                return null;
            case "setUrl"://对应DHummerLottieView.setUrl
                // As with setSrc, a missing value is not skipped: the view receives null.
                instance.setUrl(args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null);
                return null;
        }
        // Unknown names return null without touching the view.
        return null;
    }

    @Override
    public String getName() {
        return "DHummerLottieView";
    }
}
