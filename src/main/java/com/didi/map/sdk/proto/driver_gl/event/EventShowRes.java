/*
 * Wire protobuf message for a response that holds a required integer ret and a required string
 * msg, a repeated list of ShowEvent entries, and an optional debugInfo string. Callers fill the
 * nested Builder, whose build() checks the required fields and then hands itself to the private
 * constructor, which copies its four values and records the builder. equals compares all four
 * fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class EventShowRes extends Message {
   public static final String DEFAULT_DEBUGINFO = "";
   public static final String DEFAULT_MSG = "";
   public static final List<ShowEvent> DEFAULT_EVENTS = Collections.emptyList();
   public static final Integer DEFAULT_RET = Integer.valueOf(0);
   @ProtoField(
      label = Label.REQUIRED,
      tag = 1,
      type = Datatype.INT32
   )
   public final Integer ret;
   @ProtoField(
      label = Label.REQUIRED,
      tag = 2,
      type = Datatype.STRING
   )
   public final String msg;
   @ProtoField(
      label = Label.REPEATED,
      messageType = ShowEvent.class,
      tag = 3
   )
   public final List<ShowEvent> events;
   @ProtoField(
      tag = 4,
      type = Datatype.STRING
   )
   public final String debugInfo;

   public EventShowRes(Integer ret, String msg, List<ShowEvent> events, String debugInfo) {
      this.ret = ret;
      this.msg = msg;
      // The events list goes through immutableCopyOf before it is stored, so this field is not the
      // caller's list object as passed.
      this.events = immutableCopyOf(events);
      this.debugInfo = debugInfo;
   }

   private EventShowRes(EventShowRes.Builder builder) {
      this(builder.ret, builder.msg, builder.events, builder.debugInfo);
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof EventShowRes)) {
         return false;
      } else {
         EventShowRes o = (EventShowRes)other;
         return equals(this.ret, o.ret) && equals(this.msg, o.msg) && equals(this.events, o.events) && equals(this.debugInfo, o.debugInfo);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // Zero means the hash has not been computed yet. A hash that really works out to 0 is
      // therefore recomputed on every call.
      if(result == 0) {
         result = this.ret != null?this.ret.hashCode():0;
         result = result * 37 + (this.msg != null?this.msg.hashCode():0);
         // A null events list adds 1 rather than 0, unlike the other fields.
         result = result * 37 + (this.events != null?this.events.hashCode():1);
         result = result * 37 + (this.debugInfo != null?this.debugInfo.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<EventShowRes> {
      public Integer ret;
      public String msg;
      public List<ShowEvent> events;
      public String debugInfo;

      public Builder() {
      }

      public Builder(EventShowRes message) {
         super(message);
         if(message != null) {
            this.ret = message.ret;
            this.msg = message.msg;
            // Takes the list through copyOf, so the builder does not hold the message's own list
            // object.
            this.events = copyOf(message.events);
            this.debugInfo = message.debugInfo;
         }

      }

      public EventShowRes.Builder ret(Integer ret) {
         this.ret = ret;
         return this;
      }

      public EventShowRes.Builder msg(String msg) {
         this.msg = msg;
         return this;
      }

      public EventShowRes.Builder events(List<ShowEvent> events) {
         // The list is passed through checkForNulls before it is stored.
         this.events = checkForNulls(events);
         return this;
      }

      public EventShowRes.Builder debugInfo(String debugInfo) {
         this.debugInfo = debugInfo;
         return this;
      }

      public EventShowRes build() {
         // Runs before construction, so the REQUIRED fields ret (tag 1) and msg (tag 2) are
         // checked before any message is created.
         this.checkRequiredFields();
         return new EventShowRes(this);
      }
   }
}
