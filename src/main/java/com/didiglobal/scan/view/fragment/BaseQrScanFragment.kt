/*
 * Shared base for scan fragments. onCreate first takes the process delegate from the parent
 * fragment, but only when that parent is a QrScanFragment, and then loads a ScanPresenter through
 * ServiceLocator. The scan context (origin, container id and manual input entries) is held in
 * fields with private setters. Outside code changes these only through the update methods, which
 * the owner must call before the subclass reads the values.
 */
package com.didiglobal.scan.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.services.ServiceLocator
import com.didiglobal.scan.GlobalScan
import com.didiglobal.scan.data.ManualInputInfo
import com.didiglobal.scan.delegate.QRCodeProcessDelegate
import scanservice.ScanPresenter

abstract class BaseQrScanFragment: Fragment() {

    protected var presenter: ScanPresenter? = null
        private set
    /**
     * Stays -1 until updateContainerId is called.
     */
    protected var containerId = -1
        private set
    protected var manualInputInfo: ManualInputInfo? = null
        private set
    /**
     * Set directly by the owner; subclasses forward loading state to it, and those calls do
     * nothing while it is null.
     */
    var parentScanFragment: QrScanFragment? = null
    protected var scanFrom = GlobalScan.ScanFrom.INDEX
        private set

    private var processDelegate: QRCodeProcessDelegate? = null

    open fun onScanReady() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resolveProcessDelegate()
        resolvePresenter()
    }

    private fun resolvePresenter() {
        presenter = ServiceLocator.load(ScanPresenter::class.java).get()
    }

    private fun resolveProcessDelegate() {
        if (processDelegate == null) {
            if (parentFragment != null && parentFragment is QrScanFragment) {
                processDelegate = (parentFragment as QrScanFragment).getProcessDelegate()
            }
        }
    }

    fun updateScanFrom(from: GlobalScan.ScanFrom) {
        scanFrom = from
    }

    fun updateManualInputInfo(info: ManualInputInfo?) {
        manualInputInfo = info
    }

    fun updateContainerId(id: Int) {
        containerId = id
    }

}
