package d2

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

/**
 * Picks a picture for the chat: the camera opens for a result, which the page hands to its
 * presenter (onPickImageResult) with the request code given to start.
 */
class ImagePicker private constructor(private val activity: Activity) {
    private var camera = false
    private var maxSize = 0
    private var cropWidth = 0
    private var cropHeight = 0
    private var crop = false
    private var quality = 100

    fun openCamera(): ImagePicker = apply { camera = true }

    /** The largest picture, in kilobytes. */
    fun maxSize(size: Int): ImagePicker = apply { maxSize = size }

    fun cropSize(width: Int, height: Int): ImagePicker = apply { cropWidth = width; cropHeight = height }

    fun enableCrop(enable: Boolean): ImagePicker = apply { crop = enable }

    fun quality(value: Int): ImagePicker = apply { quality = value }

    fun start(requestCode: Int) {
        val intent = if (camera) Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        else Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        intent.putExtra("max_size", maxSize).putExtra("crop", crop)
            .putExtra("crop_width", cropWidth).putExtra("crop_height", cropHeight).putExtra("quality", quality)
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            // No camera app on the device.
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): ImagePicker = ImagePicker(activity)
    }
}
