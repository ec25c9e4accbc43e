/*
 * Returns a host override from a remote experiment config, but only when AreaUtil reports the trip
 * is outside China; otherwise the result is an empty string.
 */
package com.didi.payment.base.utils;

import android.content.Context;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class RoamingUtil {

   private static final String APOLLO_NAME_ROAMING_HOST = "app_roaming_wallet_url_toggle";


   public static String getRomaingHost(Context context) {
      String roamingUrl = "";
      // Trips in China skip the experiment lookup entirely.
      if (!AreaUtil.isTripInChina(context)) {
         ExperimentResult abtest_dache_running = ExperimentManager.getExperiment(APOLLO_NAME_ROAMING_HOST);
         if (abtest_dache_running.isEnabled()) {
            // An enabled experiment without a host key still yields an empty string.
            roamingUrl = abtest_dache_running.getConfig().getString("host", "");
         }
      }
      return roamingUrl;
   }
}
