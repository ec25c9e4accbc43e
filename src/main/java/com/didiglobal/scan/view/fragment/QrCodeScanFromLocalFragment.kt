package com.didiglobal.scan.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.didiglobal.scan.view.ScanErrorDialogFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import processor.TimeFormatter

/**
 * Scans a code from a picture picked from the gallery: shows the picture, decodes it and hands
 * the text to the same scan handling as the camera. Back returns to the camera scanner.
 */
class QrCodeScanFromLocalFragment : BaseQrScanFragment(), TimeFormatter.LoadingView, TimeFormatter.ErrorView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val bitmap = readBitmap()
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }
        imageView.post { scan(bitmap) }
        return imageView
    }

    private fun readBitmap(): Bitmap? {
        val uri = arguments?.getString("key_uri") ?: return null
        return try {
            requireContext().contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    private fun scan(bitmap: Bitmap?) {
        val context = context ?: return
        val text = bitmap?.let { decode(it) }
        if (text == null) {
            showError("No code found", null, null, null, null)
            return
        }
        TimeFormatter.numericData.handleScanResult(context, scanFrom, text, containerId, this, this)
    }

    private fun decode(bitmap: Bitmap): String? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: Exception) {
            null
        }
    }

    override fun onScanReady() {
        parentScanFragment?.showDefaultFragment()
    }

    override fun showLoading() {
        parentScanFragment?.showLoading()
    }

    override fun hideLoading() {
        parentScanFragment?.hideLoading()
    }

    override fun showError(error: String, code: String?, message: String?, type: String?, action: String?) {
        if (!isAdded) {
            return
        }
        hideLoading()
        ScanErrorDialogFragment.show(error, code, message, type, action, childFragmentManager,
            object : ScanErrorDialogFragment.ErrorActionListener {
                override fun onClick() {
                    onScanReady()
                }
            },
            object : ScanErrorDialogFragment.ErrorStateListener {
                override fun onResumeBlockedChanged(resumeBlocked: Boolean) {
                }
            })
    }
}
