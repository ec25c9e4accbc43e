/*
 * Empty response type for committing a cancel reason; it adds nothing to NBaseResponse.
 */
package com.didi.gsui.orderflow.tripend.model

import com.garvidor.didi.tnet.NBaseResponse

class TripCommitCancelReasonResponse : NBaseResponse() {

    companion object
}
