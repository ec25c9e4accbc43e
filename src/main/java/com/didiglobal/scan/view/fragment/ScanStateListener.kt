/*
 * Passes the error dialog's resume-blocked changes to QrCodeScanFragment, where they stop onResume
 * and camera retries from restarting scanning.
 */
package com.didiglobal.scan.view.fragment

import com.didiglobal.scan.view.ScanErrorDialogFragment

class ScanStateListener(private val fragment: QrCodeScanFragment) : ScanErrorDialogFragment.ErrorStateListener {
    override fun onResumeBlockedChanged(resumeBlocked: Boolean) {
        QrCodeScanFragment.setResumeBlocked(fragment, resumeBlocked)
    }
}
