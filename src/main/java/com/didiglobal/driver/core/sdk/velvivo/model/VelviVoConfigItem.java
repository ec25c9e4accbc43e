/*
 * Gson model with one landing-page link, which starts as an empty string so the getter returns ""
 * when no value was set.
 */
package com.didiglobal.driver.core.sdk.velvivo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class VelviVoConfigItem implements Serializable {
   @NotNull
   @SerializedName("landingPageLink")
   private String landingPageLink = "";

   @NotNull
   public final String getLandingPageLink() {
      return this.landingPageLink;
   }
}
