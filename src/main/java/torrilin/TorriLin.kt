package torrilin

/**
 * Only xenv is required; the other fields are nullable and may be absent.
 */
data class TorriLin(
  val xenv: String,
  val cityId: String?,
  val token: String?,
  val pollInterval: Int?,
  val pollEnable: Boolean?,
)
