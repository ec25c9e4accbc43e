/*
 * Per-product function flags parsed from JSON: a product id plus integer tip and pricing mode,
 * both defaulting to zero.
 */
package pricing

import com.google.gson.annotations.SerializedName

data class ConfigFunction(
  @SerializedName("product_id") val product_id: String = "",
  @SerializedName("functions") val functions: Config = Config()
) {
    data class Config(
      @SerializedName("tip") val tip: Int = 0,@SerializedName("pricing_mode") val pricing_mode:Int=0
    )
  }
