/*
 * Maps JavaScript-callable names to public methods of a target class that carry the `JsMethod`
 * annotation. The map is built on the first call to `getMethodNames` or `findMethod` and reused
 * afterwards. One method can be registered under several names.
 */
package app.jsbridge3;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import jsapi.JsMethod;

/**
 * js 方法注册类
 */
public class JsMethodRegistry {
    /**
     * Stays null until the first lookup, which builds it.
     */
    private Map<String, Method> methodMap;
    private final String name;
    private final Class targetClass;

    public JsMethodRegistry(String name, Class targetClass) {
        this.name = name;
        this.targetClass = targetClass;
    }

    private Map<String, Method> buildMethodMap() {
        Map<String, Method> map = new HashMap<>();

        // `getMethods` covers public methods, inherited ones included. If two methods declare the
        // same name, the one put last wins, following the order `getMethods` returns.
        for (Method method : targetClass.getMethods()) {
            JsMethod proxyMethod = method.getAnnotation(JsMethod.class);
            if (proxyMethod != null) {
                String[] methodArray = proxyMethod.value();
                for (String methodName : methodArray) {
                    map.put(methodName, method);
                }
            }
        }

        return map;
    }

    /**
     * 获取支持 js 调用的方法名称
     *
     * @return 方法名称列表
     */
    public JSONArray getMethodNames() {
        JSONArray jsonArray = new JSONArray();
        if (methodMap == null) {
            methodMap = buildMethodMap();
        }

        // Keys come from a `HashMap`, so the order of the names in the array is not fixed.
        for (String key : methodMap.keySet()) {
            jsonArray.put(key);
        }

        return jsonArray;
    }

    /**
     * 查询 js 方法
     *
     * @param methodName 方法名称
     * @return 对应的方法，未找到时返回 null
     */
    public Method findMethod(String methodName) {
        if (methodMap == null) {
            methodMap = buildMethodMap();
        }

        return methodMap.get(methodName);
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public String getName() {
        return name;
    }
}
