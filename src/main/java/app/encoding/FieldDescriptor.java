/*
 * Names a field for encoding and carries annotations keyed by their annotation type. Descriptors
 * are immutable: of gives one with no annotations, and Builder collects annotations, then copies
 * them into an unmodifiable map on build, so later builder calls leave built descriptors
 * unchanged. Equality and hash use both the name and the annotation map.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

  private final String name;

  private final Map<Class<?>, Object> properties;

  private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  @NonNull
  public static Builder builder(@NonNull String name) {
    return new Builder(name);
  }

  @NonNull
  public static FieldDescriptor of(@NonNull String name) {
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  @NonNull
  public String getName() {
    return name;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public <T extends Annotation> T getAnnotation(@NonNull Class<T> tClass) {
    return (T) properties.get(tClass);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    // of("x") equals builder("x").build() with no annotations, since both hold empty maps.
    return this.name.equals(that.name) && this.properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  @NonNull
  public String toString() {
    return "FieldDescriptor{"
        + "name="
        + name
        + ", properties="
        + properties.values()
        + "}";
  }

  
  public static final class Builder {

    private final String name;

    /**
     * Stays null until the first annotation, so build with none returns the shared empty map.
     */
    private Map<Class<?>, Object> properties = null;

    Builder(String name) {
      this.name = name;
    }

    @NonNull
    public FieldDescriptor build() {
      return new FieldDescriptor(
          name,
          properties == null
              ? Collections.<Class<?>, Object>emptyMap()
              : Collections.unmodifiableMap(new HashMap<>(properties)));
    }

    @NonNull
    public <T extends Annotation> Builder addAnnotation(@NonNull T annotation) {
      if (properties == null) {
        properties = new HashMap<>();
      }
      // A second annotation of the same type replaces the first.
      properties.put(annotation.annotationType(), annotation);
      return this;
    }
  }
}
