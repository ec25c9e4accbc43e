/*
 * Subclasses Flutter's TextInputChannel so that hookTextInputChannel can write an instance of it
 * into a FlutterEngine's private textInputChannel field by reflection, but only when an experiment
 * toggle is on. Every override calls the superclass first, so engine behaviour is kept, and then
 * adds one side effect. done and updateEditingState send a tracker event when a second toggle is
 * on, with typed text replaced by asterisks. Handler changes and closed connections are written to
 * the driver log.
 */
package app.flutter3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.context.TrackerProvider;
import app.core.log.DriverLogger;
import app.util.LogUtils;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.editing.TextInputPlugin;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import experiment.ExperimentManager;

public class EngineTextInputChannel extends TextInputChannel {
    /**
     * Set once the hook experiment is found to be on.
     */
    public static boolean hookEnabled = false;

    // Reads the plugin's view through reflection on the handler's outer instance
    private View findFlutterView(TextInputChannel.TextInputMethodHandler textInputMethodHandler) {
        if (textInputMethodHandler == null) {
            return null;
        }

        try {
            // this$0 holds an inner class's enclosing instance, which is expected here to be the
            // TextInputPlugin; a handler of any other shape throws and ends in null below.
            Field fieldPlugin = textInputMethodHandler.getClass().getDeclaredField("this$0");
            fieldPlugin.setAccessible(true);
            TextInputPlugin textInputPlugin = (TextInputPlugin) fieldPlugin.get(textInputMethodHandler);
            if (textInputPlugin == null) {
                return null;
            }

            Field fieldView = textInputPlugin.getClass().getDeclaredField("mView");
            fieldView.setAccessible(true);
            return (FlutterView) fieldView.get(textInputPlugin);
        } catch (Exception e) {
            return null;
        }
    }

    // Swaps the engine's text input channel for this one when the experiment is on
    public static void hookTextInputChannel(@Nullable FlutterEngine engine, String engineID) {
        try {
            // The toggle defaults to off, so when there is no experiment value the engine keeps
            // its own channel and hookEnabled stays false.
            if (!ExperimentManager.getToggleWithDefault("gd_hook_flutter_input_channel", false).isAllowed()) {
                return;
            }

            hookEnabled = true;
            if (engine != null) {
                // Only the field is replaced, and the new channel is built on the engine's own
                // DartExecutor, so messages keep travelling on the same executor.
                Field fieldTextInput = engine.getClass().getDeclaredField("textInputChannel");
                fieldTextInput.setAccessible(true);
                fieldTextInput.set(engine, new EngineTextInputChannel(engine.getDartExecutor(), engineID));

                TrackerProvider.byName("flutter_textInput").info("hookTextInputChannel");
            }
        } catch (Exception e) {
            TrackerProvider.byName("flutter_textInput").error("hookTextInputChannel Error", e.toString());
        }
    }

    /**
     * The toggle is read again on every call, and each allowed call sends one event holding the
     * client id and the given text.
     */
    private void reportKeyboardInput(int client, String text) {
        if (ExperimentManager.getToggle("global_driver_flutter_keybroad_input").isAllowed()) {
            Map<String, Object> params = new HashMap<>();
            params.put("inputClientId", client);
            params.put("text", text);
            TrackerProvider.byName("flutter_serving").event("键盘输入", params);
        }
    }

    /**
     * Each char becomes an asterisk, so only the length leaves the channel: "abc" becomes "***",
     * an empty string stays empty, and null stays null.
     */
    private static String maskInputText(String text) {
        if (text == null) {
            return null;
        }
        char[] masked = new char[text.length()];
        Arrays.fill(masked, '*');
        return new String(masked);
    }

    /**
     * Only used to label the log lines written by setTextInputMethodHandler.
     */
    public String engineId;

    public EngineTextInputChannel(@NonNull DartExecutor dartExecutor, String engineID) {
        super(dartExecutor);

        engineId = engineID;
    }

    @Override
    public void done(int client) {
        super.done(client);
        reportKeyboardInput(client, "done");
    }

    @Override
    public void onConnectionClosed(int client) {
        super.onConnectionClosed(client);

        DriverLogger.getInstance().logWithDefaultTag("DTextInputChannel onConnectionClosed");
    }

    @Override
    public void setTextInputMethodHandler(@Nullable TextInputChannel.TextInputMethodHandler handler) {
        // The superclass call comes first so that the handler is registered even if the logging
        // below fails or returns early.
        super.setTextInputMethodHandler(handler);
        try {
            if (handler == null) {
                DriverLogger.getInstance().logWithDefaultTag("DTextInputChannel set null ;"
                        + "engineID:" + engineId);
                return;
            }

            View flutterView = findFlutterView(handler);
            if (flutterView == null) {
                DriverLogger.getInstance().logWithDefaultTag("DTextInputChannel set textInputMethodHandler:" + handler.hashCode()
                        + ";engineID:" + engineId
                        + ";flutter View == null");
                return;
            }

            // The time is taken before the work is handed to LogUtils.execute, so the log records
            // when the handler was set rather than when the runnable runs.
            long trackTime = System.currentTimeMillis();
            LogUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // These tags are read inside the runnable, and any tag that is absent
                        // prints as an empty string in the log line.
                        Object tag = flutterView.getTag(R.id.flutter_store_views_tag);
                        Object id = flutterView.getTag(R.id.flutter_store_views_id);
                        Object createTime = flutterView.getTag(R.id.flutter_store_views_ctm);

                        DriverLogger.getInstance().logWithDefaultTag("DTextInputChannel set TextInputMethodHandler:" + handler.hashCode()
                                + ";engineID:" + engineId
                                + ";tag:" + (tag == null ? "" : tag.toString())
                                + ";id:" + (id == null ? "" : id.toString())
                                + ";createTime:" + (createTime == null ? "" : createTime.toString())
                                + ";trackTime:" + trackTime);
                    } catch (Exception e) {
                        DriverLogger.getInstance().errorMessage("DTextInputChannel error : " + e.toString());
                    }
                }
            });
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag("DTextInputChannel error : " + e.toString());
        }
    }

    @Override
    public void updateEditingState(int client, @NonNull String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        super.updateEditingState(client, text, selectionBase, selectionExtent, composingBase, composingExtent);
        // Text is masked before it is reported, so an edit to "hello" is sent as "*****" with the
        // client id.
        reportKeyboardInput(client, maskInputText(text));
    }
}
