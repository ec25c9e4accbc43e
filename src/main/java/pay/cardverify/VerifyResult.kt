/*
 * Outcomes of a card verification, posted through CardVerifyHelper's live data and mapped onto
 * VerifyCallback methods.
 */
package pay.cardverify

sealed class VerifyResult {

    data class Success(val token: String) : VerifyResult()
    data class Cancel(val code: Int) : VerifyResult()
    data class Fail(var errorCode: Int? = null, var serviceCode: String? = null, var desc: String? = null) : VerifyResult()

}
