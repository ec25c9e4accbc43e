/*
 * GIF request listener that sets the animation's loop count and, after a delay scaled by that
 * count, runs a task on the main thread; both callbacks return false, so Glide still hands the
 * result or error to the target.
 */
package com.didi.payment.base.utils

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideGifLoopListener(private val count: Int, private val runnable: Runnable) : RequestListener<GifDrawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resource.setLoopCount(count)
        val handler = Handler(Looper.getMainLooper())
        // The delay is 3000 ms per loop regardless of the GIF's own frame timing, so a count of 2
        // runs the task after 6000 ms.
        handler.postDelayed({
            runnable.run()
        }, 3000L * count)

        return false
    }
}
