package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp

/** The data of one row of the v2 wallet home's list (an entry, a banner, a section). */
interface IData
