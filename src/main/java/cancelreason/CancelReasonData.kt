/*
 * Holds a cancel-reason screen's title, context text and reason list, all defaulting to empty.
 */
package cancelreason

import com.google.gson.annotations.SerializedName

data class CancelReasonData(
  @SerializedName("title")
  val title: String = "",
  @SerializedName("context")
  val context: String = "",
  @SerializedName("reason_list")
  val reasonList: List<ReasonData> = emptyList()
)
