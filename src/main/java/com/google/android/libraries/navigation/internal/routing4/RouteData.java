/*
 * Wraps one RouteSteps message and exposes views derived from it. The constructor copies optional
 * sub-messages out of the proto only when their presence bits are set. Step groups are turned into
 * RouteStep objects lazily on first request and then cached. Equality and hashing depend only on
 * the wrapped proto, so two instances built from equal protos are interchangeable as keys.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.guidance2.ChargingCue;
import com.google.android.libraries.navigation.internal.guidance2.EmptyProto;
import com.google.android.libraries.navigation.internal.guidance2.ExpenseInfo;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.guidance2.RouteRequest2;
import com.google.android.libraries.navigation.internal.guidance2.RouteSteps;
import com.google.android.libraries.navigation.internal.guidance2.TripleIntMessage;

import java.util.Arrays;
import java.util.List;

public final class RouteData {
   public final RouteSteps proto;
   private final ExpenseInfo parentRoute;
   public final TimeFormatter view;
   private volatile List<EmptyProto> routeLegs;
   private RouteStep[] stepGroupCache;
   public volatile ChargingCue options;
   public volatile TripleIntMessage trafficInfo;

   public RouteData(RouteSteps proto) {
      this.proto = proto;
      // Bit 16 marks timing as present; without it trafficInfo stays null rather than taking the
      // default instance.
      if ((proto.bitField & 16) != 0) {
         TripleIntMessage timing = proto.timing;
         this.trafficInfo = timing == null ? TripleIntMessage.DEFAULT_INSTANCE : timing;
      }

      RouteRequest2 stats = proto.stats;
      // Here the presence test is on the stats message's own mode field, bit 32, with the default
      // stats used when stats is absent.
      if (((stats == null ? RouteRequest2.DEFAULT_INSTANCE : stats).mode & 32) != 0) {
         ChargingCue destination = (stats == null ? RouteRequest2.DEFAULT_INSTANCE : stats).destination;
         this.options = destination == null ? ChargingCue.DEFAULT_INSTANCE : destination;
      }

      this.view = TimeFormatter.from(proto);
      ExpenseInfo vehicle;
      // parentRoute is null when bit 32 is clear, and the default ExpenseInfo when the bit is set
      // but the field is null.
      if ((proto.bitField & 32) != 0) {
         vehicle = proto.vehicle;
         if (vehicle == null) {
            vehicle = ExpenseInfo.defaultInstance;
         }
      } else {
         vehicle = null;
      }

      this.parentRoute = vehicle;
      this.routeLegs = proto.stepList;
   }

   /**
    * Sums the sizes of each group's inner step list; for groups holding 2 and 3 steps the result
    * is 5.
    */
   private int countSteps() {
      int count = 0;

      for(int i = 0; i < this.proto.steps.size(); ++i) {
         count += this.proto.steps.get(i).steps.size();
      }

      return count;
   }

   public final String describe() {
      return com.google.android.libraries.navigation.internal.aak.al_2.a(this).a("#stepGroups", this.getStepGroupCount()).a("#steps", this.countSteps()).toString();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RouteData)) {
         return false;
      } else {
         RouteData otherData = (RouteData)other;
         return com.google.android.libraries.navigation.internal.aak.ap_2.a(this.proto, otherData.proto);
      }
   }

   public final RouteRequest2 getOptions() {
      RouteRequest2 stats = this.proto.stats;
      return stats == null ? RouteRequest2.DEFAULT_INSTANCE : stats;
   }

   public final RouteOrigin getLeg() {
      RouteOrigin origin = this.proto.origin;
      return origin == null ? RouteOrigin.DEFAULT_INSTANCE : origin;
   }

   public final int getStepGroupCount() {
      return this.proto.steps.size();
   }

   /**
    * Synchronized so that concurrent first calls build only one array, and each RouteStep records
    * its group position i. The same cached array is returned on every call, so changes a caller
    * makes to it are seen by all later callers.
    */
   public final synchronized RouteStep[] getStepGroups() {
      if (this.stepGroupCache == null) {
         this.stepGroupCache = new RouteStep[this.getStepGroupCount()];

         for(int i = 0; i < this.proto.steps.size(); ++i) {
            this.stepGroupCache[i] = new RouteStep(this.proto.steps.get(i), i);
         }
      }

      return this.stepGroupCache;
   }

   public final boolean hasExtraInfo() {
      return (this.proto.bitField & 8) != 0;
   }

   public final boolean hasId() {
      return (this.proto.bitField & 1) != 0;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.proto});
   }
}
