/*
 * Runs the camera QR scanner screen. onCreateView inflates the layout, wires the buttons and
 * builds a GenericNaviController whose barcode callback pauses scanning and passes the decoded
 * text to TimeFormatter.numericData, with this fragment acting as loading view and error view. Two
 * flags control restarts: paused marks the controller as stopped by a result or by onPause, and
 * resumeBlocked is set by the error dialog through ScanStateListener. onResume, the camera error
 * retry and RetryClickListener all check these flags before calling resume, so an error dialog can
 * keep the camera stopped. Loading calls go to the parent scan fragment, and gallery picks go
 * through the host activity's launcher.
 */
package com.didiglobal.scan.view.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import app.services.ServiceLocator
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.ToastHelper
import com.didi.zxing.barcodescanner.BarcodeCallback
import com.didi.zxing.barcodescanner.CameraHelper
import com.didi.zxing.barcodescanner.CameraPreview
import com.didi.zxing.barcodescanner.DecoratedBarcodeView
import com.didi.zxing.barcodescanner.GenericNaviController
import com.didiglobal.scan.R
import com.didiglobal.scan.delegate.ScanSchemeDispatcherDelegate
import com.didiglobal.scan.view.ScanErrorDialogFragment
import com.didiglobal.scan.view.activity.GlobalScanActivity
import com.didiglobal.scan.view.weight.ViewFinder
import pin.ui.PinEnterListener
import processor.TimeFormatter

