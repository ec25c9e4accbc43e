package com.didiglobal.driver.core.sdk.hummer.component;

import com.didi.hummer.render.component.view.c_2;

/**
 * Binds the JS view type "DHummerLottieView"; unlike the services, every method acts on the given
 * instance.
 */
public class LottieViewComponent extends c_2<DHummerLottieView> {
    @Override
    protected DHummerLottieView b(ef.c_2 jsEngine, Object[] args) {
        // The first constructor argument is passed through as a string, or null when JS gives
        // none.
        return new DHummerLottieView(a, jsEngine, args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null);
    }

    @Override
    protected Object e(DHummerLottieView instance, String methodName, Object[] args) {
        switch (methodName) {
            case "cancelAnimation"://对应DHummerLottieView.cancelAnimation
                instance.cancelAnimation();
                return null;
            case "onAnimationCompletion"://对应DHummerLottieView.onAnimationCompletion
                // The callback must arrive as an ef.a_2; a null or missing one is passed on as
                // null, leaving it to the view to handle.
                instance.onAnimationCompletion(args.length > 0 && args[0] != null ? (ef.a_2) args[0] : null);
                return null;
            case "onDataFailed"://对应DHummerLottieView.onDataFailed
                instance.onDataFailed(args.length > 0 && args[0] != null ? (ef.a_2) args[0] : null);
                return null;
            case "onDataReady"://对应DHummerLottieView.onDataReady
                instance.onDataReady(args.length > 0 && args[0] != null ? (ef.a_2) args[0] : null);
                return null;
            case "playAnimation"://对应DHummerLottieView.playAnimation
                instance.playAnimation();
                return null;
            case "setLoop"://对应DHummerLottieView.setLoop
                // Only a real Boolean is accepted; a missing or null value means no looping, any
                // other type throws ClassCastException.
                instance.setLoop(args.length > 0 && args[0] != null ? (Boolean) args[0] : false);
                return null;
            case "setSrc"://对应DHummerLottieView.setSrc
                instance.setSrc(args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null);
                return null;
            case "setUrl"://对应DHummerLottieView.setUrl
                instance.setUrl(args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null);
                return null;
        }
        return null;
    }

    @Override
    public String getName() {
        return "DHummerLottieView";
    }
}
