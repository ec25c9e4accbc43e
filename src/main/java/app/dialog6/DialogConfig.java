/*
 * Holds the settings for one dialog request: a scene name, the dialog type names to fetch, and the
 * interceptors that every fetched item passes through. The scene name comes from the integer table
 * in the static block. show hands the whole config to a new DialogDispatcher, which reads these
 * package-private fields directly.
 */
package app.dialog6;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import builder.DialogBuilder;

import dialog.interceptor.DialogInterceptor;
import dialog.interceptor.PopupInterceptor;

import ui.dialog.DialogController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogConfig implements DialogBuilder {

    final List<String> typeNames = new ArrayList<>();
    final List<DialogInterceptor> interceptors = new ArrayList<>();
    final String scene;
    /**
     * Maps scene numbers 1 to 3 to the scene names passed on when fetching; getSceneName returns
     * an empty string for any other number.
     */
    private static final SparseArray<String> sceneNames;

    static {
        sceneNames = new SparseArray<>();
        sceneNames.put(1, "dHome");
        sceneNames.put(2, "dLaunch");
        sceneNames.put(3, "dEndOff");
    }

    DialogConfig(String scene) {
        this.scene = scene;
        // 默认拦截器
        interceptors.add(new PopupInterceptor());
    }

    public static String getSceneName(int scene) {
        String sceneName = DialogConfig.sceneNames.get(scene);
        if (TextUtils.isEmpty(sceneName)) return "";
        return sceneName;
    }

    @Override
    public DialogController show(@NonNull FragmentActivity activity) {
        DialogController dialogController = new DialogDispatcher(this);
        // 拉取数据源并展示弹窗
        dialogController.show(activity);
        return dialogController;
    }

    @Override
    public DialogConfig addTypes(String... strArr) {
        this.typeNames.addAll(Arrays.asList(strArr));
        return this;
    }
}
