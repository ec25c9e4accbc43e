/*
 * Gson-mapped response holding an order list, order detail, two cancellation blocks, a payment
 * reminder, an H5 appeal detail and a blacklist label. The nested classes form one chain,
 * BlackListLabel to PopupGuide to PopupBody to PopupOption to OnlinePaymentRemind, so the label's
 * popup text, its buttons and each button's URL all come from the blackListLabel key.
 */
package driver.response;

import com.didichuxing.driver.orderflow.tripend.pojo.CashAppealH5Detail;
import com.didichuxing.driver.orderflow.tripend.pojo.OrderDetail;
import com.didichuxing.driver.orderflow.tripend.pojo.PassengerInfo;
import com.didichuxing.driver.orderflow.tripend.pojo.RapidlyOrderPunish;
import com.didichuxing.driver.orderflow.tripend.pojo.TripCancelDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripEndInfo {
    @SerializedName("rapidly_order_punish_info")
    public RapidlyOrderPunish rapidlyOrderPunish;

    @SerializedName("order_list")
    public List<PassengerInfo> orders;

    /**
     * 订单详情
     */
    @SerializedName("order_detail")
    public OrderDetail orderDetail;

    @SerializedName("service_control_detail")
    public TripCancelDetail controlDetail;


    /**
     * Read from cancel_result_detail, separately from service_control_detail above; both can be
     * present at once, and each is null when its key is absent.
     */
    @SerializedName("cancel_result_detail")
    public CancelResultInfo controlDetailV2;

    /**
     *  线上支付提醒数据
     */
    @SerializedName("online_payment_reminders")
    public OnlinePaymentRemindInfo onlinePaymentRemindInfo;


    @SerializedName("cash_appeal_h5_detail")
    public CashAppealH5Detail cash_appeal_h5_detail;


    /**
     * Unlike the snake_case keys elsewhere here, this key is camelCase, so the JSON must use
     * blackListLabel exactly.
     */
    @SerializedName("blackListLabel")
    public BlackListLabel blackListLabel;

    public static class BlackListLabel {
        /**
         * 引导弹窗
         */
        @SerializedName("guide_msg")
        public PopupGuide guide_msg;
        /**
         * 标签是否展示
         */
        @SerializedName("is_show")
        public int is_show;
    }

    public static class PopupGuide {
        /**
         * 按钮文案
         */
        @SerializedName("button_msg")
        public String button_msg;
        @SerializedName("popup")
        public PopupBody popup;
        /**
         * 标签内容
         */
        @SerializedName("show_msg")
        public String show_msg;
    }

    public static class PopupBody {
        @SerializedName("options")
        public List<PopupOption> optionsBtns;
        @SerializedName("show_msg")
        public String show_msg;
        @SerializedName("title")
        public String title;
    }

    public static class PopupOption {
        @SerializedName("type")
        public int type;
        /**
         * Each option's data reuses OnlinePaymentRemind, so an option carries at most one url.
         */
        @SerializedName("data")
        public OnlinePaymentRemind data;
        @SerializedName("text")
        public String text;
    }


    public static class OnlinePaymentRemind {
        /**
         * 跳转链接
         */
        @SerializedName("url")
        public String url;
    }
}
