/*
 * Declares two ways to derive an optional JunctionList: from one guidance step, or from a list of
 * TurnGuidance entries.
 */
package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.sv.JunctionList;
import com.google.android.libraries.navigation.internal.routing4.TurnGuidance;
import com.google.android.libraries.navigation.internal.stepdata.StepData;

import java.util.List;

/** Provider for junction list derived from route step. */
public interface StepListFactory {

  /**
   * The Optional result lets a step with no junction list be reported without returning null.
   */
  Optional<JunctionList> buildSteps(StepData.GuidanceStep step);

  Optional<JunctionList> buildStepsFrom(List<TurnGuidance> guidauuce);
}
