package maproute

/**
 * Posted on the event bus with the driver's way to the pickup: the minutes to it (eta) and the
 * distance as a JSON list of value and unit, such as ["2.5","km"] (eda).
 */
class EtaEdaAction(
    @JvmField val etaMinutes: Int,
    @JvmField val edaJson: String?
)
