/*
 * Native side of the network bridge. It offers string and map getters, plus four operations (API
 * v2, HTTP, BFF and file upload) that return nothing and deliver their outcome later as a single
 * string through a ResultCallback2.
 */
package app.quaterio;

import java.util.Map;

/**
 * Contract that DraviTroChannels exposes to Flutter, one message channel per method; the host,
 * params and type getters are answered synchronously.
 */
public interface UniNetworkApi {
    String getNetHost();

    Map<String, Object> getNetCommonParams();

    String getNetworkType();

    void sendApiV2Request(String apiName, long requestType, Map<String, Object> paramsMap,
                          Map<String, Object> headMap, UniNetworkApi.ResultCallback2<String> callback);

    void sendHttpRequest(String baseUrl, String apiName, long requestType,
                         Map<String, Object> paramsMap, Map<String, Object> headMap,
                         UniNetworkApi.ResultCallback2<String> callback);

    void requestUploadFile(String baseUrl, String apiName, String filePath,
                           Map<String, Object> paramsMap, Map<String, Object> headsMap,
                           UniNetworkApi.ResultCallback2<String> callback);

    String getAPIV2OtherHost();

    String getAPIV1Host();

    String getAPIV2Host();

    String getCashUrl();

    void sendBffRequest(String apiName, Map<String, Object> paramsMap,
                        UniNetworkApi.ResultCallback2<String> callback);

    /**
     * Each success call makes the bridge put data under "result" and send the channel reply, so
     * the Dart caller waits until success is called.
     */
    interface ResultCallback2<T> {
        void success(T data);
    }
}
