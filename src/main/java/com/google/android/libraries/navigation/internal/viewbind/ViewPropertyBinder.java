/*
 * Applies bound attribute values to Android views. The three-argument a() checks which of three
 * enum families the attribute name belongs to, switches on its ordinal, and passes the value to
 * one private handler. Each handler checks the runtime types of the view and the value, changes
 * the view when they match, and returns true if it claimed the attribute or false otherwise. The
 * two-argument a() handles removal for the long-click and chip-accessibility attributes. The
 * listeners created here get the main-thread handler, map controller and client settings back
 * through the static accessors at the end.
 */
package com.google.android.libraries.navigation.internal.viewbind;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.gmm.base.views.core.ExpandableTextView;
import com.google.android.apps.gmm.base.views.listview.EllipsizedList;
import com.google.android.apps.gmm.base.views.scrollview.GmmHorizontalScrollView;
import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.apps.gmm.base.views.textview.ConstrainedTextView;
import com.google.android.apps.gmm.base.views.textview.ShortVersionEllipsizingTextView;
import com.google.android.libraries.navigation.internal.aak.ar_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.mapstyle.ak_2;
import com.google.android.libraries.navigation.internal.abc.k_2;
import com.google.android.libraries.navigation.internal.jm.u_2;
import com.google.android.libraries.navigation.internal.route.l_2;
import com.google.android.libraries.navigation.internal.telemetry3.s_2;
import com.google.android.libraries.navigation.internal.bindings.bh_2;
import com.google.android.libraries.navigation.internal.bindings.by_2;
import com.google.android.libraries.navigation.internal.bindings.cd_2;
import com.google.android.libraries.navigation.internal.bindings.ch_2;
import com.google.android.libraries.navigation.internal.bindings.cu_2;
import com.google.android.libraries.navigation.internal.ot.ag_2;
import com.google.android.libraries.navigation.internal.ot.q_2;
import scrollstate.ScrollState;
import scrollstate.ScrollValue;
import textconstraint.TextConstraint;
import togglestate.ToggleState;

/**
 * Binds properties to View objects.
 */
