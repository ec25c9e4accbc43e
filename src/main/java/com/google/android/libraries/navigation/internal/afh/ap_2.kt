package com.google.android.libraries.navigation.internal.afh

/** Factory for instances of [aq_2].  */
class ap_2 internal constructor() {
    companion object {
        /**
         * Static so Java callers can wrap a builder without a companion reference.
         */
        @JvmStatic
        fun a(builder: ao_2.a_2): aq_2 =
            aq_2(builder)
    }
}
