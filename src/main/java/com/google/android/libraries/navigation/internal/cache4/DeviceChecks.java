/*
 * Decides whether the running device matches an entry in a fixed set of hashed manufacturer and
 * model pairs, and caches the answer in a static field after the first computation. Only hashes of
 * the Build values are compared, never the raw strings.
 */
package com.google.android.libraries.navigation.internal.cache4;

import android.os.Build;

import com.google.android.libraries.navigation.internal.base.StringCodecs;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.hash.HashFunctions;

/**
 * Checks the current device against a list of hashed manufacturer and model pairs.
 */
public final class DeviceChecks {

  /**
   * Each entry is a manufacturer hash and a model hash joined by '+', in the string form that hash
   * returns.
   */
  private static final ImmutableSet<String> listedDevices = ImmutableSet.of(
      "ce770667e5f9b0d8f55367bb79419689d90c48451bb33f079f3a9a72ae132de8+f9eda4fd0bac456e4b7961c5ff88e8304765d995f0cb5b724cd5fdfb6b75eb07",
      "ce770667e5f9b0d8f55367bb79419689d90c48451bb33f079f3a9a72ae132de8+ae84184faa7acac87d0c8cd8947cb13c6f82ce70115f942b6cac5d5e5a6c707b",
      "ce770667e5f9b0d8f55367bb79419689d90c48451bb33f079f3a9a72ae132de8+3f0e4f4995bc431422e8a12f0aae3cc097f0799f0e3bd21b769650000213afe1",
      "ce770667e5f9b0d8f55367bb79419689d90c48451bb33f079f3a9a72ae132de8+bd78eaa0bb9344a46c2818560a9e1be426918b490942387f12ebc6a45d439c0a",
      "ce770667e5f9b0d8f55367bb79419689d90c48451bb33f079f3a9a72ae132de8+f6b6aad7a7690810466cb5288aea79c4eccd72d05bae7ab16be65bf9b3b6538e",
      "ce770667e5f9b0d8f55367bb79419689d90c48451bb33f079f3a9a72ae132de8+60979525431c0b9794e4ec43f4c57af1aa9f04f4492f26a2932c7a9e5a03b48e",
      "ce770667e5f9b0d8f55367bb79419689d90c48451bb33f079f3a9a72ae132de8+d5f5eba448d18c8839da3511df3d861be1df97ea2edd05223699df13d2275f9f",
      "ce770667e5f9b0d8f55367bb79419689d90c48451bb33f079f3a9a72ae132de8+2921ac65e27fbf960e6f9da5071163f7d1b6c482e4ea7abc4e02ad55cb81628e");

  /**
   * Hashes the string encoded in StringCodecs.charset with the default hash function and returns
   * the hash's string form, so set entries must be written in exactly that form.
   */
  private static String hash(String value) {
    return HashFunctions.DEFAULT.hashString(value, StringCodecs.charset).toString();
  }

  /**
   * Cached result of {@link #isListedDevice()}.
   */
  private static Boolean cachedResult;

  /**
   * Returns true if the hashed manufacturer and model of this device, joined with '+', are
   * listed.
   */
  public static boolean isListedDevice() {
    // Reuse the result computed earlier, if any.

    final Boolean cached = cachedResult;
    // The field is read once into a local so the null check and the returned value come from the
    // same read.
    if (cached != null) {
      return cached.booleanValue();
    }

    final String manufacturerHash = hash(Build.MANUFACTURER);
    final String modelHash = hash(Build.MODEL);

    // Manufacturer comes first and model second, matching the layout of the set entries.
    final boolean result = listedDevices.contains(manufacturerHash + "+" + modelHash);
    // Stored so later calls skip hashing and return at the cached check.
    cachedResult = result;
    return result;
  }

}
