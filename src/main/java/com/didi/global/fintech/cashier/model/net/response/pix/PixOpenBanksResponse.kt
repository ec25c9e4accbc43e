package com.didi.global.fintech.cashier.model.net.response.pix

import java.io.Serializable

/** The banks that the user can pay with by Pix open banking. */
class PixOpenBanksResponse : Serializable
