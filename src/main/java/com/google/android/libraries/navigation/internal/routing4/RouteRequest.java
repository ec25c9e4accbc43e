/*
 * Converts a RequestDescriptor proto into a RouteRequest. It checks isValid first, then builds a
 * StatusBarComponent from the descriptor's description and name plus a key taken from the options'
 * name.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.guidance2.RequestDescriptor;
import com.google.android.libraries.navigation.internal.guidance2.RouteStepOptions;
import com.google.android.libraries.navigation.internal.keys.RequestKey;

public abstract class RouteRequest {
   private static RouteRequest create(String description, RequestKey key, String name) {
      return new StatusBarComponent(description, key, name);
   }

   public static RouteRequest fromProto(RequestDescriptor descriptor) {
      av_2.a(isValid(descriptor));
      RouteStepOptions options = descriptor.options;
      if (options == null) {
         options = RouteStepOptions.DEFAULT_INSTANCE;
      }

      return create(descriptor.description, new RequestKey(options.name), descriptor.name);
   }

   public abstract RequestKey getOrigin();

   public abstract String getSource();

   public abstract String getTag();

   public static boolean isValid(RequestDescriptor descriptor) {
      // A descriptor is valid only when bits 1, 2 and 4 of bitField0 are all set and the options
      // have bit 2 of primaryIndex set. For example, bitField0 7 with primaryIndex 2 passes, while
      // bitField0 6 fails. Absent options count as the default instance.
      if ((descriptor.bitField0 & 2) != 0 && (descriptor.bitField0 & 4) != 0) {
         RouteStepOptions options = descriptor.options;
         if (options == null) {
            options = RouteStepOptions.DEFAULT_INSTANCE;
         }

         if ((options.primaryIndex & 2) != 0 && (descriptor.bitField0 & 1) != 0) {
            return true;
         }
      }

      return false;
   }
}
