/*
 * Defines an order filter request as a Wire protobuf message. It carries an order id, a filter
 * type, opaque send_info bytes, a repeated list of sub order ids, phone, token, assign type,
 * fast-car flag, push token and a history count as fields 1 to 10. A Builder gathers the values,
 * and build() routes them through the private constructor into the public one. equals and hashCode
 * cover all ten fields, and the hash is cached in the inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class TaxiDriverFilterOrderReq extends Message {
	 /**
	  * The constructors never apply these defaults, so unset scalar and string fields stay null in
	  * the built message. sub_order_id instead goes through immutableCopyOf.
	  */
	 public static final String DEFAULT_ORDER_ID = "";
	  public static final Integer DEFAULT_FILTER_TYPE = 0;
	  public static final ByteString DEFAULT_SEND_INFO = ByteString.EMPTY;
	  public static final List<String> DEFAULT_SUB_ORDER_ID = Collections.emptyList();
	  public static final String DEFAULT_PHONE = "";
	  public static final String DEFAULT_TOKEN = "";
	  public static final Integer DEFAULT_ASSIGNTYPE = 0;
	  public static final Integer DEFAULT_IS_FASTCAR = 0;
	  public static final String DEFAULT_PUSH_TOKEN = "";
	  public static final Integer DEFAULT_HISTORY_NUM = 0;
	  
	  @ProtoField(tag = 1, type = Datatype.STRING)
	  public final String order_id;
	  @ProtoField(tag = 2, type = Datatype.INT32)
	  public final Integer filter_type;
	  /**
	   * BYTES keeps send_info as raw ByteString content, and nothing in this class parses or
	   * validates it.
	   */
	  @ProtoField(tag = 3, type = Datatype.BYTES)
	  public final ByteString send_info;
	  /**
	   * REPEATED turns tag 4 into a list: each element is written as its own tag-4 string entry,
	   * and element order is kept.
	   */
	  @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REPEATED)
	  public final List<String> sub_order_id;
	  @ProtoField(tag = 5, type = Datatype.STRING)
	  public final String phone;
	  @ProtoField(tag=6, type = Datatype.STRING)
	  public final String token;
	  @ProtoField(tag=7, type = Datatype.INT32)
	  public final Integer assignType;
	  @ProtoField(tag=8, type=Datatype.INT32)
	  public final Integer is_fastcar;
	  @ProtoField(tag = 9, type=Datatype.STRING)
	  public final String push_token;
	  @ProtoField(tag = 10, type=Datatype.INT32)
	  public final Integer history_num;

	  private TaxiDriverFilterOrderReq(Builder builder) {
	    this(builder.order_id, builder.filter_type, builder.send_info, builder.sub_order_id,builder.phone,builder.token,builder.assignType,builder.is_fastcar,builder.push_token,builder.history_num);
	    setBuilder(builder);
	  }

		/**
		 * sub_order_id is the only argument passed through immutableCopyOf. Every other argument
		 * is stored exactly as given, nulls included.
		 */
		public TaxiDriverFilterOrderReq(String order_id, Integer filter_type,
				ByteString send_info, List<String> sub_order_id,String phone,String token,Integer assignType,Integer is_fastcar,String push_token,Integer history_num) {
			super();
			this.order_id = order_id;
			this.filter_type = filter_type;
			this.send_info = send_info;
			this.sub_order_id = immutableCopyOf(sub_order_id);
			this.phone = phone;
			this.token = token;
			this.assignType = assignType;
			this.is_fastcar=is_fastcar;
			this.push_token=push_token;
			this.history_num=history_num;
		}
	  public static final class Builder extends Message.Builder<TaxiDriverFilterOrderReq> {

	    public String order_id;
	    public Integer filter_type;
	    public ByteString send_info;
	    public List<String> sub_order_id;
	    public String phone;
	    public String token;
	    public Integer assignType;
	    public Integer is_fastcar;
	    public String push_token;
	    public Integer history_num;

	    public Builder() {
	    }

	    /**
	     * A null source leaves the builder empty. sub_order_id is taken through copyOf, and every
	     * other field is taken as is.
	     */
	    public Builder(TaxiDriverFilterOrderReq message) {
	      super(message);
	      if (message == null)
	        return;
	      this.order_id = message.order_id;
	      this.filter_type = message.filter_type;
	      this.send_info = message.send_info;
	      this.sub_order_id = copyOf(message.sub_order_id);
	      this.phone = message.phone;
	      this.token = message.token;
	      this.assignType = message.assignType;
	      this.is_fastcar = message.is_fastcar;
	      this.push_token=message.push_token;
	      this.history_num = message.history_num;
	    }

	    public Builder order_id(String order_id) {
	      this.order_id = order_id;
	      return this;
	    }

	    public Builder filter_type(Integer filter_type) {
	      this.filter_type = filter_type;
	      return this;
	    }

	    public Builder send_info(ByteString send_info) {
	      this.send_info = send_info;
	      return this;
	    }

	    public Builder sub_order_id(List<String> sub_order_id) {
	      // checkForNulls rejects a list containing a null element. Assigning the public
	      // sub_order_id field directly bypasses this check.
	      this.sub_order_id = checkForNulls(sub_order_id);
	      return this;
	    }

	    public Builder phone(String phone) {
	      this.phone = phone;
	      return this;
	    }
	    
	    public Builder token(String token) {
		      this.token = token;
		      return this;
		    }
	    
	    public Builder assignType(Integer assignType){
	    	this.assignType = assignType;
	    	return this;
	    }
	    
	    public Builder is_fastcar(Integer is_fastcar){
	    	this.is_fastcar =is_fastcar;
	    	return this;
	    }
	    
	    public Builder push_token(String push_token){
	    	this.push_token=push_token;
	    	return this;
	    }
	    public Builder history_num(Integer history_num) {
		      this.history_num = history_num;
		      return this;
		    }
	    
	    /**
	     * No field is required, so build() performs no field check and cannot fail for missing
	     * values.
	     */
	    @Override
	    public TaxiDriverFilterOrderReq build() {
	      return new TaxiDriverFilterOrderReq(this);
	    }
	  }

	  @Override
	  public boolean equals(Object obj) {
	    if (obj == this)
	      return true;
	    if (!(obj instanceof TaxiDriverFilterOrderReq))
	      return false;
	    TaxiDriverFilterOrderReq other = (TaxiDriverFilterOrderReq) obj;
	    // sub_order_id is compared as a List, so element order matters: lists [a, b] and [b, a]
	    // make the messages unequal.
	    return equals(order_id, other.order_id)
	        && equals(filter_type, other.filter_type)
	        && equals(send_info, other.send_info)
	        && equals(sub_order_id, other.sub_order_id)
	        && equals(phone, other.phone)
	        && equals(token, other.token)
	        && equals(assignType,other.assignType)
	        && equals(is_fastcar,other.is_fastcar)
	        && equals(push_token,other.push_token)
	        && equals(history_num, other.history_num);
	    		
	  }

	  @Override
	  public int hashCode() {
	    // The cached value 0 means not yet computed, so a message whose hash really is 0
	    // recomputes it on every call.
	    int result = hashCode;
	    if (result == 0) {
	      result = order_id != null ? order_id.hashCode() : 0;
	      result = result * 37 + (filter_type != null ? filter_type.hashCode() : 0);
	      result = result * 37 + (send_info != null ? send_info.hashCode() : 0);
	      // A null sub_order_id adds 1 instead of 0, unlike every other field. With all fields
	      // null the hash becomes 1 here, then 1*37^6 = 2565726409, which overflows int and wraps
	      // to -1729240887. That value is non-zero, so it gets cached.
	      result = result * 37 + (sub_order_id != null ? sub_order_id.hashCode() : 1);
	      result = result * 37 + (phone != null ? phone.hashCode() : 0);
	      result = result * 37 + (token != null ? token.hashCode() : 0);
	      result = result * 37 + (assignType != null ? assignType.hashCode() : 0);
	      result = result * 37 + (is_fastcar != null ? is_fastcar.hashCode() : 0);
	      result = result * 37 + (push_token != null ? push_token.hashCode() : 0);
	      result = result * 37 + (history_num != null ? history_num.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }
}
