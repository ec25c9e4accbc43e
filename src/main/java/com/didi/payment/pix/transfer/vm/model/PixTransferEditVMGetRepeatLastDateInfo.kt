/*
 * Suspending extension forwarding a repeat-date query to netModel.getRepeatCheckDate.
 */
package com.didi.payment.pix.transfer.vm.model

import com.didi.payment.pix.repeat.RepeatInfoParam

suspend fun PixTransferEditVM.getRepeatLastDateInfo(repeat: RepeatInfoParam) = netModel.getRepeatCheckDate(repeat)
