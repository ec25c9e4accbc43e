package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.io.HeaderDeserializer;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/** Reads a JSON response body into the type it is made for. */
public class GsonDeserializer<T> extends HeaderDeserializer<T> {

    private static final Gson GSON = new Gson();

    public GsonDeserializer() {
    }

    public GsonDeserializer(Type type) {
        super(type);
    }

    @Override
    public T deserialize(InputStream in) throws IOException {
        try {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), getType());
        } catch (JsonParseException e) {
            throw new IOException("cannot read the response as " + getType(), e);
        }
    }
}
