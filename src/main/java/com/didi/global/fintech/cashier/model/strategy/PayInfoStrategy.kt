package com.didi.global.fintech.cashier.model.strategy

/** How the Soda pay presenter asks for the pay methods' info (ISodaPayPresenter); no file reads its members. */
class PayInfoStrategy : BaseStrategy()
