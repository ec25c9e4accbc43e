/*
 * Gson factory that wraps the adapter Gson would otherwise choose for each type, found through
 * getDelegateAdapter, which skips this factory. Writing passes straight through; reading catches
 * any Throwable, consumes the rest of the offending value and returns null, so one malformed field
 * becomes null instead of failing the whole document.
 */
package app.util14;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SkipInvalidAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {

            // Consumes exactly one value at the reader's position, recursing into arrays and
            // objects; numbers are read with nextString, which accepts them. Does nothing when the
            // enclosing array or object has no more elements.
            private void skipValue(JsonReader reader) throws IOException {
                if (reader.hasNext()) {
                    JsonToken token = reader.peek();
                    if (token == JsonToken.STRING) {
                        reader.nextString();
                    } else if (token == JsonToken.BEGIN_ARRAY) {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            skipValue(reader);
                        }
                        reader.endArray();
                    } else if (token == JsonToken.BEGIN_OBJECT) {
                        reader.beginObject();
                        while (reader.hasNext()) {
                            skipValue(reader);
                        }
                        reader.endObject();
                    } else if (token == JsonToken.END_ARRAY) {
                        reader.endArray();
                    } else if (token == JsonToken.END_OBJECT) {
                        reader.endObject();
                    } else if (token == JsonToken.NUMBER) {
                        reader.nextString();
                    } else if (token == JsonToken.BOOLEAN) {
                        reader.nextBoolean();
                    } else if (token == JsonToken.NAME) {
                        // Inside an object each loop step meets a name, so the name and its value
                        // are consumed together; e.g. {"a":[1,2]} is skipped as name a, then the
                        // array holding 1 and 2, then the closing brace.
                        reader.nextName();
                        skipValue(reader);
                    } else if (token == JsonToken.NULL) {
                        reader.nextNull();
                    }
                }
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader reader) throws IOException {
                try {
                    return delegate.read(reader);
                } catch (Throwable e) {
                    // try skip invalid element
                    skipValue(reader);
                    return null;
                }
            }
        };
    }
}
