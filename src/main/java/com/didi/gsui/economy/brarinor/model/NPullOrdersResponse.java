/*
 * Gson model for the order-pull response. The top-level data field holds a PullData, which carries
 * orders either as flat OrderItem rows in list or as nested OrderCard entries in order_list. It
 * also carries top tips, a quick switch, sort options and paging and polling values such as
 * has_next and sleep_time. Shared shapes such as NewPriceInfo and LightNightStyle are reused by
 * several parents. autoResponseChecker runs over the parsed data and reports a missing sort value
 * by its key name.
 */
package com.didi.gsui.economy.brarinor.model;

import com.didiglobal.driver.util.ViewTextUtils;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util11.CollectionChecks;

public class NPullOrdersResponse extends NBaseResponse {

    /**
     * One order row in the flat list form. Gson builds it through the implicit no-arg constructor,
     * so the field initializers below stay in effect when their JSON keys are absent.
     */
    public static class OrderItem {
        @SerializedName("status")
        public int status;// 订单状态 1：已无效；2：已被抢
        @SerializedName("order_id")
        public String order_id;
        @SerializedName("head_img")
        public String head_img;//	头像地址
        @SerializedName("pk_type")
        public int pk_type;
        @SerializedName("is_new_order")
        public int is_new_order;// 界面展示的标签，3：新单
        @SerializedName("content")
        public String content;// 抢单标题
        @SerializedName("frequency")
        public String frequency;//接客频率
        @SerializedName("order_tag")
        public List<String> order_tag;// 订单标签
        @SerializedName("start_dest_distance")
        public String start_dest_distance;// 订单行程距离
        @SerializedName("start_address")
        public String start_address;// 上车点地址
        @SerializedName("dest_address")
        public String dest_address;// 下车点地址
        @SerializedName("passenger_star")
        public String passenger_star;// 乘客星级
        @SerializedName("is_danger")
        public int is_danger;// 是否是报警订单 0：普通单，1：报警单
        @SerializedName("danger_msg")
        public String danger_msg;// 报警订单的描述
        @SerializedName("cyborg_token")
        public String cyborgToken;// cyborg拦截token
        @SerializedName("show_count_down")
        public boolean show_count_down;                    //是否需要进行倒计时
        @SerializedName("count_down_timestamp")
        public int count_down_timestamp;                 //还剩多长时间(s)
        @SerializedName("current_timestamp")
        public int current_timestamp;                    //当前时间
        @SerializedName("new_price_info")
        public NewPriceInfo newPriceInfo;                       // 新价格信息
        @SerializedName("info")
        public List<InfoEntry> infos;
        public int itemType;    //列表类型
        public boolean isChecked;
        /**
         * If is_show_bargaining is missing, the initializer leaves 0 and the bargain button stays
         * hidden.
         */
        @SerializedName("is_show_bargaining")
        public int isShowBargainButton = 0;//是否展示砍价按钮 1：展示砍价按钮，0：隐藏砍价按钮
        /**
         * If is_show_accept is missing, the initializer leaves 1, so the accept button is shown by
         * default rather than the view-order option.
         */
        @SerializedName("is_show_accept") //是否展示接单按钮 0：隐藏接单按钮，展示查看订单
        public int isShowAcceptButton = 1;
    }


    /**
     * Card form of an order, read from order_list. Unlike OrderItem, it keeps price, passenger
     * lines, route points, extra fees and button data in nested objects, and its order_tag is a
     * single string rather than a list.
     */
    public static class OrderCard {

        @SerializedName("status")
        public int status;
        @SerializedName("order_id")
        public String order_id;
        @SerializedName("order_tag")
        public String orderTag;
        /**
         * The JSON key here is camel-case countDownTimestamp. OrderItem and BargainInfo read
         * count_down_timestamp instead, so the server must use the spelling that matches each
         * type.
         */
        @SerializedName("countDownTimestamp")
        public int count_down_timestamp;
        @SerializedName("current_timestamp")
        public int current_timestamp;
        @SerializedName("content")
        public String content;
        @SerializedName("cyborg_token")
        public String cyborgToken;
        @SerializedName("is_new_order")
        public int is_new_order;

