/*
 * Provides a context-aware reader that returns CameraHelper.access$18200 applied to the item as a
 * CardState, served through one shared instance.
 */
package com.google.android.libraries.navigation.internal.layout2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class ContextExtractorAccess18200 implements ContextFieldReaderBase {
  /**
   * Built through the int constructor, whose argument is ignored, so any int gives the same
   * reader.
   */
  public static final ContextExtractorAccess18200 INSTANCE = new ContextExtractorAccess18200(0);

  private ContextExtractorAccess18200() {}

  @Override
  public final Object read(ChipItem item, Context context) {
    Object value = CameraHelper.access$18200((CardState) item);
    return value;
  }

  public ContextExtractorAccess18200(int i) {}
}
