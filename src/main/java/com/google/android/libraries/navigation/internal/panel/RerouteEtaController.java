/*
 * Drives the reroute prompt panel: at construction it resolves the prompt's title and subtitle
 * text, attaches audio and builds accept and dismiss actions whose arrangement depends on a
 * settings flag or on the model's decision; createModel then renders the prompt with the current
 * ETA and a status line. While resumed it pushes a RouteState holding the route and its alternates
 * to the optional view, and clears that state on pause. The model's routeType and decision numbers
 * are mapped to enums, falling back to BETTER_ETA and REJECT when unknown. Choice callbacks go
 * through RerouteChoiceListener, which reads routeType from this controller's model and posts to
 * its eventBus.
 */
package com.google.android.libraries.navigation.internal.panel;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.audio.AudioContext;
import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.cards.Prompt;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.contextservices.ServiceHandle;
import com.google.android.libraries.navigation.internal.contextservices.ServiceLocator;
import com.google.android.libraries.navigation.internal.directions.RerouteType;
import com.google.android.libraries.navigation.internal.display.DisplayController;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.flags.ProtoFieldKeys;
import com.google.android.libraries.navigation.internal.guidance2.AlertSettings;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.RerouteDecision;
import com.google.android.libraries.navigation.internal.labels.ColorApplier;
import com.google.android.libraries.navigation.internal.mapstate.RouteState;
import com.google.android.libraries.navigation.internal.messages6.ClientEvent;
import com.google.android.libraries.navigation.internal.metrics.Metrics;
import com.google.android.libraries.navigation.internal.models.PromptModel;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.projected.NavigationSession;
import com.google.android.libraries.navigation.internal.prompts.PromptContract.EtaProvider;
import com.google.android.libraries.navigation.internal.prompts.PromptContract.ProtoBuilder;
import com.google.android.libraries.navigation.internal.resources.PickUpTipsHandler;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.route.ViewBinder;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.routing4.RouteList;
import com.google.android.libraries.navigation.internal.scroll.ScrollState;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.settings.ConfigKeys;
import com.google.android.libraries.navigation.internal.styling2.TextResolver;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.viewmodel.ViewBase;

import java.util.concurrent.Executor;

public class RerouteEtaController extends PanelBase<PromptModel> {
   /**
    * Consulted by getStatusText; when the session is projected, no status text is shown.
    */
   private final NavigationSession projectedModeController;
   private final EtaProvider etaProvider;
   /**
    * Read from the ClientSettings key REROUTE_ETA_ENABLED (default false), not from the
    * constructor's enabled argument, which goes only to the superclass; when true, initialize
    * builds the dismiss-highlighted pair of actions regardless of the decision.
    */
   private final boolean enabled;
   /**
    * Optional view that receives the RouteState; when it is absent, resume and pause leave the
    * route display untouched.
    */
   private final Optional<ViewBase> stateController;

   public RerouteEtaController(PromptModel model, EtaProvider etaProvider, long timeoutSeconds, Optional<ViewBase> stateController, EventBus2 eventBus, DisplayController displayController, Clock clock, Context context, NavState navQueryManager, MapController mapController, ViewBinderProvider binderProvider, NavigationSession projectedModeController, ScheduledExecutor executor, Executor mainThreadExecutor, ScrollState scrollState, AudioContext audioContext, boolean enabled, Metrics metrics, ClientSettings clientSettings) {
      super(model, context, eventBus, navQueryManager, displayController, context.getResources(), clock, mapController, binderProvider, executor, mainThreadExecutor, scrollState, enabled, timeoutSeconds, metrics);
      // A null collaborator fails here via Checks.checkNotNull, before initialize can run.
      this.etaProvider = Checks.checkNotNull(etaProvider, "etaProvider");
      this.stateController = Checks.checkNotNull(stateController, "stateController");
      this.projectedModeController = Checks.checkNotNull(projectedModeController, "projectedModeController");
      this.enabled = clientSettings.getBoolean(ConfigKeys.REROUTE_ETA_ENABLED, false);
      // Must follow the field assignments, because initialize reads enabled and builds actions
      // whose listeners point back at this controller.
      this.initialize(audioContext, ServiceLocator.getService(context));
   }

