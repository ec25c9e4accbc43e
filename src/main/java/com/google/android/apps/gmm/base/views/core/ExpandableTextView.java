/*
 * Text view that switches between a collapsed line limit and unlimited lines. The collapsed limit
 * comes from a styled attribute at construction (default 0) or from setCollapsedLineCount, and
 * every path sets the limit that matches the expanded flag. applyState loads both flags from a
 * ToggleState, setExpanded changes the flag unless expansion is locked and writes back to a
 * supplied state, and a click toggles it through ExpandClickListener.
 */
package com.google.android.apps.gmm.base.views.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.libraries.navigation.internal.q.i_2;

import togglestate.ToggleState;

public final class ExpandableTextView
  extends AppCompatTextView
{
  /**
   * Copied from ToggleState.defaultValue; while true, setExpanded ignores every request.
   */
  private boolean expansionLocked;
  private boolean expanded;
  private int line;
  
  public ExpandableTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    TypedArray array = context.obtainStyledAttributes(attrs, i_2.c);
    this.line = array.getInt(i_2.d, 0);
    array.recycle();
    setOnClickListener(new ExpandClickListener(this));
  }
  
  public final void applyState(ToggleState state)
  {
    this.expansionLocked = state.defaultValue;
    this.expanded = state.currentValue;
    setMaxLines(this.expanded ? Integer.MAX_VALUE : this.line);
  }
  
  @Override
  public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
  {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    int i;
    if (this.expanded) {
      i = Integer.MAX_VALUE;
    } else {
      i = this.line;
    }
    setMaxLines(i);
  }
  
  public final void setCollapsedLineCount(int lineCount)
  {
    this.line = lineCount;
    int i;
    if (this.expanded) {
      i = Integer.MAX_VALUE;
    } else {
      i = this.line;
    }
    setMaxLines(i);
    requestLayout();
  }
  
  public final void setExpanded(boolean expand, ToggleState state)
  {
    // A locked view or an unchanged value leaves everything untouched, including the state object.
    if ((!this.expansionLocked) && (expand != this.expanded))
    {
      this.expanded = expand;
      int i;
      if (expand) {
        i = Integer.MAX_VALUE;
      } else {
        i = this.line;
      }
      setMaxLines(i);
      if (state != null)
      {
        state.defaultValue = this.expansionLocked;
        state.currentValue = this.expanded;
      }
    }
  }
  
  public final void toggle(ToggleState state)
  {
    // true ^ expanded is the negation of the current flag.
    setExpanded(true ^ this.expanded, null);
  }
}
