package com.didi.payment.base.service.kyc

/** Tracks a KYC center event: the page's url and the status reached. */
interface IKycOmegaService {
    fun kycOmega(url: String, status: String)
}
