package com.sdk.poibase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Chuyển tiếp lời gọi tới đối tượng đích, luôn trả về null
 */
public class ForwardingHandler implements InvocationHandler {
    private Object target;
    public ForwardingHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Exceptions from the target are wrapped in InvocationTargetException, and every call
        // returns null, so a primitive-returning method would throw.
        method.invoke(target, args);
        return null;
    }
}
