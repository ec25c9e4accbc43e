package popupstate

/** The income card's top sheet changed state: 3 shown, 4 closed. */
class IncomeCardPopupStateEvent(@JvmField val state: Int)
