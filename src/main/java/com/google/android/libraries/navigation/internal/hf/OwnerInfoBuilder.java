/*
 * Builder contract for OwnerInfo: set the dasher flag, then call build.
 */
package com.google.android.libraries.navigation.internal.hf;

public abstract class OwnerInfoBuilder {

  public abstract OwnerInfoBuilder setDasherAccount(boolean value);

  public abstract OwnerInfo build();
}
