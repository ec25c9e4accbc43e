/*
 * Detects and optionally repairs a broken link between a FlutterView's text input plugin and the
 * engine's text input channel, reporting each outcome to the "flutter_serving" tracker.
 * checkAndFixTextInput reads an experiment toggle and its parameters, may run checkImmActive to
 * test whether the input method is serving the view, and runs trackTextInputPlugin whenever the
 * toggle is on and a container is given. trackTextInputPlugin follows private fields by reflection
 * from the view to its plugin, the plugin's channel, the channel's method handler and back to the
 * plugin enclosing that handler. On a broken chain repairTextInput has fixTextInputChannel install
 * a new plugin and keyboard manager, but only when fix is true.
 */
package app.serving.flutter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.didi.flutter.nacho.Nacho;

import io.flutter.Log;
import io.flutter.embedding.android.FlutterFragment2;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.editing.TextInputPlugin;

import java.lang.reflect.Field;
import java.util.HashMap;

import app.context.TrackerProvider;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import app.flutter3.EngineTextInputChannel;

/**
 * 用来解决flutter键盘消失问题
 */
public class FlutterTextInputFixUtil {

    /**
     * 检测FlutterView中textInputPlugin与textInputChannel的连接状态并打点
     *
     * @param flutterFragmentView 传入当前fragment的contentView，获取其中的FlutterView
     * @param fix                 是否要修复channel对应消息
     */
    public static void trackTextInputPlugin(View flutterFragmentView, boolean fix) {
        // Without the view under this fixed id, or without an attached engine, there is nothing to
        // inspect, so nothing is reported.
        FlutterView flutterView = flutterFragmentView.findViewById(FlutterFragment2.FLUTTER_VIEW_ID);
        if (null == flutterView || null == flutterView.getAttachedFlutterEngine()) {
            return;
        }
        try {
            // Context attached to the error reports below: the fix flag, the container's
            // isV2Enabled state and whether the EngineTextInputChannel hook is on.
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("fix", fix);
            dataMap.put("nachoNewContainer", Nacho.getInstance().isV2Enabled());
            dataMap.put("EngineTextInputChannel.hookEnabled", EngineTextInputChannel.hookEnabled);
            // The field is looked up on the direct superclass of the runtime class, so it must be
            // declared exactly one level up; any other depth throws NoSuchFieldException, caught
            // below.
            Field pluginField = flutterView.getClass().getSuperclass().getDeclaredField("textInputPlugin");
            pluginField.setAccessible(true);

            // Each level is read and tested with instanceof, which is also false for null, so a
            // null or unexpected value anywhere falls through to the generic error report after
            // the nested blocks.
            if (pluginField.get(flutterView) instanceof TextInputPlugin) {
                TextInputPlugin textInputPlugin = (TextInputPlugin) pluginField.get(flutterView);
                Field channelField = textInputPlugin.getClass().getDeclaredField("textInputChannel");
                channelField.setAccessible(true);
                if (channelField.get(textInputPlugin) instanceof TextInputChannel) {
                    TextInputChannel textInputChannel = (TextInputChannel) channelField.get(textInputPlugin);
                    // The handler field is declared on TextInputChannel, so a wrapped
                    // EngineTextInputChannel has to be inspected through its superclass.
                    Field handlerField = resolveChannelClass(textInputChannel).getDeclaredField("textInputMethodHandler");
                    handlerField.setAccessible(true);
                    if (handlerField.get(textInputChannel) instanceof TextInputChannel.TextInputMethodHandler) {
                        TextInputChannel.TextInputMethodHandler textInputMethodHandler = (TextInputChannel.TextInputMethodHandler) handlerField.get(textInputChannel);

                        if (textInputMethodHandler == null) {
                            TrackerProvider.byName("flutter_serving").reportErrorWithParams("Flutter键盘channel连接异常", "textInputMethodHandler == null", dataMap);
                            repairTextInput(flutterView, fix);
                            return;
                        }
                        // this$0 holds the TextInputPlugin that encloses the handler's class, that
                        // is, the plugin whose handler the channel currently calls.
                        Field fieldTextInputPlugin = textInputMethodHandler.getClass().getDeclaredField("this$0");
                        fieldTextInputPlugin.setAccessible(true);
                        if (fieldTextInputPlugin.get(textInputMethodHandler) instanceof TextInputPlugin) {
                            TextInputPlugin textInputPluginInChannel = (TextInputPlugin) fieldTextInputPlugin.get(textInputMethodHandler);
                            // Identity comparison: a channel whose handler belongs to a plugin
                            // other than the one this view holds counts as a broken link.
                            if (textInputPluginInChannel != textInputPlugin) {
                                TrackerProvider.byName("flutter_serving").reportErrorWithParams("Flutter键盘channel连接异常", "textInputPluginInChannel != textInputPluginInFlutterView", dataMap);
                                repairTextInput(flutterView, fix);
                                return;
                            }
                            //此时连接正常
                            TrackerProvider.byName("flutter_serving").reportInfoDetail("Flutter键盘channel连接正常", "flutterView HashCode: " + flutterView.hashCode());
                            return;
                        }
                    }
                }
            }
            // Reached when any reflected value is null or of an unexpected type; the same repair
            // as for a mismatched plugin is then attempted.
            TrackerProvider.byName("flutter_serving").reportError("Flutter键盘channel连接异常", "fix:" + fix);
            repairTextInput(flutterView, fix);
        } catch (NoSuchFieldException e) {
            Log.e("FlutterTextInputFixUtil", "fixTextInputPlugin Error:", e);
            TrackerProvider.byName("flutter_serving").reportError("Flutter键盘channel检测异常1", e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("FlutterTextInputFixUtil", "fixTextInputPlugin Error", e);
            TrackerProvider.byName("flutter_serving").reportError("Flutter键盘channel检测异常2", e.getMessage());
        } catch (Exception e) {
            android.util.Log.e("FlutterTextInputFixUtil", "trackFlutterInputPlugin: ", e);
            TrackerProvider.byName("flutter_serving").reportError("Flutter键盘channel检测异常3", e.getMessage());
        }
    }

    /**
     * 异常发生时，进行重建channel的初始化
     */
    public static void fixTextInputChannel(FlutterView flutterView) {
        // The start event is reported even when the view or engine is null and nothing is changed.
        TrackerProvider.byName("flutter_serving").reportInfo("Flutter键盘channel修复开始");
        if (null != flutterView && null != flutterView.getAttachedFlutterEngine()) {
            try {
                Class flutterViewClass = flutterView.getClass().getSuperclass();
                Field textInputPluginField = flutterViewClass.getDeclaredField("textInputPlugin");
                textInputPluginField.setAccessible(true);
                // The new plugin is built from the engine's current text input channel and
                // platform views controller, so it attaches to the channel the engine uses now;
                // the keyboard manager is then rebuilt for the same view.
                textInputPluginField.set(flutterView, new TextInputPlugin(flutterView, flutterView.getAttachedFlutterEngine().getTextInputChannel(), flutterView.getAttachedFlutterEngine().getPlatformViewsController()));
                Field keyboardManagerField = flutterViewClass.getDeclaredField("keyboardManager");
                keyboardManagerField.setAccessible(true);
                keyboardManagerField.set(flutterView, new KeyboardManager(flutterView));
                TrackerProvider.byName("flutter_serving").reportInfo("Flutter键盘channel修复完成");
            } catch (NoSuchFieldException e) {
                Log.e("FlutterTextInputFixUtil", "fixTextInputPlugin Error:", e);
                TrackerProvider.byName("flutter_serving").reportError("Flutter键盘channel修复异常1", e.getMessage());
            } catch (IllegalAccessException e) {
                Log.e("FlutterTextInputFixUtil", "fixTextInputPlugin Error", e);
                TrackerProvider.byName("flutter_serving").reportError("Flutter键盘channel修复异常2", e.getMessage());
            }
        }
    }

    /**
     * 检测channel，如果此时DTextInputChannel已经对channel进行了代理，则此处还需要获取父类
     */
    static Class<? extends Object> resolveChannelClass(TextInputChannel textInputChannel) {
        // Unwraps a single class level, so the lookup works only when the runtime class directly
        // extends the class that declares textInputMethodHandler.
        if (textInputChannel instanceof EngineTextInputChannel) {
            return textInputChannel.getClass().getSuperclass();
        }
        return textInputChannel.getClass();
    }

    /**
     * 检测IMM的active，根据结果确定是否刷新
     *
     * @param fix                 是否修复
     */
    public static void checkImmActive(View flutterFragmentView, boolean fix) {
        try {
            // The caller passes the FlutterView found by id; if that lookup returned null,
            // getContext throws and the catch below reports it.
            View flutterView = flutterFragmentView;
            InputMethodManager imm = (InputMethodManager) flutterView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!imm.isActive(flutterView)) {
                TrackerProvider.byName("flutter_serving").reportError("Flutter键盘InputMethodManager检测异常", "imm.isActive==false");
                if (fix) {
                    // Taking focus may let the input method attach to the view; the second
                    // isActive call reports whether it did.
                    flutterView.requestFocus();
                    if (!imm.isActive(flutterView)) {
                        TrackerProvider.byName("flutter_serving").reportError("Flutter键盘InputMethodManager检测异常", "view.requestFocus后imm.isActive==false");
                    } else {
                        TrackerProvider.byName("flutter_serving").reportInfo("Flutter键盘InputMethodManager修复后正常");
                    }
                }
            } else {
                TrackerProvider.byName("flutter_serving").reportInfo("Flutter键盘InputMethodManager正常");
            }
        } catch (Exception e) {
            TrackerProvider.byName("flutter_serving").reportError("Flutter键盘InputMethodManager检测异常", e.getMessage());
        }
    }

