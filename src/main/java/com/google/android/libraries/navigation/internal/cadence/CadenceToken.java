/*
 * Marker interface with no members; CadenceSource implements it.
 */
package com.google.android.libraries.navigation.internal.cadence;

public interface CadenceToken 
{
}
