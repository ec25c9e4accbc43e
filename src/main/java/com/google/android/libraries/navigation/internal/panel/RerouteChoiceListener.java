/*
 * Relays a radio choice on the reroute prompt to the controller's event bus as a RerouteChoice,
 * combining the accepted flag fixed at creation with the selected radio and the model's reroute
 * type.
 */
package com.google.android.libraries.navigation.internal.panel;

import com.google.android.libraries.navigation.internal.choices.RerouteChoice;
import com.google.android.libraries.navigation.internal.directions.RerouteType;
import com.google.android.libraries.navigation.internal.models.PromptModel;

final class RerouteChoiceListener implements PromptFactory.ChoiceListener {
   private final boolean accepted;
   private final RerouteEtaController controller;

   RerouteChoiceListener(RerouteEtaController controller, boolean accepted) {
      this.controller = controller;
      this.accepted = accepted;
   }

   @Override // com.google.android.libraries.navigation.internal.panel.PromptFactory.ChoiceListener
   public final void onChoiceChanged(boolean isYesRadio) {
      // routeType is read when the choice changes, not when the listener is built; an unknown
      // number falls back to BETTER_ETA.
      RerouteType type = RerouteType.forNumber(((PromptModel)this.controller.model).data.routeType);
      if (type == null) {
         type = RerouteType.REROUTE_TYPE_BETTER_ETA;
      }
      this.controller.eventBus.post(new RerouteChoice(this.accepted, isYesRadio, type));
   }
}
