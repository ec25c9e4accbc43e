/*
 * Identifies an offline data instance by its type, account id and sd id, and converts that
 * identity to a StringPair message. DISABLED is a shared constant with account id "disabled" and a
 * null sd id.
 */
package com.google.android.libraries.navigation.internal.gk;

import com.google.android.libraries.navigation.internal.stringpair.StringPairOuter.StringPair;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public abstract class OfflineInstanceId {
   public static final OfflineInstanceId DISABLED = createDisabled();

   private static OfflineInstanceId createDisabled() {
      return new OfflineInstanceIdValue(null, OfflineInstanceType.DISABLED, "disabled");
   }

   public abstract OfflineInstanceType getOfflineInstanceType();

   public abstract String getOfflineAccountId();

   public abstract String getSdId();

   /**
    * Copies the account id into label with presence bit 1 and the sd id into text with bit 2. A
    * null value leaves its field and bit unset, so DISABLED yields a pair whose only field is
    * label "disabled".
    */
   public final StringPair toProto() {
      ProtoMessage.GeneratedBuilder builder = (StringPair.Builder)StringPair.DEFAULT_INSTANCE.newBuilder();
      String value = this.getOfflineAccountId();
      StringPair pair;
      if(value != null) {
         if(!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }
         pair = (StringPair)builder.instance;
         pair.code |= 1;
         pair.label = value;
      }

      value = this.getSdId();
      if(value != null) {
         if(!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }
         pair = (StringPair)builder.instance;
         pair.code |= 2;
         pair.text = value;
      }

      return (StringPair)builder.build();
   }
}
