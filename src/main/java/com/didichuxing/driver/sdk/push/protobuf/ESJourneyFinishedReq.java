/*
 * Holds the immutable push payload sent when a journey finishes: order id, fee info, payment
 * status and modes, balance and recharge texts, and other tip strings, each bound to a protobuf
 * tag by @ProtoField. Callers create instances through the public constructor or through the
 * nested Builder. The Builder's build() checks the REQUIRED fields (oid, fee_info, pay_status)
 * before calling the private constructor. That constructor forwards every builder field to the
 * public one and then hands the builder to the base class. equals compares all sixteen fields, and
 * hashCode folds the same sixteen and caches the result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 订单结束请求
 */
public final class ESJourneyFinishedReq extends Message
{
	/**
	 * The constructors below never apply these DEFAULT_ constants, so an optional field left unset
	 * stays null in the message and readers must handle null themselves.
	 */
	public static final String DEFAULT_BALANCE_TIP = "";
	public static final String DEFAULT_COMMON_MSG = "";
	public static final String DEFAULT_MSG = "";
	public static final String DEFAULT_MSG_P_TIP = "";
	public static final String DEFAULT_OID = "";
	public static final String DEFAULT_RECHANGE_FINISH_PRICE_TIP = "";
	public static final String DEFAULT_RECHANGE_PERSONAL_PRICE = "";
	public static final String DEFAULT_RECHANGE_PRICE_TIP = "";
	public static final String DEFAULT_SHOW_WITH_HOLD = "";
	public static final String DEFAULT_WITH_HOLD_MSG = "";
	public static final Integer DEFAULT_PAY_STATUS = 0;
	public static final List<Integer> DEFAULT_PAYMENT_MODES = Collections.emptyList();
	/**
	 * DEFAULT_BALANCE_STATUS and DEFAULT_SETTLEMENT_TYPE are chained back to DEFAULT_PAY_STATUS,
	 * so all three are 0, and changing DEFAULT_PAY_STATUS moves the other two with it.
	 */
	public static final Integer DEFAULT_BALANCE_STATUS = DEFAULT_PAY_STATUS;
	public static final Integer DEFAULT_SETTLEMENT_TYPE = DEFAULT_BALANCE_STATUS;

	/**
	 * 支付状态，参见ESPayStatus
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer pay_status;
	
	/*
	 * 费用信息，参见ESJourneyFeeInfo
	 */
	@ProtoField(tag = 2, label = Message.Label.REQUIRED)
	public final ESJourneyFeeInfo fee_info;
	
