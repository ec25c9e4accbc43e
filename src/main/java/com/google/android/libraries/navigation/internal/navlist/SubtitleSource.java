/*
 * Exposes an item's subtitle as a bindable property, which DialogLayoutSpec's item layout shows as
 * its first, title-styled text line.
 */
package com.google.android.libraries.navigation.internal.navlist;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.model.ImageSourceData;

/** Reads the subtitle text of an item. */
public final class SubtitleSource implements PropertyBinding {

  public static final SubtitleSource instance = new SubtitleSource();

  private SubtitleSource() {}

  @Override
  public Object get(ChipItem item) {
    // The cast limits this binding to ImageSourceData items; other ChipItem types throw
    // ClassCastException.
    ImageSourceData data = (ImageSourceData) item;
    return data.getSubtitle();
  }

  @Override
  public boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
