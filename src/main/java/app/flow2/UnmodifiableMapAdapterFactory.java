/*
 * Gson factory that wraps each adapter, so that any value whose declared type is a Map comes back
 * from reading as a read-only view. All other types, and all writing, pass straight through to the
 * adapter Gson would otherwise use.
 */
package app.flow2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * For Map: create an unmodifiable map when reading
 */
public class UnmodifiableMapAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory when it looks up the next one. Calling
        // gson.getAdapter here would return this factory's own adapter again and recurse.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                T object = delegate.read(in);
                // Decided by the declared raw type, so a field typed Map or HashMap gets wrapped.
                // A null JSON value stays null, and any later put on the result throws
                // UnsupportedOperationException.
                if (Map.class.isAssignableFrom(type.getRawType())) {
                    return object == null? null : (T) Collections.unmodifiableMap((Map<?, ?>) object);
                }
                return object;
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }
        };
    }
}
