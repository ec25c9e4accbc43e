/*
 * Single-method callback that receives one float, so it can be the target of a lambda.
 */
package com.google.android.libraries.navigation.internal.sd;

public interface FloatListener {
  void accept(float value);
}
