/*
 * Pairs a RelativeLayout rule constant with an optional anchor spec and offers named factories for
 * common rules. Factories that position against a sibling take the anchor from the component's
 * getSpec, while parent-relative and centering rules pass a null anchor. Every factory goes
 * through create, which builds a ParamPairImpl. ViewBackgroundSpec later uses getRuleId as an
 * array index and getAnchor to choose between a sibling's view id and RelativeLayout.TRUE.
 */
package com.google.android.libraries.navigation.internal.bindings;

import android.widget.RelativeLayout;

import com.google.android.libraries.navigation.internal.binding.ChipComponent;

/** A RelativeLayout rule paired with an optional anchor. */
public abstract class ParamPair {
  /**
   * Sibling-relative factories call getSpec on the component, so a null component throws before
   * any pair is built.
   */
  public static ParamPair leftOf(ChipComponent<?> component) {
    return create(RelativeLayout.LEFT_OF, component.getSpec());
  }

  public static ParamPair above(ChipComponent<?> component) {
    return create(RelativeLayout.ABOVE, component.getSpec());
  }

  public static ParamPair below(ChipComponent<?> component) {
    return create(RelativeLayout.BELOW, component.getSpec());
  }

  public static ParamPair alignBottom(ChipComponent<?> component) {
    return create(RelativeLayout.ALIGN_BOTTOM, component.getSpec());
  }

  public static ParamPair alignStart(ChipComponent<?> component) {
    return create(RelativeLayout.ALIGN_START, component.getSpec());
  }

  public static ParamPair alignEnd(ChipComponent<?> component) {
    return create(RelativeLayout.ALIGN_END, component.getSpec());
  }

  public static ParamPair endOf(ChipComponent<?> component) {
    return create(RelativeLayout.END_OF, component.getSpec());
  }

  /**
   * Parent-relative rules carry no anchor; ViewBackgroundSpec turns a null anchor into
   * RelativeLayout.TRUE.
   */
  public static ParamPair alignParentTop() {
    return create(RelativeLayout.ALIGN_PARENT_TOP, null);
  }

  public static ParamPair alignParentBottom() {
    return create(RelativeLayout.ALIGN_PARENT_BOTTOM, null);
  }

  public static ParamPair centerInParent() {
    return create(RelativeLayout.CENTER_IN_PARENT, null);
  }

  public static ParamPair centerHorizontal() {
    return create(RelativeLayout.CENTER_HORIZONTAL, null);
  }

  public static ParamPair centerVertical() {
    return create(RelativeLayout.CENTER_VERTICAL, null);
  }

  public static ParamPair alignParentStart() {
    return create(RelativeLayout.ALIGN_PARENT_START, null);
  }

  public static ParamPair alignParentEnd() {
    return create(RelativeLayout.ALIGN_PARENT_END, null);
  }

  /**
   * ViewBackgroundSpec.of uses the rule as an array index, so a value outside RelativeLayout's
   * rule range fails there.
   */
  public static ParamPair create(int rule, ViewAnimatorSpec spec) {
    return new ParamPairImpl(rule, spec);
  }

  public abstract int getRuleId();

  public abstract ViewAnimatorSpec getAnchor();
}
