/*
 * Wire protobuf message for a request with a required sid and optional mid, last and count, each
 * encoded under its ProtoField tag and type. A message comes either from the public constructor or
 * from Builder, whose build() checks required fields and then goes through the private
 * constructor. Fields are final, and equals and hashCode cover all four, with the hash kept in the
 * inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageSvrGetMessagesReq extends Message
{
    /**
     * Default values for each field; the constructor does not substitute them, so unset fields
     * stay null.
     */
    public static final Long DEFAULT_SID = 0L;
    public static final Long DEFAULT_MID = 0L;
    public static final Long DEFAULT_LAST = 0L;
    public static final Integer DEFAULT_COUNT = 0;
    /**
     * Tag numbers and wire types fix the encoding, so changing them breaks agreement with the
     * other side of the exchange.
     */
    @ProtoField( type = Datatype.UINT64, tag = 1, label = Label.REQUIRED )
    public final Long sid;
    @ProtoField( type = Datatype.UINT64, tag = 2 )
    public final Long mid;
    @ProtoField( type = Datatype.UINT64, tag = 3 )
    public final Long last;
    @ProtoField( type = Datatype.UINT32, tag = 4 )
    public final Integer count;
    
    @Override public boolean equals(Object other)
    {
      boolean retVal = false;
      
      if (other instanceof MessageSvrGetMessagesReq) {
        MessageSvrGetMessagesReq o = (MessageSvrGetMessagesReq)other;
        // Only another message of this type can be equal, and every one of the four fields must
        // match.
        retVal =  equals(sid, o.sid) &&
                  equals(mid, o.mid) &&
                  equals(last, o.last) &&
                  equals(count, o.count);
      } else
        retVal = other == this;
      return retVal;
    }
    
    @Override public int hashCode()
    {
      int retVal = hashCode;
      
      // Zero means not yet computed, so a message whose hash really is 0, such as one with all
      // fields null, is recomputed on each call. Example: sid 5 and the rest null gives 5, 185,
      // 6845, 253265.
      if (retVal == 0) {
        int result = 0;
        if (sid != null) {
          result = result * 37 + sid.hashCode();
        } else
          result *= 37;
        if (mid != null) {
          result = result * 37 + mid.hashCode();
        } else
          result *= 37;
        if (last != null) {
          result = result * 37 + last.hashCode();
        } else
          result *= 37;
        if (count != null) {
          result = result * 37 + count.hashCode();
        } else
          result *= 37;
        retVal = hashCode = result;
      }
      return retVal;
    }
    /**
     * 构建一个请求
     */
    public MessageSvrGetMessagesReq(Long sid, Long mid, Long last, Integer count)
    {
      this.sid = sid;
      this.mid = mid;
      this.last = last;
      this.count = count;
    }
    /**
     * setBuilder runs only after the fields have been assigned from the builder.
     */
    private MessageSvrGetMessagesReq(Builder builder) {
      this(builder.sid, builder.mid, builder.last, builder.count);
      setBuilder(builder);
    }
    
    public static final class Builder extends Message.Builder<MessageSvrGetMessagesReq>
    {    
      public Long sid;
      public Long mid;
      public Long last;
      public Integer count;
      
      public Builder() {
      }
      
      public Builder(MessageSvrGetMessagesReq message) {
        super(message);
        // A null message leaves every field null, giving an empty builder.
        if (message == null)
          return;
        sid = message.sid;
        mid = message.mid;
        last = message.last;
        count = message.count;
      }
      public Builder sid(Long sid) {
        this.sid = sid;
        return this;
      }
      public Builder mid(Long mid) {
        this.mid = mid;
        return this;
      }
      public Builder last(Long last) {
        this.last = last;
        return this;
      }
      public Builder count(Integer count) {
        this.count = count;
        return this;
      }
      @Override
      public MessageSvrGetMessagesReq build() {
        // sid is the only REQUIRED field, so no message without sid gets past this check; the
        // public constructor skips it.
        checkRequiredFields();
        return new MessageSvrGetMessagesReq(this);
      }
    }
}
