/*
 * Fetches dialog data for a scene, filters and converts it off the main thread, then shows the
 * first dialog on the main thread. show asks DialogManagerProxy for items of the configured types,
 * and each response goes to buildDialogQueue on an IO thread. That method runs the items through
 * parseDialogList and the interceptor chain, then converts the survivors into models. showDialog
 * displays the head of the queue and hands the rest to that dialog. The volatile cancelled flag is
 * checked at each stage, and the CompositeDisposable ties pending work to the latest show call.
 */
package app.dialog6;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentActivity;

import com.didiglobal.driver.core.support.util.dialog.model.ComponentResponse;
import com.didiglobal.driver.core.support.util.dialog.model.DialogListInfo;
import com.didiglobal.driver.core.support.util.dialog.model.DialogModel;
import com.didiglobal.driver.core.support.util.dialog.ui.DriverDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dialog.DialogEventListener;
import dialog.DialogManagerProxy;

import dialog.interceptor.DialogInterceptor;
import dialog.interceptor.InterceptCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ui.dialog.DialogController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * 显示弹窗过程:
 * 拉取弹窗信息 → 构建弹窗队列（拦截、渲染弹窗）→ 显示弹窗
 */
public final class DialogDispatcher implements DialogController {

    private final DialogConfig config;
    /**
     * Set by cancel and read from the fetch callback, the IO thread and the main thread, hence
     * volatile; nothing here clears it again.
     */
    private volatile boolean cancelled;
    private final Handler handler;
    /**
     * Holds the build-and-show subscriptions of the current show call; it is replaced on each show
     * so that work from an earlier call is disposed.
     */
    private CompositeDisposable disposables;

