package com.google.android.libraries.navigation.internal.ok;

/**
 * Creates {@link cz_2 binder} objects for binding View properties.
 */
public final class dc_2 {

  /**
   * Creates a property binder from a contextual field reader, which derives its value from the key
   * object and a context.
   */
  public static <V extends cq_2, X> cz_2<V, X> a(
      br_2<V, X> fieldReader) {
    // The reader is given both the key and a context when the value is evaluated.
    return db_2.a(fieldReader);
  }

  /**
   * Creates a property binder which binds to an immutable value provided at construction time.
   *
   * @param value the value to which the property is bound.
   */
  public static <V extends cq_2, X> cz_2<V, X> a(X value) {
    // Unchecked cast: the same constant value is returned for every key.
    return (cz_2<V, X>) db_2.a(value);
  }

  /** Always returns {@code false}. */
  public static boolean a() {
    // The visibility, click and delegating bindings here all return this.
    return false;
  }
}
