/*
 * Static script methods that act on the Activity hosting a Hummer page. They add a right button,
 * set the title, show or hide the title bar, restyle it and the status bar, and finish the page.
 * Each method takes the hosting Context from the HummerContext. Title bar operations go through
 * getTitleBarRefer, which returns a bar only when that Context is an AbsTitleBarGDHmActivity, and
 * most methods return without effect when the host does not match.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.didi.hummer.annotation.Component;
import com.didi.hummer.annotation.JsMethod;
import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didiglobal.driver.core.sdk.hummer.AbsTitleBarGDHmActivity;

import app.core.log.DriverLogger;
import app.jsbridge.JsEngineHost;
import hummer.factory.HummerContext;
import driver.support.StatusBarUtil;

/**
 * Hummer 操作 titleBar 的方式
 */
@Component
public class DHummerTitleBarService {
    public static final String TAG = "DHummerTitleBarService";
    /**
     * jsbridge方法：在导航栏右侧添加控件
     */
    @JsMethod
    public static void addRightBtn(HummerContext hummerContext, String text, int iconSrc, String color,
                                   JsEngineHost jsEngineHost) {
        // Without a title bar no button is added, and the click callback is never attached.
        TitleBar titleBar = getTitleBarRefer(hummerContext);
        if (titleBar == null) {
            return;
        }

        Integer colorInt = null;
        if (color != null) {
            // parseColor throws IllegalArgumentException on a malformed string; a null or malformed
            // color passes null so the title bar keeps its own default.
            try {
                colorInt = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                DriverLogger.getInstance().debugMessageWithTag(TAG, "unparsable color " + color);
            }
        }

        // iconSrc is passed through unchanged. A null colorInt comes from a null or unparsable
        // color string.
        titleBar.addRightButton(text, iconSrc, colorInt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jsEngineHost != null) {
                    // The script callback gets no arguments, and clicks do nothing when no host
                    // was given.
                    jsEngineHost.call();
                }
            }
        });
    }

    /**
     * 获取 titleBar 的引用
     *
     * @param hummerContext engine 依附的view
     * @return instance
     */
    @Nullable
    private static TitleBar getTitleBarRefer(HummerContext hummerContext) {
        Context activity = null;
        if (hummerContext != null) {
            activity = hummerContext.getContext();
        }
        // instanceof is false for null, so a null HummerContext or context returns null. On a
        // match, both objects' class names are logged before the bar is returned.
        if (activity instanceof AbsTitleBarGDHmActivity) {
            DriverLogger.getInstance().debugMessageWithTag(TAG, hummerContext.getClass().getName()+" "+hummerContext.toString());
            DriverLogger.getInstance().debugMessageWithTag(TAG, activity.getClass().getName()+" "+activity.toString());
            return ((AbsTitleBarGDHmActivity) activity).getTitleBar();
        }
        return null;
    }

    /**
     * 调用finish
     *
     * @param hummerContext engine 依附的view
     */
    @JsMethod
    public static void goBack(HummerContext hummerContext) {
        Context activity = null;
        if (hummerContext != null) {
            activity = hummerContext.getContext();
        }
        // Only an Activity context is finished, and any other kind of context leaves goBack with
        // no effect.
        if (activity instanceof Activity) {
            activity = (Activity) activity;
        } else {
            activity = null;
        }

        if (activity != null) {
            ((Activity) activity).finish();
        }
    }

    /**
     * 隐藏导航栏
     *
     * @param hummerContext engine 依附的view
     */
    @JsMethod
    public static void setNavBarHidden(HummerContext hummerContext, boolean hidden, boolean animation) {
        Context context = null;
        if (hummerContext != null) {
            context = hummerContext.getContext();
        }
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // Only the hide path touches the status bar, making it transparent, and showing the bar
        // again leaves the status bar as it was set.
        if (activity != null && hidden) {
            StatusBarUtil.setStatusBarTransparent(activity, true, false, null, null);
        }

        // This resolves the bar separately from the Activity check above, so the bar is toggled
        // only for an AbsTitleBarGDHmActivity host.
        View titleBar = getTitleBarRefer(hummerContext);
        if (titleBar != null) {
            if (hidden) {
                // GONE also frees the bar's layout space, unlike INVISIBLE.
                titleBar.setVisibility(View.GONE);
            } else {
                titleBar.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * titleBar样式设置
     *
     * @param hummerContext engine 依附的view
     */
    @JsMethod
    public static void setNavigationBarStyle(HummerContext hummerContext, String titleBarBackgroundColor,
                                             String ivTitleBackIconTintColor, String tvTitleTextColor,
                                             int statusBarLightMode) {
        Context context = null;
        if (hummerContext != null) {
            context = hummerContext.getContext();
        }
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // The color strings are passed through without parsing here, along with a fixed final
        // argument of 1.
        if (activity != null && activity instanceof AbsTitleBarGDHmActivity) {
            ((AbsTitleBarGDHmActivity) activity).setupTitleBar(titleBarBackgroundColor, ivTitleBackIconTintColor,
                    tvTitleTextColor, statusBarLightMode, 1);
        }
    }

    /**
     * 状态栏字体样式设置
     *
     * @param hummerContext engine 依附的view
     * @param statusBarLightMode 状态栏样式
     */
    @JsMethod
    public static void setStatusBarStyle(HummerContext hummerContext, int statusBarLightMode) {
        Context context = null;
        if (hummerContext != null) {
            context = hummerContext.getContext();
        }
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Only a statusBarLightMode of 0 passes true. Any other value, such as 1 or -1, passes
        // false, and activity is null when the context is not an Activity.
        StatusBarUtil.setLightStatusBar(activity, statusBarLightMode == 0);
    }

    /**
     * 设置titleBar中间位置的title文字
     *
     * @param hummerContext engine 依附的view
     * @param title title
     */
    @JsMethod
    public static void setTitle(HummerContext hummerContext, String title) {
        TitleBar titleBar = getTitleBarRefer(hummerContext);
        if (titleBar == null) {
            return;
        }
        // The title is set with a null color argument.
        titleBar.setTitleWithColor(title, null);
    }


}