        @SerializedName("price_info")
        public PriceInfo priceInfo;
        @SerializedName("declare_info")
        public DeclareInfo declareInfo;
        @SerializedName("passenger_info")
        public PassengerInfo2 passengerInfo;
        @SerializedName("map_info")
        public MapInfo mapInfo;
        @SerializedName("extra_fee_list")
        public List<ExtraFeeItem> extraFeeList;
        @SerializedName("show_count_down")
        public boolean show_count_down;                    //是否需要进行倒计时
        @SerializedName("center")
        public String center;    // 展示在图片中央的文案
        @SerializedName("strive_btn")
        public StriveBtn striveBtn;
        public int position;
        public int itemType;
        public boolean isChecked;


    }

    /**
     * Pairs the total income with the same NewPriceInfo shape that OrderItem carries at its top
     * level.
     */
    public static class PriceInfo {
        @SerializedName("total_income")
        public TotalIncome totalIncome;
        @SerializedName("new_price_info")
        public NewPriceInfo newPriceInfo;

    }

    /**
     * price arrives as text with currency in a separate field, so any arithmetic on it needs
     * parsing first.
     */
    public static class TotalIncome {

        @SerializedName("price")
        public String price;
        @SerializedName("title")

        public String title;
        @SerializedName("currency")
        public String currency;
    }

    /**
     * A keyed line of styled text that carries one LightNightStyle for light mode and one for
     * night mode.
     */
    public static class DeclareInfo {
        @SerializedName("key")
        public String key;
        @SerializedName("text")
        public String text;
        @SerializedName("light_style")
        public LightNightStyle lightStyle;
        @SerializedName("night_style")
        public LightNightStyle nightStyle;
    }

    /**
     * Wraps the passenger lines read from info_list. Each line is styled text with light and night
     * variants.
     */
    public static class PassengerInfo2 {
        @SerializedName("info_list")
        public List<PassengerInfoItem> passengerInfoListItem;
    }

    public static class PassengerInfoItem {
        @SerializedName("text")
        public String text;
        @SerializedName("light_style")
        public LightNightStyle lightStyle;
        @SerializedName("night_style")
        public LightNightStyle nightStyle;
    }

    public static class MapInfo {
        @SerializedName("map_points")
        public List<MapPoint> mapPoints;

    }

    /**
     * One route point on the card map. It has separate icon URLs for light and dark mode and an
     * optional danger icon, all kept as strings.
     */
    public static class MapPoint {
        @SerializedName("address_title")
        public String addressTitle;
        @SerializedName("address_desc")
        public String addressDesc;
        @SerializedName("address_color")
        public String addressColor;
        @SerializedName("icon_url_light")
        public String iconUrlLight;
        @SerializedName("icon_url_dark")
        public String iconUrlDark;
        @SerializedName("danger_icon")
        public String dangerIcon;
    }

    /**
     * Same text-plus-two-styles shape as PassengerInfoItem, and as DeclareInfo without its key.
     */
    public static class ExtraFeeItem {
        @SerializedName("text")
        public String text;
        @SerializedName("light_style")
        public LightNightStyle lightStyle;
        @SerializedName("night_style")
        public LightNightStyle nightStyle;
    }

    /**
     * Button data for a card: the plain strive label, the bargain countdown state, the
     * other-option popup, and preset bargain prices that are each identified by bargainingPriceId.
     */
    public static class StriveBtn {
        @SerializedName("strive_order")
        public StriveOrder strive_order;
        @SerializedName("bargain_info")
        public BargainInfo bargainInfo;
        @SerializedName("other_option_info")
        public OtherOptionInfo otherOptionInfo;
        @SerializedName("bargaining_options")
        public List<BargainingOption> bargainingOptions;


    }

    public static class BargainingOption {
        @SerializedName("price_display")
        public String priceDisplay;
        @SerializedName("bargaining_price_id")
        public int bargainingPriceId;
    }

