/*
 * Implements DialogInterceptor and calls exactly one callback method per intercept, interrupting
 * one popup kind and letting everything else proceed.
 */
package dialog.interceptor;

import androidx.annotation.NonNull;

import com.didiglobal.driver.core.support.util.dialog.model.DialogListInfo;

/**
 * 拦截 driver_newPopup 类型且 hasCdn() 为 false 的弹窗，其余弹窗继续处理.
 */
public final class PopupInterceptor implements DialogInterceptor {

    @Override
    public void intercept(@NonNull DialogListInfo source, @NonNull InterceptCallback callback) {
        // Both conditions must hold, so a driver_newPopup whose hasCdn() is true still proceeds.
        if ("driver_newPopup".equals(source.mActionType)
                && !source.hasCdn()) {
            callback.onInterrupt();
            // Without this return, onProceed would also fire after onInterrupt.
            return;
        }
        callback.onProceed(source);
    }
}
