/*
 * Registers DHummerCircleProgress for scripts under the name "DHummerCircleProgress". The first
 * constructor argument is passed as the view id, and setAllProgress, setCurrentProgress and reDraw
 * calls are mapped onto the instance.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import com.didi.hummer.render.component.view.BaseInvoker;

import app.jsbridge.JsEngine;

/**
 * Hummer 环形进度条组件的调用入口
 */
public class DHummerCircleProgressComponent extends BaseInvoker<DHummerCircleProgress> {

    /**
     * 获取 hummer 名字
     */
    @Override
    public String getName() {
        return "DHummerCircleProgress";
    }

    /**
     * 组件构造方法
     */
    @Override
    protected DHummerCircleProgress createInstance(JsEngine jsEngine, Object[] args) {
        // 接入时唯一的标示需要传进来
        String viewId = args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null;
        // With no argument the view id is null, and a non-string id is stringified.
        return new DHummerCircleProgress(mHummerContext, jsEngine, viewId);
    }

    /**
     * call方法
     */
    @Override
    protected Object invoke(DHummerCircleProgress view, String method, Object[] args) {
        switch (method) {
            case "setAllProgress":
                // Any Number is accepted and truncated by intValue, so 42.9 becomes 42. A missing
                // or null argument sends 0.
                view.setAllProgress(args.length > 0 && args[0] != null ? ((Number) args[0]).intValue() : 0);
                break;
            case "setCurrentProgress":
                view.setCurrentProgress(args.length > 0 && args[0] != null ? ((Number) args[0]).intValue() : 0);
                break;
            case "reDraw":
                view.reDraw();
                break;
            default:
        }
        // Unknown methods are ignored, and null is always returned.
        return null;
    }

}