    /**
     * 如果是检测到异常的情况，且开关命中则进行修复
     */
    private static void repairTextInput(FlutterView flutterView, boolean fix) {
        // With fix false a detected break is only reported, never repaired.
        if (fix) {
            fixTextInputChannel(flutterView);
        }
    }

    /**
     * 根据开关检测键盘状态，并按需触发修复
     */
    public static void checkAndFixTextInput(View container) {
        ExperimentResult result = ExperimentManager.getToggle("gd_drv_flutter_native_textinput_track_fix", false);
        if (container == null) {
            return;
        }

        if (!result.isEnabled()) {
            return;
        }
        //检测开关
        if (result.getExperiment().getParam("detect_imm_error", 0) == 1) {
            // Each parameter defaults to 0, so only an explicit 1 enables a step, and the plugin
            // check below runs whatever detect_imm_error is. For example detect_imm_error=1,
            // detect_imm_fix=0, fix=1 reports IMM state without refocusing, then checks the plugin
            // link and repairs it if broken.
            checkImmActive(container.findViewById(FlutterFragment2.FLUTTER_VIEW_ID), result.getExperiment().getParam("detect_imm_fix", 0) == 1);
        }
        //修复开关
        trackTextInputPlugin(container, result.getExperiment().getParam("fix", 0) == 1);
    }
}
