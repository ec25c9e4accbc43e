/*
 * Immutable value implementation of OfflineInstanceId with field-by-field equality, hashing and a
 * readable string form. The constructor requires a non-null type and throws NullPointerException
 * when given null.
 */
package com.google.android.libraries.navigation.internal.gk;

final class OfflineInstanceIdValue extends OfflineInstanceId {
   private final String offlineAccountId;
   private final OfflineInstanceType offlineInstanceType;
   private final String sdId = null;

   OfflineInstanceIdValue(String sdId, OfflineInstanceType offlineInstanceType, String offlineAccountId){
      if(offlineInstanceType != null) {
         this.offlineInstanceType = offlineInstanceType;
         this.offlineAccountId = offlineAccountId;
      } else {
         throw new NullPointerException("Null offlineInstanceType");
      }
   }

   @Override
   public final boolean equals(Object other){
      boolean same = true;
      if(other == this) {
         return true;
      } else if(other instanceof OfflineInstanceId) {
         OfflineInstanceId that = (OfflineInstanceId)other;
         String ownSdId = this.sdId;
         boolean matches;
         if(ownSdId == null) {
            if(that.getSdId() == null) {
               matches = same;
            } else {
               matches = false;
            }
         } else {
            matches = ownSdId.equals(that.getSdId());
         }

         if(matches && this.offlineInstanceType.equals(that.getOfflineInstanceType())) {
            matches = this.offlineAccountId.equals(that.getOfflineAccountId());
         } else {
            matches = false;
         }

         if(matches) {
            return same;
         }
      }

      return false;
   }

   @Override
   public final int hashCode(){
      String ownSdId = this.sdId;
      int sdIdHash;
      if(ownSdId == null) {
         sdIdHash = 0;
      } else {
         sdIdHash = ownSdId.hashCode();
      }

      return ((sdIdHash ^ 1000003) * 1000003 ^ this.offlineInstanceType.hashCode()) * 1000003 ^ this.offlineAccountId.hashCode();
   }

   @Override
   public final OfflineInstanceType getOfflineInstanceType(){
      return this.offlineInstanceType;
   }

   @Override
   public final String getOfflineAccountId(){
      return this.offlineAccountId;
   }

   @Override
   public final String getSdId(){
      return this.sdId;
   }

   @Override
   public final String toString(){
      String ownSdId = this.sdId;
      OfflineInstanceType type = this.offlineInstanceType;
      String accountId = this.offlineAccountId;
      return "OfflineInstanceId{sdId=" + ownSdId + ", offlineInstanceType=" + String.valueOf(type) + ", offlineAccountId=" + accountId + "}";
   }
}
