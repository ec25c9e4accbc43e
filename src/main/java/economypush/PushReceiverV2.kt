package economypush

/**
 * The economy push's v2 events: the parameters of a list refresh, sent on to the server.
 */
object PushReceiverV2 {
    class EconomyPushV2(val data: String?)
}
