package com.sdk.poibase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Chuyển tiếp lời gọi tới đối tượng đích và trả về kết quả của nó
 */
public class ForwardingHandler implements InvocationHandler {
    private Object target;
    public ForwardingHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Exceptions from the target are rethrown as the target threw them, and the
        // target's return value is passed back to the caller.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
