/*
 * Serializable holder pairing oid with questionnaire data through setters only; without
 * SerializedName, Gson would use the field names themselves as keys.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class QuestionBody implements Serializable {
   @Nullable
   private String oid;
   @Nullable
   private QuestionaireResponseV2.QuestionnaireData response;

   public final void setOid(@Nullable String oid) {
      this.oid = oid;
   }

   public final void setResponse(@Nullable QuestionaireResponseV2.QuestionnaireData response) {
      this.response = response;
   }
}
