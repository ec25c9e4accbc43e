/*
 * Immutable Wire protobuf message that carries the distance, time and fee figures for a trip in 27
 * tagged fields. Tags 1 to 17 are marked REQUIRED and tags 18 to 27 are optional. Instances come
 * from one of two paths. The public all-fields constructor checks nothing. Builder's build()
 * checks the required fields first, then the private constructor copies the builder's values and
 * hands the builder to the Message base. equals and hashCode cover all 27 fields in tag order, and
 * the hash is cached in the inherited hashCode field after it is first computed.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DrivingFeeInfo extends Message {

    /**
     * Zero or empty defaults, one per field and of the same boxed type. Nothing in this class
     * applies them, so a field that was never set stays null in the message rather than taking its
     * default.
     */
    public static final Float DEFAULT_NORMAL_DISTANCE = 0f;
    public static final Float DEFAULT_CUR_DISTANCE = 0f;
    public static final Float DEFAULT_EMPTY_DISTANCE = 0f;
    public static final Float DEFAULT_NIGHT_DISTANCE = 0f;
    public static final Integer DEFAULT_SLOW_TIME = 0;
    public static final Integer DEFAULT_SLOW_CUR_TIME = 0;
    public static final Float DEFAULT_NORMAL_FEE = 0f;
    public static final Float DEFAULT_NORMAL_ACT_FEE = 0f;
    public static final Float DEFAULT_EMPTY_FEE = 0f;
    public static final Float DEFAULT_EMPTY_ACT_FEE = 0f;
    public static final Float DEFAULT_NIGHT_FEE = 0f;
    public static final Float DEFAULT_NIGHT_ACT_FEE = 0f;
    public static final Float DEFAULT_SLOW_FEE = 0f;
    public static final Float DEFAULT_DISPLAY_FEE = 0f;
    public static final Float DEFAULT_ACTUAL_FEE = 0f;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Float DEFAULT_START_FEE = 0f;
    public static final Float DEFAULT_COMBO_FEE = 0f;
    public static final Float DEFAULT_COMBO_USE_DISTANCE = 0f;
    public static final Integer DEFAULT_COMBO_USE_TIME = 0;
    public static final Float DEFAULT_COMBO_REMAIN_DISTANCE = 0f;
    public static final Integer DEFAULT_COMBO_REMAIN_TIME = 0;
    public static final String DEFAULT_COMBO_TIPS = "";
    public static final Integer DEFAULT_FASTCAR_TIME = 0;
    public static final Float DEFAULT_FASTCAR_TIME_FEE = 0f;
    public static final String DEFAULT_DYNAMIC_PRICE_TITLE = "";
    public static final String DEFAULT_DYNAMIC_PRICE_MSG = "";

    /**
     * Each tag is the field number used when the message is encoded and decoded, so it must match
     * the peer's schema. Renumbering a tag silently moves the value into a different field on the
     * other side. Only build() enforces the REQUIRED label, through checkRequiredFields.
     */
    @ProtoField(tag = 1, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float normal_distance;
    @ProtoField(tag = 2, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float cur_distance;
    @ProtoField(tag = 3, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float empty_distance;
    @ProtoField(tag = 4, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float night_distance;
    @ProtoField(tag = 5, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer slow_time;
    @ProtoField(tag = 6, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer slow_cur_time;
    @ProtoField(tag = 7, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float normal_fee;
    @ProtoField(tag = 8, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float normal_act_fee;
    @ProtoField(tag = 9, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float empty_fee;
    @ProtoField(tag = 10, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float empty_act_fee;
    @ProtoField(tag = 11, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float night_fee;
    @ProtoField(tag = 12, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float night_act_fee;
    @ProtoField(tag = 13, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float slow_fee;
    @ProtoField(tag = 14, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float display_fee;
    @ProtoField(tag = 15, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float actual_fee;
    @ProtoField(tag = 16, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer timestamp;
    @ProtoField(tag = 17, type = Datatype.FLOAT, label = Label.REQUIRED)
    public final Float start_fee;
    /**
     * From tag 18 onward no label is given, so these fields may be missing from a built message
     * and then read as null.
     */
    @ProtoField(tag = 18, type = Datatype.FLOAT)
    public final Float combo_fee;
    @ProtoField(tag = 19, type = Datatype.FLOAT)
    public final Float combo_use_distance;
    @ProtoField(tag = 20, type = Datatype.INT32)
    public final Integer combo_use_time;
    @ProtoField(tag = 21, type = Datatype.FLOAT)
    public final Float combo_remain_distance;
    @ProtoField(tag = 22, type = Datatype.INT32)
    public final Integer combo_remain_time;
    @ProtoField(tag = 23, type = Datatype.STRING)
    public final String combo_tips;
    @ProtoField(tag = 24, type = Datatype.INT32)
    public final Integer fastcar_time;
    @ProtoField(tag = 25, type = Datatype.FLOAT)
    public final Float fastcar_time_fee;
    @ProtoField(tag = 26, type = Datatype.STRING)
    public final String dynamic_price_title;
    @ProtoField(tag = 27, type = Datatype.STRING)
    public final String dynamic_price_msg;

    /**
     * Used only by Builder.build(), which runs checkRequiredFields first, so a message made here
     * has every REQUIRED field non-null.
     */
    private DrivingFeeInfo(Builder builder) {
      this(builder.normal_distance, builder.cur_distance, builder.empty_distance, builder.night_distance, builder.slow_time,
          builder.slow_cur_time, builder.normal_fee, builder.normal_act_fee, builder.empty_fee, builder.empty_act_fee, builder.night_fee,
          builder.night_act_fee, builder.slow_fee, builder.display_fee, builder.actual_fee, builder.timestamp, builder.start_fee,
          builder.combo_fee, builder.combo_use_distance, builder.combo_use_time, builder.combo_remain_distance, builder.combo_remain_time,
          builder.combo_tips, builder.fastcar_time, builder.fastcar_time_fee, builder.dynamic_price_title, builder.dynamic_price_msg);
      // Runs after the field copy and hands the builder to the Wire Message base, which takes over
      // builder-held state that the 27 fields don't carry.
      setBuilder(builder);
    }

    /**
     * Arguments are positional in tag order, 1 to 27. Several neighbours share a type, such as the
     * run of Float fees, so swapping two of them still compiles and mislabels values. This path
     * does no required-field check: passing null for a REQUIRED field here gives a message that
     * build() would have rejected.
     */
    public DrivingFeeInfo(Float normal_distance, Float cur_distance, Float empty_distance, Float night_distance,
        Integer slow_time, Integer slow_cur_time, Float normal_fee, Float normal_act_fee, Float empty_fee,
        Float empty_act_fee, Float night_fee, Float night_act_fee, Float slow_fee,
        Float display_fee, Float actual_fee, Integer timestamp, Float start_fee,
        Float combo_fee, Float combo_use_distance, Integer combo_use_time, Float combo_remain_distance,
        Integer combo_remain_time, String combo_tips, Integer fastcar_time, Float fastcar_time_fee,
        String dynamic_price_title, String dynamic_price_msg) {
      this.normal_distance = normal_distance;
      this.cur_distance = cur_distance;
      this.empty_distance = empty_distance;
      this.night_distance = night_distance;
      this.slow_time = slow_time;
      this.slow_cur_time = slow_cur_time;
      this.normal_fee = normal_fee;
      this.normal_act_fee = normal_act_fee;
      this.empty_fee = empty_fee;
      this.empty_act_fee = empty_act_fee;
      this.night_fee = night_fee;
      this.night_act_fee = night_act_fee;
      this.slow_fee = slow_fee;
      this.display_fee = display_fee;
      this.actual_fee = actual_fee;
      this.timestamp = timestamp;
      this.start_fee = start_fee;
      this.combo_fee = combo_fee;
      this.combo_use_distance = combo_use_distance;
      this.combo_use_time = combo_use_time;
      this.combo_remain_distance = combo_remain_distance;
      this.combo_remain_time = combo_remain_time;
      this.combo_tips = combo_tips;
      this.fastcar_time = fastcar_time;
      this.fastcar_time_fee = fastcar_time_fee;
      this.dynamic_price_title = dynamic_price_title;
      this.dynamic_price_msg = dynamic_price_msg;
    }

    @Override
    public boolean equals(Object other) {
      // Same-instance shortcut. Any other DrivingFeeInfo is compared field by field below, and a
      // non-DrivingFeeInfo, including null, is never equal.
      if (other == this) return true;
      if (!(other instanceof DrivingFeeInfo)) return false;
      DrivingFeeInfo o = (DrivingFeeInfo) other;
      // Uses the two-argument equals inherited from Message, which treats two nulls as equal. For
      // the Float fields, Float.equals compares bit patterns, so NaN equals NaN while 0f and -0f
      // count as different. A null field also differs from a field set to its zero default.
      return equals(normal_distance, o.normal_distance)
          && equals(cur_distance, o.cur_distance)
          && equals(empty_distance, o.empty_distance)
          && equals(night_distance, o.night_distance)
          && equals(slow_time, o.slow_time)
          && equals(slow_cur_time, o.slow_cur_time)
          && equals(normal_fee, o.normal_fee)
          && equals(normal_act_fee, o.normal_act_fee)
          && equals(empty_fee, o.empty_fee)
          && equals(empty_act_fee, o.empty_act_fee)
          && equals(night_fee, o.night_fee)
          && equals(night_act_fee, o.night_act_fee)
          && equals(slow_fee, o.slow_fee)
          && equals(display_fee, o.display_fee)
          && equals(actual_fee, o.actual_fee)
          && equals(timestamp, o.timestamp)
          && equals(start_fee, o.start_fee)
          && equals(combo_fee, o.combo_fee)
          && equals(combo_use_distance, o.combo_use_distance)
          && equals(combo_use_time, o.combo_use_time)
          && equals(combo_remain_distance, o.combo_remain_distance)
          && equals(combo_remain_time, o.combo_remain_time)
          && equals(combo_tips, o.combo_tips)
          && equals(fastcar_time, o.fastcar_time)
          && equals(fastcar_time_fee, o.fastcar_time_fee)
          && equals(dynamic_price_title, o.dynamic_price_title)
          && equals(dynamic_price_msg, o.dynamic_price_msg);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A
      // message whose fields really hash to 0, such as one with every field null, is therefore
      // recomputed on each call. Since every field is final, a stored value never goes stale.
      int result = hashCode;
      if (result == 0) {
        // Hashes every field in tag order, multiplying the running result by 37 before adding the
        // next one, with null counting as 0 and int overflow wrapping. Example: if only
        // fastcar_time = 3 is set, result is 0 up to tag 23, becomes 3 at tag 24, then 111, 4107
        // and finally 151959 after tags 25 to 27. Reordering these lines changes the hash but not
        // equals, which still agree.
        result = (normal_distance != null ? normal_distance.hashCode() : 0);
        result = result * 37 + (cur_distance != null ? cur_distance.hashCode() : 0);
        result = result * 37 + (empty_distance != null ? empty_distance.hashCode() : 0);
        result = result * 37 + (night_distance != null ? night_distance.hashCode() : 0);
        result = result * 37 + (slow_time != null ? slow_time.hashCode() : 0);
        result = result * 37 + (slow_cur_time != null ? slow_cur_time.hashCode() : 0);
        result = result * 37 + (normal_fee != null ? normal_fee.hashCode() : 0);
        result = result * 37 + (normal_act_fee != null ? normal_act_fee.hashCode() : 0);
        result = result * 37 + (empty_fee != null ? empty_fee.hashCode() : 0);
        result = result * 37 + (empty_act_fee != null ? empty_act_fee.hashCode() : 0);
        result = result * 37 + (night_fee != null ? night_fee.hashCode() : 0);
        result = result * 37 + (night_act_fee != null ? night_act_fee.hashCode() : 0);
        result = result * 37 + (slow_fee != null ? slow_fee.hashCode() : 0);
        result = result * 37 + (display_fee != null ? display_fee.hashCode() : 0);
        result = result * 37 + (actual_fee != null ? actual_fee.hashCode() : 0);
        result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
        result = result * 37 + (start_fee != null ? start_fee.hashCode() : 0);
        result = result * 37 + (combo_fee != null ? combo_fee.hashCode() : 0);
        result = result * 37 + (combo_use_distance != null ? combo_use_distance.hashCode() : 0);
        result = result * 37 + (combo_use_time != null ? combo_use_time.hashCode() : 0);
        result = result * 37 + (combo_remain_distance != null ? combo_remain_distance.hashCode() : 0);
        result = result * 37 + (combo_remain_time != null ? combo_remain_time.hashCode() : 0);
        result = result * 37 + (combo_tips != null ? combo_tips.hashCode() : 0);
        result = result * 37 + (fastcar_time != null ? fastcar_time.hashCode() : 0);
        result = result * 37 + (fastcar_time_fee != null ? fastcar_time_fee.hashCode() : 0);
        result = result * 37 + (dynamic_price_title != null ? dynamic_price_title.hashCode() : 0);
        result = result * 37 + (dynamic_price_msg != null ? dynamic_price_msg.hashCode() : 0);
        // Written without synchronization. Concurrent first calls may each compute the same value,
        // and either write leaves the same number.
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable staging object for a DrivingFeeInfo. Its public fields can be set directly or
     * through the chained setters, and build() copies them into a new immutable message.
     */
    public static final class Builder extends Message.Builder<DrivingFeeInfo> {

      /**
       * Fields mirror the message's 27 fields one for one and start as null. The REQUIRED ones,
       * normal_distance through start_fee, must all be non-null before build() succeeds.
       */
      public Float normal_distance;
      public Float cur_distance;
      public Float empty_distance;
      public Float night_distance;
      public Integer slow_time;
      public Integer slow_cur_time;
      public Float normal_fee;
      public Float normal_act_fee;
      public Float empty_fee;
      public Float empty_act_fee;
      public Float night_fee;
      public Float night_act_fee;
      public Float slow_fee;
      public Float display_fee;
      public Float actual_fee;
      public Integer timestamp;
      public Float start_fee;
      public Float combo_fee;
      public Float combo_use_distance;
      public Integer combo_use_time;
      public Float combo_remain_distance;
      public Integer combo_remain_time;
      public String combo_tips;
      public Integer fastcar_time;
      public Float fastcar_time_fee;
      public String dynamic_price_title;
      public String dynamic_price_msg;

      public Builder() {
      }

      /**
       * Prefills the builder from an existing message so a caller can change a few fields and
       * build a new one. super(message) lets the Message base copy its own state first.
       */
      public Builder(DrivingFeeInfo message) {
        super(message);
        // A null message gives the same empty builder as the no-argument constructor. The copied
        // values are shared references, which is harmless because Float, Integer and String are
        // immutable.
        if (message == null) return;
        this.normal_distance = message.normal_distance;
        this.cur_distance = message.cur_distance;
        this.empty_distance = message.empty_distance;
        this.night_distance = message.night_distance;
        this.slow_time = message.slow_time;
        this.slow_cur_time = message.slow_cur_time;
        this.normal_fee = message.normal_fee;
        this.normal_act_fee = message.normal_act_fee;
        this.empty_fee = message.empty_fee;
        this.empty_act_fee = message.empty_act_fee;
        this.night_fee = message.night_fee;
        this.night_act_fee = message.night_act_fee;
        this.slow_fee = message.slow_fee;
        this.display_fee = message.display_fee;
        this.actual_fee = message.actual_fee;
        this.timestamp = message.timestamp;
        this.start_fee = message.start_fee;
        this.combo_fee = message.combo_fee;
        this.combo_use_distance = message.combo_use_distance;
        this.combo_use_time = message.combo_use_time;
        this.combo_remain_distance = message.combo_remain_distance;
        this.combo_remain_time = message.combo_remain_time;
        this.combo_tips = message.combo_tips;
        this.fastcar_time = message.fastcar_time;
        this.fastcar_time_fee = message.fastcar_time_fee;
        this.dynamic_price_title = message.dynamic_price_title;
        this.dynamic_price_msg = message.dynamic_price_msg;
      }

      /**
       * Each setter stores its argument as given, null included, and returns this so calls can be
       * chained. Passing null to a REQUIRED field's setter makes a later build() fail.
       */
      public Builder normal_distance(Float normal_distance) {
        this.normal_distance = normal_distance;
        return this;
      }

      public Builder cur_distance(Float cur_distance) {
        this.cur_distance = cur_distance;
        return this;
      }

      public Builder empty_distance(Float empty_distance) {
        this.empty_distance = empty_distance;
        return this;
      }

      public Builder night_distance(Float night_distance) {
        this.night_distance = night_distance;
        return this;
      }

      public Builder slow_time(Integer slow_time) {
        this.slow_time = slow_time;
        return this;
      }

      public Builder slow_cur_time(Integer slow_cur_time) {
        this.slow_cur_time = slow_cur_time;
        return this;
      }

      public Builder normal_fee(Float normal_fee) {
        this.normal_fee = normal_fee;
        return this;
      }

      public Builder normal_act_fee(Float normal_act_fee) {
        this.normal_act_fee = normal_act_fee;
        return this;
      }

      public Builder empty_fee(Float empty_fee) {
        this.empty_fee = empty_fee;
        return this;
      }

      public Builder empty_act_fee(Float empty_act_fee) {
        this.empty_act_fee = empty_act_fee;
        return this;
      }

      public Builder night_fee(Float night_fee) {
        this.night_fee = night_fee;
        return this;
      }

      public Builder night_act_fee(Float night_act_fee) {
        this.night_act_fee = night_act_fee;
        return this;
      }

      public Builder slow_fee(Float slow_fee) {
        this.slow_fee = slow_fee;
        return this;
      }

      public Builder display_fee(Float display_fee) {
        this.display_fee = display_fee;
        return this;
      }

      public Builder actual_fee(Float actual_fee) {
        this.actual_fee = actual_fee;
        return this;
      }

      public Builder timestamp(Integer timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      public Builder start_fee(Float start_fee) {
        this.start_fee = start_fee;
        return this;
      }

      /**
       * Optional combo fields: setting them to null or never setting them still lets build()
       * succeed, and the message then reads null for them.
       */
      public Builder combo_fee(Float combo_fee) {
        this.combo_fee = combo_fee;
        return this;
      }

      public Builder combo_use_distance(Float combo_use_distance) {
        this.combo_use_distance = combo_use_distance;
        return this;
      }

      public Builder combo_use_time(Integer combo_use_time) {
        this.combo_use_time = combo_use_time;
        return this;
      }

      public Builder combo_remain_distance(Float combo_remain_distance) {
        this.combo_remain_distance = combo_remain_distance;
        return this;
      }

      public Builder combo_remain_time(Integer combo_remain_time) {
        this.combo_remain_time = combo_remain_time;
        return this;
      }

      public Builder combo_tips(String combo_tips) {
        this.combo_tips = combo_tips;
        return this;
      }

      /**
       * No relation between fastcar_time and fastcar_time_fee is checked here or in build(). The
       * builder accepts any pair of values, including one set and one null.
       */
      public Builder fastcar_time(Integer fastcar_time) {
        this.fastcar_time = fastcar_time;
        return this;
      }

      public Builder fastcar_time_fee(Float fastcar_time_fee) {
        this.fastcar_time_fee = fastcar_time_fee;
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
       * Repeated calls on the same builder each produce a new, separate message.
       */
      @Override
      public DrivingFeeInfo build() {
        // Wire's checkRequiredFields rejects the builder when any REQUIRED field, tags 1 to 17, is
        // still null, so no message is made. Optional fields are not examined.
        checkRequiredFields();
        // Goes through the private constructor so the builder is also handed to the Message base,
        // which the public constructor never does.
        return new DrivingFeeInfo(this);
      }
    }
}
