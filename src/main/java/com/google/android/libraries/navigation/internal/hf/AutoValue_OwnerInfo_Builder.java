/*
 * Builds OwnerInfo values that carry only the dasher flag; the five string properties are always
 * passed as null. setBits records which required properties were set, and build checks it.
 */
package com.google.android.libraries.navigation.internal.hf;

final class AutoValue_OwnerInfo_Builder extends OwnerInfoBuilder {

  private boolean isDasherAccount;
  private byte setBits;

  @Override
  public OwnerInfoBuilder setDasherAccount(boolean isDasherAccount) {
    this.isDasherAccount = isDasherAccount;
    setBits |= 1L << 0;
    return this;
  }

  @Override
  public OwnerInfo build() {
    // Bit 0 marks the flag as set, so any value other than 1 means setDasherAccount was never
    // called, and build throws an IllegalStateException naming the missing property.
    if (setBits != 1) {
      StringBuilder missing = new StringBuilder();
      if ((setBits & (1L << 0)) == 0) {
        missing.append(" isDasherAccount");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_OwnerInfo(
        null,
        null,
        null,
        null,
        null,
        this.isDasherAccount,
        (byte) 0);
  }

}
