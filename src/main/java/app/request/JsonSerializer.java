/*
 * Serializes any body to JSON with JsonUtils and returns its bytes, encoded in the platform
 * default charset, as a stream.
 */
package app.request;

import com.didichuxing.foundation.io.BaseSerializer;

import json.JsonUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonSerializer extends BaseSerializer<Object> {

    @Override
    public InputStream serialize(Object body) throws IOException {
        String json = JsonUtils.toJson(body, true);
        return new ByteArrayInputStream(json.getBytes());
    }
}
