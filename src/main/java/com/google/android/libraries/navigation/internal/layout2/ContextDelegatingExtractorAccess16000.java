/*
 * Adapts a stored property binding into a context-aware reader. read passes that binding and the
 * item, cast to CardState, to CameraHelper.access$16000 and returns that call's result unchanged.
 */
package com.google.android.libraries.navigation.internal.layout2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class ContextDelegatingExtractorAccess16000 implements ContextFieldReaderBase {
  /**
   * Set only by the constructor, with no null check, and handed to CameraHelper on every read.
   */
  private PropertyBinding delegate;

  public ContextDelegatingExtractorAccess16000(PropertyBinding delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object read(ChipItem item, Context context) {
    Object value = CameraHelper.access$16000(delegate, (CardState) item);
    return value;
  }
}
