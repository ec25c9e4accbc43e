/*
 * Holds 3-D Secure authentication outputs; every field is nullable and mutable.
 */
package global.didi.pay.threeds.network.model

import java.io.Serializable

data class ThreedsResultOf3ds (
     var cavv: String?,
     var eci: String?,
     var xid: String?,
     var transactionId: String?,
     var authenResponse: String?): Serializable
