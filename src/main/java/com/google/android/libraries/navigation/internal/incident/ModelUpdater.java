/*
 * Watches a bitmap source and, when it changes, replaces the presenter's header text with the
 * source's attribution, then refreshes the bound view. Both steps run as a task on the presenter's
 * executor.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.attribution.AttributionUtils;
import com.google.android.libraries.navigation.internal.bindings.ViewProvider;
import com.google.android.libraries.navigation.internal.icons.BitmapSource;

final class ModelUpdater implements BitmapSource.Listener {

  private final IncidentCardPresenter model;

  @Override
  public final void onSourceChanged(final BitmapSource bitmapSource) {
    // The enabled check runs when the change is reported, not when the task later runs on the
    // executor.
    if (model.checker.isEnabled()) {
      model.executor.execute(new Runnable() {
        @Override
        public void run() {
          model.setHeaderText(AttributionUtils.getAttribution(bitmapSource));
          ViewProvider viewProvider =
              model.cardRegistry;
          IncidentCardPresenter viewModel = model;
          com.google.android.libraries.navigation.internal.bindings.ViewProvider.instance.refresh(viewModel);
        }
      });
    }
  }

ModelUpdater(IncidentCardPresenter model) {
      this.model = model;
    }
}
