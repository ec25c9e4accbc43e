package com.didi.payment.pix.transfer.vm.model

/** Where the transfer page's payee came from: a PIX key's account, a scanned QR code or a typed bank account. */
enum class PixTransferEditVMMode {
    MODE_PIX_ACCOUNT,
    MODE_QR_CODE,
    MODE_BANK_META
}
