package com.google.android.libraries.navigation.internal.afh

import java.util.Collections

/** DSL wrapper around a builder of [bs_2].  */
class bw_2
internal constructor(private val b: bs_2.a_2) {
    /** Builds the message.  */
    fun a(): bs_2 {
        return b.m() as bs_2
    }

    /** Returns a read-only view of the data-bound values.  */
    fun b(): com.google.android.libraries.navigation.internal.agv.b_2<ao_2> {
        // View over field t of the current builder message; not a snapshot.
        val list = Collections.unmodifiableList((b.b as bs_2).t)
        return com.google.android.libraries.navigation.internal.agv.b_2(list)
    }

    /** Adds a data-bound value.  */
    fun com.google.android.libraries.navigation.internal.agv.b_2<ao_2>.a(value: ao_2) {
        // Receiver is ignored; the value is appended through the wrapped builder.
        this@bw_2.b.a(value)
    }

    /** Sets the value of the given extension.  */
    fun <T : Any> a(extension: com.google.android.libraries.navigation.internal.agt.af_2<bs_2, T>, value: T) {
        // Delegates extension storage to the builder, which handles its own copy on write.
        b.b(extension, value)
    }

    /** Sets message field `e`.  */
    fun a(value: a_2) {
        // Copy on write before the first mutation.
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as bs_2
        message.e = value
        // Bit 8 marks message field e as present.
        message.b = message.b or 8
    }

    /** Sets field `n` and its presence bit.  */
    fun b(n: Int) {
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as bs_2
        // 0x4000 marks n as present.
        message.b = message.b or 0x4000
        message.n = n
    }

    /** Sets message field `c`.  */
    fun a(value: bn_2) {
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as bs_2
        message.c = value
        // Bit 1 marks message field c as present.
        message.b = message.b or 1
    }

    /** Sets field `i` to [Int.MAX_VALUE]; the argument is not used.  */
    fun a(i: Int) {
        if (!b.b.y()) {
            b.o()
        }
        val message = b.b as bs_2
        // 0x80 marks i as present; the stored value is always Int.MAX_VALUE whatever i is passed.
        message.b = message.b or 0x80
        message.i = Int.MAX_VALUE
    }

    companion object {
        @JvmField
        val a: bv_2 = bv_2()
    }
}
