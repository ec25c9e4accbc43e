package com.google.android.libraries.navigation.internal.overlay3;

/** Content type passed to an {@link InfoWindowDelegate}. */
public interface InfoContentTag {
}
