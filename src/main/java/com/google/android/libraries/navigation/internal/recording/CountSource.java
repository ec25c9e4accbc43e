/*
 * Declares a source whose getValues returns integer values wrapped in as_2.
 */
package com.google.android.libraries.navigation.internal.recording;

import com.google.android.libraries.navigation.internal.aak.as_2;

public interface CountSource {
    as_2<Integer> getValues();
}