   /**
    * Maps the reroute type to how alternates are drawn: ordinals 1 and 3 show the new route
    * closed, ordinal 2 shows it as the new current route, and any other ordinal shows the current
    * route as faster. Unknown numbers are first replaced by BETTER_ETA, whose ordinal then picks
    * the case.
    */
   private final AlternatesDisplayMode getRerouteDisplayState() {
      RerouteType type = RerouteType.forNumber(((PromptModel)this.model).data.routeType);
      if (type == null) {
         type = RerouteType.REROUTE_TYPE_BETTER_ETA;
      }
      switch (type.ordinal()) {
         case 1:
         case 3:
            return AlternatesDisplayMode.SHOW_AS_NEW_CLOSED;
         case 2:
            return AlternatesDisplayMode.SHOW_AS_NEW_CURRENT;
         default:
            return AlternatesDisplayMode.SHOW_AS_CURRENT_FASTER;
      }
   }

   /**
    * Returns an empty string when the session is projected; otherwise decision ordinal 0 formats
    * STATUS_FORMAT with the accept text, ordinal 1 formats STATUS_FORMAT_ALT with the dismiss
    * text, and any other decision yields null, which createModel passes on to buildPrompt as is.
    */
   private final String getStatusText(RerouteDecision.Decision.DecisionAction decision) {
      if (this.projectedModeController.getSession().isProjected()) {
         return "";
      }
      switch (decision.ordinal()) {
         case 0:
            return this.resources.getString(PickUpTipsHandler.STATUS_FORMAT, this.resources.getString(PickUpTipsHandler.ACCEPT_TEXT));
         case 1:
            return this.resources.getString(PickUpTipsHandler.STATUS_FORMAT_ALT, this.resources.getString(PickUpTipsHandler.DISMISS_TEXT));
         default:
            return null;
      }
   }

   /**
    * Each action gets its own listener: accepted is true for the accept action and false for
    * dismiss.
    */
   private final PromptFactory.ChoiceListener createListener(boolean accepted) {
      return new RerouteChoiceListener(this, accepted);
   }

   /**
    * Builds the prominent accept action. highlighted goes to newPromptBuilder and also turns on
    * the badge; stopTti swaps the accessibility keys to the ACCEPT_ONLY pair, which initialize
    * uses only when accept is the sole action offered.
    */
   private final ProtoBuilder buildAcceptAction(boolean highlighted, boolean stopTti) {
      PromptFactory.Builder builder = this.newPromptBuilder(highlighted);
      builder.prominent = true;
      builder.label = ColorApplier.apply(PickUpTipsHandler.ACCEPT_TEXT);
      builder.secondaryLabel = ColorApplier.apply(PickUpTipsHandler.ACCEPT_DESCRIPTION);
      builder.actionType = ProtoBuilder.Action.ACCEPT;
      builder.listener = this.createListener(true);
      // Both accessibility entries copy the text from getChipInfo(); only their keys differ
      // between the two branches.
      ChipAccessibilityInfo info = this.getChipInfo();
      if (stopTti) {
         ChipAccessibilityInfo.Builder primary = ChipAccessibilityInfo.builder();
         primary.text = info.text;
         primary.key = ProtoFieldKeys.ACCEPT_ONLY_PRIMARY;
         builder.primaryInfo = primary.build();
         ChipAccessibilityInfo.Builder secondary = ChipAccessibilityInfo.builder();
         secondary.text = info.text;
         secondary.key = ProtoFieldKeys.ACCEPT_ONLY_SECONDARY;
         builder.secondaryInfo = secondary.build();
      } else {
         ChipAccessibilityInfo.Builder primary = ChipAccessibilityInfo.builder();
         primary.text = info.text;
         primary.key = ProtoFieldKeys.ACCEPT_PRIMARY;
         builder.primaryInfo = primary.build();
         ChipAccessibilityInfo.Builder secondary = ChipAccessibilityInfo.builder();
         secondary.text = info.text;
         secondary.key = ProtoFieldKeys.ACCEPT_SECONDARY;
         builder.secondaryInfo = secondary.build();
      }

      if (highlighted) {
         builder.showBadge = true;
      }

      return builder.build();
   }

