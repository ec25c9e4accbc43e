/*
 * Serializable pair of an error number and message, defaulting to -1 and an empty string;
 * insMembership only calls the constructor.
 */
package com.didi.global.fintech.cashier.model.net

import java.io.Serializable

data class InterceptBundle(
    val errno: Int = -1,
    val errmsg: String = ""
) : Serializable {

    companion object{
        fun insMembership(errno:Int = -1,errmsg:String = ""): InterceptBundle {
            return InterceptBundle(errno,errmsg)
        }
    }
}
