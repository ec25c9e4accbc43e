package login.result;

import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The results that the sign-in channel's handlers send back to the caller: the error number
 * (0 for success), the error text and the answer's fields under "data", as a map the channel can
 * carry.
 */
public final class LoginResultFactory {

    private static final Gson GSON = new Gson();

    private LoginResultFactory() {
    }

    public static Map<String, Object> failure(String message) {
        return failureWithCode(-1, message);
    }

    public static Map<String, Object> failureWithCode(int errno, String message) {
        Map<String, Object> result = new HashMap<>();
        result.put("errno", errno);
        result.put("error", message);
        return result;
    }

    public static Map<String, Object> success() {
        Map<String, Object> result = new HashMap<>();
        result.put("errno", 0);
        return result;
    }

    public static Map<String, Object> success(Object response) {
        Map<String, Object> result = success();
        result.put("data", toMap(response));
        return result;
    }

    /** The answer as it came: its own error number and text, its fields as data; empty for none. */
    public static Map<String, Object> fromResponse(BaseResponse response) {
        if (response == null) {
            return emptyResult();
        }
        Map<String, Object> result = failureWithCode(response.errno, response.error);
        result.put("data", toMap(response));
        return result;
    }

    public static Map<String, Object> emptyResult() {
        return new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(Object response) {
        return GSON.fromJson(GSON.toJson(response), Map.class);
    }
}
