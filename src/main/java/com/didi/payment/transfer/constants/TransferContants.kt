package com.didi.payment.transfer.constants

/**
 * Constants of the transfer pages.
 */
object TransferContants {

    /** The transfer pages' routes. */
    object Router {
        /** The route of the transfer page at [path] (such as "/transfertobank"). */
        @JvmStatic
        fun getRouteUrl(path: String): String = "wallet://one$path"
    }
}
