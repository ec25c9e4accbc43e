package com.google.android.libraries.navigation.internal.logcore;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

/** An {@link AppCompatTextView} that redraws spanned text when its drawable state changes. */
public class CompatTextView extends AppCompatTextView {

  /*
   * Invalidates the view when the text has spans and the paint's drawable state is out of date, so
   * spans that depend on the state get redrawn.
   */
  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();

    CharSequence text = getText();
    if (text instanceof Spanned) {
      final Spanned spanned = (Spanned) text;
      // Object.class matches every span type, so any span at all counts.
      final Object[] spans = spanned.getSpans(0, text.length(), Object.class);
      // Plain or span-free text never invalidates. When the paint already holds the current state,
      // the redraw is skipped.
      if (spans.length > 0 && !Arrays.equals(getPaint().drawableState, getDrawableState())) {
        invalidate();
      }
    }
  }

  public CompatTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
