/*
 * Holds no members, and its private constructor prevents any instances, so the class only names a
 * namespace.
 */
package com.didiglobal.envconfigsdk.envconfigtool;

public final class R$layout {
  private R$layout() {}
}
