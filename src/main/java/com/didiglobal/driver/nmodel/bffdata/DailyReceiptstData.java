/*
 * Gson model for daily receipts: the deprecated text total, float totals for the day and for the
 * last amount, and the currency symbol. It also holds split string arrays for both amounts and a
 * display string for the last amount.
 */
package com.didiglobal.driver.nmodel.bffdata;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class DailyReceiptstData extends NBaseResponse{
    @SerializedName("daily_receipts")
    @Deprecated
    public String receipts;

    @SerializedName("sum_amount")
    public float sum_amount_origin;

    @SerializedName("currency_symbol")
    public String currencySymbol;

    /**
     * 日流水金额拆分
     */
    @SerializedName("sum_amount_split")
    public String[] sum_amount_split;

    @SerializedName("last_amount")
    public float lastAmount;

    @SerializedName("last_amount_split")
    public String[] lastAmountSplit;

    @SerializedName("last_amount_display")
    public String lastAmountDisplay;
}
