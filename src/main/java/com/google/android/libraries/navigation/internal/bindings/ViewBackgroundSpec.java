package com.google.android.libraries.navigation.internal.bindings;

import static com.google.android.libraries.navigation.internal.aak.Preconditions.checkNotNull;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.List;

/** A sparse set of RelativeLayout rules that can be applied to a view. */
public abstract class ViewBackgroundSpec {
  /**
   * Taken from a throwaway LayoutParams so that the array size matches the platform's rule table.
   */
  private static final int RULE_COUNT =
      new RelativeLayout.LayoutParams(0, 0).getRules().length;

  /**
   * For duplicate rule ids the last one wins. Ids outside the rule table throw
   * ArrayIndexOutOfBoundsException.
   */
  public static ViewBackgroundSpec of(ParamPair[] rules) {
    final ParamPair[] sparseRules = new ParamPair[RULE_COUNT];
    for (ParamPair rule : rules) {
      sparseRules[rule.getRuleId()] = rule;
    }
    return new ViewBackgroundSpecImpl(Arrays.asList(sparseRules));
  }

  public abstract List<ParamPair> getRules2();

  /** Applies the anchor rules to the given view. */
  public final void apply(View view, BindingHelper2 helper) {
    // Throws ClassCastException unless the params are RelativeLayout.LayoutParams. With no params
    // there is nothing to apply.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
    if (params == null) {
      return;
    }
    List<ParamPair> rules = getRules2();
    // Rules are sparse and indexed by their RelativeLayout rule id; missing rules are cleared.
    int count = rules.size();
    ParamPair valueExpression;
    for (int i = 0; i < count; ++i) {
      valueExpression = rules.get(i);
      int anchorId = 0;
      if (valueExpression != null) {
        ViewAnimatorSpec anchor = valueExpression.getAnchor();
        // The anchor view must be found in the parent; otherwise checkNotNull throws.
        anchorId =
            anchor != null
                ? checkNotNull(helper.findView((View) view.getParent(), anchor)).getId()
                : RelativeLayout.TRUE;
      }
      params.addRule(i, anchorId);
    }
    // Setting the params again makes the view pick up the changed rules.
    view.setLayoutParams(params);
  }
}
