package com.google.android.libraries.navigation.internal.header;

import com.google.android.libraries.navigation.internal.controller.HeaderController;

/** Header controller listener without behaviour of its own. */
final class NoopHeaderListener implements HeaderController.HeaderControllerListener {
  /**
   * The model argument is accepted but not stored.
   */
  NoopHeaderListener(HeaderViewModel2 model) {}
}
