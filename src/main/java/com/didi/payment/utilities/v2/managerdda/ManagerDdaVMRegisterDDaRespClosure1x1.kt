/*
 * Wraps the view model's boletoNetModel.registerDDA() call as a suspending function object that
 * returns the DDA status, or null.
 */
package com.didi.payment.utilities.v2.managerdda

import com.didi.payment.utilities.v2.resp.DDAStatusModel

internal class ManagerDdaVMRegisterDDaRespClosure1x1(val vm: ManagerDdaVM) : suspend () -> DDAStatusModel? {
    override suspend fun invoke(): DDAStatusModel ? {
        return vm.boletoNetModel.registerDDA()
    }
}
