package app.proxy;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * 生命周期监听器的注册接口
 */
public interface LifecycleListenerRegistry {
    /**
     * 注册生命周期监听器
     * @param owner 需要监听其生命周期的对象
     * @param listener 生命周期的监听器
     */
    void bind(@NonNull LifecycleOwner owner, @NonNull LifecycleListener listener);

    /**
     * Callbacks delivered by a registry implementation for the bound owner.
     */
    interface LifecycleListener {
        void onReady();

        void onCancel();
    }
}
