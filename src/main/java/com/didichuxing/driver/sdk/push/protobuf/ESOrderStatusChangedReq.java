/*
 * Holds the immutable push payload for an order status change: order id and status code (both
 * REQUIRED), plus optional driver info and location, display texts, distance, wait time and share
 * info. The nested Builder collects fields through chained setters. Its build() enforces the
 * REQUIRED tags and then calls the private constructor, which forwards every field to the public
 * constructor and hands the builder to the base class. equals compares all ten fields, and
 * hashCode folds the same ten in the same order and caches the result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 订单状态改变请求
 */
public final class ESOrderStatusChangedReq extends Message
{
	public static final String DEFAULT_MSG = "";
	public static final String DEFAULT_MSG_BANNER = "";
	public static final String DEFAULT_OID = "";
	public static final String DEFAULT_TITLE = "";
	public static final Integer DEFAULT_STATUS = 0;
	/**
	 * DEFAULT_DISTANCE and DEFAULT_WAIT_TIME are chained back to DEFAULT_STATUS, so all three are
	 * 0; the constructors never fill them into unset fields, which stay null.
	 */
	public static final Integer DEFAULT_DISTANCE = DEFAULT_STATUS;
	/**
	 * distance and wait_time are UINT32 on the wire but are held in Java Integer, so a value of
	 * 2^31 or more shows up here as negative.
	 */
	public static final Integer DEFAULT_WAIT_TIME = DEFAULT_DISTANCE;

	/**
	 * oid and status carry the REQUIRED label, which build() checks; the other eight fields are
	 * optional and may be null.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String oid;
	
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer status;
	
	/**
	 * driver_info, driver_location and share_info are nested messages, and each one's encoding
	 * comes from its own message class.
	 */
	@ProtoField(tag = 3)
	public final ESDriverInfo driver_info;
	
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String msg;
	
	/**
	 * 标题
	 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String title;
	
	@ProtoField(tag = 6)
	public final ESLocationDetail driver_location;
	
	/**
	 * 到乘客起点的距离
	 */
	@ProtoField(tag = 7, type = Message.Datatype.UINT32)
	public final Integer distance;
	
	/**
	 * 当前订单等待时间
	 */
	@ProtoField(tag = 8, type = Message.Datatype.UINT32)
	public final Integer wait_time;
	
	/**
	 * 信息（广播消息）
	 */
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public final String msg_banner;
	
	/**
	 * 分享信息
	 */
	@ProtoField(tag = 10)
	public final ESShareInfo share_info;
	
	private ESOrderStatusChangedReq(Builder builder)
	{
		// Arguments follow the public constructor's parameter order; distance and wait_time are
		// both Integer, and oid, msg, title and msg_banner are all String, so a swapped pair would
		// compile unnoticed.
		this(builder.oid,
			 builder.status,
			 builder.driver_info,
			 builder.msg,
			 builder.title,
			 builder.driver_location,
			 builder.distance,
			 builder.wait_time,
			 builder.msg_banner,
			 builder.share_info);
		// Called last, once every field is set, so the base class can take over any state the
		// builder holds beyond the declared fields.
		setBuilder(builder);
	}
	
	public ESOrderStatusChangedReq(String oid, Integer status,
			ESDriverInfo driver_info, String msg, String title,
			ESLocationDetail driver_location, Integer distance,
			Integer wait_time, String msg_banner, ESShareInfo share_info)
	{
		super();
		this.oid = oid;
		this.status = status;
		this.driver_info = driver_info;
		this.msg = msg;
		this.title = title;
		this.driver_location = driver_location;
		this.distance = distance;
		this.wait_time = wait_time;
		this.msg_banner = msg_banner;
		this.share_info = share_info;
	}
	
	@Override
	public boolean equals(Object obj)
	{
    	if (obj == this)
    		return true;
    	// The class is final, so this check admits only ESOrderStatusChangedReq itself.
    	if (!(obj instanceof ESOrderStatusChangedReq))
    	{
    	    return false;
    	}
    	ESOrderStatusChangedReq other = (ESOrderStatusChangedReq) obj;
    	return equals(this.oid, other.oid)
    		&& equals(this.status, other.status)
    		&& equals(this.driver_info, other.driver_info)
    		&& equals(this.msg, other.msg)
    		&& equals(this.title, other.title)
    		&& equals(this.driver_location, other.driver_location)
    		&& equals(this.distance, other.distance)
    		&& equals(this.wait_time, other.wait_time)
    		&& equals(this.msg_banner, other.msg_banner)
    		&& equals(this.share_info, other.share_info);
	}
	
	@Override
	public int hashCode()
	{
		// The inherited hashCode field caches the value, with 0 marking not yet computed; e.g. oid
		// "a" (97) and status 1 give 97*37+1 = 3590 after two steps, and each later field
		// multiplies by 37 again.
		int result = hashCode;
		if (result == 0)
		{
			result = oid != null ? oid.hashCode() : 0;
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (driver_info != null ? driver_info.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (driver_location != null ? driver_location.hashCode() : 0);
			result = result * 37 + (distance != null ? distance.hashCode() : 0);
			result = result * 37 + (wait_time != null ? wait_time.hashCode() : 0);
			result = result * 37 + (msg_banner != null ? msg_banner.hashCode() : 0);
			result = result * 37 + (share_info != null ? share_info.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<ESOrderStatusChangedReq>
	{
		public String oid;
		public Integer status;
		public ESDriverInfo driver_info;
		public String msg;
		public String title;
		public ESLocationDetail driver_location;
		public Integer distance;
		public Integer wait_time;
		public String msg_banner;
		public ESShareInfo share_info;
		
		public Builder()
		{
			super();
		}
		
		/**
		 * Seeds the builder from an existing message for a modified copy; every field, the nested
		 * messages included, is assigned by reference, and a null message leaves them all unset.
		 */
		public Builder(ESOrderStatusChangedReq message)
		{
			super(message);
			if (message == null)
				return;
			this.oid = message.oid;
			this.status = message.status;
			this.driver_info = message.driver_info;
			this.msg = message.msg;
			this.title = message.title;
			this.driver_location = message.driver_location;
			this.distance = message.distance;
			this.wait_time = message.wait_time;
			this.msg_banner = message.msg_banner;
			this.share_info = message.share_info;
		}

		public Builder oid(String oid)
		{
			this.oid = oid;
			return this;
		}
		
		public Builder status(Integer status)
		{
			this.status = status;
			return this;
		}
		
		public Builder driver_info(ESDriverInfo driver_info)
		{
			this.driver_info = driver_info;
			return this;
		}
		
		public Builder msg(String msg)
		{
			this.msg = msg;
			return this;
		}
		
		public Builder title(String title)
		{
			this.title = title;
			return this;
		}
		
		public Builder driver_location(ESLocationDetail driver_location)
		{
			this.driver_location = driver_location;
			return this;
		}
		
		public Builder distance(Integer distance)
		{
			this.distance = distance;
			return this;
		}
		
		public Builder wait_time(Integer wait_time)
		{
			this.wait_time = wait_time;
			return this;
		}
		
		public Builder msg_banner(String msg_banner)
		{
			this.msg_banner = msg_banner;
			return this;
		}
		
		public Builder share_info(ESShareInfo share_info)
		{
			this.share_info = share_info;
			return this;
		}
		
		@Override
		public ESOrderStatusChangedReq build()
		{
			// checkRequiredFields stops the build when oid or status is unset, so every message
			// built here carries both.
			checkRequiredFields();
			return new ESOrderStatusChangedReq(this);
		}
	}
}
