package com.google.android.libraries.navigation.internal.afh

/** Factory for instances of [bw_2].  */
class bv_2 internal constructor() {
    companion object {
        /**
         * Static so Java callers can wrap a builder without a companion reference.
         */
        @JvmStatic
        fun a(builder: bs_2.a_2): bw_2 =
            bw_2(builder)
    }
}
