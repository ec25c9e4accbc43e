package popupstate

/** The income card's notice popup changed state: 3 shown, 4 closed. */
class NoticePopupStateEvent(@JvmField val state: Int)
