/*
 * Moves one shared banner RecyclerView forward by one item every five seconds. config must be
 * called before startAutoScroll. startAutoScroll does nothing when there is one image or fewer, or
 * when no view has been set. Each timer tick posts its scroll to the view's thread.
 */
package com.didi.payment.utilities.entrance

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import java.util.TimerTask

object AutoScrollHelper {

    private var timer: Timer? = null

    private var rvBanner: RecyclerView? = null

    private var imageSize = 0

    private const val INTERVAL = 5000L

    @JvmStatic
    fun config(rvBanner: RecyclerView, imgListSize: Int) {
        this.rvBanner = rvBanner
        this.imageSize = imgListSize
    }

    @JvmStatic
    fun startAutoScroll() {
        if (imageSize <= 1) return
        rvBanner?.let { rv ->
            stopAutoScroll()
            timer = Timer()
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    rv.post {
                        val position =
                            (rv.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                                ?: 0
                        rv.smoothScrollToPosition(position + 1)
                    }
                }
            }, INTERVAL, INTERVAL)
        }
    }

    @JvmStatic
    fun stopAutoScroll() {
        timer?.cancel()
    }

}
