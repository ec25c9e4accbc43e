/*
 * On Android below API 29 with the experiment flag on, replaces the process-wide IActivityManager
 * instance held in ActivityManager's singleton with a dynamic proxy. The proxy forwards calls to
 * the instance it wraps and changes behaviour only for reportSizeConfigurations. Calling patch
 * again wraps whatever instance is current, which is then the earlier proxy.
 */
package system.activityfix;

import android.app.ActivityManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import experiment.ExperimentManager;

/**
 * 在 Android 10 以下代理 IActivityManager，忽略 reportSizeConfigurations 调用抛出的异常.
 */
public final class ActivityManagerPatcher {

    public static void patch() {
        if (Build.VERSION.SDK_INT >= 29) {
            return;
        }
        if (!ExperimentManager.getExperiment("ibt_gd_crash_system_api_reflect").isEnabled()) {
            return;
        }
        try {
            // Reflection on a hidden field; when a release lacks it, NoSuchFieldException is
            // caught below and the patch is skipped.
            Field singleton = android.app.ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
            singleton.setAccessible(true);
            //ActivityManager的静态成员变量IActivityManagerSingleton
            Object activityManagerSingleton = singleton.get(null);
            if (activityManagerSingleton == null) {
                return;
            }
            // mInstance is looked up on the superclass of the stored object's class, so that class
            // must directly extend the one declaring the field.
            Class singletonClass = activityManagerSingleton.getClass().getSuperclass();
            if (singletonClass == null) {
                return;
            }
            Field mInstance = singletonClass.getDeclaredField("mInstance");
            mInstance.setAccessible(true);
            //IActivityManagerSingleton中mInstance对象
            Object mInstanceObject = mInstance.get(activityManagerSingleton);
            // The proxy implements only IActivityManager, so code reading the singleton sees the
            // same interface as before.
            Class iActivityManagerClazz = Class.forName("android.app.IActivityManager");
            Class[] interfaces = new Class[]{iActivityManagerClazz};
            //Hook IActivityManager mInstance对象
            Object activityManagerProxy = Proxy.newProxyInstance(iActivityManagerClazz.getClassLoader(),
                    interfaces, new ActivityManagerProxyHandler(mInstanceObject));
            //替换掉系统IActivityManagerSingleton中mInstance对象为自己的
            mInstance.set(activityManagerSingleton, activityManagerProxy);

        } catch (NoSuchFieldException | IllegalAccessException | ClassNotFoundException e) {
            // Only these three reflective failures are caught; any other exception from this block
            // reaches the caller of patch.
            e.printStackTrace();
        }
    }

    private static class ActivityManagerProxyHandler implements InvocationHandler {
        //IActivityManager Object
        private Object target;

        public ActivityManagerProxyHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            // Only this one method has its failures suppressed, returning null. Every other call
            // is forwarded unchanged, and its exceptions propagate as the target threw them.
            if ("reportSizeConfigurations".equals(method.getName())) {
                try {
                    return method.invoke(target, objects);
                } catch (Exception e) {
                    return null;
                }
            }
            try {
                return method.invoke(target, objects);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception instead of the reflective wrapper, so
                // callers see the same exception types as without the proxy.
                throw e.getCause();
            }
        }
    }
}
