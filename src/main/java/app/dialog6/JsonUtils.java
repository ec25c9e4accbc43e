/*
 * Entry points for scene dialogs, plus the JSON and dialog helpers that the dispatcher uses. Each
 * start method first checks the cached "global_xengine_driver_enabled" experiment. When it is on,
 * nothing is built here, and the scene name is reported to ResultNotifierProxy unless
 * setDisabled(true) was called. When it is off, a DialogConfig for the scene gets the popup and
 * sheet types and is shown.
 */
package app.dialog6;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.proxy.ResultNotifierProxy;

import builder.DialogBuilder;

import com.didiglobal.driver.core.support.util.dialog.model.DialogModel;
import com.didiglobal.driver.core.support.util.dialog.model.RichDialogModel;
import com.didiglobal.driver.core.support.util.dialog.model.XmlDialogModel;
import com.didiglobal.driver.core.support.util.dialog.ui.DriverDialog;
import com.didiglobal.driver.core.support.util.dialog.ui.RichDialog;
import com.didiglobal.driver.core.support.util.dialog.ui.XmlDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dialog.DialogManagerProxy;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import ui.dialog.DialogController;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public final class JsonUtils {

    private static final Gson gson = new Gson();
    /**
     * Set through setDisabled; when true, the experiment path of the start methods returns null
     * without reporting.
     */
    private static boolean disabled;
    /**
     * Null until the first isXEngineEnabled call; after that the experiment is not read again
     * while the class stays loaded.
     */
    private static Boolean enabledCache;

    /**
     * The popup manager's callback for bound arguments (json.JsonUtils.Serializer) under this name.
     */
    public interface OnSuccessCallback extends json.JsonUtils.Serializer {
        void onSuccess();
    }

    /**
     * Picks the dialog class by model type; a model that is neither XML nor rich gives null.
     */
    @Nullable
    private static DriverDialog createDialog(@NonNull DialogModel dialogModel) {
        if (dialogModel instanceof XmlDialogModel) {
            return new XmlDialog((XmlDialogModel) dialogModel);
        } else if (dialogModel instanceof RichDialogModel) {
            return new RichDialog((RichDialogModel) dialogModel);
        } else {
            return null;
        }
    }

    public static boolean isXEngineEnabled() {
        if (enabledCache != null) return enabledCache;
        ExperimentResult experiment = ExperimentManager.getExperiment("global_xengine_driver_enabled");
        if (experiment != null && experiment.isEnabled()) {
            enabledCache = true;
        } else {
            enabledCache = false;
        }
        return enabledCache;
    }


    /**
     * Parses a JSON array one element at a time. On a failure it stops silently and returns the
     * items converted so far, so malformed input gives an empty list.
     */
    @NonNull
    public static <T> List<T> parseJsonArray(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, cls));
            }
        } catch (Throwable e) {
            /*no-op*/
        }
        return list;
    }

    /**
     * Polls the queue until some model produces a dialog; skipped models are removed and lost. A
     * null or empty queue gives null.
     */
    public static DriverDialog pollFirstDialog(Queue<DialogModel> dialogQueue) {
        if (dialogQueue == null || dialogQueue.isEmpty()) return null;
        while (!dialogQueue.isEmpty()) {
            DialogModel dialogModel = dialogQueue.poll();
            if (dialogModel == null)
                continue;
            DriverDialog driverDialog = createDialog(dialogModel);
            if (driverDialog == null)
                continue;
            return driverDialog;
        }
        return null;
    }


    /**
     * End-off scene, number 3; the experiment path reports "dEndOff" with false.
     */
    public static DialogController startEndOffDialog(FragmentActivity fragmentActivity) {
        if (isXEngineEnabled()) {
            if (isDisabled()) return null;
            ResultNotifierProxy.getInstance().onResult("dEndOff", false);
            return null;
        }

        return createConfigForScene(3)
                .addTypes("driver_newPopup", "driver_newSheet")
                .show(fragmentActivity);
    }

    /**
     * Home scene, number 1; the experiment path reports "dHome" with true.
     */
    public static DialogController startHomeDialog(FragmentActivity fragmentActivity) {
        if (isXEngineEnabled()) {
            if (isDisabled()) return null;
            ResultNotifierProxy.getInstance().onResult("dHome", true);
            return null;
        }
        /**
         * 通过 DialogBuilder#addTypes() 添加弹窗类型，
         * DialogBuilder#show() 并显示弹窗。
         */
        return createConfigForScene(1)
                .addTypes("driver_newPopup", "driver_newSheet")
                .show(fragmentActivity);
    }

    /**
     * Launch scene, number 2; the experiment path reports "dLaunch" with false.
     */
    public static DialogController startLaunchDialog(FragmentActivity fragmentActivity) {
        if (isXEngineEnabled()) {
            if (isDisabled()) return null;
            ResultNotifierProxy.getInstance().onResult("dLaunch", false);
            return null;
        }
        // 弹窗展示配置。可用于（弹窗数据拉取、弹窗展示）
        return createConfigForScene(2)
                .addTypes("driver_newPopup", "driver_newSheet")          //设置弹窗类型
                .show(fragmentActivity);                      //显示弹窗
    }

    /**
     * Null, finishing and destroyed activities all count as invalid, so no dialog is attached to
     * an activity that is going away.
     */
    public static boolean isActivityInvalid(@Nullable FragmentActivity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public static boolean isDisabled() {
        return disabled;
    }

    /**
     * Returns null instead of throwing when the JSON cannot be mapped to cls.
     */
    @Nullable
    public static <T> T fromJson(String json, Class<T> cls) {
        T object = null;
        try {
            object = gson.fromJson(json, cls);
        } catch (Throwable ignored) {
            /*no-op*/
        }
        return object;
    }


    public static void show(@Nullable Bundle args) {
        show(args, null);
    }

    /**
     * Passes the arguments and the optional callback to DialogManagerProxy; show(args) makes the
     * same call with no callback.
     */
    public static void show(@Nullable Bundle args, @Nullable OnSuccessCallback cb) {
        DialogManagerProxy.getInstance().bindArguments(args, cb);
    }

    public static void setDisabled(boolean disabled) {
        JsonUtils.disabled = disabled;
    }

    public static DialogConfig createConfig(String scene) {
        return new DialogConfig(scene);
    }

    /**
     * An unknown scene number produces a config with an empty scene name rather than an error.
     */
    public static DialogBuilder createConfigForScene(int scene) {
        return new DialogConfig(DialogConfig.getSceneName(scene));
    }
}