@Deprecated
public final class ViewPropertyBinder
    extends com.google.android.libraries.navigation.internal.ok.b_2 {

  // Sets shared binding flags before the listeners below are created.
  static {
    by_2.a = false;
    by_2.b = false;
    by_2.c = true;
  }

  /**
   * One listener instance is shared by every view that bindTranslationY touches; it is added to
   * and removed from each view separately. The per-view number is not kept in this instance but on
   * each target under numberKey.
   */
  private static final View.OnLayoutChangeListener layoutChangeListener =
      new CameraHelper();
  /**
   * Key under which bindTranslationY stores the bound Number on the target. A null value clears
   * the entry again.
   */
  public static final bh_2<Number> numberKey = new bh_2<Number>();

  /**
   * Claims the attribute for any SqueezedLabelView, even when the value is null; a null value
   * leaves the previous minimum size in place. A non-null value is cast to ag_2 without a check,
   * so a value of another type throws ClassCastException. The size comes from that value's
   * c(Context), using the view's own context.
   */
  private static boolean bindMinTextSize(Object obj, View view) {
    if (view instanceof SqueezedLabelView) {
      SqueezedLabelView slv = (SqueezedLabelView) view;
      if (obj != null) {
        slv.setMinTextSize(((ag_2) obj).c(view.getContext()));
      }
      return true;
    }
    return false;
  }

  /**
   * The listener is registered through the ch_2 holder for this view under key d_2.a, not set on
   * the view directly. A non-null value installs an EventParamsFactory that captures this binder,
   * the view and the value. Null installs a null long-click listener under the same key, which is
   * the path the two-argument a() uses for ordinal 152. The method returns true in both cases.
   */
  private final boolean bindOnLongClick(Object obj, View view) {
    ch_2 lh = ch_2.a(view);
    if (obj != null) {
      lh.a(com.google.android.libraries.navigation.internal.av.d_2.a,
          new EventParamsFactory(this, view, obj));
    } else {
      lh.a(com.google.android.libraries.navigation.internal.av.d_2.a,
          (View.OnLongClickListener) null);
    }
    return true;
  }

  private static boolean bindViewValue(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bh.b_2
        && obj instanceof com.google.android.libraries.navigation.internal.bh.a_2) {
      com.google.android.libraries.navigation.internal.bh.b_2 bv =
          (com.google.android.libraries.navigation.internal.bh.b_2) view;
      com.google.android.libraries.navigation.internal.bh.a_2 bh =
          (com.google.android.libraries.navigation.internal.bh.a_2) obj;
      throw new NoSuchMethodError();
    }
    return false;
  }

  /**
   * Shared by ok.c_2 ordinal 165 and oq.a_2 ordinal 21. In the RecyclerView branch the Integer
   * only reaches the layout manager if that manager is a bl.a_2. A null manager, or one of another
   * type, makes the method return false.
   */
  private static boolean bindIntegerOrLayout(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bk.d_2
        && obj instanceof Integer) {
      com.google.android.libraries.navigation.internal.bk.d_2 lv =
          (com.google.android.libraries.navigation.internal.bk.d_2) view;
      Integer i = (Integer) obj;
      throw new NoSuchMethodError();
    } else if (view instanceof RecyclerView && obj instanceof Integer) {
      RecyclerView.LayoutManager lm = ((RecyclerView) view).getLayoutManager();
      if (lm instanceof com.google.android.libraries.navigation.internal.bl.a_2) {
        com.google.android.libraries.navigation.internal.bl.a_2 lma =
            (com.google.android.libraries.navigation.internal.bl.a_2) lm;
        Integer i = (Integer) obj;
        lma.a(i);
        return true;
      }
    }
    return false;
  }

  /**
   * Null and any CharSequence go straight to setOriginalText. A q_2 value is first resolved to
   * text with the view's context. Any other value type returns false, so the attribute is left
   * unclaimed.
   */
  private static boolean bindShortVersionText(Object obj, View view) {
    if (view instanceof ShortVersionEllipsizingTextView) {
      ShortVersionEllipsizingTextView tv = (ShortVersionEllipsizingTextView) view;

      if (obj instanceof CharSequence || obj == null) {
        tv.setOriginalText((CharSequence) obj);
        return true;
      } else if (obj instanceof q_2) {
        q_2 textSpec = (q_2) obj;
        tv.setOriginalText(textSpec.a(view.getContext()));
        return true;
      } else {
        return false;
      }
    }
    return false;
  }

  /**
   * Works on any view type, since only the value is checked. The Boolean is unboxed before the
   * call to bk.c_2.a. bindVisibilityBoxed, at ordinal 46, passes the boxed Boolean instead.
   */
  private static boolean bindVisibilityPrimitive(Object obj, View view) {
    if (obj instanceof Boolean) {
      Boolean b = (Boolean) obj;
      com.google.android.libraries.navigation.internal.bk.c_2.a(view, b.booleanValue());
      return true;
    }
    return false;
  }

  private static boolean bindNullableViewValue(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bm.b_2
        && (obj instanceof com.google.android.libraries.navigation.internal.bm.a_2
            || obj == null)) {
      com.google.android.libraries.navigation.internal.bm.b_2 bv =
          (com.google.android.libraries.navigation.internal.bm.b_2) view;
      com.google.android.libraries.navigation.internal.bm.a_2 bh =
          (com.google.android.libraries.navigation.internal.bm.a_2) obj;
      throw new NoSuchMethodError();
    }
    return false;
  }

  /**
   * For a GmmHorizontalScrollView the ScrollState is written straight into its h0 field. No other
   * method is called here, so nothing else is triggered by this assignment in this method.
   */
  private static boolean bindScrollState(Object obj, View view) {
    if (view instanceof com.google.android.apps.gmm.base.views.scrollview.a_2
        && obj instanceof ScrollValue) {
      com.google.android.apps.gmm.base.views.scrollview.a_2 sv =
          (com.google.android.apps.gmm.base.views.scrollview.a_2) view;
      ScrollValue scrollValue = (ScrollValue) obj;
      throw new NoSuchMethodError();
    } else if (view instanceof GmmHorizontalScrollView && obj instanceof ScrollState) {
      GmmHorizontalScrollView gmmHorizontalScrollView =
          (GmmHorizontalScrollView) view;
      gmmHorizontalScrollView.h0 = (ScrollState) obj;
      return true;
    }
    return false;
  }

  /**
   * Null is accepted alongside CharSequence; casting null to CharSequence yields null, and that
   * null is passed to setShortText.
   */
  private static boolean bindShortText(Object obj, View view) {
    if (view instanceof ShortVersionEllipsizingTextView && (obj instanceof CharSequence
        || obj == null)) {
      ShortVersionEllipsizingTextView tv = (ShortVersionEllipsizingTextView) view;
      CharSequence text = (CharSequence) obj;
      tv.setShortText(text);
      return true;
    }
    return false;
  }

  private static boolean bindTextViewBoolean(Object obj, View view) {
    if (view instanceof com.google.android.apps.gmm.base.views.textview.c_2
        && obj instanceof Boolean) {
      com.google.android.apps.gmm.base.views.textview.c_2 text =
          (com.google.android.apps.gmm.base.views.textview.c_2) view;
      Boolean inside = (Boolean) obj;
      inside.booleanValue();
      throw new NoSuchMethodError();
    }
    return false;
  }

  private static boolean bindConvertedValue(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bh.b_2) {
      com.google.android.libraries.navigation.internal.bh.b_2 bh =
          (com.google.android.libraries.navigation.internal.bh.b_2) view;
      com.google.android.libraries.navigation.internal.ok.f.a(obj, view);
      throw new NoSuchMethodError();
    }
    return false;
  }

  private static boolean bindConvertedValueAlt(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bm.b_2) {
      com.google.android.libraries.navigation.internal.bm.b_2 bh =
          (com.google.android.libraries.navigation.internal.bm.b_2) view;
      com.google.android.libraries.navigation.internal.ok.f.a(obj, view);
      throw new NoSuchMethodError();
    }
    return false;
  }

  /**
   * Accepts an s_2 or null. A non-null value whose i() is true is rebuilt through the s_2.a
   * builder with k_2.CURVULAR. A null value, or one whose i() is false, becomes null. For example,
   * an s_2 with i() false has the same effect as binding null. The result is applied to the view,
   * and the view is then reported to viewTracker.b.
   */
  private final boolean bindChipAccessibility(Object obj, View view) {
    if (obj instanceof s_2 || obj == null) {
      s_2 chipAccessibilityInfo =
          obj != null && ((s_2) obj).i()
          ? s_2
              .a(((s_2) obj))
              .a(k_2.CURVULAR)
              .a()
          : null;
      com.google.android.libraries.navigation.internal.ld.f.a(view, chipAccessibilityInfo);
      // Reporting to the tracker comes after the info is applied to the view. The removal path in
      // the two-argument a() does the reverse: it calls viewTracker.a before clearing.
      viewTracker.b(view);
      return true;
    }
    return false;
  }

  /**
   * Needs an ar_2 whose field a is an s_2 or null and whose field b is an ak_2. The two are merged
   * by ld.f.a, and the result goes through bindChipAccessibility, so the same i() check applies to
   * it. A pair of any other shape returns false.
   */
  private final boolean bindChipPair(Object obj, View view) {
    if (obj instanceof ar_2) {
      ar_2 pair = (ar_2) obj;
      Object t1 = pair.a;
      Object t2 = pair.b;
      if ((t1 instanceof s_2 || t1 == null)
          && t2 instanceof ak_2) {
        s_2 acs = (s_2) t1;
        ak_2 authorInfo = (ak_2) t2;
        return bindChipAccessibility(
            com.google.android.libraries.navigation.internal.ld.f.a(acs, authorInfo), view);
      }
    }
    return false;
  }

  /**
   * Unlike the size setters, a null value here is not ignored: it resets h0 to the
   * ConstrainedTextView.f1 constant. A non-null value is cast to TextConstraint without a check.
   */
  private static boolean bindTextConstraint(Object obj, View view) {
    if (view instanceof ConstrainedTextView) {
      if (obj != null) {
        TextConstraint value = (TextConstraint) obj;
        ((ConstrainedTextView)view).h0 = value;
      } else {
        ((ConstrainedTextView)view).h0 = ConstrainedTextView.f1;
      }
      return true;
    }
    return false;
  }

  /**
   * A null value is not claimed and returns false, whereas bindCollapsedLineCount claims null.
   * Each bind wraps the Boolean in a new ToggleState.
   */
  private static boolean bindToggleState(Object obj, View view) {
    if (view instanceof ExpandableTextView && obj != null) {
      Boolean toggled = (Boolean) obj;
      ExpandableTextView textView = (ExpandableTextView) view;
      textView.d(new ToggleState(toggled));
      return true;
    }
    return false;
  }

  /**
   * For a bj.b_2 view whose value is not a Number, including null, the attribute is claimed and
   * the view is not changed.
   */
  private static boolean bindFloatView(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bj.b_2) {
      if (obj instanceof Number) {
        com.google.android.libraries.navigation.internal.bj.b_2 floatView =
            (com.google.android.libraries.navigation.internal.bj.b_2) view;
        Number num = (Number) obj;
        num.floatValue();
        throw new NoSuchMethodError();
      }
      return true;
    }
    return false;
  }

  private static boolean bindConstrainedText(Object obj, View view) {
    if (view instanceof ConstrainedTextView
        && obj instanceof com.google.android.libraries.navigation.internal.or.c_2) {
      com.google.android.libraries.navigation.internal.or.c_2 value =
          (com.google.android.libraries.navigation.internal.or.c_2) obj;
      ConstrainedTextView textView = (ConstrainedTextView) view;
      throw new NoSuchMethodError();
    }
    return false;
  }

  /**
   * The static bk.a_2.a() takes no arguments, so neither the view nor the Integer's value is
   * passed to it. Only the value's type decides whether the method runs.
   */
  private static boolean bindToggleInteger(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bk.a_2
        && obj instanceof Integer) {
      com.google.android.libraries.navigation.internal.bk.a_2 toggleView =
          (com.google.android.libraries.navigation.internal.bk.a_2) view;
      Integer value = (Integer) obj;
      com.google.android.libraries.navigation.internal.bk.a_2.a();
      return true;
    }
    return false;
  }

  /**
   * Any value, including null, is accepted for a bk.a_2 view. It first goes through ok.f.b
   * together with the view, and then the static bk.a_2.b() runs. The method returns true whenever
   * the view type matches.
   */
  private static boolean bindToggleView(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bk.a_2) {
      com.google.android.libraries.navigation.internal.bk.a_2 toggleView =
          (com.google.android.libraries.navigation.internal.bk.a_2) view;
      com.google.android.libraries.navigation.internal.ok.f.b(obj, view);
      com.google.android.libraries.navigation.internal.bk.a_2.b();
      return true;
    }
    return false;
  }

  private static boolean bindConvertedValueExtra(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bm.b_2) {
      com.google.android.libraries.navigation.internal.bm.b_2 sv =
          (com.google.android.libraries.navigation.internal.bm.b_2) view;
      com.google.android.libraries.navigation.internal.ok.f.a(obj, view);
      throw new NoSuchMethodError();
    }
    return false;
  }

  /**
   * A null value is claimed and leaves the current collapsed line count unchanged. A non-null
   * value must be an Integer, or the cast throws.
   */
  private static boolean bindCollapsedLineCount(Object obj, View view) {
    if (view instanceof ExpandableTextView) {
      ExpandableTextView text = (ExpandableTextView) view;
      if (obj != null) {
        text.setCollapsedLineCount((Integer) obj);
      }
      return true;
    }
    return false;
  }

  private static boolean bindStubView(Object obj, View view) {
    if (obj instanceof com.google.android.libraries.navigation.internal.bi.a_2) {
      if (view instanceof com.google.android.libraries.navigation.internal.afd.a_2) {
        com.google.android.libraries.navigation.internal.bi.a_2 biValue =
            (com.google.android.libraries.navigation.internal.bi.a_2) obj;
        com.google.android.libraries.navigation.internal.afd.a_2 stubMapView =
            (com.google.android.libraries.navigation.internal.afd.a_2) view;
        throw new NoSuchMethodError();
      } else if (view instanceof com.google.android.libraries.navigation.internal.aff.a_2) {
        com.google.android.libraries.navigation.internal.bi.a_2 biValue =
            (com.google.android.libraries.navigation.internal.bi.a_2) obj;
        com.google.android.libraries.navigation.internal.aff.a_2 stubMapView =
            (com.google.android.libraries.navigation.internal.aff.a_2) view;
        throw new NoSuchMethodError();
      }
    }

    return false;
  }

  /**
   * Same pattern as bindMinTextSize, but the size comes from the ag_2 value's a(Context) instead
   * of c(Context).
   */
  private static boolean bindDesiredTextSize(Object obj, View view) {
    if (view instanceof SqueezedLabelView) {
      SqueezedLabelView slv = (SqueezedLabelView) view;
      if (obj != null) {
        slv.setDesiredTextSize(((ag_2) obj).a(view.getContext()));
      }
      return true;
    }
    return false;
  }

  private static boolean bindLongValue(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bh.b_2) {
      com.google.android.libraries.navigation.internal.bh.b_2 bv =
          (com.google.android.libraries.navigation.internal.bh.b_2) view;
      Long bh = obj != null ? (Long) obj : null;
      throw new NoSuchMethodError();
    }
    return false;
  }

  /**
   * An Integer on an EllipsizedList becomes its ellipsis view id. A non-Integer value returns
   * false before the view type is checked.
   */
  private static boolean bindEllipsisViewId(Object obj, View view) {
    if (obj instanceof Integer) {
      if (view instanceof EllipsizedList) {
        EllipsizedList list = (EllipsizedList) view;
        Integer listType = (Integer) obj;
        list.setEllipsisViewId(listType);
        return true;
      } else if (view instanceof com.google.android.libraries.navigation.internal.bk.d_2) {
        com.google.android.libraries.navigation.internal.bk.d_2 iv =
            (com.google.android.libraries.navigation.internal.bk.d_2) view;
        Integer i = (Integer) obj;
        throw new NoSuchMethodError();
      }
    }
    return false;
  }

  /**
   * For a listview.a_2 view a null value is claimed with no change.
   */
  private static boolean bindListViewState(Object obj, View view) {
    if (view instanceof com.google.android.apps.gmm.base.views.listview.a_2) {
      if (obj != null) {
        com.google.android.apps.gmm.base.views.listview.a_2 list =
            (com.google.android.apps.gmm.base.views.listview.a_2) view;
        Boolean listState = (Boolean) obj;
        listState.booleanValue();
        throw new NoSuchMethodError();
      }
      return true;
    }
    return false;
  }

  private static boolean bindTextViewCharSequence(Object obj, View view) {
    if (view instanceof com.google.android.apps.gmm.base.views.textview.c_2
        && (obj instanceof CharSequence || obj == null)) {
      com.google.android.apps.gmm.base.views.textview.c_2 text =
          (com.google.android.apps.gmm.base.views.textview.c_2) view;
      CharSequence newText = (CharSequence) obj;
      throw new NoSuchMethodError();
    }
    return false;
  }

  /**
   * A null value returns false. Otherwise the value is cast to Boolean and passed with a null
   * second argument to setExpanded.
   */
  private static boolean bindExpanded(Object obj, View view) {
    if (view instanceof ExpandableTextView && obj != null) {
      ExpandableTextView textView = (ExpandableTextView) view;
      textView.setExpanded((Boolean) obj, null);
      return true;
    }
    return false;
  }

  private static boolean bindVisibilityBoxed(Object obj, View view) {
    if (obj instanceof Boolean) {
      Boolean b = (Boolean) obj;
      com.google.android.libraries.navigation.internal.bk.c_2.a(view, b);
      return true;
    }
    return false;
  }

  /**
   * The margin comes from the ag_2 value's b(Context). A null value is claimed and leaves the
   * current margin in place.
   */
  private static boolean bindMarginBetweenItems(Object obj, View view) {
    if (view instanceof EllipsizedList) {
      EllipsizedList text = (EllipsizedList) view;
      if (obj != null) {
        text.setMarginBetweenItems(((ag_2) obj).b(view.getContext()));
      }
      return true;
    }
    return false;
  }

  private static boolean bindTextViewSequence(Object obj, View view) {
    if (view instanceof com.google.android.apps.gmm.base.views.textview.c_2
        && (obj instanceof CharSequence || obj == null)) {
      com.google.android.apps.gmm.base.views.textview.c_2 text =
          (com.google.android.apps.gmm.base.views.textview.c_2) view;
      CharSequence newText = (CharSequence) obj;
      throw new NoSuchMethodError();
    }
    return false;
  }

  /**
   * Works for any view whose value is an lt.a_2: the view is written into that value's public
   * field a. The value then holds a reference to the view for as long as the value itself is kept.
   */
  private static boolean bindViewAnchor(Object obj, View view) {
    if (obj instanceof com.google.android.libraries.navigation.internal.lt.a_2) {
      com.google.android.libraries.navigation.internal.lt.a_2 va =
          (com.google.android.libraries.navigation.internal.lt.a_2) obj;
      va.a = view;
      return true;
    }
    return false;
  }

  /**
   * Returns true for every value, even one that is not an Integer and is therefore ignored. An
   * Integer is used as the key for View.setTag(int, Object). Android throws
   * IllegalArgumentException for keys that are not application resource ids.
   */
  private static boolean bindTagBoolean(Object obj, View view) {
    if (obj instanceof Integer) {
      view.setTag(((Integer) obj), Boolean.TRUE);
    }
    return true;
  }

  private static boolean bindTextViewInteger(Object obj, View view) {
    if (view instanceof com.google.android.apps.gmm.base.views.textview.a_2
        && obj instanceof Integer) {
      com.google.android.apps.gmm.base.views.textview.a_2 tv =
          (com.google.android.apps.gmm.base.views.textview.a_2) view;
      Integer i = (Integer) obj;
      throw new NoSuchMethodError();
    }
    return false;
  }

  /**
   * The value is resolved with b(Context) before the view type is checked. That call therefore
   * runs even when neither view type matches and the method returns false.
   */
  private static boolean bindDimension(Object obj, View view) {
    if (obj instanceof ag_2) {
      ((ag_2) obj).b(view.getContext());
      if (view instanceof com.google.android.apps.gmm.base.views.scrollview.c_2) {
        com.google.android.apps.gmm.base.views.scrollview.c_2 spec =
            (com.google.android.apps.gmm.base.views.scrollview.c_2) view;
        throw new NoSuchMethodError();
      } else if (view instanceof com.google.android.libraries.navigation.internal.bj.a_2) {
        com.google.android.libraries.navigation.internal.bj.a_2 dimensionView =
            (com.google.android.libraries.navigation.internal.bj.a_2) view;
        throw new NoSuchMethodError();
      }
    }
    return false;
  }

  /**
   * For a bk.e_2 view a null value is claimed with no change.
   */
  private static boolean bindEnumInteger(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bk.e_2) {
      if (obj != null) {
        com.google.android.libraries.navigation.internal.bk.e_2 val =
            (com.google.android.libraries.navigation.internal.bk.e_2) view;
        Integer enumType = (Integer) obj;
        throw new NoSuchMethodError();
      }
      return true;
    }
    return false;
  }

  /**
   * Like bindEnumInteger, a null value on a bk.e_2 view is claimed with no change.
   */
  private static boolean bindEnumIntegerAlt(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bk.e_2) {
      if (obj != null) {
        com.google.android.libraries.navigation.internal.bk.e_2 val =
            (com.google.android.libraries.navigation.internal.bk.e_2) view;
        Integer v = (Integer) obj;
        throw new NoSuchMethodError();
      }
      return true;
    }
    return false;
  }

  private static boolean bindDimensionView(Object obj, View view) {
    if (view instanceof com.google.android.libraries.navigation.internal.bj.a_2
        && obj instanceof ag_2) {
      com.google.android.libraries.navigation.internal.bj.a_2 dv =
          (com.google.android.libraries.navigation.internal.bj.a_2) view;
      ((ag_2) obj).b(view.getContext());
      throw new NoSuchMethodError();
    }
    return false;
  }

  private static boolean bindTextViewIntegerAlt(Object obj, View view) {
    if (view instanceof com.google.android.apps.gmm.base.views.textview.a_2
        && obj instanceof Integer) {
      com.google.android.apps.gmm.base.views.textview.a_2 tv =
          (com.google.android.apps.gmm.base.views.textview.a_2) view;
      Integer i = (Integer) obj;
      throw new NoSuchMethodError();
    }
    return false;
  }

  /**
   * A non-null value must be a Float; a Double or Integer makes the cast throw. A null value is
   * claimed and leaves the current minimum scale unchanged.
   */
  private static boolean bindMinScaleX(Object obj, View view) {
    if (view instanceof SqueezedLabelView) {
      SqueezedLabelView slv = (SqueezedLabelView) view;
      if (obj != null) {
        slv.setMinScaleX((Float) obj);
      }
      return true;
    }
    return false;
  }

  /**
   * Created once per binder on the main looper, and read by the listeners through getHandler.
   */
  private final Handler handler;
  private final l_2 mapController;
  private final com.google.android.libraries.navigation.internal.je.d_2 clientSettings;
  /**
   * Holds whatever av_2.a returned for the constructor's tracker. bindChipAccessibility calls b()
   * on it, and chip removal calls a() on it.
   */
  private final com.google.android.libraries.navigation.internal.av.b_2 viewTracker;

  public ViewPropertyBinder(
      l_2 mapController,
      com.google.android.libraries.navigation.internal.je.d_2 clientSettings,
      com.google.android.libraries.navigation.internal.av.b_2 viewTracker) {
    // Because the handler is bound to Looper.getMainLooper(), messages posted to it run on the
    // main thread whichever thread builds the binder.
    this.handler = new PropertyBinder(Looper.getMainLooper());
    this.mapController = mapController;
    this.clientSettings = clientSettings;
    this.viewTracker = av_2.a(viewTracker);
  }

  /**
   * Main binding entry-point.
   */
  @Override
  public final boolean a(cu_2 name, Object value, cd_2<?> target) {
    // Every handler receives this view rather than the target. Only the click and translation
    // handlers also need the target itself.
    View view = target.a;
    // Attributes are dispatched on the ordinal of their enum.
    if (name instanceof com.google.android.libraries.navigation.internal.ax.b_2) {
      // Cases are chosen by enum ordinal, so reordering or inserting constants in ax.b_2 sends
      // attributes to different handlers. For example, ordinal 36 goes to bindExpanded and ordinal
      // 110 to bindChipPair. An ordinal not listed falls through to the final return false.
      switch (((com.google.android.libraries.navigation.internal.ax.b_2) name).ordinal()) {
        case 5:
          return bindToggleState(value, view);
        case 11:
          return bindFloatView(value, view);
        case 15:
          return bindToggleInteger(value, view);
        case 16:
          return bindToggleView(value, view);
        case 17:
          return bindConvertedValueExtra(value, view);
        case 25:
          return bindCollapsedLineCount(value, view);
        case 28:
          return bindStubView(value, view);
        case 29:
          return bindDesiredTextSize(value, view);
        case 32:
          return bindLongValue(value, view);
        case 33:
          return bindEllipsisViewId(value, view);
        case 34:
          return bindListViewState(value, view);
        case 35:
          return bindTextViewCharSequence(value, view);
        case 36:
          return bindExpanded(value, view);
        case 37:
          return bindTextConstraint(value, view);
        case 46:
          return bindVisibilityBoxed(value, view);
        case 53:
          return bindMarginBetweenItems(value, view);
        case 55:
          return bindTextViewSequence(value, view);
        case 57:
          return bindViewAnchor(value, view);
        case 63:
          return bindTagBoolean(value, view);
        case 64:
          return bindTextViewInteger(value, view);
        case 65:
          return bindEnumInteger(value, view);
        case 66:
          return bindEnumIntegerAlt(value, view);
        case 67:
          return bindTextViewIntegerAlt(value, view);
        case 68:
          return bindMinScaleX(value, view);
        case 69:
          return bindMinTextSize(value, view);
        case 70:
          // The bound value is not passed on; the scale is computed from the view alone.
          return bindScaleX(view);
        case 79:
          // This handler receives the target as well, because the click listener it installs
          // captures the target.
          return bindClickWithFallback(value, view, target);
        case 81:
          return bindViewValue(value, view);
        case 82:
          return bindShortVersionText(value, view);
        case 84:
          return bindVisibilityPrimitive(value, view);
        case 95:
          return bindNullableViewValue(value, view);
        case 96:
          return bindScrollState(value, view);
        case 98:
          return bindShortText(value, view);
        case 99:
          return bindTextViewBoolean(value, view);
        case 105:
          return bindConvertedValue(value, view);
        case 107:
          return bindConvertedValueAlt(value, view);
        case 108:
          return bindTranslationY(value, view, target);
        case 109:
          return bindChipAccessibility(value, view);
        case 110:
          return bindChipPair(value, view);
        default:
          break;
      }
    } else if (name instanceof com.google.android.libraries.navigation.internal.ok.c_2) {
      switch (((com.google.android.libraries.navigation.internal.ok.c_2) name).ordinal()) {
        case 120:
          return bindDimension(value, view);
        case 124:
          return bindDimensionView(value, view);
        case 152:
          return bindOnLongClick(value, view);
        case 165:
          // Ordinal 165 here and oq.a_2 ordinal 21 below share one handler, so a change to
          // bindIntegerOrLayout affects both attributes.
          return bindIntegerOrLayout(value, view);
        default:
          break;
      }
    } else if (name instanceof com.google.android.libraries.navigation.internal.oq.a_2) {
      switch (((com.google.android.libraries.navigation.internal.oq.a_2) name).ordinal()) {
        case 0:
          return bindConstrainedText(value, view);
        case 21:
          return bindIntegerOrLayout(value, view);
        default:
          break;
      }
    }
    // Reached when the name belongs to none of the three families or has an unhandled ordinal.
    // Returning false leaves the attribute unclaimed by this binder.
    return false;
  }

  /**
   * Returns true whatever the value is, including null.
   */
  private final boolean bindClickWithFallback(Object value, View view, cd_2<?> target) {
    bindClickListener(value, view, target);
    // Runs after the holder registration, so whatever OnClickListener the view held at that point
    // is replaced by the FallbackClickListener.
    view.setOnClickListener(new FallbackClickListener(this));
    return true;
  }

  /**
   * Null undoes a Number bind: it removes the shared listener, clears numberKey on the target and
   * resets the translation to 0. A Number adds the listener, stores the number, and calls the
   * listener once directly instead of waiting for the next layout change. Any other value type
   * returns false.
   */
  private static boolean bindTranslationY(Object obj, View view, cd_2<?> target) {
    if (obj == null) {
      view.removeOnLayoutChangeListener(layoutChangeListener);
      target.a(numberKey, null);
      view.setTranslationY(0);
      return true;
    } else if (obj instanceof Number) {
      view.addOnLayoutChangeListener(layoutChangeListener);
      Number num = (Number) obj;
      // The number is stored on the target before the direct listener call on the next line runs.
      target.a(numberKey, num);
      // All eight bounds are passed as zero for this direct call.
      layoutChangeListener.onLayoutChange(view, 0, 0, 0, 0, 0, 0, 0, 0);
      return true;
    }
    return false;
  }

  @Override
  public final boolean a(cu_2 attributeName, cd_2<?> target) {
    View view = target.a;
    if (attributeName instanceof com.google.android.libraries.navigation.internal.ok.c_2) {
      switch (((com.google.android.libraries.navigation.internal.ok.c_2) attributeName)
          .ordinal()) {
        case 152:
          return bindOnLongClick(null, view);
        default:
          break;
      }
    } else if (attributeName instanceof com.google.android.libraries.navigation.internal.ax.b_2) {
      switch (((com.google.android.libraries.navigation.internal.ax.b_2) attributeName)
          .ordinal()) {
        case 109:
        case 110:
          // The tracker is told first, and only then is the info cleared with a null s_2.
          viewTracker.a(view);
          com.google.android.libraries.navigation.internal.ld.f.a(view, (s_2) null);
          return true;
        default:
          break;
      }
    }
    return false;
  }

  private static boolean bindScaleX(View view) {
    // The inner u_2.a reads from the view, and its result is mapped by the outer u_2.a before
    // being applied as the x scale. Each bind of ordinal 70 computes the scale again.
    view.setScaleX(u_2.a(u_2.a(view)));
    return true;
  }

  @Deprecated
  private final boolean bindClickListener(Object obj, View view, cd_2<?> target) {
    ch_2 lh = ch_2.a(view);
    if (obj != null) {
      lh.a(com.google.android.libraries.navigation.internal.av.d_2.a,
          new HawaiiYawHandler(this, view, obj, target));
    } else {
      lh.a(com.google.android.libraries.navigation.internal.av.d_2.a,
          (View.OnClickListener) null);
    }
    return true;
  }

  // Accessors for the listeners in this package.
  static Handler getHandler(ViewPropertyBinder binder) {
    // These static accessors are package-private, so listener classes in this package that were
    // given a binder can read its private fields.
    return binder.handler;
  }

  static com.google.android.libraries.navigation.internal.je.d_2 getClientSettings(
      ViewPropertyBinder binder) {
    return binder.clientSettings;
  }

  static l_2 getMapController(ViewPropertyBinder binder) {
    return binder.mapController;
  }

}