    public DialogDispatcher(@NonNull DialogConfig config) {
        this.config = config;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Parses the "list" array of one component into items tagged with actionType, keeping an item
     * only if the whole interceptor chain lets it through. A null componentInfo, a missing "list",
     * null entries and unparseable JSON all add nothing.
     */
    @NonNull
    private List<DialogListInfo> parseDialogList(@NonNull String actionType, @Nullable JsonObject componentInfo) {
        List<DialogListInfo> accepted = new ArrayList<>();
        if (componentInfo == null) return accepted;  //仅处理有效的componentInfo

        // 将 list 中的数据解析为 DialogListInfo，并依次经过拦截器处理
        if (componentInfo.has("list")) {
            List<DialogListInfo> dialogListInfos = JsonUtils.parseJsonArray(componentInfo.get("list").toString(), DialogListInfo.class);
            if (dialogListInfos.isEmpty()) return accepted;
            for (DialogListInfo dialogListInfo : dialogListInfos) {
                if (dialogListInfo == null)
                    continue;
                dialogListInfo.mActionType = actionType;
                List<DialogInterceptor> interceptors = this.config.interceptors;
                if (!interceptors.isEmpty()) {
                    // The latch starts at the chain length. Each proceeding interceptor counts
                    // down once and an interrupt drains it, so with two interceptors await returns
                    // early after both proceed or after one interrupt.
                    CompletableLatch latch = new CompletableLatch(interceptors.size());
                    try {
                        Stack<DialogListInfo> resultStack = new Stack<>();
                        runInterceptors(0, latch, dialogListInfo, resultStack);
                        // Waits at most three seconds; the item is kept only if the stack holds a
                        // result when this returns.
                        latch.await(3, TimeUnit.SECONDS);
                        // 拦截器未放行时，丢弃该弹窗
                        dialogListInfo = resultStack.isEmpty() ? null : resultStack.pop();
                    } catch (Throwable throwable) {
                        // A failure inside an interceptor is reported as a parse error with scene
                        // "intercept", and the item is dropped.
                        DialogTracker.trackParseError(throwable.getMessage(), "intercept");
                        dialogListInfo = null;
                    }
                }
                if (dialogListInfo != null) {
                    accepted.add(dialogListInfo);
                }
            }
        }
        return accepted;
    }

    /**
     * Runs the interceptor at index and, on proceed, recurses with the possibly replaced item to
     * the next one. Past the last interceptor, the final item is pushed onto resultStack for
     * parseDialogList to read.
     */
    private void runInterceptors(int index, @NonNull CompletableLatch latch, @NonNull DialogListInfo dialogListInfo, @NonNull Stack<DialogListInfo> resultStack) {
        List<DialogInterceptor> interceptors = this.config.interceptors;
        if (index >= interceptors.size()) {
            resultStack.push(dialogListInfo);
            return;
        }

        // Clearing before each interceptor means the stack holds a value only after the last
        // interceptor has proceeded; an interrupt leaves it empty.
        resultStack.clear();
        DialogInterceptor interceptor = interceptors.get(index);
        interceptor.intercept(dialogListInfo, new InterceptCallback() {
            @Override
            public void onProceed(@NonNull DialogListInfo info) {
                runInterceptors(index + 1, latch, info, resultStack);
                // Counted after the recursive call, so in a synchronous chain the result is pushed
                // before the latch reaches zero.
                latch.countDown();
            }

            @Override
            public void onInterrupt() {
                latch.countDownAll();
            }
        });
    }

    /**
     * Gathers accepted items from each response key that matches a configured type name, then
     * converts them to models. Returns null when nothing was accepted, when the dispatcher is
     * cancelled, or when the activity is gone.
     */
    @WorkerThread
    private Queue<DialogModel> buildDialogQueue(WeakReference<FragmentActivity> activityRef, JsonObject componentInfo) {
        List<DialogListInfo> accepted = new ArrayList<>();
        List<String> typeNames = this.config.typeNames;
        if (!typeNames.isEmpty()) {
            for (String typeName : componentInfo.keySet()) {
                if (typeNames.contains(typeName)) {
                    accepted.addAll(parseDialogList(typeName, componentInfo.getAsJsonObject(typeName)));
                }
            }
        }
        FragmentActivity activity = activityRef.get();
        if (accepted.isEmpty() || cancelled || JsonUtils.isActivityInvalid(activity)) {
            return null;
        }
        Queue<DialogModel> dialogQueue = new LinkedList<>();
        // 弹窗渲染。DialogListInfo → DialogModel
        List<DialogModel> dialogModels = DialogModelConverter.convertList(activity.getApplicationContext(), accepted);
        if (!dialogModels.isEmpty()) {
            dialogQueue.addAll(dialogModels);
        }
        return dialogQueue;
    }

    @Override
    public void show(@NonNull FragmentActivity activity) {

        // 终止上一次尚未完成的任务
        if (this.disposables != null && !this.disposables.isDisposed()) {
            // Disposing the previous call's subscriptions keeps an older response from building or
            // showing anything after a new show call.
            this.disposables.dispose();
            this.disposables = null;
        }

        // 继续填充新的 disposables
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }

        if (this.config.typeNames.isEmpty()) {
            return; // config 中类型为空，直接返回
        }

        // Held weakly because the callbacks and IO work may outlive the activity; each later stage
        // rechecks it with isActivityInvalid.
        WeakReference<FragmentActivity> ref = new WeakReference<>(activity);
        DialogManagerProxy.getInstance().fetchItems(this.config.scene, this.config.typeNames, new DialogEventListener<ComponentResponse>() {
            @Override
            public void onValue(String key, ComponentResponse componentResponse) {
                if (cancelled)
                    return;
                if (componentResponse == null)
                    return;

                JsonObject componentInfo = componentResponse.componentInfo;
                if (componentInfo == null) {
                    return;
                }
                // Errors while building or showing are logged, and a failure shows nothing.
                Disposable disposable = Observable.just(componentResponse)
                        // 在工作线程构建弹窗队列
                        .map(result -> {
                            // A null queue becomes an empty one because RxJava rejects null from
                            // map; showDialog then returns at its empty check.
                            Queue<DialogModel> queue = buildDialogQueue(ref, componentInfo);
                            return queue != null ? queue : new LinkedList<DialogModel>();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                // 在主线程显示弹窗队列
                                result -> showDialog(ref, result),
                                throwable -> {
                                    Log.e("DialogDispatcher", "build or show dialog failed", throwable);
                                }
                        );
                // Added only while the composite is live; a subscription created after disposal is
                // not tracked.
                if (DialogDispatcher.this.disposables != null && !DialogDispatcher.this.disposables.isDisposed()) {
                    DialogDispatcher.this.disposables.add(disposable);
                }
            }

            @Override
            public void onEvent(String name, int id, String key) {

            }
        });
    }

    @Override
    public void cancel() {
        // Only raises the flag and clears handler messages; work already running stops at its next
        // check.
        this.cancelled = true;
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the first model in the queue that yields a dialog and hands the remaining models to
     * that dialog as pending; pollFirstDialog discards models that yield nothing.
     */
    @MainThread
    public void showDialog(WeakReference<FragmentActivity> activityRef, Queue<DialogModel> dialogQueue) {
        FragmentActivity activity = activityRef.get();
        if (dialogQueue == null || dialogQueue.isEmpty() || this.cancelled || JsonUtils.isActivityInvalid(activity)) {
            return;
        }

        DriverDialog driverDialog = JsonUtils.pollFirstDialog(dialogQueue);
        if (driverDialog == null)
            return;
        driverDialog.setPendingDialogs(dialogQueue);
        driverDialog.show(activity.getSupportFragmentManager(), driverDialog.resolveTag());
    }

    /**
     * Builds a queue from a single JSON item, wrapped as {"list":[item]} and passed through the
     * same interceptors and converter. Type 1 tags it "driver_newPopup" and type 2 tags it
     * "driver_newSheet"; any other type returns null. The caller blocks while the interceptors
     * run, for up to three seconds.
     */
    public Queue<DialogModel> buildDialogQueueFromJson(WeakReference<FragmentActivity> activityRef, String groupName, long type, String jsonList) {
        JsonObject componentInfo = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(JsonParser.parseString(jsonList));
        componentInfo.add("list", list);
        List<DialogListInfo> accepted = new ArrayList<>();
        if (type == 1) {
            accepted.addAll(parseDialogList("driver_newPopup", componentInfo));
        } else if (type == 2) {
            accepted.addAll(parseDialogList("driver_newSheet", componentInfo));
        }
        FragmentActivity activity = activityRef.get();
        if (accepted.isEmpty() || cancelled || JsonUtils.isActivityInvalid(activity)) {
            return null;
        }
        Queue<DialogModel> dialogQueue = new LinkedList<>();
        // 弹窗渲染。DialogListInfo → DialogModel
        List<DialogModel> dialogModels = DialogModelConverter.convertList(activity.getApplicationContext(), accepted);
        if (!dialogModels.isEmpty()) {
            dialogQueue.addAll(dialogModels);
        }
        return dialogQueue;
    }
}
