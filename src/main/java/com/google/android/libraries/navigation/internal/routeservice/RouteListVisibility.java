/*
 * Decides whether the route list is shown, using the session's step type, its selected and focused
 * items, the compass mode and, optionally, the current prompt. The list is hidden while the view
 * is a plain overview or an unselected following state.
 */
package com.google.android.libraries.navigation.internal.routeservice;

import com.google.android.libraries.navigation.internal.compass.CompassController;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.navstate.NavigationStatus;
import com.google.android.libraries.navigation.internal.navstate.StepType;
import com.google.android.libraries.navigation.internal.session.NavigationSession;

public final class RouteListVisibility {

  /**
   * In compass overview, only an OVERVIEW step counts. Otherwise a FOLLOWING step counts when
   * nothing is selected and, if checkFocus is set, nothing is focused.
   */
  private static boolean isOverviewOrFollowing(
      NavigationSession session, CompassController compassController, boolean checkFocus) {
    if (compassController.isOverview())
      return session.status.stepType == StepType.OVERVIEW;
    NavigationStatus navigationStatus = session.status;
    if (navigationStatus.stepType == StepType.FOLLOWING
        && navigationStatus.getSelectedItem() == null
        && (!checkFocus || session.status.getFocusedItem() == null)) return true;
    return false;
  }

  public static boolean shouldShowRouteList(
      NavigationSession session,
      CompassController compassController,
      boolean checkFocus,
      boolean considerPrompt) {
    PromptBase promptBase;
    PromptBase promptBase2;
    // An en-route search result list prompt is checked first, so it never hides the list on its
    // own. Any other non-silent prompt hides the list below.
    if (considerPrompt) {
      promptBase = session.prompt;
      if (promptBase != null
          && Checks.checkNotNull(promptBase).getEventType()
              == PromptBase.PromptKind.ENROUTE_SEARCH_RESULT_LIST)
        return !isOverviewOrFollowing(session, compassController, checkFocus);
    }
    if (considerPrompt) {
      promptBase2 = session.prompt;
      if (promptBase2 != null && !Checks.checkNotNull(promptBase2).isSilent()) return false;
    }
    return !isOverviewOrFollowing(session, compassController, checkFocus);
  }
}
