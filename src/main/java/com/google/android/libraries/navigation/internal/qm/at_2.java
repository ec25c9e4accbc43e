/*
 * Holds one shared aq_2, created when at_2 is initialized.
 */
package com.google.android.libraries.navigation.internal.qm;

public final class at_2 {
   public static final aq_2 a = new aq_2();
}
