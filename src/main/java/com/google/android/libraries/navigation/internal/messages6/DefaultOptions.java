/*
 * Defines a field-less message type driven entirely by one numbered dispatch method that ap_2
 * calls. It answers with a constant 1, null, a fresh instance, a Builder, the shared default
 * instance or a parser created once. The static block builds DEFAULT_INSTANCE and passes it to
 * ap_2.a, and every Builder and the parser take that same instance.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class DefaultOptions extends ap_2<DefaultOptions, DefaultOptions.Builder> implements cl_2 {
   public static final DefaultOptions DEFAULT_INSTANCE;
   private static volatile ct_2<DefaultOptions> PARSER;

   private DefaultOptions() {
   }

   /**
    * The method number is shifted down by one before the switch, so valid numbers run from 1 to 7
    * and anything else throws. The second argument is never read because there are no fields.
    */
   @Override
   protected final Object a(final int method, final Object o) {
      // Dispatches the base class's numbered operations.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            final Object[] array = new Object[0];
            return ap_2.a(DefaultOptions.DEFAULT_INSTANCE, "", array);
         case 3:
            return new DefaultOptions();
         case 4:
            return new Builder();
         case 5:
            return DefaultOptions.DEFAULT_INSTANCE;
         case 6:
            // The parser is built lazily. The volatile field lets later calls return it without
            // locking, and the second check inside the lock keeps it to a single instance under
            // concurrent first calls.
            ct_2<DefaultOptions> parser = DefaultOptions.PARSER;
            if (parser == null) {
               synchronized (DefaultOptions.class) {
                  parser = DefaultOptions.PARSER;
                  if (parser == null) {
                     parser = (ct_2<DefaultOptions>) new ap_2.a_2<>(DefaultOptions.DEFAULT_INSTANCE);
                     DefaultOptions.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ap_2.a(DefaultOptions.class, DEFAULT_INSTANCE = new DefaultOptions());
   }

   public static final class Builder extends ap_2.b_2<DefaultOptions, DefaultOptions.Builder> implements cl_2 {
      Builder() {
         super(DefaultOptions.DEFAULT_INSTANCE);
      }
   }
}
