/*
 * Holds the static registration for the client. A key and a ClientFactory builder are combined
 * into the API object, which PhenotypeClient's constructor passes to its superclass. Two static
 * helpers create a client and parse a URI string.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.api.g_2;
import com.google.android.libraries.navigation.internal.api.l_2;
import com.google.android.libraries.navigation.internal.nr.j_2;

public final class PhenotypeApi {
   private static final l_2<j_2> CLIENT_KEY = new l_2<>();
   private static final com.google.android.libraries.navigation.internal.mp.a_2<j_2, g_2> CLIENT_BUILDER = new com.google.android.libraries.navigation.internal.flags2.ClientFactory();

   /**
    * Marked deprecated but still read by PhenotypeClient's constructor, so it cannot be removed
    * while that use remains.
    */
   @Deprecated
   public static final com.google.android.libraries.navigation.internal.mp.b_2<g_2> API = new com.google.android.libraries.navigation.internal.mp.b_2<>("Phenotype.API", CLIENT_BUILDER, CLIENT_KEY);

   static {
      new com.google.android.libraries.navigation.internal.nr.h();
   }

   public static com.google.android.libraries.navigation.internal.flags2.PhenotypeClient createClient(android.content.Context context) {
      return new com.google.android.libraries.navigation.internal.flags2.PhenotypeClient(context);
   }

   public static android.net.Uri parseUri(String uriString) {
      return com.google.android.libraries.navigation.internal.yk.r_2.a(uriString);
   }
}