   /**
    * Dismiss counterpart of buildAcceptAction: it leaves prominent, secondaryLabel and showBadge
    * unset even when highlighted, and its listener reports accepted as false.
    */
   private final ProtoBuilder buildDismissAction(boolean highlighted) {
      PromptFactory.Builder builder = this.newPromptBuilder(highlighted);
      builder.label = ColorApplier.apply(PickUpTipsHandler.DISMISS_TEXT);
      builder.actionType = ProtoBuilder.Action.DISMISS;
      builder.listener = this.createListener(false);
      ChipAccessibilityInfo info = this.getChipInfo();
      ChipAccessibilityInfo.Builder primary = ChipAccessibilityInfo.builder();
      primary.text = info.text;
      primary.key = ProtoFieldKeys.DISMISS_PRIMARY;
      builder.primaryInfo = primary.build();
      ChipAccessibilityInfo.Builder secondary = ChipAccessibilityInfo.builder();
      secondary.text = info.text;
      secondary.key = ProtoFieldKeys.DISMISS_SECONDARY;
      builder.secondaryInfo = secondary.build();
      return builder.build();
   }

   private final void initialize(AudioContext audioContext, ServiceHandle services) {
      TextResolver.Builder resolverBuilder = TextResolver.builder();
      resolverBuilder.audioContext = audioContext;
      resolverBuilder.serviceHandle = services;
      resolverBuilder.context = this.context;
      // Built before useFallback is changed, this resolver supplies the title, the titles array
      // and the subtitle field.
      TextResolver ttsResolver = resolverBuilder.build();
      // The same builder, without fallback, resolves the subtitles.
      resolverBuilder.useFallback = false;
      TextResolver text = resolverBuilder.build();
      // Missing alert settings or audio output fall back to their DEFAULT_INSTANCE values, so the
      // resolution below never reads ids through a null reference.
      AlertSettings settings = (((PromptModel)this.model).data.alertSettings != null) ? ((PromptModel)this.model).data.alertSettings : AlertSettings.DEFAULT_INSTANCE;
      AudioOutput audioOutput = (settings.audioOutput != null) ? settings.audioOutput : AudioOutput.DEFAULT_INSTANCE;
      this.title = ttsResolver.resolve(audioOutput.titleId);
      CharSequence resolved = ttsResolver.resolve(audioOutput.textId);
      // The same resolved text fills both the titles array and, below, the subtitle field; only
      // setSubtitles uses the resolver without fallback.
      this.setTitles(new CharSequence[]{resolved});
      this.setSubtitles(new CharSequence[]{text.resolve(audioOutput.textId)});
      TextUtils.isEmpty(ttsResolver.resolve(audioOutput.detailId).toString());
      this.subtitle = resolved;
      TrafficPromptUtils.attachAudio(settings, audioContext, this);
      // chipInfo takes its text from settings.label and its description from soundName, tagged
      // with the DIRECTIONS surface and the REROUTE_PROMPT key; it is assigned before the action
      // builders, which copy its text.
      ChipAccessibilityInfo.Builder chipBuilder = ChipAccessibilityInfo.builder();
      chipBuilder.text = settings.label;
      ChipAccessibilityInfo.Builder described = chipBuilder.setDescription(settings.soundName);
      described.surface = ClientEvent.Surface.DIRECTIONS;
      described.key = ProtoFieldKeys.REROUTE_PROMPT;
      this.chipInfo = described.build();
      // With the settings flag on, the decision is ignored: dismiss is highlighted and accept is
      // not.
      if (this.enabled) {
         ProtoBuilder dismissAction = this.buildDismissAction(true);
         ProtoBuilder acceptAction = this.buildAcceptAction(false, false);
         this.setSecondaryAction(dismissAction);
         this.setPrimaryAction(acceptAction);
      } else {
         // Unknown decision numbers become REJECT. Ordinal 0 highlights dismiss, ordinal 1
         // highlights accept, ordinal 2 offers only a highlighted accept with the ACCEPT_ONLY keys
         // and no secondary action, and any other ordinal sets no action at all.
         RerouteDecision.Decision.DecisionAction decisionAction = RerouteDecision.Decision.DecisionAction.forNumber(((PromptModel)this.model).data.decision);
         if (decisionAction == null) {
            decisionAction = RerouteDecision.Decision.DecisionAction.REJECT;
         }

         switch (decisionAction.ordinal()) {
            case 0:
               ProtoBuilder dismissAction = this.buildDismissAction(true);
               ProtoBuilder acceptAction = this.buildAcceptAction(false, false);
               this.setSecondaryAction(dismissAction);
               this.setPrimaryAction(acceptAction);
               break;
            case 1:
               dismissAction = this.buildDismissAction(false);
               acceptAction = this.buildAcceptAction(true, false);
               this.setSecondaryAction(dismissAction);
               this.setPrimaryAction(acceptAction);
               break;
            case 2:
               acceptAction = this.buildAcceptAction(true, true);
               this.setPrimaryAction(acceptAction);
         }
      }
   }

