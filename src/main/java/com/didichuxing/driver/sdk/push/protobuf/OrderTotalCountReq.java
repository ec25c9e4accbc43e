/*
 * Defines the protobuf message OrderTotalCountReq for the Square Wire runtime, along with its
 * nested Builder. Each field is mapped to a wire tag through @ProtoField. Tags 1 to 25 are
 * REQUIRED strings, and tags 26 to 50 are optional scalars, two repeated lists and one nested
 * message. Callers fill a Builder through its chained setters or its public fields, then call
 * build(). build() checks the required fields and hands the builder to a private constructor,
 * which copies every value into final fields and passes the builder on to the Message base class.
 * equals and hashCode walk the same fields in the same order.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable once built: every field is final, and the two lists are wrapped with
 * Message.immutableCopyOf in the constructor. Field declarations here are alphabetical, while the
 * constructor, equals and hashCode follow tag order from 1 to 50.
 */
public final class OrderTotalCountReq extends Message {
    /**
     * The constructor and the builder never read these string defaults, so a field left unset
     * stays null rather than becoming the empty string. Code that reads a field and wants the
     * default must substitute it itself.
     */
    public static final String DEFAULT_BALANCE_PAY_TIP = "";
    public static final String DEFAULT_BRIDGE_FEE = "";
    public static final String DEFAULT_CANCLE_REPARATION_FEE = "";
    public static final String DEFAULT_CARFEE_TITLE = "";
    public static final String DEFAULT_CARFEE_TOTAL = "";
    public static final String DEFAULT_COUPON_FEE = "";
    public static final String DEFAULT_COUPON_ID = "";
    public static final String DEFAULT_COUPON_MONEY = "";
    public static final String DEFAULT_COUPON_TIP = "";
    public static final String DEFAULT_DRIVER_LATE_TIME = "";
    public static final String DEFAULT_DRIVING_DISTANCE = "";
    public static final String DEFAULT_DRIVING_FEE = "";
    public static final String DEFAULT_DYNAMIC_PRICE_MSG = "";
    public static final String DEFAULT_DYNAMIC_PRICE_TITLE = "";
    public static final String DEFAULT_EMPTY_DISTANCE = "";
    public static final String DEFAULT_EMPTY_FEE = "";
    public static final String DEFAULT_EXTRA_FEE = "";
    public static final String DEFAULT_EXTRA_INFO = "";
    public static final String DEFAULT_EXT_MSG = "";
    public static final String DEFAULT_FAVOUR_TITLE = "";
    public static final String DEFAULT_FAVOUR_TOTAL = "";
    public static final String DEFAULT_FIXED_PRICE_TIP = "";
    public static final String DEFAULT_HIGHWAY_FEE = "";
    public static final String DEFAULT_NIGHT_DISTANCE = "";
    public static final String DEFAULT_NIGHT_FEE = "";
    public static final String DEFAULT_OID = "";
    public static final String DEFAULT_ORDER_PAY_MSG = "";
    public static final String DEFAULT_ORDER_PAY_SUBJECT = "";
    public static final String DEFAULT_ORDER_PAY_TITLE = "";
    public static final String DEFAULT_OTHER_FEE = "";
    public static final String DEFAULT_PARK_FEE = "";
    public static final String DEFAULT_PAY_BUTTON_TITLE = "";
    public static final String DEFAULT_PAY_TITLE = "";
    public static final String DEFAULT_REPARATION_FEE = "";
    public static final String DEFAULT_SLOW_SPEED_FEE = "";
    public static final String DEFAULT_SLOW_SPEED_TIME = "";
    public static final String DEFAULT_SP_MSG = "";
    public static final String DEFAULT_SP_TITLE = "";
    public static final String DEFAULT_START_FEE = "";
    public static final String DEFAULT_VOUCHER_DESC = "";
    public static final String DEFAULT_VOUCHER_PAY = "";
    public static final String DEFAULT_VOUCHER_URL = "";
    public static final String DEFAULT_WX_PAY_TIP = "";
    /**
     * Default values for the two repeated fields (tags 31 and 45); Collections.emptyList() gives a
     * shared immutable list.
     */
    public static final List<OperationActivityReq> DEFAULT_OPERA_ACT = Collections.emptyList();
    public static final List<Payments> DEFAULT_PAYMENTS = Collections.emptyList();
    /**
     * The four Integer defaults form a chain, so all of them refer to the same boxed 0. Static
     * fields initialise in source order, so DEFAULT_VOUCHER_CNT must stay above the others. Moving
     * DEFAULT_PENNY_FLAG above it would make the chain copy null instead of 0.
     */
    public static final Integer DEFAULT_VOUCHER_CNT = 0;
    public static final Integer DEFAULT_PENNY_FLAG = DEFAULT_VOUCHER_CNT;
    public static final Integer DEFAULT_PAY_TYPE = DEFAULT_PENNY_FLAG;
    public static final Integer DEFAULT_ORDER_PAY_STATUS = DEFAULT_PAY_TYPE;

