package com.google.android.libraries.navigation.internal.api;

/** Represents a pending result of an asynchronous operation. */
public class PendingResult2<R extends Result2> {}
