/*
 * Gson-mapped holder for a cancellation fee's display fields; the fee amount arrives as text, not
 * a number, and keys absent from the JSON leave their fields null.
 */
package driver.response;

import com.google.gson.annotations.SerializedName;

/**
 * 取消费用详情
 */
public class CancelFeeDetail {
    @SerializedName("content")
    public String content;

    // 货币符号
    @SerializedName("currency_symbol")
    public String currencySymbol;

    @SerializedName("explain")
    public String explain;
    @SerializedName("fee")
    public String fee;

    /**
     *   图标
     */
    @SerializedName("icon")
    public String icon;
}
