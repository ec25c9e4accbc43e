/*
 * Public activity entry point whose behaviour all comes from FusionWebActivityInternal.
 */
package com.didi.jalvalio.webview;

import com.didi.jalvalio.webview.container.FusionWebActivityInternal;

public class FusionWebActivity extends FusionWebActivityInternal {
}
