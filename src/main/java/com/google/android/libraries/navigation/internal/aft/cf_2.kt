/*
 * Wraps each given builder in a new cg_2 that mutates that same builder.
 */
package com.google.android.libraries.navigation.internal.aft

class cf_2 internal constructor() {
    companion object {
        @JvmStatic
        fun a(builder: ce_2.c_2.b_2.a_2): cg_2 =
            cg_2(builder)
    }
}
