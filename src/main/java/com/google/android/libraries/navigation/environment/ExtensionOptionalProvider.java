package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aak.a_2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.extensions.Extension;

/**
 * Factory used only through its static method, which supplies the empty extension value.
 */
public final class ExtensionOptionalProvider implements g_2 {
  public static as_2<Extension> provide() {
    // A double cast is needed because the shared constant has no specific element type.
    return (as_2<Extension>) (as_2) k_2.b(a_2.a);
  }

  // Only the static provide method is used; this factory is never asked for an instance.
  @Override
  public final Object a() {
    // Calling this is an error; only the static method provides a value.
    throw new NoSuchMethodError();
  }
}
