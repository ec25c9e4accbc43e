/*
 * Hosts the QR scanning screen. onCreate inflates the layout and places a QrScanFragment in the
 * container, with the launching intent's extras as its arguments. It then registers with the
 * default EventBus, and onDestroy undoes that registration. The fragment is kept in a field so the
 * activity can pass it legacy activity results, back presses and the image chosen through the
 * photo picker launcher. The activity closes through closeScanner on an unhandled back press, or
 * directly when a PackageMarker event arrives.
 */
package com.didiglobal.scan.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.util.ToastHelper
import com.didiglobal.scan.R
import com.didiglobal.scan.view.fragment.QrScanFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.marker.PackageMarker

open class GlobalScanActivity : FragmentActivity() {
    private var qrScanFragment: QrScanFragment? = null
    private var container: ViewGroup? = null

    /**
     * Registered in a property initializer so it exists before the activity reaches STARTED, which
     * the Activity Result API requires; QrCodeScanFragment launches it by casting its host to this
     * class.
     */
    val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onPhotoPicked(uri)
    }

    /**
     * A null uri means the picker returned nothing, for example when the user backs out; a
     * non-null uri goes to the fragment, and the error toast appears only when no fragment exists
     * to receive it.
     */
    private fun onPhotoPicked(uri: Uri?) {
        if (uri != null) {
            qrScanFragment?.showScanFromLocal(uri)
            if (qrScanFragment == null) {
                ToastHelper.showToast(this, "Open Pic Confirm Page Error")
                Log.e(TAG, "qrScanFragment is null")
            }
        } else {
            ToastHelper.showToast(this, "Get Photo Failed")
            Log.e(TAG, "uri null while pick photo")
        }
    }

    private fun initView() {
        container = findViewById(R.id.container)
        qrScanFragment = QrScanFragment()
        val bundle = Bundle()
        // Every extra of the launching intent is copied into the fragment arguments, so the
        // fragment sees the same keys the caller put on the intent.
        intent?.let { intent ->
            intent.extras?.let {
                bundle.putAll(it)
            }
        }
        qrScanFragment?.arguments = bundle
        // replace rather than add, so on recreation the new fragment takes the container's place
        // instead of sitting beside a restored one.
        supportFragmentManager.beginTransaction().replace(R.id.container, qrScanFragment!!).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive through the older onActivityResult path are passed on, so the
        // fragment can handle requests made with the activity's request codes.
        qrScanFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        qrScanFragment?.let {
            // The fragment gets the first chance; returning true consumes the press and keeps the
            // scanner open.
            if (it.handleBackPressed()) {
                return
            }
        }

        closeScanner()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_global_scan)
        initView()
        registerEventBus()
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    private fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Open so subclasses can change what an unhandled back press does.
     */
    open fun closeScanner() {
        finish()
    }

    /**
     * Delivered on the main thread; any posted PackageMarker finishes the activity directly,
     * without going through closeScanner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: PackageMarker) {
        finish()
    }

    companion object {
        private const val TAG = "GlobalScanActivity"
    }
}
