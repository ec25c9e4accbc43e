package com.didiglobal.sdk.hummer.delegate;

import android.view.ViewGroup;

import hummer.factory.HummerContext;

import com.didi.hummer.HummerRender;
import com.didi.hummer.delegate.IHummerDelegagte;

import app.hummer.load.Invokable;
import app.hummer.load.HummerLoadListener;

/**
 * Delegate contract for a Hummer page: a load-state listener, JS-to-native callbacks, and access
 * to the render, context and container.
 */
public interface IGHmDelegate extends IHummerDelegagte {
    /**
     * 注册UI加载状态回调接口
     * @param listener 加载状态回调
     */
    void setListener(HummerLoadListener listener);

    /**
     * GHmDelegate implements this as a no-op.
     */
    void release();

    /**
     * 该方法用于获取Hummer中的全局上下文信息
     * @return 返回HummerContext实例信息
     */
    HummerContext getHmContext();

    /**
     * 该方法用于Js和Native之间的通信机制，向Js端注册名为action的函数，调用时转给callback处理。
     * @param action js端中对应的功能名称
     * @param callback 对应功能回调
     */
    void addCallback(String action, Invokable callback);

    /**
     * 获取当前加载以及渲染Hummer页面的容器View
     * @return 当前渲染的容器View
     */
    ViewGroup getHmContainer();

    /**
     * 返回内部持有的HummerRender对象
     * @return HummerRender对象
     */
    HummerRender getHummerRender();

    /**
     * 设置当前渲染Hummer容器的对齐方式
     * @param gravity 对其方式
     */
    void setContainerGravity(int gravity);
}