class QrCodeScanFragment : BaseQrScanFragment(),
    TimeFormatter.LoadingView, TimeFormatter.ErrorView {

    private var barcodeView: DecoratedBarcodeView? = null
    private var scanController: GenericNaviController? = null
    private var backView: View? = null
    private var torchView: ImageView? = null
    /**
     * Updated only from the torch listener callbacks, so a click chooses on or off from the last
     * state the barcode view reported, not from earlier clicks.
     */
    private var torchOn = false
    private var galleryView: View? = null
    private var rootView: View? = null
    private var pixReceiveIcon: ImageView? = null
    private var pinEntryIcon: ImageView? = null
    /**
     * True once the controller has been paused by a scan result or by onPause; it is checked so
     * pause is not repeated and resume runs only from a paused state.
     */
    private var paused = false
    private var viewFinder: ViewFinder? = null
    /**
     * Set through ScanStateListener by the error dialog; while it is true, neither onResume nor
     * the camera error retry resumes scanning.
     */
    private var resumeBlocked = false


    override fun showLoading() {
        parentScanFragment?.showLoading()
    }

    override fun hideLoading() {
        parentScanFragment?.hideLoading()
    }

    /**
     * Holds only the delayed camera retry, so clearing all of its callbacks cancels that retry.
     */
    private var handler = Handler()

    private fun initListener() {
        backView?.setOnClickListener {
            activity?.finish()
        }

        torchView?.setOnClickListener {
            // torchOn is not flipped here; it changes only when the listener reports the new
            // state.
            if (torchOn) {
                barcodeView?.setTorchOff()
            } else {
                barcodeView?.setTorchOn()
            }
        }

        barcodeView?.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOff() {
                setTorchIcon(R.drawable.ddscan_flash_off)
                torchOn = false
            }
            override fun onTorchOn() {
                // The presenter may supply its own torch-on icon; without a presenter the default
                // flash-on drawable is used.
                val id = presenter?.torchOnIcon() ?: R.drawable.ddscan_flash_on
                setTorchIcon(id)
                torchOn = true

            }
        })
        galleryView?.setOnClickListener {
            pickPhotoFromGallery()
        }

        pixReceiveIcon?.setOnClickListener {
            // Takes the first manual input entry whose action type is not PIXRECEIVE and asks the
            // PinEnterListener registered under that action type to handle its params; with no
            // matching entry or no listener, nothing happens.
            val pixReceiveItem = manualInputInfo?.infoList?.firstOrNull {
                it.actionType != ScanSchemeDispatcherDelegate.ActionType.PIXRECEIVE.type
            }
            if (pixReceiveItem != null) {
                val listener = ServiceLocator.loadByKey(PinEnterListener::class.java, pixReceiveItem.actionType)
                listener?.get()?.onEnterPinClick(pixReceiveItem.params)
            }
        }

        pinEntryIcon?.setOnClickListener {
            // Same steps as the handler above, but it matches the entry whose action type equals
            // PIXRECEIVE.
            val pinEntryItem = manualInputInfo?.infoList?.firstOrNull {
                it.actionType == ScanSchemeDispatcherDelegate.ActionType.PIXRECEIVE.type
            }
            if (pinEntryItem != null) {
                val listener = ServiceLocator.loadByKey(PinEnterListener::class.java, pinEntryItem.actionType)
                listener?.get()?.onEnterPinClick(pinEntryItem.params)
            }
        }

    }

    private fun initView() {
        backView = rootView?.findViewById(R.id.back)
        torchView = rootView?.findViewById(R.id.torch)
        pixReceiveIcon = rootView?.findViewById(R.id.pix_receive_icon)
        pinEntryIcon = rootView?.findViewById(R.id.pin_entry_icon)
        galleryView = rootView?.findViewById(R.id.gallery)
        barcodeView = rootView?.findViewById(R.id.barcode_scanner)
        viewFinder = rootView?.findViewById(R.id.view_finder)
        // The icons are set from manualInputInfo only when the view is created, so that info must
        // be in place before onCreateView runs for the icons to show.
        updatePixReceiveIcon()
        updatePinEntryIcon()
    }

    private fun setupScanner() {
        scanController = GenericNaviController(activity, barcodeView)
        scanController?.setBarcodeCallback(object: BarcodeCallback {
            override fun barcodeResult(result: CameraHelper) {
                // paused is set before pausing, so onPause will not pause again and a pending
                // cameraError retry stays idle while the result is handled.
                paused = true
                scanController?.pause()
                // If the fragment is detached, the result is dropped and the scanner stays paused
                // until onResume or RetryClickListener resumes it.
                context ?: return
                TimeFormatter.numericData.handleScanResult(context, scanFrom, result.text, containerId, this@QrCodeScanFragment, this@QrCodeScanFragment)
            }
        })
        scanController?.addStateListener(object: CameraPreview.StateListener {
            override fun previewSized() {
            }

            override fun previewStarted() {
                viewFinder?.startScan()
            }

            override fun previewStopped() {
                viewFinder?.pauseScan()
            }

            override fun cameraError(error: Exception) {
                // Retry the camera after a short delay
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    // The flags are checked when the retry runs, not when it is posted, so a pause
                    // or dialog block that happens within the two seconds cancels the retry.
                    if (!paused && !resumeBlocked) {
                        scanController?.resume()
                    }
                }, 2000L)
                error.printStackTrace()
            }

            override fun cameraClosed() {
            }
        })

    }

    private fun updatePixReceiveIcon() {
        val pixReceiveItem = manualInputInfo?.infoList?.firstOrNull {
            it.actionType != ScanSchemeDispatcherDelegate.ActionType.PIXRECEIVE.type
        }
        // The icon is shown only when a matching entry exists and has showIcon set; otherwise GONE
        // removes it from the layout.
        if (pixReceiveItem != null && pixReceiveItem.showIcon) {
            pixReceiveIcon?.visibility = View.VISIBLE
            pixReceiveIcon?.setImageResource(pixReceiveItem.iconRes)
        } else {
            pixReceiveIcon?.visibility = View.GONE
        }
    }

    private fun updatePinEntryIcon() {
        val pinEntryItem = manualInputInfo?.infoList?.firstOrNull {
            it.actionType == ScanSchemeDispatcherDelegate.ActionType.PIXRECEIVE.type
        }
        if (pinEntryItem != null && pinEntryItem.showIcon) {
            pinEntryIcon?.visibility = View.VISIBLE
            pinEntryIcon?.setImageResource(pinEntryItem.iconRes)
        } else {
            pinEntryIcon?.visibility = View.GONE
        }
    }

    private fun pickPhotoFromGallery() {
        try {
            (activity as GlobalScanActivity).pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } catch (e: Exception) {
            ToastHelper.showToast(context, "Open Pick App Error")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // First start of the scanner: paused starts out false, so onResume alone would not start
        // it on first display.
        scanController?.resume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.qr_code_scan_fragment_scanner, container, false)
        initView()
        initListener()
        // Order matters here: the views must be found before listeners attach to them and before
        // the controller wraps barcodeView.
        setupScanner()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending camera retry is cancelled before the controller is destroyed, so it cannot
        // run against a destroyed controller.
        handler.removeCallbacksAndMessages(null)
        scanController?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // After a scan result the controller is already paused, so it is not paused twice; either
        // way paused ends up true, so onResume will restart it.
        if (!paused) {
            scanController?.pause()
        }
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // While resumeBlocked is set, paused stays true, so the first onResume after the block is
        // lifted still restarts the camera.
        if (paused && !resumeBlocked) {
            scanController?.resume()
            paused = false
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Permission results go straight to the controller; super is not called.
        scanController?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setTorchIcon(@DrawableRes iconRes: Int) {
        torchView?.setImageResource(iconRes)
    }

    override fun showError(
        error: String,
        code: String?,
        message: String?,
        type: String?,
        action: String?
    ) {
        // The dialog is shown from a callback posted through HandlerUtils, not within this call.
        HandlerUtils.post {
            showErrorDialog(error, code, message, type, action)
        }
    }

    private fun showErrorDialog(
        error: String,
        code: String?,
        message: String?,
        type: String?,
        action: String?
    ) {
        // The error is dropped when the fragment has no activity or the activity is destroyed; the
        // camera then stays paused from the scan result.
        activity ?: return
        activity?.let {
            if (it.isDestroyed) {
                return
            }
        }
        hideLoading()
        // The retry listener gets action and type so it can decide whether a retry resumes
        // scanning, and the state listener lets the dialog toggle resumeBlocked.
        ScanErrorDialogFragment.show(error, code, message, type, action, childFragmentManager, RetryClickListener(action, type, this), ScanStateListener(this))
    }

    /**
     * These accessors let RetryClickListener and ScanStateListener reach the private scan state
     * from outside the class.
     */
    companion object {
        fun getScanController(fragment: QrCodeScanFragment): GenericNaviController? {
            return fragment.scanController
        }

        fun setPaused(fragment: QrCodeScanFragment, paused: Boolean) {
            fragment.paused = paused
        }

        fun setResumeBlocked(fragment: QrCodeScanFragment, resumeBlocked: Boolean) {
            fragment.resumeBlocked = resumeBlocked
        }
    }
}
