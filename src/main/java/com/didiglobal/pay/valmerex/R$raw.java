/*
 * Empty holder class for raw resource IDs; it cannot be instantiated.
 */
package com.didiglobal.pay.valmerex;

public final class R$raw {
   private R$raw() {
   }
}