	/**
	 * 提示消息
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String msg;
	
	/*
	 * 乘客选择的支付类型列表
	 */
	@ProtoField(tag = 8, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> payment_modes;
	
	/**
	 * 气泡提示文案
	 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String msg_p_tip;
	
	/**
	 * 是否显示待结算相关信息
	 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String show_with_hold;
	
	/**
	 * 待结算的描述文案
	 */
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String with_hold_msg;

	/**
	 * Fields are declared out of tag order, and only the tag fixes the wire encoding, so moving a
	 * declaration is safe but changing a tag number breaks decoding of existing payloads.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String oid;
	
	/**
	 * Nested message field with no explicit type; its encoding comes from the ESCheat message
	 * class.
	 */
	@ProtoField(tag = 9)
	public final ESCheat cheat;
	
	/**
	 * “当前余额”描述的状态码
	 */
	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public final Integer balance_status;
	
	/**
	 * “当前余额”描述的文案
	 */
	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public final String balance_tip;

	/**
	 * 司机当前充值时的价格描述
	 */
	@ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String rechange_price_tip;

    /**
     * 司机最终充值的价格描述
     */
	@ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String rechange_finish_price_tip;
    
	/**
	 * 乘客身份为个人用户时的账单展示
	 */
	@ProtoField(tag = 14, type = Message.Datatype.STRING)
	public final String rechange_personal_price;
	
	/**
	 * 结算方式
	 */
	@ProtoField(tag = 15, type = Message.Datatype.INT32)
	public final Integer settlement_type;
	
	/**
	 * Tag 16 is the highest in the message, so a new field needs an unused tag, because reusing
	 * one would decode old payloads into the wrong field.
	 */
	@ProtoField(tag = 16, type = Message.Datatype.STRING)
	public final String common_msg;
		
	/**
	 * Arguments must follow the public constructor's parameter order exactly; eleven of them are
	 * String, so a swapped pair would still compile and silently land in the wrong field.
	 */
	private ESJourneyFinishedReq(Builder builder)
	{
		this(builder.oid,
			 builder.fee_info,
			 builder.msg,
			 builder.pay_status,
			 builder.msg_p_tip,
			 builder.show_with_hold,
			 builder.with_hold_msg,
			 builder.payment_modes,
			 builder.cheat,
			 builder.balance_status,
			 builder.balance_tip,
			 builder.rechange_price_tip,
			 builder.rechange_finish_price_tip,
			 builder.rechange_personal_price,
			 builder.settlement_type,
			 builder.common_msg);
		// Runs after every field is assigned and hands the builder to the base class, so any state
		// it keeps beyond the declared fields carries over into the message.
		setBuilder(builder);
	}
	
	public ESJourneyFinishedReq(String oid, ESJourneyFeeInfo fee_info,
			String msg, Integer pay_status, String msg_p_tip,
			String show_with_hold, String with_hold_msg, List<Integer> payment_modes, ESCheat cheat,
			Integer balance_status, String balance_tip, String rechange_price_tip, 
		    String rechange_finish_price_tip, String rechange_personal_price, Integer settlement_type, String common_msg) 
	{
		super();
		this.oid = oid;
		this.fee_info = fee_info;
		this.msg = msg;
		this.pay_status = pay_status;
		// payment_modes is the only field that passes through the immutableCopyOf helper for
		// repeated fields rather than being assigned as given.
		this.payment_modes = immutableCopyOf(payment_modes);
		this.msg_p_tip = msg_p_tip;
		this.show_with_hold = show_with_hold;
		this.with_hold_msg = with_hold_msg;
		this.cheat = cheat;
		this.balance_status = balance_status;
		this.balance_tip = balance_tip;
		this.rechange_price_tip = rechange_price_tip;
		this.rechange_finish_price_tip = rechange_finish_price_tip;
		this.rechange_personal_price = rechange_personal_price;
		this.settlement_type = settlement_type;
		this.common_msg = common_msg;
	}

	@Override
	public boolean equals(Object obj)
	{
    	if (obj == this)
    		return true;
    	// The class is final, so this instanceof only admits ESJourneyFinishedReq itself and
    	// equality stays symmetric.
    	if (!(obj instanceof ESJourneyFinishedReq))
    	{
    	    return false;
    	}
    	ESJourneyFinishedReq other = (ESJourneyFinishedReq) obj;
    	// Each of the sixteen fields goes through the inherited two-argument equals helper; a
    	// field added to the class must be added here and in hashCode, or equal messages could
    	// hash differently.
    	return equals(this.oid, other.oid)
    		&& equals(this.fee_info, other.fee_info)
    		&& equals(this.msg, other.msg)
    		&& equals(this.pay_status, other.pay_status)
    		&& equals(this.payment_modes, other.payment_modes)
    		&& equals(this.msg_p_tip, other.msg_p_tip)
    		&& equals(this.show_with_hold, other.show_with_hold)
    		&& equals(this.with_hold_msg, other.with_hold_msg)
    		&& equals(this.cheat, other.cheat)
    		&& equals(this.balance_status, other.balance_status)
    		&& equals(this.balance_tip, other.balance_tip)
    		&& equals(this.rechange_price_tip, other.rechange_price_tip)
    		&& equals(this.rechange_finish_price_tip, other.rechange_finish_price_tip)
    		&& equals(this.rechange_personal_price, other.rechange_personal_price)
    		&& equals(this.settlement_type, other.settlement_type)
    		&& equals(this.common_msg, other.common_msg);
	}
	
	@Override
	public int hashCode()
	{
		// The inherited hashCode field caches the result, with 0 meaning not yet computed; all
		// fields are final, so the cache never goes stale, but a set of fields that folds to
		// exactly 0 is recomputed on every call.
		int result = hashCode;
		if (result == 0)
		{
			// Each step multiplies the running value by 37 and adds the next field's hash, with
			// null counting as 0; e.g. oid "a" (hash 97) followed by a null fee_info gives 97*37+0
			// = 3589.
			result = oid != null ? oid.hashCode() : 0;
			result = result * 37 + (fee_info != null ? fee_info.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (pay_status != null ? pay_status.hashCode() : 0);
			result = result * 37 + (msg_p_tip != null ? msg_p_tip.hashCode() : 0);
			result = result * 37 + (show_with_hold != null ? show_with_hold.hashCode() : 0);
			result = result * 37 + (with_hold_msg != null ? with_hold_msg.hashCode() : 0);
			// A null payment_modes adds 1 instead of 0. The terms here come in a different order
			// from equals, but they cover the same sixteen fields.
			result = result * 37 + (payment_modes != null ? payment_modes.hashCode() : 1);
			result = result * 37 + (cheat != null ? cheat.hashCode() : 0);
			result = result * 37 + (balance_status != null ? balance_status.hashCode() : 0);
			result = result * 37 + (balance_tip != null ? balance_tip.hashCode() : 0);
			result = result * 37 + (rechange_price_tip != null ? rechange_price_tip.hashCode() : 0);
			result = result * 37 + (rechange_finish_price_tip != null ? rechange_finish_price_tip.hashCode() : 0);
			result = result * 37 + (rechange_personal_price != null ? rechange_personal_price.hashCode() : 0);
			result = result * 37 + (settlement_type != null ? settlement_type.hashCode() : 0);
			result = result * 37 + (common_msg != null ? common_msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	/**
	 * A mutable collector whose setters return this for chaining; build() is the only path into
	 * the private constructor.
	 */
	public static final class Builder extends com.squareup.wire.Message.Builder<ESJourneyFinishedReq>
	{
		public String oid;
		public ESJourneyFeeInfo fee_info;
		public String msg;
		public Integer pay_status;
		public List<Integer> payment_modes;
		public String msg_p_tip;
		public String show_with_hold;
		public String with_hold_msg;
		public ESCheat cheat;
		public Integer balance_status;
		public String balance_tip;
		public String rechange_price_tip;
		public String rechange_finish_price_tip;
		public String rechange_personal_price;
		public Integer settlement_type;
		public String common_msg;
		
		public Builder()
		{
			super();
		}
		
		/**
		 * Seeds the builder from an existing message so that a changed copy can be built; a null
		 * message leaves every field unset once super has run.
		 */
		public Builder(ESJourneyFinishedReq message)
		{
			super(message);
			if (message == null)
				return;
			this.oid = message.oid;
			this.fee_info = message.fee_info;
			this.msg = message.msg;
			this.pay_status = message.pay_status;
			// Only payment_modes goes through copyOf; the rest, including the nested fee_info and
			// cheat messages, are assigned by reference.
			this.payment_modes = copyOf(message.payment_modes);
			this.msg_p_tip = message.msg_p_tip;
			this.show_with_hold = message.show_with_hold;
			this.with_hold_msg = message.with_hold_msg;
			this.cheat = message.cheat;
			this.balance_status = message.balance_status;
			this.balance_tip = message.balance_tip;
			this.rechange_price_tip = message.rechange_price_tip;
			this.rechange_finish_price_tip = message.rechange_finish_price_tip;
			this.rechange_personal_price = message.rechange_personal_price;
			this.settlement_type = message.settlement_type;
			this.common_msg = message.common_msg;
		}

		public Builder oid(String oid)
		{
			this.oid = oid;
			return this;
		}
		
		public Builder fee_info(ESJourneyFeeInfo fee_info)
		{
			this.fee_info = fee_info;
			return this;
		}
		
		public Builder msg(String msg)
		{
			this.msg = msg;
			return this;
		}
		
		 public Builder payment_modes(List<Integer> payment_modes)
	    {
	        // Only this setter screens its argument, passing the list through checkForNulls; the
	        // others store whatever they receive, null included.
	        this.payment_modes = checkForNulls(payment_modes);
	        return this;
	    }
		
		public Builder pay_status(Integer pay_status)
		{
			this.pay_status = pay_status;
			return this;
		}
		
		public Builder msg_p_tip(String msg_p_tip)
		{
			this.msg_p_tip = msg_p_tip;
			return this;
		}
		
		public Builder show_with_hold(String show_with_hold)
		{
			this.show_with_hold = show_with_hold;
			return this;
		}
		
		public Builder with_hold_msg(String with_hold_msg)
		{
			this.with_hold_msg = with_hold_msg;
			return this;
		}
		
		public Builder cheat(ESCheat cheat)
		{
			this.cheat = cheat;
			return this;
		}
		public Builder balance_status(Integer balance_status)
		{
			this.balance_status = balance_status;
			return this;
		}
		public Builder balance_tip(String balance_tip)
		{
			this.balance_tip = balance_tip;
			return this;
		}
		
		public Builder rechange_price_tip(String rechange_price_tip)
        {
            this.rechange_price_tip = rechange_price_tip;
            return this;
        }
		
		public Builder rechange_finish_price_tip(String rechange_finish_price_tip)
        {
		    this.rechange_finish_price_tip = rechange_finish_price_tip;
		    return this;
        }
		
		public Builder rechange_personal_price(String rechange_personal_price)
		{
			this.rechange_personal_price = rechange_personal_price;
			return this;
		}
		
		public Builder settlement_type(Integer settlement_type)
		{
			this.settlement_type = settlement_type;
			return this;
		}
		
		public Builder common_msg(String common_msg)
		{
			this.common_msg = common_msg;
			return this;
		}
		
		@Override
		public ESJourneyFinishedReq build()
		{
			// checkRequiredFields enforces the REQUIRED labels, so no message can leave this
			// method without oid, fee_info and pay_status.
			checkRequiredFields();
			return new ESJourneyFinishedReq(this);
		}
	}
}
