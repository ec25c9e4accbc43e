package maproute

import com.global.didi.elvish.DistanceStyle
import com.google.gson.Gson
import formatter.DistanceFormatter

/**
 * Posted on the event bus with the driver's way to the pickup: the minutes to it (eta) and the
 * distance as a JSON list of value and unit, such as ["2.5","km"] (eda).
 */
class EtaEdaAction(
    @JvmField val etaMinutes: Int,
    @JvmField val edaJson: String?
) {
    /** As the broadcast route's progress gives it: the distance in metres, then the minutes. */
    constructor(edaMeters: Int, etaMinutes: Int) : this(etaMinutes,
        Gson().toJson(DistanceFormatter.getFormatter().format(edaMeters.toDouble(), DistanceStyle.AUTO, 1)))
}
