/*
 * Wire protobuf message holding a single repeated list of sid values, with no required fields. The
 * constructor keeps an immutable copy of the list, and Builder collects the list and builds
 * without a required-field check.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MessageSvrGetSessionsReq extends Message
{
    
    public static final List<Long> DEFAULT_SID = Collections.emptyList();
    
    @ProtoField( type = Datatype.UINT64, tag = 1, label = Label.REPEATED )
    public final List<Long> sid;
    
    @Override public boolean equals(Object other)
    {
      boolean retVal = false;
      
      if (other instanceof MessageSvrGetSessionsReq) {
        MessageSvrGetSessionsReq o = (MessageSvrGetSessionsReq)other;
        retVal = equals(sid, o.sid);
      } else
        retVal = other == this;
      return retVal;
    }
    
    @Override public int hashCode()
    {
      int retVal = hashCode;
      
      if (retVal == 0) {
        int result = 0;
        // An empty list's hashCode is 1, the same value a null list adds, so both hash to 1.
        if (sid != null) {
          result = result * 37 + sid.hashCode();
        } else
          result = result * 37 + 1;
        retVal = hashCode = result;
      }
      return retVal;
    }
    public MessageSvrGetSessionsReq(List<Long> sid)
    {
      // The copy keeps later changes to the caller's list out of this message.
      this.sid = immutableCopyOf(sid);
    }
    private MessageSvrGetSessionsReq(Builder builder) {
      this(builder.sid);
      setBuilder(builder);
    }
    
    public static final class Builder extends Message.Builder<MessageSvrGetSessionsReq>
    {    
      public List<Long> sid;
      
      public Builder() {
      }
      
      public Builder(MessageSvrGetSessionsReq message) {
        super(message);
        if (message == null)
          return;
        // Copied so that builder edits leave the source message's list unchanged.
        sid = copyOf(message.sid);
      }
      
      public Builder sid(List<Long> sid) {
        // Each element must be non-null; the check runs when the list is set, not at build.
        this.sid = checkForNulls(sid);
        return this;
      }
      @Override
      public MessageSvrGetSessionsReq build() {
        // No checkRequiredFields call is made here, and none is needed, because no field is
        // labelled REQUIRED.
        return new MessageSvrGetSessionsReq(this);
      }
    }
}
