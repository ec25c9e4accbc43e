package com.google.android.libraries.navigation.internal.hh;

/** Instantiated once when the memory manager initializes. */
final class Marker {}
