/*
 * Defines a style message with sizes, paddings, zoom bounds, a shape number, a list of LabelStyle
 * elements and two integer lists, plus the nested PinShape enum. Unlike the other messages in the
 * package, it keeps a memoized initialization byte that dynamicMethod both reads and writes. Its
 * builder appends Decoration.Alignment values to the items list as raw numbers. Before appending,
 * it first makes its instance writable and then makes the list modifiable. A static converter maps
 * stored numbers back to Alignment values.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.protobuf.Converter;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class PinStyle extends GeneratedMessageLite<PinStyle, PinStyle.PinStyleBuilder> implements MessageLiteOrBuilder {
   /**
    * Works in the opposite direction from the builder, which writes Alignment numbers. A number
    * that has no Alignment comes back as CENTER.
    */
   public static final Converter<Integer, Decoration.Alignment> shapeConverter = new PinShapeConverter();
   public static final PinStyle defaultInstance;
   private static volatile Parser<PinStyle> parser;
   public int bitField0;
   public int cornerRadius;
   public ProtobufList<LabelStyle> elements;
   public boolean enabled;
   public IntList extra;
   public int height;
   public IntList items;
   public float maxZoom;
   public float minZoom;
   public int padding;
   public int paddingBottom;
   public int paddingLeft;
   public int paddingRight;
   public int paddingTop;
   public int shape;
   public int strokeWidth;
   public int variant;
   public int width;
   public int zIndex;

   /**
    * Starts at 2, which is neither of the values 0 or 1 written by case 1. Case 0 returns 2 until
    * case 1 has run at least once.
    */
   private byte memoizedIsInitialized;

   static {
      PinStyle instance = new PinStyle();
      defaultInstance = instance;
      GeneratedMessageLite.registerDefaultInstance(PinStyle.class, instance);
   }

   private PinStyle() {
      this.memoizedIsInitialized = 2;
      IntArrayList empty = IntArrayList.EMPTY_LIST;
      this.items = empty;
      // variant defaults to 1 rather than 0, so both a new message and the default instance report
      // 1 until it is changed.
      this.variant = 1;
      // The elements list gets the generic empty list through an unchecked cast. items and extra
      // share the single empty IntArrayList.
      this.elements = (ProtobufList<LabelStyle>)(ProtobufList)ProtobufArrayList.EMPTY_LIST;
      this.extra = empty;
   }

   /**
    * Runs before every append. The first call replaces the shared empty list, or any list that
    * reports itself unmodifiable, with the result of mutableCopy. Later calls see a modifiable
    * list and leave it alone.
    */
   final void makeItemsMutable() {
      IntList current = this.items;
      if(!current.isModifiable()) {
         this.items = GeneratedMessageLite.mutableCopy(current);
      }
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      byte initialized = 1;
      Object result;
      switch(method - 1) {
      case 0:
         return Byte.valueOf(this.memoizedIsInitialized);
      case 1:
         // A null argument marks the message as not initialized.
         if(arg == null) {
            initialized = 0;
         }

         // Any non-null argument stores 1, so case 1 records only a yes-or-no result, which case 0
         // then returns.
         this.memoizedIsInitialized = initialized;
         return null;
      case 2:
         // Along with the plain entries, the array passes LabelStyle.class, matching the element
         // type of the elements list, and the verifiers for Decoration.Alignment and PinShape.
         Object[] fieldInfo = new Object[]{"", "", "", "", "", "", "", LabelStyle.class, "", "", "", "", "", "", Decoration.Alignment.verifier(), "", "", "", PinStyle.PinShape.verifier(), "", "", ""};
         result = GeneratedMessageLite.newMessageInfo(defaultInstance, "", fieldInfo);
         return result;
      case 3:
         return new PinStyle();
      case 4:
         result = new PinStyle.PinStyleBuilder();
         return result;
      case 5:
         return defaultInstance;
      case 6:
         // Creates the shared parser once, with double-checked locking.
         Parser<PinStyle> current = parser;
         if(current == null) {
            synchronized(PinStyle.class) {
               current = parser;
               if(current == null) {
                  current = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                  parser = current;
               }
            }
         }

         return current;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class PinStyleBuilder extends GeneratedMessageLite.Builder<PinStyle, PinStyle.PinStyleBuilder> implements MessageLiteOrBuilder {
      PinStyleBuilder() {
         super(PinStyle.defaultInstance);
      }

      /**
       * When the instance reports it is not mutable, copyOnWriteInternal runs first, so appends
       * never land on an immutable instance. Each value's number is then appended in iteration
       * order and duplicates are kept: passing CENTER twice adds its number twice. A null element
       * throws when its number is read, after the earlier elements have already been added.
       */
      public final PinStyle.PinStyleBuilder addAllItems(Iterable<? extends Decoration.Alignment> values) {
         if(!this.instance.isMutable()) {
            this.copyOnWriteInternal();
         }

         PinStyle style = (PinStyle)this.instance;
         style.makeItemsMutable();

         for(Decoration.Alignment value : values) {
            style.items.addInt(value.number);
         }

         return this;
      }

      public final PinStyle.PinStyleBuilder addItem(Decoration.Alignment value) {
         if(!this.instance.isMutable()) {
            this.copyOnWriteInternal();
         }

         PinStyle style = (PinStyle)this.instance;
         // Throws NullPointerException for a null value before the list is touched, so a failed
         // call leaves items unchanged.
         value.getClass();
         style.makeItemsMutable();
         int number = value.number;
         style.items.addInt(number);
         return this;
      }
   }

   /**
    * Numbering starts at 1, so a zero in the shape field matches no constant.
    */
   public static enum PinShape implements EnumLite {
      RECT(1),
      ROUNDED_RECT(2),
      PILL(3);

      public final int number;

      private PinShape(int number) {
         this.number = number;
      }

      /**
       * Maps 1, 2 and 3 to the three constants. Any other number, including 0 and negative
       * numbers, yields null, which PinShapeValidator turns into a rejection.
       */
      public static PinStyle.PinShape forNumber(int number) {
         PinStyle.PinShape shape;
         switch(number) {
         case 1:
            shape = RECT;
            return shape;
         case 2:
            shape = ROUNDED_RECT;
            return shape;
         case 3:
            shape = PILL;
            return shape;
         default:
            shape = null;
            return shape;
         }
      }

      @Override
      public final int getNumber() {
         return this.number;
      }

      /**
       * Builds the text from the class name, the hex identity hash, the number and the name. For
       * example, ROUNDED_RECT gives text ending in " number=2 name=ROUNDED_RECT>", while the hash
       * part differs from object to object.
       */
      @Override
      public final String toString() {
         String className = PinStyle.PinShape.class.getName();
         int identity = System.identityHashCode(this);
         int value = this.number;
         return "<" + className + '@' + Integer.toHexString(identity) + " number=" + value + " name=" + this.name() + '>';
      }

      public static EnumVerifier verifier() {
         return PinShapeValidator.instance;
      }
   }
}
