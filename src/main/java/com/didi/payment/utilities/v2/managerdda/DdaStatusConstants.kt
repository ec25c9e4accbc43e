package com.didi.payment.utilities.v2.managerdda

/**
 * Which DDA error codes show the server's own message on the DDA manager page; the lists are empty because no file names such a code, so every other failure shows the page's generic error.
 */
object DdaStatusConstants {

    private val queryErrorToastCodes = emptySet<Int>()
    private val regErrorToastCodes = emptySet<Int>()
    private val cancelErrorToastCodes = emptySet<Int>()

    fun queryDDAErrorToastCode(errno: Int): Boolean = errno in queryErrorToastCodes

    fun regDDAErrorToastCode(errno: Int): Boolean = errno in regErrorToastCodes

    fun cancelDDAErrorToastCode(errno: Int): Boolean = errno in cancelErrorToastCodes
}
