/*
 * Contract for a dialog filter: intercept receives a DialogListInfo, is marked to run on a worker
 * thread, and reports its decision through the given InterceptCallback.
 */
package dialog.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.didiglobal.driver.core.support.util.dialog.model.DialogListInfo;

/**
 * 弹窗拦截器，处理结果通过 InterceptCallback 回调
 */
public interface DialogInterceptor {

    @WorkerThread
    void intercept(@NonNull DialogListInfo info, @NonNull InterceptCallback callback);
}
