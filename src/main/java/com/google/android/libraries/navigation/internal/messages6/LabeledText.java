/*
 * Defines a message holding one string, name, plus a cached byte, memoizedIsInitialized, that the
 * dispatch method reads and writes. ap_2 calls a with an operation number: cases 0 and 1 read and
 * set that byte. The other cases give a new instance, a Builder, the default instance or a parser
 * made once. DEFAULT_INSTANCE is built and registered with ap_2.a in the static block.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LabeledText extends ap_2<LabeledText, LabeledText.Builder> implements cl_2 {
   public static final LabeledText DEFAULT_INSTANCE;
   private static volatile ct_2<LabeledText> PARSER;
   private byte memoizedIsInitialized;
   public int bitField0_;
   public String name;

   /**
    * memoizedIsInitialized starts at 2, a value case 1 never writes, so a 0 or 1 there means case
    * 1 has run. name starts non-null.
    */
   private LabeledText() {
      this.memoizedIsInitialized = 2;
      this.name = "";
   }

   @Override
   protected final Object a(final int method, final Object o) {
      // Dispatches the base class's numbered operations.
      switch (method - 1) {
         case 0:
            // Unlike the field-less types, this returns the cached byte rather than a constant 1.
            return this.memoizedIsInitialized;
         case 1:
            // Stores 0 when o is null and 1 for any other object; the object's contents are not
            // examined.
            this.memoizedIsInitialized = (byte) (o == null ? 0 : 1);
            return null;
         case 2:
            final Object[] array = {"", ""};
            return ap_2.a(LabeledText.DEFAULT_INSTANCE, "", array);
         case 3:
            return new LabeledText();
         case 4:
            return new Builder();
         case 5:
            return LabeledText.DEFAULT_INSTANCE;
         case 6:
            // Created once under the class lock. The volatile read avoids locking after that, and
            // the re-check inside the lock prevents a second parser.
            ct_2<LabeledText> parser = LabeledText.PARSER;
            if (parser == null) {
               synchronized (LabeledText.class) {
                  parser = LabeledText.PARSER;
                  if (parser == null) {
                     parser = (ct_2<LabeledText>) new ap_2.a_2<>(LabeledText.DEFAULT_INSTANCE);
                     LabeledText.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ap_2.a(LabeledText.class, DEFAULT_INSTANCE = new LabeledText());
   }

   public static final class Builder extends ap_2.b_2<LabeledText, LabeledText.Builder> implements cl_2 {
      Builder() {
         super(LabeledText.DEFAULT_INSTANCE);
      }
   }
}
