/*
 * FrameLayout that tries its children in order and keeps visible only the first one whose content
 * fits without being cut off. onMeasure hides every child, then shows and measures one child at a
 * time and asks allChildrenFit to walk that child's view tree; the last child is kept whether it
 * fits or not. allChildrenFit treats gone views as fitting, recurses through groups, and checks
 * text views for wrapping or ellipsis and a_2 views for a drawable wider than the view. create
 * returns an f built for this class with the given attributes.
 */
package com.google.android.apps.gmm.base.views.bestfit;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.oo.f;
import com.google.android.libraries.navigation.internal.oo.h;
import com.google.android.libraries.navigation.internal.oo.k_2;
import com.google.android.libraries.navigation.internal.zk.a_2;
import com.google.android.libraries.navigation.internal.zk.b_2;

public class BestFitLayout
  extends FrameLayout
{
  public BestFitLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public BestFitLayout(Context context, AttributeSet attrs, @AttrRes int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  // A view fits when it is hidden or none of its content is cut off or wrapped.
  private static boolean allChildrenFit(View view)
  {
    // Visibility 8 is View.GONE; gone subtrees take no space, so they cannot overflow.
    if (view.getVisibility() == 8) {
      return true;
    }
    if ((view instanceof ViewGroup))
    {
      ViewGroup group = (ViewGroup)view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (!allChildrenFit(group.getChildAt(i))) {
          return false;
        }
      }
    }
    else if ((view instanceof a_2))
    {
      a_2 iconView = (a_2)view;
      b_2 drawable = (b_2)iconView.a();
      if ((drawable != null) && (drawable.getIntrinsicWidth() > view.getMeasuredWidth())) {
        return false;
      }
    }
    else if ((view instanceof TextView))
    {
      TextView textView = (TextView)view;
      // With no max-lines limit, wrapping onto a second line counts as not fitting.
      if ((textView.getMaxLines() == Integer.MAX_VALUE) && (textView.getLineCount() > 1)) {
        return false;
      }
      // Before the first layout pass the layout is null, and only the line check above applies.
      Layout layout = textView.getLayout();
      if (layout != null)
      {
        int lineCount = layout.getLineCount();
        for (int line = 0; line < lineCount; line++) {
          if (layout.getEllipsisCount(line) > 0) {
            return false;
          }
        }
      }
    }
    return true;
  }
  
  @SafeVarargs
  public static <T extends cq_2> h<T> create(k_2<T>... attributes)
  {
    return new f<>(BestFitLayout.class, attributes);
  }
  
  // Shows only the first child that fits, falling back to the last one.
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int childCount = getChildCount();
    // Every child starts GONE so candidates from a previous pass do not add to the measured size.
    for (int j = 0; j < childCount; j++) {
      getChildAt(j).setVisibility(8);
    }
    for (int j = 0; j < childCount; j++)
    {
      View child = getChildAt(j);
      child.setVisibility(0);
      // Measuring the whole frame with only this child visible fills in its measured sizes and
      // text layouts before the fit test.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Example with three children: if the first wraps and the second fits, the second stays
      // visible and the third stays GONE; if none fit, the third is shown.
      if ((j == childCount - 1) || (allChildrenFit(child))) {
        return;
      }
      child.setVisibility(8);
    }
    // Only reached when there are no children, so the frame is still measured.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
