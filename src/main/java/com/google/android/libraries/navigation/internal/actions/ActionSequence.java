/*
 * Defines a message that holds two repeated lists: steps of the nested ActionStep message and
 * actions of RoutingOuterClass.Route. ActionStep in turn holds a repeated list of RouteHeader
 * entries, a MapLocation and several scalar fields. Each builder add method works in four steps.
 * It makes the builder's instance writable with copyOnWrite, builds the given sub-builder with
 * buildPartial, and rejects null. It then calls the matching ensure method before adding. That
 * ensure method swaps any list reporting isModifiable false for ProtoMessage.mutableCopy of it, so
 * an unmodifiable list is never added to directly. Both message types also keep a memoized
 * initialized flag that the runtime reads and writes through dynamicMethod.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.mapstyle.MapLocation;
import com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass;
import com.google.android.libraries.navigation.internal.style.ArrayMessageList;
import com.google.android.libraries.navigation.internal.style.MessageList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ActionSequence extends ProtoMessage<ActionSequence, ActionSequence.Builder> implements MessageLiteOrBuilder {
   public static final ActionSequence defaultInstance;
   private static volatile Parser2<ActionSequence> parser;
   public MessageList<ActionSequence.ActionStep> steps;
   public MessageList<RoutingOuterClass.Route> actions;
   /**
    * Starts at 2, and case 1 only ever stores 0 or 1. A value of 2 therefore means nothing has
    * been stored yet.
    */
   private byte memoizedIsInitialized = 2;

   /**
    * The double cast through the raw MessageList type is what lets the untyped shared EMPTY list
    * be assigned to the element-typed fields.
    */
   private ActionSequence() {
      steps = (MessageList<ActionSequence.ActionStep>) (MessageList) ArrayMessageList.EMPTY;
      actions = (MessageList<RoutingOuterClass.Route>) (MessageList) ArrayMessageList.EMPTY;
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Codes: 1 get init flag, 2 set init flag, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
      switch(method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            // A null argument stores 0, and any non-null argument stores 1.
            this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            // Passes ActionStep and Route as classes alongside the other layout entries, one for
            // each repeated message field.
            Object[] objects = new Object[]{"", ActionSequence.ActionStep.class, "", RoutingOuterClass.Route.class};
            return newMessageInfo(defaultInstance, "", objects);
         case 3:
            return new ActionSequence();
         case 4:
            return new ActionSequence.Builder();
         case 5:
            return defaultInstance;
         case 6:
            Parser2 result = parser;
            // Double-checked locking on the class: the unlocked read is the fast path, and the
            // locked re-read prevents building two parsers.
            if (result == null) {
               synchronized(ActionSequence.class) {
                  result = parser;
                  if (result == null) {
                     result = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                     parser = (Parser2)result;
                  }
               }
            }

            return result;
         default:
            throw new UnsupportedOperationException();
      }
   }

   /**
    * Leaves a list that is already modifiable in place. Otherwise it replaces this.steps with a
    * mutable copy, so callers can add to this.steps right after this returns.
    */
   final void ensureStepsIsMutable() {
      MessageList list = this.steps;
      if (!list.isModifiable()) {
         this.steps = ProtoMessage.mutableCopy(list);
      }

   }

   /**
    * Same rule as ensureStepsIsMutable, applied to the actions list of Route messages.
    */
   final void ensureActionsIsMutable() {
      MessageList list = this.actions;
      if (!list.isModifiable()) {
         this.actions = ProtoMessage.mutableCopy(list);
      }

   }

   static {
      // Registers ActionSequence's own default instance. ActionStep registers its own separately
      // in its static block.
      ActionSequence instance = new ActionSequence();
      defaultInstance = instance;
      registerDefaultInstance(ActionSequence.class, instance);
   }

   /**
    * Nested message for one step: a timestamp, a label, a count, a sortOrder, a MapLocation and a
    * repeated list of RouteHeader entries.
    */
   public static final class ActionStep extends ProtoMessage<ActionSequence.ActionStep, ActionSequence.ActionStep.Builder> implements MessageLiteOrBuilder {
      public long timestamp;
      public String label;
      public MessageList<RouteHeader> entries;
      public int count;
      public MapLocation location;
      public int sortOrder;
      public static final ActionSequence.ActionStep defaultInstance;
      private static volatile Parser2<ActionSequence.ActionStep> parser;
      private byte memoizedIsInitialized = 2;

      /**
       * Sets label to a non-null string and entries to the shared empty list. sortOrder starts at
       * -1 rather than 0, while timestamp and count stay 0 and location stays null.
       */
      private ActionStep() {
         this.label = "";
         this.entries = (MessageList<RouteHeader>) (MessageList) ArrayMessageList.EMPTY;
         this.sortOrder = -1;
      }

      @Override
      protected final Object dynamicMethod(int method, Object arg) {
         // Codes: 1 get init flag, 2 set init flag, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
         switch(method - 1) {
            case 0:
               // Returns 2 until the runtime has stored a result through case 1.
               return this.memoizedIsInitialized;
            case 1:
               this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
               return null;
            case 2:
               // Seven layout entries, with RouteHeader given as the class for the repeated
               // entries field.
               Object[] objects = new Object[]{"", "", "", RouteHeader.class, "", "", ""};
               return newMessageInfo(defaultInstance, "", objects);
            case 3:
               return new ActionSequence.ActionStep();
            case 4:
               return new ActionSequence.ActionStep.Builder();
            case 5:
               return defaultInstance;
            case 6:
               Parser2 result = parser;
               if (result == null) {
                  synchronized(ActionSequence.ActionStep.class) {
                     result = parser;
                     if (result == null) {
                        result = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                        parser = (Parser2)result;
                     }
                  }
               }

               return result;
            default:
               throw new UnsupportedOperationException();
         }
      }

      /**
       * Same copy-before-add rule as ensureStepsIsMutable, applied to entries. addEntries calls it
       * just before each add.
       */
      final void ensureEntriesIsMutable() {
         MessageList list = this.entries;
         if (!list.isModifiable()) {
            this.entries = ProtoMessage.mutableCopy(list);
         }

      }

      static {
         ActionSequence.ActionStep instance = new ActionSequence.ActionStep();
         defaultInstance = instance;
         registerDefaultInstance(ActionSequence.ActionStep.class, instance);
      }

      public static final class Builder extends ProtoMessage.GeneratedBuilder<ActionSequence.ActionStep, ActionSequence.ActionStep.Builder> implements MessageLiteOrBuilder {
         /**
          * Runs copyOnWrite first when the instance is no longer mutable, so the add lands on a
          * writable instance. It then builds the entry, null-checks it, makes the list mutable and
          * adds. It returns this, so calls can be chained.
          */
         public final ActionSequence.ActionStep.Builder addEntries(RouteHeader.Builder builder) {
            if (!instance.isMutable()) {
               this.copyOnWrite();
            }

            ActionSequence.ActionStep message = (ActionSequence.ActionStep)this.instance;
            RouteHeader entry = (RouteHeader)builder.buildPartial();
            // A null entry raises NullPointerException before the list is touched, so nothing is
            // appended.
            if (entry == null) {
               throw new NullPointerException();
            } else {
               message.ensureEntriesIsMutable();
               message.entries.add(entry);
               return this;
            }
         }

         Builder() {
            super(defaultInstance);
         }
      }
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<ActionSequence, ActionSequence.Builder> implements MessageLiteOrBuilder {
      /**
       * Appends one built ActionStep. It follows the same order as addEntries: copyOnWrite,
       * buildPartial, null check, ensureStepsIsMutable, add. It returns this for chaining.
       */
      public final ActionSequence.Builder addSteps(ActionSequence.ActionStep.Builder builder) {
         if (!instance.isMutable()) {
            this.copyOnWrite();
         }

         ActionSequence message = (ActionSequence)this.instance;
         ActionSequence.ActionStep step = (ActionSequence.ActionStep)builder.buildPartial();
         if (step == null) {
            throw new NullPointerException();
         } else {
            // Must come before add. Skipping it would add to whatever list the constructor
            // assigned, even one reporting isModifiable false.
            message.ensureStepsIsMutable();
            message.steps.add(step);
            return this;
         }
      }

      /**
       * Same steps as addSteps, but it appends a built Route to the actions list through
       * ensureActionsIsMutable.
       */
      public final ActionSequence.Builder addActions(RoutingOuterClass.Route.Builder builder) {
         if (!instance.isMutable()) {
            this.copyOnWrite();
         }

         ActionSequence message = (ActionSequence)this.instance;
         RoutingOuterClass.Route route = (RoutingOuterClass.Route)builder.buildPartial();
         if (route == null) {
            throw new NullPointerException();
         } else {
            message.ensureActionsIsMutable();
            message.actions.add(route);
            return this;
         }
      }

      /**
       * Starts from ActionSequence's defaultInstance, which the outer static block has already
       * set.
       */
      Builder() {
         super(defaultInstance);
      }
   }
}