   @Override // com.google.android.libraries.navigation.internal.panel.PanelBase
   protected final Prompt createModel() {
      // Renders the prompt with a fresh ETA from etaProvider on every call, together with the
      // alert settings (or their default) and the status text for the decision, again treating
      // unknown decisions as REJECT.
      AlertSettings alert = (((PromptModel)this.model).data.alertSettings != null) ? ((PromptModel)this.model).data.alertSettings : AlertSettings.DEFAULT_INSTANCE;
      int eta = this.etaProvider.getEta();
      RerouteDecision.Decision.DecisionAction decisionAction = RerouteDecision.Decision.DecisionAction.forNumber(((PromptModel)this.model).data.decision);
      if (decisionAction == null) {
         decisionAction = RerouteDecision.Decision.DecisionAction.REJECT;
      }

      return TrafficPromptUtils.buildPrompt(alert, eta, this.getStatusText(decisionAction), this.handler.getProvider());
   }

   @Override // com.google.android.libraries.navigation.internal.panel.PanelBase
   public void onResume() {
      // The superclass resumes first, and only then is the route state pushed.
      super.onResume();
      this.updateRerouteState();
   }

   @Override // com.google.android.libraries.navigation.internal.panel.PanelBase
   public void onPause() {
      // Route state is cleared before the superclass pauses, the reverse of the order in onResume.
      this.clearRerouteState();
      super.onPause();
   }

   private final void clearRerouteState() {
      if (!this.stateController.isPresent()) {
         return;
      }

      // Sets the route state to null, undoing what updateRerouteState pushed.
      this.stateController.get().setRouteState(null);
   }

   private final void updateRerouteState() {
      if (!this.stateController.isPresent()) {
         return;
      }

      // Builds the list from the model's route and the alternates' route with index 0; the display
      // mode comes from the reroute type.
      RouteList routeList = RouteList.fromIndexAndRoutes(0, ((PromptModel)this.model).route, ((PromptModel)this.model).alternates.getRoute());
      RouteState state = RouteState.builder().setRoutes(routeList).setDisplayMode(this.getRerouteDisplayState()).build();
      this.stateController.get().setRouteState(state);
   }

   @Override // com.google.android.libraries.navigation.internal.panel.PanelBase
   protected final void addDirectionsAction() {
      // Binds a fresh binder with a DIRECTIONS-keyed copy of the chip text; the binder is not kept
      // afterwards.
      ViewBinder binder = this.binderProvider.createBinder();
      ChipAccessibilityInfo info = this.getChipInfo();
      ChipAccessibilityInfo.Builder surface = ChipAccessibilityInfo.builder();
      surface.text = info.text;
      surface.surface = ClientEvent.Surface.DIRECTIONS;
      surface.key = ProtoFieldKeys.DIRECTIONS;
      binder.bindState(surface.build());
   }
}
