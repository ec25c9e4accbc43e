/*
 * Reports three driver click events from the navigation UI to analytics. Two checks gate every
 * report: a flag read once from an experiment at class load, and the helper's isAvailable check
 * made on each call. When both pass, each method builds a map of driver id, order id and order
 * stage from the session singleton, adds its own arguments and the current time in milliseconds,
 * then sends it through trackEventWithOptions. The enabled flag is the only state the methods
 * share.
 */
package app.tripend2;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsSender;
import app.core.config.GoogleFusionNavHelper;
import app.debug2.DebugLog;
import session.DriverSession;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class NavDirectionsLauncher {
   /**
    * Only the static initializer writes this, so a later change to the experiment is not seen by
    * this class.
    */
   private static boolean enabled = false;

   static {
      ExperimentResult result = ExperimentManager.getExperiment("global_driver_map_ios_inner_merge_2410_analytics");
      if (result != null && result.isAllowed()) {
         ConfigParams params = result.getParams();
         if (params != null) {
            // A missing "upload" param defaults to 0, which leaves enabled false, as does any
            // value other than 1, such as 2.
            int flag = params.getParam("upload", 0).intValue();
            enabled = flag == 1;
         }
      }

      DebugLog.debug("NavClickTracer", "global_driver_map_ios_inner_merge_2410_analytics: " + enabled);
   }

   public static void reportNavTabClick() {
      // When disabled or unavailable the empty branches are taken, so nothing is sent and the
      // session is not read.
      if (!enabled) {
      } else if (!GoogleFusionNavHelper.getInstance().isAvailable()) {
      } else {
         Map map = new HashMap();
         map.put("driverid", DriverSession.getInstance().getDriverId());
         map.put("orderid", DriverSession.getInstance().getOrderId());
         map.put("orderstage", DriverSession.getInstance().getOrderStage());
         map.put("clicktime", System.currentTimeMillis());
         AnalyticsSender.trackEventWithOptions("map_navitab_driv_click", map, false, true);
      }
   }

   /**
    * source and navigation are copied into the event as given; this method does not check their
    * values.
    */
   public static void reportNaviTypeClick(int source, int navigation) {
      if (!enabled) {
      } else if (!GoogleFusionNavHelper.getInstance().isAvailable()) {
      } else {
         Map map = new HashMap();
         map.put("source", source);
         map.put("driverid", DriverSession.getInstance().getDriverId());
         map.put("orderid", DriverSession.getInstance().getOrderId());
         map.put("orderstage", DriverSession.getInstance().getOrderStage());
         map.put("navigation", navigation);
         map.put("clicktime", System.currentTimeMillis());
         AnalyticsSender.trackEventWithOptions("map_navitype_driv_click", map, false, true);
      }
   }

   public static void reportVoiceClick(int source, int open) {
      if (!enabled) {
      } else if (!GoogleFusionNavHelper.getInstance().isAvailable()) {
      } else {
         Map map = new HashMap();
         map.put("source", source);
         map.put("driverid", DriverSession.getInstance().getDriverId());
         map.put("orderid", DriverSession.getInstance().getOrderId());
         map.put("orderstage", DriverSession.getInstance().getOrderStage());
         map.put("open", open);
         map.put("clicktime", System.currentTimeMillis());
         AnalyticsSender.trackEventWithOptions("map_navivoice_driv_click", map, false, true);
      }
   }
}
