package httpentity;

import com.didichuxing.foundation.net.rpc.http.HttpEntity;

import java.nio.charset.StandardCharsets;

/**
 * Makes a request body from text.
 */
public final class BodyFactory {

    private BodyFactory() {
    }

    /** The text in UTF-8, sent as the given content type. */
    public static HttpEntity create(String contentType, String content) {
        return new HttpEntity(content == null ? null : content.getBytes(StandardCharsets.UTF_8), contentType);
    }
}
