/*
 * Wraps each given builder in a new bf_2, which sets its fields in place.
 */
package com.google.android.libraries.navigation.internal.aft

class be_2 internal constructor() {
    companion object {
        @JvmStatic
        fun a(builder: ax_2.i_2.c_2.a_2): bf_2 =
            bf_2(builder)
    }
}
