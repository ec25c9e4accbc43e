/*
 * Gson model for the cash-back confirm reply; its only content is the nullable changeComplete flag
 * inside "data".
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import org.jetbrains.annotations.Nullable;

public final class CashBackConfirmResponse extends NBaseResponse {
   @SerializedName("data")
   @Nullable
   private ConfirmData data;

   @Nullable
   public final ConfirmData getData() {
      return this.data;
   }

   public static final class ConfirmData {
      /**
       * A missing key, or a missing "data" object, leaves the result null rather than false.
       */
      @SerializedName("changeComplete")
      @Nullable
      private Boolean changeComplete;

      @Nullable
      public final Boolean getChangeComplete() {
         return this.changeComplete;
      }
   }
}
