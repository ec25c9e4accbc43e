package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Wraps an element adapter and, on write, may switch to the adapter for the value's runtime class;
 * reads always go to the delegate.
 */
final class ElementTypeAdapter<T> extends TypeAdapter<T> {
  private final Gson gson;
  private final TypeAdapter<T> delegate;
  private final Type declaredType;

  ElementTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
    this.gson = gson;
    this.delegate = delegate;
    this.declaredType = declaredType;
  }

  /**
   * Returns the type from {@code value} if it is more specific than
   * {@code type}. This is used when the compile-time type is less specific
   * than the runtime type.
   */
  private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
    // Any declared Class counts as widenable, so a subclass value makes runtimeType differ and
    // triggers a new adapter lookup.
    if (value != null &&
        (type == Object.class || type instanceof TypeVariable<?>
            || type instanceof Class<?>)) {
      type = value.getClass();
    }
    return type;
  }

  @Override
  public void write(JsonWriter out, T value) throws IOException {
    TypeAdapter chosen = delegate;
    Type runtimeType = getRuntimeTypeIfMoreSpecific(declaredType, value);
    if (runtimeType != declaredType) {
      TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
      // A custom runtime adapter wins, then a custom declared adapter, and only then the
      // reflective adapter for the runtime type.
      if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        // The user registered a type adapter for the runtime type, so we will use that
        chosen = runtimeTypeAdapter;
      } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        // The user registered a type adapter for Base class, so we prefer it over the
        // reflective type adapter for the runtime type
        chosen = delegate;
      } else {
        // Use the type adapter for runtime type
        chosen = runtimeTypeAdapter;
      }
    }
    chosen.write(out, value);
  }

  @Override public T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }
}
