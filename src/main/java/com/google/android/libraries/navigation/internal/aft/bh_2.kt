package com.google.android.libraries.navigation.internal.aft

/**
 * DSL wrapper around a builder of a message holding a jam stretch.
 */
class bh_2
internal constructor(private val b: ax_2.i_2.e_2.a_2) {

    /**
     * Returns the jam stretch, or its default instance when another case of the oneof is set.
     */
    fun a(): ax_2.i_2.c_2 {
        val message = b.b as ax_2.i_2.e_2
        val d: ax_2.i_2.c_2
        // Case number 4 selects the jam stretch; d holds it only in that case.
        if (message.c == 4) {
            d = message.d as ax_2.i_2.c_2
        } else {
            // Falls back to the shared default instance instead of returning null.
            d = ax_2.i_2.c_2.a
        }
        return d
    }

    /**
     * Sets the jam stretch as the active case of the oneof.
     */
    fun a(value: ax_2.i_2.c_2) {
        // Copy on write before the first mutation.
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as ax_2.i_2.e_2
        message.d = value
        // Setting case 4 after d makes the jam stretch the active oneof member, displacing any
        // other case.
        message.c = 4
    }

    /**
     * Builds the message.
     */
    fun b(): ax_2.i_2.e_2 {
        return b.m() as ax_2.i_2.e_2
    }

    companion object {
        @JvmField
        val a: bg_2 = bg_2()
    }
}
