package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.guidance.ProtoMessage;

/**
 * Supplies the selected index of a {@link GuidedNavViewModel} to a {@link ProtoMessage}.
 */
public final class GuidanceListener implements ProtoMessage.Listener {
  private GuidedNavViewModel viewModel;

  public GuidanceListener(GuidedNavViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public int getSelectedIndex() {
    // Read live on every call, so the guidance sees the index from the latest updateNavInfo,
    // including -1 when no step is selected.
    return viewModel.selectedIndex;
  }

}
