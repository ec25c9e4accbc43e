package com.google.android.libraries.navigation.environment;

/** Empty implementation of the interface. */
final class EmptyListener implements com.google.android.libraries.navigation.internal.kg.a_2 {
}
