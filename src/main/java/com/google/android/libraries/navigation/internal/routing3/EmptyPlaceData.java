/*
 * Serializable type with no state of its own.
 */
package com.google.android.libraries.navigation.internal.routing3;

import java.io.Serializable;

public class EmptyPlaceData implements Serializable {
}
