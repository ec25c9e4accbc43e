package driver.response;

import com.google.gson.annotations.SerializedName;

/**
 * 支付方式信息
 */
public class PayTypeInfo {
    /**
     * 是否线下支付
     */
    @SerializedName("is_offline_pay")
    public int is_offline_pay;
    /**
     * 支付方式文案
     */
    @SerializedName("pay_type_txt")
    public String pay_type_txt;
}
