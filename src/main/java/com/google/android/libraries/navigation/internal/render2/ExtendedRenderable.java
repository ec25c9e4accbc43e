/*
 * Marks a RenderTarget subtype that adds no members of its own.
 */
package com.google.android.libraries.navigation.internal.render2;

public interface ExtendedRenderable extends RenderTarget {
}
