/*
 * Wraps a ConcurrentHashMap of request parameters. addParam replaces any existing value for the
 * key, and getParams returns the live map rather than a copy.
 */
package app.net6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求参数
 *
 */
public class RequestParams {

    private Map<String, Object> params;

    /**
     * 初始化参数
     */
    public RequestParams() {
        params = new ConcurrentHashMap<>();
    }

    /**
     * 添加参数
     * @param key   参数名
     * @param value 参数值
     */
    public void addParam(String key, String value) {
        // ConcurrentHashMap rejects null keys and values, so a null key or value throws
        // NullPointerException here.
        params.put(key, value);
    }

    /**
     * 得到请求参数
     */
    public Map<String, Object> getParams() {
        return params;
    }

}
