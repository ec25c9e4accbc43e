package script.bridge;

import app.jsbridge.JsEngine;

/**
 * Named-field access on a JS object. Because set is overloaded by value type, passing a bare null
 * is ambiguous between the reference overloads and will not compile unless cast.
 */
public interface JsBridge {

    /**
     * 设置一个JS对象
     * @param field 字段名称
     * @param value 字段值
     */
    void set(String field, JsEngine value);

    /**
     * 设置一个字符串
     * @param field 字段名称
     * @param value 字段值
     */
    void set(String field, String value);

    /**
     * 设置一个布尔值
     * @param field 字段名称
     * @param value 字段值
     */
    void set(String field, boolean value);

    /**
     * 设置一个数字
     * @param field 字段名称
     * @param value 字段值
     */
    void set(String field, Number value);

    /**
     * 设置一个Java的对象
     * @param field 字段名称
     * @param value 字段值
     */
    void set(String field, Object value);

    /**
     * 获取一个JS对象
     * @param field 字段名称
     */
    JsEngine getJSValue(String field);

    /**
     * 获取一个String的可读写的对象
     * @param field 字段名称
     */
    String getString(String field);

    /**
     * 获取为布尔
     * @param field 字段名称
     */
    boolean getBoolean(String field);

    /**
     * 直接以long返回
     * @param field 字段名称
     */
    long getLong(String field);

    /**
     * 调用一个方法
     * @param name 方法名称
     * @param params 参数
     */
    Object callFunction(String name, Object... params);
}
