package com.didi.payment.base.view.webview.fusion.model

import com.didi.onehybrid.container.HybridContainer
import com.didiglobal.api.hybrid.AbstractHybridModule

/**
 * The wallet web pages' bridge module, exported to the web engine under "WalletCommonModule" by the
 * app's variant (DriverDiff). No file names a page call of it.
 */
class WalletCommonModule(hybrid: HybridContainer) : AbstractHybridModule(hybrid)
