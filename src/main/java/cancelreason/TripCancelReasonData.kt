/*
 * Wraps the cancel reason info object, defaulting to an empty one.
 */
package cancelreason

import com.google.gson.annotations.SerializedName

data class TripCancelReasonData(
  @SerializedName("cancel_reason_info")
  val cancelReason: CancelReasonData = CancelReasonData()
)
