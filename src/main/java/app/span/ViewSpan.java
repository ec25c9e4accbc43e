/*
 * Replaces its text range with a View: getSize measures the view and shapes the line around it,
 * and draw paints it vertically centered.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用view代替文本进行展示的Span
 */
public class ViewSpan extends ReplacementSpan {
  protected View view;

  public ViewSpan(View view) {
    this.view = view;
    ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(p);
  }

  @Override
  public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
    // With baseline y=100, ascent -30 and descent 10, the text middle is (10+100+100-30)/2=90, so
    // a 20-pixel-high view gets transY 80 and spans 80 to 100.
    Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
    // center the view on the vertical middle of the text line
    int transY = (fmPaint.descent + y + y + fmPaint.ascent) / 2 - view.getMeasuredHeight() / 2;

    canvas.save();
    canvas.translate(x, transY);
    view.draw(canvas);
    canvas.restore();
  }

  @Override
  public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
    // Both specs are UNSPECIFIED, so the view takes its natural size; draw later relies on the
    // measured height set here.
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(widthMeasureSpec, heightMeasureSpec);
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    if (fontMetricsInt != null) {
      int width = view.getMeasuredHeight();
      // Ascent and descent each become half the view height around the baseline; a 21-pixel-high
      // view gives -10 and 10 through integer division.
      fontMetricsInt.ascent = fontMetricsInt.top = -width / 2;
      fontMetricsInt.descent = fontMetricsInt.bottom = width / 2;
    }
    // The view is laid out from left 0, so its right edge equals its measured width, which becomes
    // the span's advance.
    return view.getRight();
  }
}
