package request;

import java.util.Map;

/**
 * 异步请求接口，定义数据请求与回调移除能力。
 */
public interface AsyncRequester {

    /**
     * 发起异步请求。
     *
     * @param cmd      请求指令，标识请求类型
     * @param params   请求参数，键值对形式
     * @param callback 请求结果回调
     * @param <T>      响应数据类型
     */
    <T> void request(String cmd, Map<String, Object> params, ResponseCallback<T> callback);

    /**
     * 移除指定的响应回调
     *
     * @param callback 要移除的响应回调
     * @param <T>      响应数据类型
     */
    <T> void removeCallback(ResponseCallback<T> callback);

    /**
     * 请求响应回调接口，通过 {@link AsyncRequester#request} 发起请求时传入。
     *
     * @param <T> 响应数据类型
     */
    interface ResponseCallback<T> {

        /**
         * 请求成功回调。
         *
         * @param data 响应数据
         */
        void onSuccess(T data);

        /**
         * 请求失败回调。
         *
         * @param reason 失败原因描述
         */
        void onFailure(String reason);
    }
}
