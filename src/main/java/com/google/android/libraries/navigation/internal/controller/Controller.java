/*
 * Final type, built by ControllerFactory, whose package-private constructor takes one input value.
 */
package com.google.android.libraries.navigation.internal.controller;

import com.google.android.libraries.navigation.internal.pe.i_2;
import com.google.android.libraries.navigation.internal.marker4.a_2;

public final class Controller implements a_2 {
    Controller(i_2 input) {
    }
}
