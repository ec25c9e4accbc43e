package com.google.android.libraries.navigation.internal.afh

/** DSL wrapper around a builder of [ao_2].  */
class aq_2 internal constructor(
    private val b: ao_2.a_2
) {
    /** Builds the message.  */
    fun a(): ao_2 {
        // The cast assumes the builder always produces an ao_2.
        return b.m() as ao_2
    }

    /** Sets field `c` and its presence bit.  */
    fun b(c: Int) {
        // Copy on write before the first mutation.
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as ao_2
        // Bit 1 is the presence bit for c; it is set before the value so has-checks and the value
        // change together.
        message.b = message.b or 1
        message.c = c
    }

    /** Sets field `e` and its presence bit.  */
    fun a(e: Int) {
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as ao_2
        // Bit 8 marks e as present; the mask is distinct from the bits for c and f.
        message.b = message.b or 8
        message.e = e
    }

    /** Sets field `f` and its presence bit.  */
    fun a(value: String) {
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as ao_2
        // 0x400 marks f as present; a null-free String is required by the parameter type.
        message.b = message.b or 0x400
        message.f = value
    }

    companion object {
        /**
         * JvmField exposes the factory as a plain static field to Java.
         */
        @JvmField
        val a: ap_2 = ap_2()
    }
}
