package com.google.android.libraries.navigation.internal.afh

/** DSL wrapper around a builder of [a_2].  */
class c_2
internal constructor(private val b: a_2.b_2) {
    /** Builds the message.  */
    fun a(): a_2 {
        return b.m() as a_2
    }

    /** Stores the number of the given enum value in field `d`.  */
    fun a(value: a_2.a_3) {
        // Copy on write before the first mutation.
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as a_2
        // Stores the enum's number j, not the enum object, so unknown numbers can round-trip.
        message.d = value.j
        // Bit 2 marks d as present; it is set after the write.
        message.b = message.b or 2
    }

    /** Sets message field `c`.  */
    fun a(value: d_2) {
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as a_2
        message.c = value
        // Bit 1 marks message field c as present.
        message.b = message.b or 1
    }

    companion object {
        @JvmField
        val a: b_2 = b_2()
    }
}
