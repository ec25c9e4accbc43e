/*
 * Lazily builds and caches two shared objects, using double-checked locking on volatile fields: a
 * GsonBuilder that carries primitive and collection type adapter factories, and a plain Gson. The
 * first createGsonBuilder call also stores the ability and track ids in ParseErrorLogger, which
 * sends them with its reports. The skip helpers consume a whole JSON array or object from a
 * JsonReader, recursing through nested values, and leave the reader just past its closing bracket.
 */
package tech.alsanix.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import experiment.ExperimentManager;
import experiment.ExperimentResult;
import app.gson.adapters.CollectionTypeAdapterFactory;
import app.gson.adapters.PrimitiveTypeAdapterFactory;

public final class GsonHolder {
    private static volatile Gson gson = null;
    private static volatile GsonBuilder gsonBuilder = null;

    /**
     * Returns false when the toggle is missing or off. The default passed to the lookup is false
     * as well.
     */
    public static boolean isTypeAdapterEnabled() {
        ExperimentResult result = ExperimentManager.getToggle("global_driver_gson_type_adapter", false);
        if (result == null || !result.isEnabled()) {
            return false;
        }
        return true;
    }

    public static GsonBuilder createGsonBuilder(String abilityId, String trackId) {
        // Only the first call builds the builder and stores its ids. Later calls return that same
        // instance and ignore their arguments.
        if (gsonBuilder == null) {
            synchronized (GsonHolder.class) {
                if (gsonBuilder == null) {
                    GsonBuilder builder = new GsonBuilder();
                    try {
                        // The collection factory shares the builder's own instance creators.
                        Field field = builder.getClass().getDeclaredField("instanceCreators");
                        field.setAccessible(true);
                        Map map = (Map) field.get(builder);
                        ParseErrorLogger.abilityId = abilityId;
                        ParseErrorLogger.trackId = trackId;
                        builder.registerTypeAdapterFactory(new PrimitiveTypeAdapterFactory());
                        builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(map, true, java.util.Collections.emptyList())));
                    } catch (Exception e) {
                        ParseErrorLogger.reportOtherCrash("", e);
                        e.printStackTrace();
                    }
                    gsonBuilder = builder;
                }
            }
        }
        return gsonBuilder;
    }

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonHolder.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    /**
     * The reader must be at BEGIN_ARRAY, or beginArray throws IllegalStateException. For
     * [1,[true],{"k":null}] the loop reads 1, recurses into [true], then skipObject reads the name
     * k and its null.
     */
    public static void skipArray(JsonReader reader) throws IOException {
        reader.beginArray();
        skipValues(reader);
        reader.endArray();
    }

    private static void skipValues(JsonReader reader) throws IOException {
        // Names are handled because skipObject reuses this loop, where each member's name comes
        // before its value.
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                skipArray(reader);
            } else if (reader.peek() == JsonToken.NUMBER) {
                reader.nextDouble();
            } else if (reader.peek() == JsonToken.STRING) {
                reader.nextString();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else if (reader.peek() == JsonToken.NAME) {
                reader.nextName();
            } else if (reader.peek() == JsonToken.BOOLEAN) {
                reader.nextBoolean();
            } else if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                skipObject(reader);
            }
        }
    }

    public static void skipObject(JsonReader reader) throws IOException {
        reader.beginObject();
        skipValues(reader);
        reader.endObject();
    }
}
