package com.google.android.libraries.navigation.internal.afh

/** Factory for instances of [c_2].  */
class b_2 internal constructor() {
    companion object {
        /**
         * Static so Java callers can wrap a builder without a companion reference.
         */
        @JvmStatic
        fun a(builder: a_2.b_2): c_2 =
            c_2(builder)
    }
}
