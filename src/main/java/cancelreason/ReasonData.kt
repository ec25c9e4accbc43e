/*
 * A cancel reason's id and display text; isValid accepts it only when neither is empty.
 */
package cancelreason

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class ReasonData(
  @SerializedName("reason_id")
  val reasonId: String = "",
  @SerializedName("text")
  val text: String = ""
) {
  fun isValid(): Boolean {
    return !TextUtils.isEmpty(this.reasonId) && !TextUtils.isEmpty(this.text)
  }
}
