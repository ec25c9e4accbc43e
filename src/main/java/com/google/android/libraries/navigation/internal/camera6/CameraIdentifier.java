/*
 * An empty final class whose instances act only as tokens, which CameraPosition3 compares by
 * reference.
 */
package com.google.android.libraries.navigation.internal.camera6;

public final class CameraIdentifier {
}
