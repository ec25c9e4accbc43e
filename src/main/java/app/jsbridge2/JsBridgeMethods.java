/*
 * Maps action names to methods of one target class that carry JsBridgeMethod, for a named module.
 * The map is built by reflection on the first call to getMethodNames or findMethod, then cached in
 * methodMap for later lookups.
 */
package app.jsbridge2;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class JsBridgeMethods {
    private Class targetClass;
    private String moduleName;
    private Map<String, Method> methodMap;

    public JsBridgeMethods(String moduleName, Class targetClass) {
        this.moduleName = moduleName;
        this.targetClass = targetClass;
    }


    /**
     * getMethods covers only public methods, inherited ones included. One method may be stored
     * under several names, and when two methods claim the same name, the one visited later
     * replaces the earlier.
     */
    private Map<String, Method> scanAnnotatedMethods() {
        Map<String, Method> checkedMethod = new HashMap<String, Method>();

        Method[] methods = targetClass.getMethods();

        for (Method method : methods) {
            JsBridgeMethod jsbridge = method.getAnnotation(JsBridgeMethod.class);
            if (jsbridge != null) {
                String[] values = jsbridge.value();

                for (String actionName : values) {
                    checkedMethod.put(actionName, method);
                }
            }
        }

        return checkedMethod;
    }

    public JSONArray getMethodNames() {
        JSONArray json = new JSONArray();

        if (methodMap == null) {
            methodMap = scanAnnotatedMethods();
        }

        for (String methodName : methodMap.keySet()) {
            json.put(methodName);
        }
        return json;
    }

    public Method findMethod(String method) {
        if (methodMap == null) {
            methodMap = scanAnnotatedMethods();
        }

        // Returns null when no annotated method has this action name.
        return methodMap.get(method);
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public String getModuleName() {
        return moduleName;
    }
}
