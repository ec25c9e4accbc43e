/*
 * Context-resource reader that ignores the ChipItem it is given and returns
 * JsonUtils.readContextResource for the supplied Context; a shared INSTANCE is exposed.
 */
package com.google.android.libraries.navigation.internal.layout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;

public final class ContextResourceGetter implements ContextFieldReaderBase {
   public static final ContextResourceGetter INSTANCE = new ContextResourceGetter(0);

   private ContextResourceGetter() {
   }

   @Override // com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase
   public final Object readResource(ChipItem field, Context context) {
      return JsonUtils.readContextResource(context);
   }

   /**
    * The int argument is unused; this constructor only gives INSTANCE a public way to be created.
    */
   public ContextResourceGetter(int i) {
   }
}
