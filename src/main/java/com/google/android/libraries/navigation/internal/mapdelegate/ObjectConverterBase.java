/*
 * Abstract base declaring no members; subclasses supply both marker conversion methods.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class ObjectConverterBase implements ObjectConverter {
}
