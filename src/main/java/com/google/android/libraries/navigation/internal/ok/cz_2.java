package com.google.android.libraries.navigation.internal.ok;

/**
 * A dynamic view property whose value may be derived from the key backing the view.
 */
public interface cz_2<V extends cq_2, X> {
  /**
   * Shared constant that every implementation inherits.
   */
  db_2 b = db_2.a;

  X a(V item);

  boolean a();
}
