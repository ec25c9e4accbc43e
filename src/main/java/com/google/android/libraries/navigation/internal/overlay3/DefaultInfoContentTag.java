/*
 * Concrete InfoContentTag with no members, usable wherever an InfoContentTag instance is required.
 */
package com.google.android.libraries.navigation.internal.overlay3;

public class DefaultInfoContentTag implements InfoContentTag {
}
