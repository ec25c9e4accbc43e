/*
 * A serializable pair of jwt and refId, either of which may be null.
 */
package global.didi.pay.threeds.network.model

import java.io.Serializable

data class ThreedsChannelInfo(
    var jwt: String?,
    var refId: String?,
) : Serializable
