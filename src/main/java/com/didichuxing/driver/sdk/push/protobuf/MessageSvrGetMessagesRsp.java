/*
 * Wire protobuf message for the reply to a message fetch: a required return code rc, a repeated
 * list of InstantMessageMessage entries and an optional mid. The constructor keeps an immutable
 * copy of the list, so later changes to the caller's or builder's list do not reach the message.
 * Builder collects the fields, checks the list for null elements when it is set, and checks
 * required fields before calling the private constructor.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MessageSvrGetMessagesRsp extends Message
{    
    public static final Integer DEFAULT_RC = 0;
    public static final List<InstantMessageMessage> DEFAULT_MESSAGES = Collections.emptyList();
    public static final Long DEFAULT_MID = 0L;
    /**
     * Return code of the request
     */
    @ProtoField( type = Datatype.INT32, tag = 1, label = Label.REQUIRED )
    public final Integer rc;
    
    /**
     * Repeated field: the list holds zero or more entries, kept in order.
     */
    @ProtoField( type = Datatype.MESSAGE, messageType = InstantMessageMessage.class, tag = 2, label = Label.REPEATED )
    public final List<InstantMessageMessage> messages;
    
    @ProtoField( type = Datatype.UINT64, tag = 3 )
    public final Long mid;
    
    @Override public boolean equals(Object other)
    {
      boolean retVal = false;
      
      if (other instanceof MessageSvrGetMessagesRsp) {
        MessageSvrGetMessagesRsp o = (MessageSvrGetMessagesRsp)other;
        // The lists are compared element by element, so the same entries in a different order are
        // not equal.
        retVal =  equals(rc, o.rc) && equals(messages, o.messages) && equals(mid, o.mid);
      } else
        retVal = other == this;
      return retVal;
    }
    
    @Override public int hashCode()
    {
      int retVal = hashCode;
      
      if (retVal == 0) {
        int result = 0;
        if (rc != null) {
          result = result * 37 + rc.hashCode();
        } else
          result *= 37;
        // A null list adds 1 after multiplying, unlike the scalar fields; with rc 0 and the other
        // fields null the steps give 0, then 1, then 37.
        if (messages != null) {
          result = result * 37 + messages.hashCode();
        } else
          result = result * 37 + 1;
        if (mid != null) {
          result = result * 37 + mid.hashCode();
        } else
          result *= 37;
        retVal = hashCode = result;
      }
      return retVal;
    }
    
    public MessageSvrGetMessagesRsp(Integer rc, List<InstantMessageMessage> messages, Long mid)
    {
      this.rc = rc;
      // Copying here keeps the message unaffected by edits to the list that was passed in.
      this.messages = immutableCopyOf(messages);
      this.mid = mid;
    }
    private MessageSvrGetMessagesRsp(Builder builder) {
      this(builder.rc, builder.messages, builder.mid);
      setBuilder(builder);
    }
    
    public static final class Builder extends Message.Builder<MessageSvrGetMessagesRsp>
    {    
      public Integer rc;
      public List<InstantMessageMessage> messages;
      public Long mid;
      
      public Builder() {
      }
      
      public Builder(MessageSvrGetMessagesRsp message) {
        super(message);
        if (message == null)
          return;
        rc = message.rc;
        // The list is copied so that edits made through the builder do not touch the source
        // message.
        messages = copyOf(message.messages);
        mid = message.mid;
      }
      /**
       * Return code of the request
       */
      public Builder rc(Integer rc) {
        this.rc = rc;
        return this;
      }
      public Builder messages(List<InstantMessageMessage> messages) {
        // Null elements are caught when the list is set, not later at build time.
        this.messages = checkForNulls(messages);
        return this;
      }
      public Builder mid(Long mid) {
        this.mid = mid;
        return this;
      }
      @Override
      public MessageSvrGetMessagesRsp build() {
        // Fails when rc is unset, since it is the only REQUIRED field.
        checkRequiredFields();
        return new MessageSvrGetMessagesRsp(this);
      }
    }
}
