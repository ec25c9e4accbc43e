/*
 * Declares two fetch operations that report through a Callback2, one of them selected by a string
 * key.
 */
package callback3;

import com.didi.unifylogin.base.net.pojo.response.BaseResponse;

public interface ResponseApi {
    void fetch(Callback2<Object> callback2);

    void fetchWithKey(String whiteKey, Callback2<BaseResponse> callback);
}
