/*
 * A Hummer view component that wraps CircleProgressView, which createViewInstance builds. Style
 * keys from the script and the setter methods all forward their values straight to that view. The
 * setters here only forward values, and reDraw is the script's explicit way to ask for a redraw
 * after changing them.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import android.content.Context;

import com.didi.hummer.annotation.Component;
import com.didi.hummer.annotation.JsAttribute;
import com.didi.hummer.annotation.JsMethod;
import com.didi.hummer.annotation.JsProperty;
import com.didi.hummer.render.component.view.HMBase;
import com.didiglobal.driver.core.ui.CircleProgressView;

import app.jsbridge.JsEngine;
import hummer.factory.HummerContext;

/**
 * Hummer 环形进度条组件
 */
@Component
public class DHummerCircleProgress extends HMBase<CircleProgressView> {

    /**
     * 当前进度
     */
    @JsProperty
    private int currentProgress;

    /**
     * 总进度
     */
    @JsProperty
    private int allProgress;

    public DHummerCircleProgress(HummerContext context, JsEngine jsEngine, String name) {
        super(context, jsEngine, name);
    }

    /**
     * 传给view的相关属性
     */
    @Override
    public boolean setStyle(String name, Object styleValue) {
        // Returning true marks the key as handled here, and false hands any other key back to the
        // caller.
        switch (name) {
            case "normalColor":
                // Colors must arrive boxed as Integer, because casting the Object to int unboxes
                // and throws ClassCastException for any other type.
                setNormalColor((int) styleValue);
                return true;

            case "highlightColor":
                setHighlightColor((int) styleValue);
                return true;

            case "circleStyle":
                // circleStyle arrives as a Float and is truncated, so 2.7f becomes style 2.
                setCircleStyle((int) (float) styleValue);
                return true;

            case "circleWidth":
                // circleWidth must already be a Float, and any other boxed type throws
                // ClassCastException.
                setCircleWidth((float) styleValue);
                return true;
        }
        return false;
    }

    @Override
    protected CircleProgressView createViewInstance(Context context) {
        return new CircleProgressView(context);
    }

    @JsMethod
    public void reDraw() {
        // invalidate asks Android to redraw the view on its next frame.
        getView().invalidate();
    }

    /**
     * 总进度
     */
    public void setAllProgress(int allProgress) {
        // This setter has no JsAttribute. It is reached through the invoke dispatch in
        // DHummerCircleProgressComponent.
        getView().setAllProgress(allProgress);
    }

    @JsAttribute
    public void setCircleStyle(int circleStyle) {
        getView().setCircleStyle(circleStyle);
    }

    @JsAttribute
    public void setCircleWidth(float circleWidth) {
        getView().setCircleWidth(circleWidth);
    }

    /**
     * 当前进度
     */
    public void setCurrentProgress(int currentProgress) {
        // Also reached through the invoker's dispatch, which passes 0 when the script gives no
        // value.
        getView().setCurrentProgress(currentProgress);
    }

    @JsAttribute
    public void setHighlightColor(int highlightColor) {
        getView().setHighlightColor(highlightColor);
    }

    @JsAttribute
    public void setNormalColor(int normalColor) {
        getView().setNormalColor(normalColor);
    }
}
