/*
 * Package-private class whose constructor takes an int and stores nothing.
 */
package com.google.android.libraries.navigation.internal.hk;

final class m_2 {
  m_2(int value) {
  }
}