    public static class BargainInfo {
        @SerializedName("bargain_status")
        public int bargain_status;// 是否进行倒计时的标识 1：进行倒计时；2：无需进行倒计时
        @SerializedName("current_timestamp")
        public int current_timestamp;// 当前时间(s)
        @SerializedName("count_down_timestamp")
        public int count_down_timestamp;// 剩余时间(s)
        /**
         * Full countdown length, beside the remaining seconds in count_down_timestamp. Together
         * they give the elapsed part; for example, a total of 30 with 10 remaining means 20
         * seconds have passed.
         */
        @SerializedName("total_count_down_seconds")
        public int total_count_down_seconds;
        @SerializedName("title")
        public String title;// 标题
        @SerializedName("content")
        public String content;// “原价：￥xx”
        @SerializedName("wait_title")
        public String wait_title;// 排队中标题
        @SerializedName("wait_subtitle")
        public String wait_subtitle;// 排队中副标题
        @SerializedName("wait_time")
        public int wait_time;// 订单激活时间

        /**
         * Nests a complete OrderItem, so a bargain entry carries the order it belongs to.
         */
        @SerializedName(value = "order")
        public OrderItem order;
    }

    public static class OtherOptionInfo {
        @SerializedName("icon")
        public String icon;// 表单icon
        @SerializedName("icon_dark")
        public String iconDark;// 表单icon
        @SerializedName("popup_info")
        public PopupInfo popupInfo;
    }

    /**
     * Implements Serializable. Its config and threshold_info field types also implement it, which
     * Java serialization needs for the whole object graph; a nested field type without it would
     * throw NotSerializableException when a PopupInfo is written.
     */
    public static class PopupInfo implements Serializable {
        @SerializedName("ttl")
        public int ttl;// 列表页品类tab显示时间 (单位秒)
        @SerializedName("title")
        public String title;// 表单title
        @SerializedName("tips")
        public String tips;// 提示文案
        @SerializedName("sub_title_type")
        public int subTitleType;// 1(完单接单tab)改价类型 1->输入框 2->弹窗
        @SerializedName("sub_title")
        public String subTitle;// 副标题
        @SerializedName("input_sub_title_type")
        public int inputSubTitleType;// 1.不展示输入框 2展示输入框 (当订单与司机间距离太远，不支持加价时展示)
        @SerializedName("input_sub_title")
        public String inputSubTitle;// 副标题
        @SerializedName("block_pull_order")
        public boolean blockPullOrder;// 是否屏蔽列表页轮训

        @SerializedName("threshold_info")
        public ThresholdInfo thresholdInfo;  //加价阈值信息

        @SerializedName("config")
        public Config config;  //展示配置
    }

    /**
     * The step sizes, current price and win-rate divisor arrive as strings and need parsing before
     * use. adjustPriceDecimal and decimal are two separate int settings.
     */
    public static class Config implements Serializable { //所有item展示配置
        @SerializedName("adjust_price_decimal")
        public int adjustPriceDecimal; //整体小数位数
        @SerializedName("add_price_count")
        public String addPriceCount;  //加价价格梯度
        @SerializedName("sub_price_count")
        public String subPriceCount;  //减价价格梯度
        @SerializedName("current_price")
        public String currentPrice;  //当前价格
        @SerializedName("ipk_prefix")
        public String ipkPrefix;  //IPk 文案
        @SerializedName("ipk_suffix")
        public String ipkSuffix;
        @SerializedName("ipk_divisor")
        public String ipkDivisor;  //胜率计算公式，最后的除数

        @SerializedName("currency_position")
        public int currencyPosition;  //　0= 后 1 = 前

        @SerializedName("currency_symbol")
        public String currencySymbol;  //　当前币种比如日元

        @SerializedName("decimal")
        public int decimal;
    }

    /**
     * Price bounds arrive as strings, each paired with its own tip text for when that bound is
     * reached.
     */
    public static class ThresholdInfo implements Serializable { //加价阈值信息
        @SerializedName("max_price")
        public String maxPrice;
        @SerializedName("min_price")
        public String minPrice;
        @SerializedName("min_tips")
        public String minTips;
        @SerializedName("max_tips")
        public String maxTips;
    }


    public static class StriveOrder {
        @SerializedName("btn_text")    //当前按钮的文案名称
        public String btnText;
    }

    public static class InfoEntry {
        @SerializedName(value = "key")
        public String key;
        @SerializedName(value = "title")
        public String title;
        @SerializedName(value = "value")
        public String value;
    }

