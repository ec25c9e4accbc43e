/*
 * Supplies the process-wide provider that each event builder reads at construction.
 */
package com.google.android.libraries.navigation.internal.ml;

public interface n_2 {
   o_2 a();
}
