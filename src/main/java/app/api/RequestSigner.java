/*
 * Signs a parameter map by hashing the secret key followed by each pair except "sig", in sorted
 * key order, then Base64-encoding the hash without line breaks.
 */
package app.api;

import android.util.Base64;

import com.didichuxing.foundation.util.StringHasher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 请求签名
 */
public class RequestSigner {

    public static String sign(Map<String, Object> params, String secretKey) {
        List<String> keys = new ArrayList<>();
        keys.addAll(params.keySet());
        keys.remove("sig");
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        builder.append(secretKey);
        for (String key : keys) {
            // Example: {b=2, a=1, sig=x} with secret "k" gives the input "k&a=1&b=2". A null value
            // appears as "null".
            builder.append("&").append(key).append("=").append(params.get(key));
        }
        String sig = Base64.encodeToString(StringHasher.hash(builder.toString()).getBytes(), Base64.NO_WRAP);
        return sig;
    }
}
