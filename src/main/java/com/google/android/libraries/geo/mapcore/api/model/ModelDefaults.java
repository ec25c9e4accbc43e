/*
 * Declares no fields or methods; the class body is empty.
 */
package com.google.android.libraries.geo.mapcore.api.model;

public final class ModelDefaults
{


}
