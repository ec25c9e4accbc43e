package com.google.android.libraries.navigation.internal.aft

/**
 * DSL wrapper around a builder of a jam stretch message.
 */
class bf_2
internal constructor(@JvmField val b: ax_2.i_2.c_2.a_2) {

    /**
     * Builds the message.
     */
    fun a(): ax_2.i_2.c_2 {
        return b.m() as ax_2.i_2.c_2
    }

    /**
     * Sets field `c` and its presence bit.
     */
    fun b(c1: Int) {
        // Copy on write before the first mutation.
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as ax_2.i_2.c_2
        // Bit 1 marks c as present; c1 is written after the bit.
        message.b = message.b or 1
        message.c = c1
    }

    /**
     * Sets field `d` and its presence bit.
     */
    fun a(d: Int) {
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as ax_2.i_2.c_2
        // Bit 2 marks d as present.
        message.b = message.b or 2
        message.d = d
    }

    companion object {
        @JvmField
        val a: be_2 = be_2()
    }
}
