package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.io.BaseSerializer;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/** Writes a request body as JSON. */
public class GsonSerializer<T> extends BaseSerializer<T> {

    private static final Gson GSON = new Gson();

    public GsonSerializer() {
    }

    public GsonSerializer(Type type) {
        super(type);
    }

    @Override
    public InputStream serialize(T object) {
        return new ByteArrayInputStream(GSON.toJson(object).getBytes(StandardCharsets.UTF_8));
    }
}
