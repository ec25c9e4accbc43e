package com.didi.payment.utilities.v2.version

/** The bill payment homes: the older entrance (V1) and the home with the bill tabs (V2). */
enum class BoletoVersion {
    V1, V2
}
