/*
 * Exposes a dialog model's dismiss action as a bindable property, and DialogLayoutSpec binds it as
 * the click listener of the dialog's footer.
 */
package com.google.android.libraries.navigation.internal.navlist;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.model.DialogModel2;

/** Reads the dismiss action of a dialog model. */
public final class DialogTitleSource implements PropertyBinding {

  public static final DialogTitleSource instance = new DialogTitleSource();

  private DialogTitleSource() {}

  @Override
  public Object get(ChipItem item) {
    // Only DialogModel2 items are accepted; any other ChipItem type throws ClassCastException at
    // this cast.
    DialogModel2 model = (DialogModel2) item;
    return model.getDismissAction();
  }

  @Override
  public boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
