package com.didi.payment.base.screenshot

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.didi.payment.base.exts.ApplicationContextProvider

/**
 * Watches the media store for new screenshots while the wallet runs, once the app may read images,
 * and hands each one (time taken, media row id, path) to the ScreenShotListeners.
 */
object ScreenShotListenManager {

    private val listeners = LinkedHashSet<ScreenShotListener>()
    private var started = false
    private var observer: ContentObserver? = null
    private var watchSince = 0L
    private var lastShotId = -1

    /** Starts watching, if the app may already read images. */
    @JvmStatic
    fun start() {
        started = true
        registerPermissionObserver(ApplicationContextProvider.context)
    }

    /** Registers the media observer once reading images is allowed; again-calls do nothing. */
    @JvmStatic
    fun registerPermissionObserver(context: Context?) {
        val ctx = context?.applicationContext ?: return
        if (!started || observer != null || !canReadImages(ctx)) return
        val resolver = ctx.contentResolver
        val obs = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                latestScreenShot(ctx)?.let { shot -> listeners.toList().forEach { it.onScreenShot(shot) } }
            }
        }
        watchSince = System.currentTimeMillis() / 1000L
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, obs)
        observer = obs
    }

    private fun canReadImages(ctx: Context): Boolean {
        val perm = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(ctx, perm) == PackageManager.PERMISSION_GRANTED
    }

    /** The newest image row when its path or name marks it as a screenshot. */
    private fun latestScreenShot(ctx: Context): Triple<Long, Int, String>? {
        val cols = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
        ctx.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { c ->
            if (!c.moveToFirst()) return null
            val path = c.getString(1) ?: return null
            if (!path.lowercase().contains("screenshot")) return null
            if (c.getLong(2) < watchSince || c.getInt(0) == lastShotId) return null
            lastShotId = c.getInt(0)
            return Triple(c.getLong(2) * 1000L, c.getInt(0), path)
        }
        return null
    }
}
