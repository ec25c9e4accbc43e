/*
 * Reports whether the wallet terminal id for the given context equals "5"; a null id yields false
 * instead of throwing.
 */
package terminal

import android.content.Context
import com.didi.payment.base.utils.WalletCommonParamsUtil

object TerminalChecker {

    fun isTerminalType(context: Context): Boolean {

        val terminalId = WalletCommonParamsUtil.getTerminalId(context)

        return terminalId?.run { equals("5") } ?: false

    }

}
