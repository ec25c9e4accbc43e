package com.google.android.libraries.navigation.internal.aft

/**
 * DSL wrapper around a builder of [ce_2.c_2.b_2].
 */
class cg_2
internal constructor(@JvmField val b: ce_2.c_2.b_2.a_2) {

    /** Builds the message.  */
    fun a(): ce_2.c_2.b_2 {
        return b.m() as ce_2.c_2.b_2
    }

    /** Sets field `d` and its presence bit.  */
    fun b(d: Int) {
        // Copy on write before the first mutation.
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as ce_2.c_2.b_2
        // Bit 2 marks d as present; bit 1 is not touched here.
        message.b = message.b or 2
        message.d = d
    }

    /** Sets field `e` and its presence bit.  */
    fun a(e: Int) {
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as ce_2.c_2.b_2
        // Bit 4 marks e as present.
        message.b = message.b or 4
        message.e = e
    }

    companion object {
        @JvmField
        val a: cf_2 =
            cf_2()
    }
}
