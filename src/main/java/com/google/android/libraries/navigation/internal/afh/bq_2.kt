package com.google.android.libraries.navigation.internal.afh

import java.util.Collections

/** DSL wrapper around a builder of [bn_2].  */
class bq_2
internal constructor(private val b: bn_2.a_2) {
    /** Builds the message.  */
    fun a(): bn_2 {
        return b.m() as bn_2
    }

    /** Returns a read-only view of the element list.  */
    fun b(): com.google.android.libraries.navigation.internal.agv.b_2<bm_2> {
        // Reads the current builder message without copying; later mutations of the builder show
        // through this view.
        val list = Collections.unmodifiableList((b.b as bn_2).c)
        return com.google.android.libraries.navigation.internal.agv.b_2(list)
    }

    /** Adds an element to the list.  */
    fun com.google.android.libraries.navigation.internal.agv.b_2<bm_2>.a(value: bm_2) {
        // Extension receiver only scopes the call; the element goes to the wrapped builder, not
        // the view.
        this@bq_2.b.a(value)
    }

    companion object {
        @JvmField
        val a: bp_2 = bp_2()
    }
}
