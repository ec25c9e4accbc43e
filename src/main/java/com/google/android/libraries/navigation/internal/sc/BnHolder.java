/*
 * Holder built from a BnConfig; its package-private constructor limits creation to code in this
 * package.
 */
package com.google.android.libraries.navigation.internal.sc;

import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.pi.BnConfig;

import java.util.concurrent.atomic.AtomicInteger;

public final class BnHolder {
  BnHolder(BnConfig config) {
    new AtomicInteger();
    new SparseArray<>();
  }
}
