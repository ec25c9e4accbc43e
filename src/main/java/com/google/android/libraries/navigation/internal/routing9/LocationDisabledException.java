/*
 * Unchecked marker exception for a location status that is not ENABLED.
 */
package com.google.android.libraries.navigation.internal.routing9;

final class LocationDisabledException extends RuntimeException {
}
