/*
 * Gson-mapped fee line holding the amount as text, a currency symbol, an integer currencyPos, and
 * a title read from the fee_title key into feeLabel.
 */
package driver.response;

import com.google.gson.annotations.SerializedName;

/**
 * 费用
 */
public class FeeSummary {
    @SerializedName("currency_pos")
    public int currencyPos;
    @SerializedName("currency_symbol")
    public String currencySymbol;
    @SerializedName("fee")
    public String fee;
    @SerializedName("fee_title")
    public String feeLabel;
}
