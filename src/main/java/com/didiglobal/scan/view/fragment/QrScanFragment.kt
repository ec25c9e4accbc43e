/*
 * Hosts the QR scan screen: it swaps child scan fragments into one container and passes each the
 * launch settings (origin, user type, manual input info), and it shows or hides a loading overlay.
 * onCreate asks for a process delegate, but only when the host is GlobalScanActivity, and then
 * reads the arguments. onCreateView shows the default camera-scan child. The overlay is looked up
 * in onViewCreated. handleBackPressed lets any other child take the back press.
 */
package com.didiglobal.scan.view.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.services.ServiceLocator
import com.didiglobal.scan.GlobalScan
import com.didiglobal.scan.GlobalScan.ScanFrom
import com.didiglobal.scan.R
import com.didiglobal.scan.data.ManualInputInfo
import com.didiglobal.scan.delegate.QRCodeProcessDelegate
import com.didiglobal.scan.view.activity.GlobalScanActivity
import pin.ui.PinMarker
import v3.StatusBarUtils

class QrScanFragment : Fragment(), PinMarker{

    private var rootView: View? = null
    private var processDelegate: QRCodeProcessDelegate? = null
    //当前正在显示的Fragment
    private var currentFragment: BaseQrScanFragment? = null
    private var manualInputInfo: ManualInputInfo? = null
    private var container: ViewGroup? = null
    private var scanFrom: ScanFrom = ScanFrom.INDEX
    private var userType: Int = -1


    private fun readArguments() {
        // With no arguments the defaults stay: INDEX origin, userType -1 and no manual input info.
        val ags = arguments ?: return
        userType = ags.getInt("key_usertype", -1)
        // A missing "key_from" falls back to INDEX's own string before it is parsed.
        val from = ags.getString("key_from") ?: ScanFrom.INDEX.from
        scanFrom = GlobalScan.parseFrom(from)
        (ags.getSerializable("key_input_info") as? ManualInputInfo)?.let { manualInputInfo = it }
    }

    private fun initProcessDelegate() {

        // In any other activity no delegate is looked up, so onEnter, onLeave and
        // getProcessDelegate have nothing to act on.
        if(activity is GlobalScanActivity) {
            processDelegate = ServiceLocator.of(QRCodeProcessDelegate::class.java)?.first
        }
        processDelegate?.onEnter(this)
    }

    private fun showFragment(targetFragment: BaseQrScanFragment) {
        StatusBarUtils.setStatusBar(activity, true, 0)

        // Set before the transaction so handleBackPressed sees the new child at once.
        currentFragment = targetFragment
        targetFragment.parentScanFragment = this
        targetFragment.updateScanFrom(scanFrom)
        targetFragment.updateContainerId(userType)
        targetFragment.updateManualInputInfo(manualInputInfo)
        //child fragment
        childFragmentManager.beginTransaction().replace(R.id.fl_container, targetFragment).commitAllowingStateLoss()
    }

    fun handleBackPressed(): Boolean {
        val backFragment = currentFragment
        // Returns false when no child exists or the default camera scan is showing, leaving the
        // back press to the caller; otherwise the child handles it and true is returned.
        if(backFragment == null || backFragment is QrCodeScanFragment) {
            return false
        }
        backFragment.onScanReady()
        return true
    }

    fun showScanFromLocal(uri: Uri) {
        val localScanFragment = QrCodeScanFromLocalFragment()
        val bundle = Bundle()
        // The child gets the URI as a string under "key_uri".
        bundle.putString("key_uri", uri.toString())
        localScanFragment.arguments = bundle
        showFragment(localScanFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initProcessDelegate()
        // 功能参数
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_qr_scan, container, false)
        // Each time the view is created, the container gets a new default scan child.
        showDefaultFragment()
        return rootView
    }

    override fun onDestroy() {
        processDelegate?.onLeave()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    // Consumes clicks on the loading overlay without doing anything
    private val onClickNoop: (View) -> Unit = {  }
    private fun initListener() {
        // The no-op listener makes the overlay take taps so views beneath it do not get them.
        container?.setOnClickListener(onClickNoop)
    }

    private fun initView() {
        container = rootView?.findViewById(R.id.loading_layout)
    }

    fun getProcessDelegate() = processDelegate

    fun showDefaultFragment() {
        showFragment(QrCodeScanFragment())
    }

    fun hideLoading() {
        // Before onViewCreated, container is null and this does nothing.
        container?.visibility = View.GONE
    }

    fun showLoading() {
        container?.visibility = View.VISIBLE
    }
}
