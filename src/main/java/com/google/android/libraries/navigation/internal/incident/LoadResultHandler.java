/*
 * Receives the result of the incident request and writes it into the presenter. onResponse and
 * onError both end in applyResult, which does nothing at all while the presenter's checker is
 * disabled. An error status or a null list yields an error header, an error icon and ERROR. An
 * empty list yields a no-results header. Otherwise the first incident is applied and the ready
 * callback fires. Both non-error paths end in LOADED, and every enabled path finishes by
 * refreshing the bound view.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.messages6.IncidentProto;
import com.google.android.libraries.navigation.internal.network.Request2;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.network.RpcCallback;
import com.google.android.libraries.navigation.internal.bindings.ViewProvider;
import com.google.android.libraries.navigation.internal.resources2.ColorApplier;
import com.google.android.libraries.navigation.internal.resources3.Icons;
import com.google.android.libraries.navigation.internal.resourceids.Strings;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncidentMetadata;
import com.google.android.libraries.navigation.internal.card2.NavigationMessage;

final class LoadResultHandler implements RpcCallback {

  private final IncidentCardPresenter model;

  @Override
  public void onError(Request2 request, RequestStatus status) {
    // Passing a null list together with the error code sends applyResult down the error branch.
    applyResult(null, status.errorCode);
  }

  private void applyResult(IncidentProto.IncidentList incidentList, RpcStatus.Code status) {
    // A disabled checker skips all updates, including the final refresh, so a late reply leaves
    // the card untouched.
    if (model.checker.isEnabled()) {
      if (incidentList == null || status != null) {
        // Couldn't connect.
        model.setHeaderText(model.context.getString(Strings.LOAD_ERROR));
        model.setErrorIcon(ColorApplier.tint(Icons.ERROR_ICON));
        model.setLoadState(NavigationMessage.LoadState.ERROR);
      } else {
        if (incidentList.incidents.isEmpty()) {
          // Somehow the server returned no results.
          model.setHeaderText(model.context.getString(Strings.NO_RESULTS));
        } else {
          // Only the first incident is used; any further entries in the list are ignored.
          IncidentProto.Incident incident = incidentList.incidents.get(0);
          TrafficIncidentMetadata metadata = TrafficIncidentMetadata.fromProto(incident);
          model.applyIncident(metadata);

          // Tell the card controller we're finished loading the card model.
          IncidentCardPresenter.ReadyCallback readyCallback = model.listener;
          // The ready callback is optional. When set, it fires before the note and URL override
          // and before the state becomes LOADED.
          if (readyCallback != null) {
            readyCallback.onReady();
          }

          // Both note and URL must be non-empty; if either is empty, the title and subtitle set by
          // applyIncident stay as they are.
          if (!incident.note.isEmpty() && !incident.url.isEmpty()) {
            model.setTitleText(incident.note);
            model.setSubtitleText(incident.url);
          }
        }
        model.setLoadState(NavigationMessage.LoadState.LOADED);
      }
      ViewProvider viewProvider = model.cardRegistry;
      IncidentCardPresenter viewModel = model;
      // The refresh runs after every state change in this method so that bound views show the new
      // header, state and texts.
      com.google.android.libraries.navigation.internal.bindings.ViewProvider.instance.refresh(viewModel);
    }
  }

  LoadResultHandler(IncidentCardPresenter model) {
    this.model = model;
  }

  @Override
  public final void onResponse(Request2 request, Object uncheckedPayload) {
    // The payload must be an IncidentList; any other type throws ClassCastException here.
    IncidentProto.IncidentList incidentList = (IncidentProto.IncidentList) uncheckedPayload;
    // A null status marks success, so applyResult uses the list instead of treating the call as an
    // error.
    applyResult(incidentList, null);
  }
}
