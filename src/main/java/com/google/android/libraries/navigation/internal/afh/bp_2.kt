package com.google.android.libraries.navigation.internal.afh

/** Factory for instances of [bq_2].  */
class bp_2 internal constructor() {
    companion object {
        /**
         * Static so Java callers can wrap a builder without a companion reference.
         */
        @JvmStatic
        fun a(builder: bn_2.a_2): bq_2 =
            bq_2(builder)
    }
}
