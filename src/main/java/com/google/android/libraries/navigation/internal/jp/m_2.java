/*
 * Holds one shared j_2 instance, created when m_2 is initialized.
 */
package com.google.android.libraries.navigation.internal.jp;

public final class m_2 {
  public static final j_2 a = new j_2();
}
