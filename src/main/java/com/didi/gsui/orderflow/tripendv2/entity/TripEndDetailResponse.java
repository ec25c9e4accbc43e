/*
 * Gson model for the trip-end detail reply. "data" becomes a TripEndData that links the order
 * detail, the passenger, a help center entry and a carpool passenger list. The order detail holds
 * fee splits, payment text and icon, offline-pay and carpool values, and cash change options. Most
 * fields are nullable and stay null when absent, but some carry defaults set at construction.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import app.feedback2.UserInfo2;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class TripEndDetailResponse extends NBaseResponse {
   @SerializedName("data")
   @Nullable
   private TripEndDetailResponse.TripEndData data;

   @Nullable
   public final TripEndDetailResponse.TripEndData getData() {
      return this.data;
   }

   /**
    * Fee given both as a string array and as a single string; the coupon parts are parsed
    * alongside, but only the main pair has getters.
    */
   public static final class FeeSplit {
      @SerializedName("fee_split")
      @Nullable
      private String[] fee_split;
      @SerializedName("fee_string_difen")
      @Nullable
      private String fee_string_difen;
      @SerializedName("coupon_fee_split")
      @Nullable
      private String[] coupon_fee_split;
      @SerializedName("coupon_fee_string_difen")
      @Nullable
      private String coupon_fee_string_difen;

      /**
       * The annotation sits on the array type, so it is the array reference that may be null, not
       * its elements; the stored array is returned without a copy.
       */
      public final String @Nullable [] getFeeSplit() {
         return this.fee_split;
      }

      @Nullable
      public final String getFeeStringDifen() {
         return this.fee_string_difen;
      }
   }

   public static final class PassengerList {
      @SerializedName("passenger_list")
      @Nullable
      private ArrayList<UserInfo2> passengerList;

      @Nullable
      public final ArrayList<UserInfo2> getPassengerList() {
         return this.passengerList;
      }
   }

   /**
    * changeEnable comes from "on_change" as a primitive int, so a missing key gives 0.
    */
   public static final class CashChange {
      @SerializedName("on_change")
      private int changeEnable;
      @SerializedName("change_btn_text")
      @Nullable
      private String changeBtnText;
      @SerializedName("change_btn_tips")
      @Nullable
      private String changeBtnTips;
      @SerializedName("change_user_tips")
      @Nullable
      private String changeUserTips;

      @Nullable
      public final String getChangeBtnText() {
         return this.changeBtnText;
      }

      @Nullable
      public final String getChangeBtnTips() {
         return this.changeBtnTips;
      }

      public final int getChangeEnable() {
         return this.changeEnable;
      }

      @Nullable
      public final String getChangeUserTips() {
         return this.changeUserTips;
      }
   }

   public static final class HelpCenter {
      @SerializedName("url")
      @Nullable
      private String url;
      @SerializedName("event_id")
      @Nullable
      private String eventId;
   }

   public static final class OrderDetail2 {
      /**
       * Boxed Boolean and Integer finals are not compile-time constants, so the getters read the
       * field rather than an inlined value and Gson can overwrite them.
       */
      @SerializedName("final_detail_new")
      @Nullable
      private final Boolean isNewCashPage = false;
      @SerializedName("show_extra_title")
      @Nullable
      private final Boolean isShowExtraTitle = isNewCashPage;
      @SerializedName("total_fee_string_difen")
      @Nullable
      private String totalFeeString;
      @SerializedName("total_fee_split")
      @Nullable
      private String[] totalFeeSplit;
      @SerializedName("is_carpool")
      @Nullable
      private final Integer isCarpool = 0;
      /**
       * Same pattern: it starts at 0, copied from isCarpool, and only the "is_carpool_last_order"
       * key changes it.
       */
      @SerializedName("is_carpool_last_order")
      @Nullable
      private final Integer isCarpoolLastOrder = isCarpool;
      @SerializedName("actual_pay_fee")
      @Nullable
      private TripEndDetailResponse.FeeSplit actualPayFee;
      @SerializedName("pay_text")
      @Nullable
      private String payText;
      @SerializedName("pay_icon")
      @Nullable
      private String payIcon;
      /**
       * Read from the "ride_details_v2" key despite the field name.
       */
      @SerializedName("ride_details_v2")
      @Nullable
      private String[] payCouponText;
      /**
       * Primitive int from "is_offline_pay"; 0 when the key is missing.
       */
      @SerializedName("is_offline_pay")
      private int isOfflinePay;
      @SerializedName("change_pay")
      @Nullable
      private TripEndDetailResponse.CashChange cashChange;

      @Nullable
      public final TripEndDetailResponse.FeeSplit getActualPayFee() {
         return this.actualPayFee;
      }

      @Nullable
      public final TripEndDetailResponse.CashChange getCashChange() {
         return this.cashChange;
      }

      @Nullable
      public final String[] getPayCouponText() {
         return this.payCouponText;
      }

      @Nullable
      public final String getPayIcon() {
         return this.payIcon;
      }

      @Nullable
      public final String getPayText() {
         return this.payText;
      }

      @Nullable
      public final Integer getIsCarpool() {
         return this.isCarpool;
      }

      @Nullable
      public final Integer getIsCarpoolLastOrder() {
         return this.isCarpoolLastOrder;
      }

      @Nullable
      public final Boolean getIsNewCashPage() {
         return this.isNewCashPage;
      }

      public final int getIsOfflinePay() {
         return this.isOfflinePay;
      }

      @Nullable
      public final Boolean getIsShowExtraTitle() {
         return this.isShowExtraTitle;
      }
   }

   /**
    * Root of "data"; helpCenterUrl holds a HelpCenter object, not a string, and has no getter.
    */
   public static final class TripEndData {
      @SerializedName("order_detail")
      @Nullable
      private TripEndDetailResponse.OrderDetail2 orderDetail;
      @SerializedName("passenger_info")
      @Nullable
      private UserInfo2 passengerInfo;
      @SerializedName("help_center")
      @Nullable
      private TripEndDetailResponse.HelpCenter helpCenterUrl;
      /**
       * Carpool passengers arrive wrapped in an object under "passenger_list", not as a bare
       * array.
       */
      @SerializedName("carpool_order_detail")
      @Nullable
      private PassengerList carpoolOrderDetail;

      @Nullable
      public final PassengerList getCarpoolOrderDetail() {
         return this.carpoolOrderDetail;
      }

      @Nullable
      public final TripEndDetailResponse.OrderDetail2 getOrderDetail() {
         return this.orderDetail;
      }

      @Nullable
      public final UserInfo2 getPassengerInfo() {
         return this.passengerInfo;
      }
   }
}
