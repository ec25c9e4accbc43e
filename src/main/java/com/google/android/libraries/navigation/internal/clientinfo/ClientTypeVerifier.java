/*
 * Answers whether an int names a ClientRequest.ClientType by calling forNumber and accepting any
 * non-null result, so exactly 0 through 18 pass. Its single INSTANCE is what
 * ClientType.internalGetValueVerifier hands to ClientRequest's message info.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ClientTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE;

    static {
        ClientTypeVerifier verifier = new ClientTypeVerifier();
        INSTANCE = verifier;
    }

   private ClientTypeVerifier() {
   }

   @Override
   public final boolean isValid(int number) {
       boolean valid;
       if (ClientRequest.ClientType.forNumber(number) != null) {
           valid = true;
       } else {
           valid = false;
       }

      return valid;
   }
}
