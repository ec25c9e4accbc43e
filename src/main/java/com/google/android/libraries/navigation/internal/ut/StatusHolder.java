/*
 * Mutable holder for one int index, which starts at -1 until assigned.
 */
package com.google.android.libraries.navigation.internal.ut;

public final class StatusHolder {
  public int index = -1;
}
