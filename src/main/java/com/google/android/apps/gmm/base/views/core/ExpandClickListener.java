/*
 * Click listener that flips its ExpandableTextView between expanded and collapsed on every click,
 * passing no state object to update.
 */
package com.google.android.apps.gmm.base.views.core;

import android.view.View;

final class ExpandClickListener
  implements View.OnClickListener
{
  private final ExpandableTextView textView;
  
  ExpandClickListener(ExpandableTextView textView)
  {
    this.textView = textView;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.textView.toggle(null);
  }
}
