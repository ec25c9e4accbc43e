/*
 * Defines RouteOptions, a record holding a Step, Coordinates timing, a ContainerMessage location,
 * a boolean, flags and Preferences, plus a static extension tying it to FlagMessage. Step in turn
 * holds an index, a Pulse destination and a list of StepTag records, each with an index and a
 * timestamp. All four record types answer the same numbered a(int, Object) requests; RouteOptions
 * and Step keep an initialization byte set by case 1, while StepTag and Preferences always report
 * 1. Step's Builder appends tags by readying the list through ensureTagsMutable before handing it
 * to agt.a_2.a.
 */
package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.container.ContainerMessage;
import com.google.android.libraries.navigation.internal.coordinates.Coordinates;
import com.google.android.libraries.navigation.internal.stats.Pulses;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class RouteOptions extends ap_2<RouteOptions, RouteOptions.Builder> implements cl_2 {
   public RouteOptions.Step step;
   private static volatile ct_2<RouteOptions> PARSER;
   /**
    * Built in the static block only after DEFAULT_INSTANCE is assigned, since the call reads that
    * instance twice.
    */
   public static final ap_2.h<FlagMessage, RouteOptions> routeExtension;
   /**
    * Starts at 2 and changes only through case 1: a(2, null) makes case 0 return 0, any non-null
    * argument makes it return 1.
    */
   private byte memoizedIsInitialized = 2;
   public static final RouteOptions DEFAULT_INSTANCE;
   public Coordinates timing;
   public ContainerMessage location;
   public boolean enabled;
   public int flags;
   public Preferences preferences;

   static {
      RouteOptions defaultInstance = new RouteOptions();
      DEFAULT_INSTANCE = defaultInstance;
      // The class and its default go to ap_2.a before the extension is built from the same
      // instance.
      ap_2.a(RouteOptions.class, defaultInstance);
      // Message extension of FlagMessage at field number 436338559.
      routeExtension = ap_2.a(FlagMessage.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 436338559, en_2.MESSAGE, RouteOptions.class);
   }

   @Override
   protected final Object a(int method, Object argument) {
      // Codes 1 to 7 map to cases 0 to 6, e.g. a(5, null) lands on case 4 and builds a new
      // RouteOptions.Builder; other codes throw.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
         return null;
      case 2:
         // Six string entries and no class or verifier objects, unlike the Step array further
         // down.
         return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
      case 3:
         return new RouteOptions();
      case 4:
         return new RouteOptions.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6: {
         ct_2 parser = PARSER;
         // Double-checked locking on the class object keeps PARSER from being assigned more than
         // once.
         if (parser == null) {
            synchronized(RouteOptions.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   private RouteOptions() {
   }

   public static final class Step extends ap_2<RouteOptions.Step, RouteOptions.Step.Builder> implements cl_2 {
      private static volatile ct_2<RouteOptions.Step> PARSER;
      public static final RouteOptions.Step DEFAULT_INSTANCE;
      private byte memoizedIsInitialized = 2;
      public int index;
      public Pulses.Pulse dest;
      /**
       * Every new Step, the default included, starts on the static cx_2.a object cast to a StepTag
       * list type; the Builder goes through ensureTagsMutable before adding.
       */
      public bk_2<RouteOptions.Step.StepTag> tags = (bk_2<RouteOptions.Step.StepTag>)(bk_2)cx_2.a;

      static {
         RouteOptions.Step defaultInstance = new RouteOptions.Step();
         DEFAULT_INSTANCE = defaultInstance;
         ap_2.a(RouteOptions.Step.class, defaultInstance);
      }

      @Override
      protected final Object a(int method, Object argument) {
         switch(method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
            return null;
         case 2:
            // StepTag.class is passed among the strings, the only class object in these arrays.
            return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", RouteOptions.Step.StepTag.class, ""});
         case 3:
            return new RouteOptions.Step();
         case 4:
            return new RouteOptions.Step.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ct_2 parser = PARSER;
            if (parser == null) {
               synchronized(RouteOptions.Step.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         default:
            throw new UnsupportedOperationException();
         }
      }

      private Step() {
      }

      /**
       * When c() reports false for the current tags, they are replaced by ap_2.a's result on them;
       * otherwise the field is kept.
       */
      final void ensureTagsMutable() {
         bk_2<RouteOptions.Step.StepTag> currentTags = this.tags;
         if (!currentTags.c()) {
            this.tags = ap_2.a(currentTags);
         }

      }

      public static final class StepTag extends ap_2<RouteOptions.Step.StepTag, RouteOptions.Step.StepTag.Builder> implements cl_2 {
         private static volatile ct_2<RouteOptions.Step.StepTag> PARSER;
         public int index;
         public static final RouteOptions.Step.StepTag DEFAULT_INSTANCE = new RouteOptions.Step.StepTag();
         public long timestamp;

         static {
            ap_2.a(RouteOptions.Step.StepTag.class, DEFAULT_INSTANCE);
         }

         @Override
         protected final Object a(int method, Object argument) {
            switch(method - 1) {
            case 0:
               // StepTag keeps no initialization byte: case 0 always returns 1 and case 1 ignores
               // its argument.
               return (byte)1;
            case 1:
               return null;
            case 2:
               return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
               return new RouteOptions.Step.StepTag();
            case 4:
               return new RouteOptions.Step.StepTag.Builder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6: {
               ct_2 parser = PARSER;
               if (parser == null) {
                  synchronized(RouteOptions.Step.StepTag.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                     }
                  }
               }

               return parser;
            }
            default:
               throw new UnsupportedOperationException();
            }
         }

         private StepTag() {
         }

         public static final class Builder extends ap_2.b_2<RouteOptions.Step.StepTag, RouteOptions.Step.StepTag.Builder> implements cl_2 {
            Builder() {
               super(RouteOptions.Step.StepTag.DEFAULT_INSTANCE);
            }
         }
      }

      public static final class Builder extends ap_2.b_2<RouteOptions.Step, RouteOptions.Step.Builder> implements cl_2 {
         Builder() {
            super(RouteOptions.Step.DEFAULT_INSTANCE);
         }

         public final RouteOptions.Step.Builder addAllTags(Iterable<? extends RouteOptions.Step.StepTag> tags) {
            // this.b is read only after the y() and o() step, so the Step cast below is whatever b
            // holds once o() has run.
            if (!this.b.y()) {
               this.o();
            }

            RouteOptions.Step step = (RouteOptions.Step)this.b;
            step.ensureTagsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(tags, step.tags);
            // Returns this, so builder.addAllTags(first).addAllTags(second) passes both batches in
            // turn to the same Step's list.
            return this;
         }
      }
   }

   public static final class Preferences extends ap_2<RouteOptions.Preferences, RouteOptions.Preferences.Builder> implements cl_2 {
      private static volatile ct_2<RouteOptions.Preferences> PARSER;
      public static final RouteOptions.Preferences DEFAULT_INSTANCE = new RouteOptions.Preferences();

      static {
         ap_2.a(RouteOptions.Preferences.class, DEFAULT_INSTANCE);
      }

      @Override
      protected final Object a(int method, Object argument) {
         switch(method - 1) {
         case 0:
            // Preferences has no fields; like StepTag it always reports 1 from case 0.
            return (byte)1;
         case 1:
            return null;
         case 2:
            // An empty object array, as for the other fieldless records.
            return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
         case 3:
            return new RouteOptions.Preferences();
         case 4:
            return new RouteOptions.Preferences.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ct_2 parser = PARSER;
            if (parser == null) {
               // Same locked recheck as the other records, so one parser is stored per class.
               synchronized(RouteOptions.Preferences.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         default:
            throw new UnsupportedOperationException();
         }
      }

      private Preferences() {
      }

      public static final class Builder extends ap_2.b_2<RouteOptions.Preferences, RouteOptions.Preferences.Builder> implements cl_2 {
         Builder() {
            super(RouteOptions.Preferences.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Starts from RouteOptions.DEFAULT_INSTANCE and defines no setters of its own.
    */
   public static final class Builder extends ap_2.b_2<RouteOptions, RouteOptions.Builder> implements cl_2 {
      Builder() {
         super(RouteOptions.DEFAULT_INSTANCE);
      }
   }
}
