package com.google.android.libraries.navigation.internal.api;

/** Key for a type of client. */
public class ClientKey<C extends ClientMarker> {
}
