/*
 * Reads three experiment switches once at class load and exposes them through static getters. The
 * yaw repair and off-route-record flags are true whenever their experiment exists and is allowed.
 * The car animation flag also needs params to be present with "enable" equal to 1. The values do
 * not change after the static initializer runs.
 */
package app.tripend2;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class NaviStateUtil {
   private static boolean yawRepairGray;
   private static boolean carAnimationOpt;
   private static boolean offRouteRecordDisabled;

   static {
      ExperimentResult yawRepairGrayExp = ExperimentManager.getExperiment("global_map_driver_yaw_trace_repair_gray_release");
      if (yawRepairGrayExp != null && yawRepairGrayExp.isAllowed()) {
         yawRepairGray = true;
      }

      ExperimentResult offRouteRecordExp = ExperimentManager.getExperiment("global_map_driver_off_route_record_disable");
      offRouteRecordDisabled = offRouteRecordExp != null && offRouteRecordExp.isAllowed();

      ExperimentResult carAnimationOptExp = ExperimentManager.getExperiment("global_map_driver_car_animation_trace_opt_ab");
      if (carAnimationOptExp != null && carAnimationOptExp.isAllowed()) {
         ConfigParams params = carAnimationOptExp.getParams();
         if (params != null) {
            // "enable" defaults to 0, so an allowed experiment that lacks this param leaves the
            // flag false.
            boolean flag = params.getParam("enable", 0).intValue() == 1;
            carAnimationOpt = flag;
         }
      }
   }

   public static boolean isCarAnimationTraceEnabled() {
      return carAnimationOpt;
   }

   /** Whether the off-route points are no longer recorded when a yaw search begins. */
   public static boolean isOffRouteRecordDisabled() {
      return offRouteRecordDisabled;
   }

   public static boolean isYawRepairEnabled() {
      return yawRepairGray;
   }
}
