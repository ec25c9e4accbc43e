@file:JvmName("dz_2")

package com.google.android.libraries.navigation.internal.aam

/** Returns an immutable copy of this collection. */
public fun <E : Any?> Collection<E>.a() : eb_2<E>{
    // Delegates to the factory on eb_2 with this collection as the only argument.
    return eb_2.a(this)
}
