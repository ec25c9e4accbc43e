/*
 * Maps Float, Integer, Double and Long, both boxed and primitive, to NumberTypeAdapter with the
 * matching NumberType, and maps String and Boolean to this package's lenient adapters. For any
 * other raw type it returns null, so Gson falls through to its other factories.
 */
package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.garvidor.didi.tnet.bff.gsonadapter.NumberType;

public class PrimitiveTypeAdapterFactory implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();

    // Both the boxed and the primitive class are checked, because a primitive field's TypeToken
    // reports the primitive class as its raw type.
    if (rawType == Float.class || rawType == float.class) {
      // A new adapter is built on each call. Its only state is the NumberType.
      return (TypeAdapter<T>) new NumberTypeAdapter(NumberType.NUMBER_TYPE_FLOAT);
    } else if (rawType == Integer.class || rawType == int.class) {
      return (TypeAdapter<T>) new NumberTypeAdapter(NumberType.NUMBER_TYPE_INT);
    } else if (rawType == Double.class || rawType == double.class) {
      return (TypeAdapter<T>) new NumberTypeAdapter(NumberType.NUMBER_TYPE_DOUBLE);
    } else if (rawType == Long.class || rawType == long.class) {
      return (TypeAdapter<T>) new NumberTypeAdapter(NumberType.NUMBER_TYPE_LONG);
    } else if (rawType == String.class) {
      return (TypeAdapter<T>) new StringTypeAdapter();
    } else if (rawType == Boolean.class || rawType == boolean.class) {
      return (TypeAdapter<T>) new BooleanTypeAdapter();
    }
    return null;
  }
}
