/*
 * Suspending extension passing typeForApi straight to netModel.getRepeatInfo.
 */
package com.didi.payment.pix.transfer.vm.model

suspend fun PixTransferEditVM.getRepeatPayInfo(typeForApi: String) = netModel.getRepeatInfo(typeForApi)
