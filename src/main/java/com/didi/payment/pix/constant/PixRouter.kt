package com.didi.payment.pix.constant

/** The links of the PIX pages in the route table. */
object PixRouter {

    /** The wallet link of a PIX page, as "wallet://one" followed by its path. */
    @JvmStatic
    fun build(path: String): String = "wallet://one$path"
}