    /**
     * The label REQUIRED is what Builder.checkRequiredFields() looks for. Every field with tags 1
     * to 25 carries it and is a STRING. Changing a tag number changes the encoded form, so
     * existing encoded messages would no longer decode into the same fields.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 14, type = Message.Datatype.STRING)
    public final String balance_pay_tip;
    @ProtoField(label = Message.Label.REQUIRED, tag = 24, type = Message.Datatype.STRING)
    public final String bridge_fee;
    @ProtoField(label = Message.Label.REQUIRED, tag = 12, type = Message.Datatype.STRING)
    public final String cancle_reparation_fee;
    /**
     * No label means the field is optional, as are all fields with tags 26 to 50. Such a field may
     * be null on a built message, and build() does not reject it.
     */
    @ProtoField(tag = 47, type = Message.Datatype.STRING)
    public final String carfee_title;
    @ProtoField(tag = 48, type = Message.Datatype.STRING)
    public final String carfee_total;
    @ProtoField(label = Message.Label.REQUIRED, tag = 25, type = Message.Datatype.STRING)
    public final String coupon_fee;
    @ProtoField(tag = 33, type = Message.Datatype.STRING)
    public final String coupon_id;
    @ProtoField(tag = 34, type = Message.Datatype.STRING)
    public final String coupon_money;
    @ProtoField(label = Message.Label.REQUIRED, tag = 16, type = Message.Datatype.STRING)
    public final String coupon_tip;
    @ProtoField(label = Message.Label.REQUIRED, tag = 18, type = Message.Datatype.STRING)
    public final String driver_late_time;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
    public final String driving_distance;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String driving_fee;
    @ProtoField(tag = 44, type = Message.Datatype.STRING)
    public final String dynamic_price_msg;
    @ProtoField(tag = 43, type = Message.Datatype.STRING)
    public final String dynamic_price_title;
    @ProtoField(label = Message.Label.REQUIRED, tag = 20, type = Message.Datatype.STRING)
    public final String empty_distance;
    @ProtoField(label = Message.Label.REQUIRED, tag = 21, type = Message.Datatype.STRING)
    public final String empty_fee;
    @ProtoField(tag = 35, type = Message.Datatype.STRING)
    public final String ext_msg;
    @ProtoField(label = Message.Label.REQUIRED, tag = 9, type = Message.Datatype.STRING)
    public final String extra_fee;
    @ProtoField(tag = 50, type = Message.Datatype.STRING)
    public final String extra_info;
    @ProtoField(tag = 49, type = Message.Datatype.STRING)
    public final String favour_title;
    @ProtoField(tag = 46, type = Message.Datatype.STRING)
    public final String favour_total;
    @ProtoField(label = Message.Label.REQUIRED, tag = 15, type = Message.Datatype.STRING)
    public final String fixed_price_tip;
    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.STRING)
    public final String highway_fee;
    @ProtoField(label = Message.Label.REQUIRED, tag = 22, type = Message.Datatype.STRING)
    public final String night_distance;
    @ProtoField(label = Message.Label.REQUIRED, tag = 23, type = Message.Datatype.STRING)
    public final String night_fee;
    @ProtoField(label = Message.Label.REQUIRED, tag = 19, type = Message.Datatype.STRING)
    public final String oid;
    /**
     * REPEATED with messageType: each list element is encoded as its own OperationActivityReq
     * record under tag 31.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = OperationActivityReq.class, tag = 31)
    public final List<OperationActivityReq> opera_act;
    @ProtoField(tag = 39, type = Message.Datatype.STRING)
    public final String order_pay_msg;
    /**
     * INT32 values are held as boxed Integer so that "not set" can be told apart from 0. Unboxing
     * order_pay_status, pay_type, penny_flag or voucher_cnt without a null check throws
     * NullPointerException when the field was absent.
     */
    @ProtoField(tag = 36, type = Message.Datatype.INT32)
    public final Integer order_pay_status;
    @ProtoField(tag = 38, type = Message.Datatype.STRING)
    public final String order_pay_subject;
    @ProtoField(tag = 37, type = Message.Datatype.STRING)
    public final String order_pay_title;
    @ProtoField(label = Message.Label.REQUIRED, tag = 10, type = Message.Datatype.STRING)
    public final String other_fee;
    @ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.STRING)
    public final String park_fee;
    @ProtoField(label = Message.Label.REQUIRED, tag = 17, type = Message.Datatype.STRING)
    public final String pay_button_title;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String pay_title;
    @ProtoField(tag = 32, type = Message.Datatype.INT32)
    public final Integer pay_type;
    @ProtoField(label = Message.Label.REPEATED, messageType = Payments.class, tag = 45)
    public final List<Payments> payments;
    @ProtoField(tag = 29, type = Message.Datatype.INT32)
    public final Integer penny_flag;
    /**
     * No type or messageType is given here, so the annotation defaults apply and the declared
     * field class RefundInfoReq describes the nested message under tag 40.
     */
    @ProtoField(tag = 40)
    public final RefundInfoReq refund_info;
    @ProtoField(label = Message.Label.REQUIRED, tag = 11, type = Message.Datatype.STRING)
    public final String reparation_fee;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.STRING)
    public final String slow_speed_fee;
    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.STRING)
    public final String slow_speed_time;
    @ProtoField(tag = 42, type = Message.Datatype.STRING)
    public final String sp_msg;
    @ProtoField(tag = 41, type = Message.Datatype.STRING)
    public final String sp_title;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String start_fee;
    @ProtoField(tag = 28, type = Message.Datatype.STRING)
    public final String voucher_desc;
    @ProtoField(tag = 30, type = Message.Datatype.STRING)
    public final String voucher_pay;
    @ProtoField(tag = 26, type = Message.Datatype.INT32)
    public final Integer voucher_cnt;
    @ProtoField(tag = 27, type = Message.Datatype.STRING)
    public final String voucher_url;
    @ProtoField(label = Message.Label.REQUIRED, tag = 13, type = Message.Datatype.STRING)
    public final String wx_pay_tip;

    /**
     * Takes its arguments in tag order 1 to 50, so each argument's position is its tag minus one.
     * This constructor does not call checkRequiredFields, so a message built with it directly can
     * hold nulls in the REQUIRED fields that build() would refuse.
     */
    public OrderTotalCountReq(String pay_title, String start_fee, String driving_fee, String driving_distance, String slow_speed_fee, String slow_speed_time, String highway_fee, String park_fee, String extra_fee, String other_fee, String reparation_fee, String cancle_reparation_fee, String wx_pay_tip, String balance_pay_tip, String fixed_price_tip, String coupon_tip, String pay_button_title, String driver_late_time, String oid, String empty_distance, String empty_fee, String night_distance, String night_fee, String bridge_fee, String coupon_fee, Integer voucher_cnt, String voucher_url, String voucher_desc, Integer penny_flag, String voucher_pay, List<OperationActivityReq> opera_act, Integer pay_type, String coupon_id, String coupon_money, String ext_msg, Integer order_pay_status, String order_pay_title, String order_pay_subject, String order_pay_msg, RefundInfoReq refund_info, String sp_title, String sp_msg, String dynamic_price_title, String dynamic_price_msg, List<Payments> payments, String favour_total, String carfee_title, String carfee_total, String favour_title, String extra_info) {
        this.pay_title = pay_title;
        this.start_fee = start_fee;
        this.driving_fee = driving_fee;
        this.driving_distance = driving_distance;
        this.slow_speed_fee = slow_speed_fee;
        this.slow_speed_time = slow_speed_time;
        this.highway_fee = highway_fee;
        this.park_fee = park_fee;
        this.extra_fee = extra_fee;
        this.other_fee = other_fee;
        this.reparation_fee = reparation_fee;
        this.cancle_reparation_fee = cancle_reparation_fee;
        this.wx_pay_tip = wx_pay_tip;
        this.balance_pay_tip = balance_pay_tip;
        this.fixed_price_tip = fixed_price_tip;
        this.coupon_tip = coupon_tip;
        this.pay_button_title = pay_button_title;
        this.driver_late_time = driver_late_time;
        this.oid = oid;
        this.empty_distance = empty_distance;
        this.empty_fee = empty_fee;
        this.night_distance = night_distance;
        this.night_fee = night_fee;
        this.bridge_fee = bridge_fee;
        this.coupon_fee = coupon_fee;
        this.voucher_cnt = voucher_cnt;
        this.voucher_url = voucher_url;
        this.voucher_desc = voucher_desc;
        this.penny_flag = penny_flag;
        this.voucher_pay = voucher_pay;
        // Only the two list fields are wrapped with Message.immutableCopyOf. The strings, Integers
        // and refund_info are stored as passed, and they do not need copying to stay fixed.
        this.opera_act = Message.immutableCopyOf(opera_act);
        this.pay_type = pay_type;
        this.coupon_id = coupon_id;
        this.coupon_money = coupon_money;
        this.ext_msg = ext_msg;
        this.order_pay_status = order_pay_status;
        this.order_pay_title = order_pay_title;
        this.order_pay_subject = order_pay_subject;
        this.order_pay_msg = order_pay_msg;
        this.refund_info = refund_info;
        this.sp_title = sp_title;
        this.sp_msg = sp_msg;
        this.dynamic_price_title = dynamic_price_title;
        this.dynamic_price_msg = dynamic_price_msg;
        // Same wrapping as opera_act. Adding a repeated field means adding this call in the
        // constructor, Message.copyOf in the copy builder, checkForNulls in its setter, and the
        // default of 1 in hashCode.
        this.payments = Message.immutableCopyOf(payments);
        this.favour_total = favour_total;
        this.carfee_title = carfee_title;
        this.carfee_total = carfee_total;
        this.favour_title = favour_title;
        this.extra_info = extra_info;
    }

    /**
     * The only path used by build(). It reads the builder's public fields in tag order, so a new
     * field has to be added to this argument list and to the public constructor at the same
     * position.
     */
    private OrderTotalCountReq(Builder builder) {
        this(builder.pay_title, builder.start_fee, builder.driving_fee, builder.driving_distance, builder.slow_speed_fee, builder.slow_speed_time, builder.highway_fee, builder.park_fee, builder.extra_fee, builder.other_fee, builder.reparation_fee, builder.cancle_reparation_fee, builder.wx_pay_tip, builder.balance_pay_tip, builder.fixed_price_tip, builder.coupon_tip, builder.pay_button_title, builder.driver_late_time, builder.oid, builder.empty_distance, builder.empty_fee, builder.night_distance, builder.night_fee, builder.bridge_fee, builder.coupon_fee, builder.voucher_cnt, builder.voucher_url, builder.voucher_desc, builder.penny_flag, builder.voucher_pay, builder.opera_act, builder.pay_type, builder.coupon_id, builder.coupon_money, builder.ext_msg, builder.order_pay_status, builder.order_pay_title, builder.order_pay_subject, builder.order_pay_msg, builder.refund_info, builder.sp_title, builder.sp_msg, builder.dynamic_price_title, builder.dynamic_price_msg, builder.payments, builder.favour_total, builder.carfee_title, builder.carfee_total, builder.favour_title, builder.extra_info);
        // Runs after all fields are assigned. It passes the builder to the Message base class so
        // that state kept by the base Builder, not in the named fields, is attached to the message
        // too.
        setBuilder(builder);
    }

    /**
     * Two messages are equal when every one of the 50 fields matches. The comparison uses the
     * two-argument equals helper inherited from Message.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: comparing a message with itself returns true without walking the
        // fields.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. The class is final, so
        // no subclass can make the comparison asymmetric.
        if (!(o instanceof OrderTotalCountReq)) {
            return false;
        }
        OrderTotalCountReq other = (OrderTotalCountReq) o;
        // The && chain stops at the first field that differs, and the fields are visited in tag
        // order. The lists compare by List.equals, meaning same size and equal elements in the
        // same order.
        if (equals(this.pay_title, other.pay_title) && equals(this.start_fee, other.start_fee) && equals(this.driving_fee, other.driving_fee) && equals(this.driving_distance, other.driving_distance) && equals(this.slow_speed_fee, other.slow_speed_fee) && equals(this.slow_speed_time, other.slow_speed_time) && equals(this.highway_fee, other.highway_fee) && equals(this.park_fee, other.park_fee) && equals(this.extra_fee, other.extra_fee) && equals(this.other_fee, other.other_fee) && equals(this.reparation_fee, other.reparation_fee) && equals(this.cancle_reparation_fee, other.cancle_reparation_fee) && equals(this.wx_pay_tip, other.wx_pay_tip) && equals(this.balance_pay_tip, other.balance_pay_tip) && equals(this.fixed_price_tip, other.fixed_price_tip) && equals(this.coupon_tip, other.coupon_tip) && equals(this.pay_button_title, other.pay_button_title) && equals(this.driver_late_time, other.driver_late_time) && equals(this.oid, other.oid) && equals(this.empty_distance, other.empty_distance) && equals(this.empty_fee, other.empty_fee) && equals(this.night_distance, other.night_distance) && equals(this.night_fee, other.night_fee) && equals(this.bridge_fee, other.bridge_fee) && equals(this.coupon_fee, other.coupon_fee) && equals(this.voucher_cnt, other.voucher_cnt) && equals(this.voucher_url, other.voucher_url) && equals(this.voucher_desc, other.voucher_desc) && equals(this.penny_flag, other.penny_flag) && equals(this.voucher_pay, other.voucher_pay) && equals(this.opera_act, other.opera_act) && equals(this.pay_type, other.pay_type) && equals(this.coupon_id, other.coupon_id) && equals(this.coupon_money, other.coupon_money) && equals(this.ext_msg, other.ext_msg) && equals(this.order_pay_status, other.order_pay_status) && equals(this.order_pay_title, other.order_pay_title) && equals(this.order_pay_subject, other.order_pay_subject) && equals(this.order_pay_msg, other.order_pay_msg) && equals(this.refund_info, other.refund_info) && equals(this.sp_title, other.sp_title) && equals(this.sp_msg, other.sp_msg) && equals(this.dynamic_price_title, other.dynamic_price_title) && equals(this.dynamic_price_msg, other.dynamic_price_msg) && equals(this.payments, other.payments) && equals(this.favour_total, other.favour_total) && equals(this.carfee_title, other.carfee_title) && equals(this.carfee_total, other.carfee_total) && equals(this.favour_title, other.favour_title) && equals(this.extra_info, other.extra_info)) {
            return true;
        }
        return false;
    }

    /**
     * Computed from exactly the fields equals compares, so equal messages always produce equal
     * hashes. The field order matters to the value because each step multiplies the running total
     * by 37.
     */
    @Override
    public int hashCode() {
        // this.hashCode is the cache field inherited from Message, and 0 means "not yet computed".
        // A message whose fields really hash to 0 is therefore recomputed on every call. The
        // result is still correct, only slower.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // absent repeated fields hash as 1, absent scalar fields as 0
        result = this.pay_title != null ? this.pay_title.hashCode() : 0;
        // Each step is result * 37 + fieldHash, and int overflow wraps silently. Example:
        // pay_title "a" hashes to 97, and with start_fee null this line gives 97 * 37 + 0 = 3589.
        result = result * 37 + (this.start_fee != null ? this.start_fee.hashCode() : 0);
        result = result * 37 + (this.driving_fee != null ? this.driving_fee.hashCode() : 0);
        result = result * 37 + (this.driving_distance != null ? this.driving_distance.hashCode() : 0);
        result = result * 37 + (this.slow_speed_fee != null ? this.slow_speed_fee.hashCode() : 0);
        result = result * 37 + (this.slow_speed_time != null ? this.slow_speed_time.hashCode() : 0);
        result = result * 37 + (this.highway_fee != null ? this.highway_fee.hashCode() : 0);
        result = result * 37 + (this.park_fee != null ? this.park_fee.hashCode() : 0);
        result = result * 37 + (this.extra_fee != null ? this.extra_fee.hashCode() : 0);
        result = result * 37 + (this.other_fee != null ? this.other_fee.hashCode() : 0);
        result = result * 37 + (this.reparation_fee != null ? this.reparation_fee.hashCode() : 0);
        result = result * 37 + (this.cancle_reparation_fee != null ? this.cancle_reparation_fee.hashCode() : 0);
        result = result * 37 + (this.wx_pay_tip != null ? this.wx_pay_tip.hashCode() : 0);
        result = result * 37 + (this.balance_pay_tip != null ? this.balance_pay_tip.hashCode() : 0);
        result = result * 37 + (this.fixed_price_tip != null ? this.fixed_price_tip.hashCode() : 0);
        result = result * 37 + (this.coupon_tip != null ? this.coupon_tip.hashCode() : 0);
        result = result * 37 + (this.pay_button_title != null ? this.pay_button_title.hashCode() : 0);
        result = result * 37 + (this.driver_late_time != null ? this.driver_late_time.hashCode() : 0);
        result = result * 37 + (this.oid != null ? this.oid.hashCode() : 0);
        result = result * 37 + (this.empty_distance != null ? this.empty_distance.hashCode() : 0);
        result = result * 37 + (this.empty_fee != null ? this.empty_fee.hashCode() : 0);
        result = result * 37 + (this.night_distance != null ? this.night_distance.hashCode() : 0);
        result = result * 37 + (this.night_fee != null ? this.night_fee.hashCode() : 0);
        result = result * 37 + (this.bridge_fee != null ? this.bridge_fee.hashCode() : 0);
        result = result * 37 + (this.coupon_fee != null ? this.coupon_fee.hashCode() : 0);
        result = result * 37 + (this.voucher_cnt != null ? this.voucher_cnt.hashCode() : 0);
        result = result * 37 + (this.voucher_url != null ? this.voucher_url.hashCode() : 0);
        result = result * 37 + (this.voucher_desc != null ? this.voucher_desc.hashCode() : 0);
        result = result * 37 + (this.penny_flag != null ? this.penny_flag.hashCode() : 0);
        result = result * 37 + (this.voucher_pay != null ? this.voucher_pay.hashCode() : 0);
        // Repeated fields add 1 instead of 0 when null, matching the rule in the comment at the
        // top of this method. A list's own hash is the List.hashCode of its elements.
        result = result * 37 + (this.opera_act != null ? this.opera_act.hashCode() : 1);
        result = result * 37 + (this.pay_type != null ? this.pay_type.hashCode() : 0);
        result = result * 37 + (this.coupon_id != null ? this.coupon_id.hashCode() : 0);
        result = result * 37 + (this.coupon_money != null ? this.coupon_money.hashCode() : 0);
        result = result * 37 + (this.ext_msg != null ? this.ext_msg.hashCode() : 0);
        result = result * 37 + (this.order_pay_status != null ? this.order_pay_status.hashCode() : 0);
        result = result * 37 + (this.order_pay_title != null ? this.order_pay_title.hashCode() : 0);
        result = result * 37 + (this.order_pay_subject != null ? this.order_pay_subject.hashCode() : 0);
        result = result * 37 + (this.order_pay_msg != null ? this.order_pay_msg.hashCode() : 0);
        result = result * 37 + (this.refund_info != null ? this.refund_info.hashCode() : 0);
        result = result * 37 + (this.sp_title != null ? this.sp_title.hashCode() : 0);
        result = result * 37 + (this.sp_msg != null ? this.sp_msg.hashCode() : 0);
        result = result * 37 + (this.dynamic_price_title != null ? this.dynamic_price_title.hashCode() : 0);
        result = result * 37 + (this.dynamic_price_msg != null ? this.dynamic_price_msg.hashCode() : 0);
        result = result * 37 + (this.payments != null ? this.payments.hashCode() : 1);
        result = result * 37 + (this.favour_total != null ? this.favour_total.hashCode() : 0);
        result = result * 37 + (this.carfee_title != null ? this.carfee_title.hashCode() : 0);
        result = result * 37 + (this.carfee_total != null ? this.carfee_total.hashCode() : 0);
        result = result * 37 + (this.favour_title != null ? this.favour_title.hashCode() : 0);
        result = result * 37 + (this.extra_info != null ? this.extra_info.hashCode() : 0);
        // The value is stored only after the full walk, so a thread that reads the cache
        // mid-computation sees 0 and computes the hash itself. All threads get the same value
        // because the fields are final.
        this.hashCode = result;
        return result;
    }

    /**
     * A mutable, unsynchronised collector for the field values, turned into an immutable message
     * by build(). The setters return this, so a message can be built in one expression, e.g. new
     * Builder().pay_title(t).start_fee(f) … .build().
     */
    public static final class Builder extends Message.Builder<OrderTotalCountReq> {
        /**
         * Public, non-final fields: callers may assign them directly instead of using the setters.
         * Doing so skips the checkForNulls step that the two list setters apply.
         */
        public String balance_pay_tip;
        public String bridge_fee;
        public String cancle_reparation_fee;
        public String carfee_title;
        public String carfee_total;
        public String coupon_fee;
        public String coupon_id;
        public String coupon_money;
        public String coupon_tip;
        public String driver_late_time;
        public String driving_distance;
        public String driving_fee;
        public String dynamic_price_msg;
        public String dynamic_price_title;
        public String empty_distance;
        public String empty_fee;
        public String ext_msg;
        public String extra_fee;
        public String extra_info;
        public String favour_title;
        public String favour_total;
        public String fixed_price_tip;
        public String highway_fee;
        public String night_distance;
        public String night_fee;
        public String oid;
        /**
         * Builder lists stay mutable and may be null. Only the message constructor wraps them with
         * immutableCopyOf.
         */
        public List<OperationActivityReq> opera_act;
        public String order_pay_msg;
        public Integer order_pay_status;
        public String order_pay_subject;
        public String order_pay_title;
        public String other_fee;
        public String park_fee;
        public String pay_button_title;
        public String pay_title;
        public Integer pay_type;
        public List<Payments> payments;
        public Integer penny_flag;
        public RefundInfoReq refund_info;
        public String reparation_fee;
        public String slow_speed_fee;
        public String slow_speed_time;
        public String sp_msg;
        public String sp_title;
        public String start_fee;
        public String voucher_desc;
        public String voucher_pay;
        public Integer voucher_cnt;
        public String voucher_url;
        public String wx_pay_tip;

        /**
         * Starts with every field null. The 25 REQUIRED fields must be set before build(), or
         * checkRequiredFields stops it.
         */
        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so a changed copy can be built, e.g. new
         * Builder(msg).oid(x).build(). super(message) lets the base Builder take whatever it
         * copies from the message before the named fields are filled.
         */
        public Builder(OrderTotalCountReq message) {
            super(message);
            // A null message is allowed: the builder then starts empty, exactly like the
            // no-argument constructor.
            if (message != null) {
                this.pay_title = message.pay_title;
                this.start_fee = message.start_fee;
                this.driving_fee = message.driving_fee;
                this.driving_distance = message.driving_distance;
                this.slow_speed_fee = message.slow_speed_fee;
                this.slow_speed_time = message.slow_speed_time;
                this.highway_fee = message.highway_fee;
                this.park_fee = message.park_fee;
                this.extra_fee = message.extra_fee;
                this.other_fee = message.other_fee;
                this.reparation_fee = message.reparation_fee;
                this.cancle_reparation_fee = message.cancle_reparation_fee;
                this.wx_pay_tip = message.wx_pay_tip;
                this.balance_pay_tip = message.balance_pay_tip;
                this.fixed_price_tip = message.fixed_price_tip;
                this.coupon_tip = message.coupon_tip;
                this.pay_button_title = message.pay_button_title;
                this.driver_late_time = message.driver_late_time;
                this.oid = message.oid;
                this.empty_distance = message.empty_distance;
                this.empty_fee = message.empty_fee;
                this.night_distance = message.night_distance;
                this.night_fee = message.night_fee;
                this.bridge_fee = message.bridge_fee;
                this.coupon_fee = message.coupon_fee;
                this.voucher_cnt = message.voucher_cnt;
                this.voucher_url = message.voucher_url;
                this.voucher_desc = message.voucher_desc;
                this.penny_flag = message.penny_flag;
                this.voucher_pay = message.voucher_pay;
                // The lists go through Message.copyOf, while every other field is assigned
                // directly. The two repeated fields are the only ones handled differently here.
                this.opera_act = Message.copyOf(message.opera_act);
                this.pay_type = message.pay_type;
                this.coupon_id = message.coupon_id;
                this.coupon_money = message.coupon_money;
                this.ext_msg = message.ext_msg;
                this.order_pay_status = message.order_pay_status;
                this.order_pay_title = message.order_pay_title;
                this.order_pay_subject = message.order_pay_subject;
                this.order_pay_msg = message.order_pay_msg;
                // The nested RefundInfoReq is assigned by reference, not rebuilt, so the new
                // builder and the source message point at the same object.
                this.refund_info = message.refund_info;
                this.sp_title = message.sp_title;
                this.sp_msg = message.sp_msg;
                this.dynamic_price_title = message.dynamic_price_title;
                this.dynamic_price_msg = message.dynamic_price_msg;
                this.payments = Message.copyOf(message.payments);
                this.favour_total = message.favour_total;
                this.carfee_title = message.carfee_title;
                this.carfee_total = message.carfee_total;
                this.favour_title = message.favour_title;
                this.extra_info = message.extra_info;
            }
        }

        /**
         * The setters from here on each store their argument unchanged, null included, and return
         * this for chaining. Passing null clears a field, and for a REQUIRED field that makes a
         * later build() fail.
         */
        public Builder pay_title(String pay_title) {
            this.pay_title = pay_title;
            return this;
        }

        public Builder start_fee(String start_fee) {
            this.start_fee = start_fee;
            return this;
        }

        public Builder driving_fee(String driving_fee) {
            this.driving_fee = driving_fee;
            return this;
        }

        public Builder driving_distance(String driving_distance) {
            this.driving_distance = driving_distance;
            return this;
        }

        public Builder slow_speed_fee(String slow_speed_fee) {
            this.slow_speed_fee = slow_speed_fee;
            return this;
        }

        public Builder slow_speed_time(String slow_speed_time) {
            this.slow_speed_time = slow_speed_time;
            return this;
        }

        public Builder highway_fee(String highway_fee) {
            this.highway_fee = highway_fee;
            return this;
        }

        public Builder park_fee(String park_fee) {
            this.park_fee = park_fee;
            return this;
        }

        public Builder extra_fee(String extra_fee) {
            this.extra_fee = extra_fee;
            return this;
        }

        public Builder other_fee(String other_fee) {
            this.other_fee = other_fee;
            return this;
        }

        public Builder reparation_fee(String reparation_fee) {
            this.reparation_fee = reparation_fee;
            return this;
        }

        public Builder cancle_reparation_fee(String cancle_reparation_fee) {
            this.cancle_reparation_fee = cancle_reparation_fee;
            return this;
        }

        public Builder wx_pay_tip(String wx_pay_tip) {
            this.wx_pay_tip = wx_pay_tip;
            return this;
        }

        public Builder balance_pay_tip(String balance_pay_tip) {
            this.balance_pay_tip = balance_pay_tip;
            return this;
        }

        public Builder fixed_price_tip(String fixed_price_tip) {
            this.fixed_price_tip = fixed_price_tip;
            return this;
        }

        public Builder coupon_tip(String coupon_tip) {
            this.coupon_tip = coupon_tip;
            return this;
        }

        public Builder pay_button_title(String pay_button_title) {
            this.pay_button_title = pay_button_title;
            return this;
        }

        public Builder driver_late_time(String driver_late_time) {
            this.driver_late_time = driver_late_time;
            return this;
        }

        /**
         * oid is tag 19 and REQUIRED, so it is among the fields build() insists on, even though it
         * sits in the middle of the fee fields.
         */
        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder empty_distance(String empty_distance) {
            this.empty_distance = empty_distance;
            return this;
        }

        public Builder empty_fee(String empty_fee) {
            this.empty_fee = empty_fee;
            return this;
        }

        public Builder night_distance(String night_distance) {
            this.night_distance = night_distance;
            return this;
        }

        public Builder night_fee(String night_fee) {
            this.night_fee = night_fee;
            return this;
        }

        public Builder bridge_fee(String bridge_fee) {
            this.bridge_fee = bridge_fee;
            return this;
        }

        public Builder coupon_fee(String coupon_fee) {
            this.coupon_fee = coupon_fee;
            return this;
        }

        /**
         * Integer setter: null means the field is left out when encoded, while 0 is a present
         * value. The same holds for penny_flag, pay_type and order_pay_status.
         */
        public Builder voucher_cnt(Integer voucher_cnt) {
            this.voucher_cnt = voucher_cnt;
            return this;
        }

        public Builder voucher_url(String voucher_url) {
            this.voucher_url = voucher_url;
            return this;
        }

        public Builder voucher_desc(String voucher_desc) {
            this.voucher_desc = voucher_desc;
            return this;
        }

        public Builder penny_flag(Integer penny_flag) {
            this.penny_flag = penny_flag;
            return this;
        }

        public Builder voucher_pay(String voucher_pay) {
            this.voucher_pay = voucher_pay;
            return this;
        }

        /**
         * Unlike the other setters, the list passes through checkForNulls, the base builder's
         * element check, before it is stored. The list is held as given, so later changes to it by
         * the caller show up in the builder.
         */
        public Builder opera_act(List<OperationActivityReq> opera_act) {
            this.opera_act = checkForNulls(opera_act);
            return this;
        }

        public Builder pay_type(Integer pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public Builder coupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }

        public Builder coupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
            return this;
        }

        public Builder ext_msg(String ext_msg) {
            this.ext_msg = ext_msg;
            return this;
        }

        public Builder order_pay_status(Integer order_pay_status) {
            this.order_pay_status = order_pay_status;
            return this;
        }

        public Builder order_pay_title(String order_pay_title) {
            this.order_pay_title = order_pay_title;
            return this;
        }

        public Builder order_pay_subject(String order_pay_subject) {
            this.order_pay_subject = order_pay_subject;
            return this;
        }

        public Builder order_pay_msg(String order_pay_msg) {
            this.order_pay_msg = order_pay_msg;
            return this;
        }

        /**
         * Stores the nested message as given. The field is optional, so null simply leaves tag 40
         * out.
         */
        public Builder refund_info(RefundInfoReq refund_info) {
            this.refund_info = refund_info;
            return this;
        }

        public Builder sp_title(String sp_title) {
            this.sp_title = sp_title;
            return this;
        }

        public Builder sp_msg(String sp_msg) {
            this.sp_msg = sp_msg;
            return this;
        }

        public Builder dynamic_price_title(String dynamic_price_title) {
            this.dynamic_price_title = dynamic_price_title;
            return this;
        }

        public Builder dynamic_price_msg(String dynamic_price_msg) {
            this.dynamic_price_msg = dynamic_price_msg;
            return this;
        }

        /**
         * Passes the list through checkForNulls before storing it, as opera_act does. This is the
         * second of the two repeated fields.
         */
        public Builder payments(List<Payments> payments) {
            this.payments = checkForNulls(payments);
            return this;
        }

        public Builder favour_total(String favour_total) {
            this.favour_total = favour_total;
            return this;
        }

        public Builder carfee_title(String carfee_title) {
            this.carfee_title = carfee_title;
            return this;
        }

        public Builder carfee_total(String carfee_total) {
            this.carfee_total = carfee_total;
            return this;
        }

        public Builder favour_title(String favour_title) {
            this.favour_title = favour_title;
            return this;
        }

        /**
         * Last setter in tag order (tag 50). A new field would take tag 51 onward and need a
         * setter, a builder field, and entries in both constructors, equals, hashCode and the copy
         * builder.
         */
        public Builder extra_info(String extra_info) {
            this.extra_info = extra_info;
            return this;
        }

        /**
         * The only public route that validates before constructing. The public message constructor
         * skips this check.
         */
        @Override
        public OrderTotalCountReq build() {
            // Fails the build when any REQUIRED field is still null. Here that is every field with
            // tags 1 to 25, from pay_title through coupon_fee. It must run before the constructor
            // so a message missing required data is never created this way.
            checkRequiredFields();
            // The builder itself is passed, not copied, so it can be reused after build().
            // Changing its public lists afterwards does not affect the message, whose lists were
            // wrapped in the constructor.
            return new OrderTotalCountReq(this);
        }
    }
}
