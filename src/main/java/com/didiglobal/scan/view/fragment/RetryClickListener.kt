/*
 * Retry action for the scan error dialog. When the error has no action or no type, a click clears
 * the paused flag and resumes the scanner; otherwise the click does nothing.
 */
package com.didiglobal.scan.view.fragment

import com.didi.sdk.util.StringUtils2
import com.didiglobal.scan.view.ScanErrorDialogFragment

class RetryClickListener(
    private val action: String?,
    private val type: String?,
    private val fragment: QrCodeScanFragment
) : ScanErrorDialogFragment.ErrorActionListener {
    override fun onClick() {
        if (StringUtils2.isEmpty(action) || StringUtils2.isEmpty(type)) {
            QrCodeScanFragment.setPaused(fragment, false)
            QrCodeScanFragment.getScanController(fragment)?.resume()
        }
    }
}