    /**
     * The JSON key content fills the top_tips list, while title keeps its own name.
     */
    public static class TopTips {
        @SerializedName(value = "title")
        public String title;
        @SerializedName(value = "content")
        public List<String> top_tips;
    }

    public static class QuickSwitch implements Serializable {
        public int value;
        public String name;
        public String title;
        public String desc;
        public List<String> tips;
    }

    /**
     * Shared by OrderItem and PriceInfo. isFirstTime stays 0 when is_first_time is absent.
     */
    public static class NewPriceInfo {

        @SerializedName(value = "old_price_val")
        public String oldPriceValue;         // 修改前金额 面板上显示的"原价...-xx.xx"
        @SerializedName(value = "new_price_val")
        public String newPriceValue;         // 修改后金额 面板上显示的"现价...-xx.xx"
        @SerializedName(value = "new_price_text")
        public String newPriceText;         // 新价格文案
        @SerializedName(value = "new_price_icon")
        public String newPriceIcon;         // 新价格文案后icon
        @SerializedName(value = "new_price_text_color")
        public String newPriceTextColor;         // 新价格文案字体颜色

        @SerializedName(value = "is_first_time")
        public int isFirstTime = 0;
    }

    /**
     * One sort option as a key and value pair. autoResponseChecker flags the response when any
     * option's value is blank.
     */
    public static class SortData implements Serializable {
        @SerializedName(value = "key")
        public String key;
        @SerializedName(value = "value")
        public String value;
    }

    /**
     * Colours and the icon arrive as raw strings. Each styled text carries one instance for light
     * mode and one for night mode.
     */
    public static class LightNightStyle {
        @SerializedName("bg_color")
        public String bgColor;
        @SerializedName("fg_color")
        public String fgColor;
        @SerializedName("icon")
        public String icon;
    }

    /**
     * Carries paging and polling hints alongside the content. has_next and trip_limit are int
     * flags, and trip_limit stays 0 (tip hidden) when its key is absent.
     */
    public static class PullData {
        @SerializedName(value = "has_next")
        public int has_next;
        @SerializedName(value = "sleep_time")
        public int sleep_time;
        @SerializedName(value = "total_num")
        public int total_num;
        @SerializedName(value = "ui_version")
        public String ui_version;//列表页UI版本号

        @SerializedName(value = "toast")
        //全局toast位置端需要获取后进行展示
        public String toast;
        /**
         * The flat list and the card list are separate fields, and each is null when its key is
         * absent.
         */
        @SerializedName(value = "list")
        public List<OrderItem> list;
        @SerializedName(value = "list_tips")
        public String list_tips;
        @SerializedName(value = "order_list")
        public List<OrderCard> card_list;
        @SerializedName(value = "tips")
        public TopTips top_tips;
        @SerializedName(value = "novice_url")
        public String novice_url;
        @SerializedName(value = "top_tips_close_time")
        public long top_tips_close_time;
        @SerializedName(value = "quick_switch")
        public QuickSwitch quick_switch;
        @SerializedName(value = "waiting_trip_num")
        public int waiting_trip_num; //待接单数量
        @SerializedName(value = "sort_way")
        public List<SortData> sort_way;
        @SerializedName(value = "trip_limit")
        public int trip_limit = 0; //是否展示智能体tip 1、展示，0、不展示
    }

    /**
     * Null when the response has no data key; autoResponseChecker checks for this before reading
     * sort_way.
     */
    @SerializedName("data")
    public PullData data;

    /**
     * Returns the names of keys found missing after parsing. It yields an empty list when data is
     * null, when sort_way is empty, or when every option has a non-blank value. The scan stops at
     * the first blank value, so "value" is added at most once. For example, three options whose
     * second value is blank give ["value"], and the third is never examined.
     */
    @Override
    public List<String> autoResponseChecker(String response) {
        List<String> missingValueKeys = new ArrayList<String>();
        if (data != null && !CollectionChecks.isCollectionEmpty(data.sort_way)) {
            Iterator<SortData> iterator = data.sort_way.iterator();
            while (iterator.hasNext()) {
                if (ViewTextUtils.isBlank(iterator.next().value)) {
                    missingValueKeys.add("value");
                    break;
                }
            }
        }

        return missingValueKeys;
    }

}
