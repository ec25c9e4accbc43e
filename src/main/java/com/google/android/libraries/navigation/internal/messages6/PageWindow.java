/*
 * Defines a message type carrying two int fields, offset and pageSize. Its dispatch method returns
 * new objects, the shared default instance, or a parser built once under a lock. For ordinal 3 it
 * passes ap_2.a an array whose third entry is a verifier obtained from LodgingType.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.LodgingType;

public final class PageWindow extends ap_2<PageWindow, PageWindow.PageWindowBuilder> implements cl_2 {
   public static final PageWindow DEFAULT_INSTANCE;
   /**
    * Neither offset nor pageSize has an initializer, so the default instance and every new
    * instance hold 0 in both fields until they are set.
    */
   public int offset;
   public int pageSize;
   private static volatile ct_2<PageWindow> PARSER;

   private PageWindow() {
   }

   // Handles the runtime's operations, selected by ordinal.
   @Override
   protected final Object a(int protoId, Object protoParam) {
      byte isInitialized = (byte)1;
      switch(protoId - 1) {
      case 0:
         return isInitialized;
      case 1:
         return null;
      case 2:
         // The verifier sits third, after two string entries, and ap_2.a receives the entries by
         // position, so keep its slot if entries are added.
         Object[] protoData = new Object[]{"", "", LodgingType.getVerifier()};
         return ap_2.a(DEFAULT_INSTANCE, "", protoData);
      case 3:
         return new PageWindow();
      case 4:
         return new PageWindow.PageWindowBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Checked once without the lock and again inside it, so the common path after the first
         // call takes no lock and only one parser is ever stored.
         ct_2<PageWindow> parser = PARSER;
         if (parser == null) {
            synchronized(PageWindow.class) {
               parser = PARSER;
               if (parser == null) {
                  ap_2.a_2<PageWindow> newParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  parser = newParser;
                  PARSER = newParser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      DEFAULT_INSTANCE = new PageWindow();
      ap_2.a(PageWindow.class, DEFAULT_INSTANCE);
   }

   public static final class PageWindowBuilder extends ap_2.b_2<PageWindow, PageWindow.PageWindowBuilder> implements cl_2 {
      PageWindowBuilder() {
         super(PageWindow.DEFAULT_INSTANCE);
      }
   }
}
