package com.didi.payment.marketing.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.marketing.MarketingDataManager
import com.didi.payment.marketing.model.MarketingInfo
import com.didi.payment.marketing.model.ResourceLocationSection

/**
 * A page's marketing banner: the resources of a [ResourceLocationSection] one at a time, moving on
 * every [interval] ms while its page is resumed. Each resource shown and each tap are handed to the
 * listeners; a section without resources hides the banner.
 */
class MarketingBanner(private val context: Context) : DefaultLifecycleObserver {

    var interval: Long = 3000L

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var container: ViewGroup? = null
    private var items: List<MarketingInfo> = emptyList()
    private var index = 0
    private var resumed = false
    private val handler = Handler(Looper.getMainLooper())
    private val next = Runnable { show((index + 1) % items.size) }
    private var onItemClick: ((View, String?, MarketingInfo?) -> Unit)? = null
    private var onItemShow: ((View, MarketingInfo?) -> Unit)? = null

    /** Puts the banner into [parent], in place of what it held. */
    fun addBanner(parent: FrameLayout) {
        parent.removeAllViews()
        parent.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container = parent
        image.setOnClickListener { view ->
            val info = items.getOrNull(index) ?: return@setOnClickListener
            onItemClick?.invoke(view, info.material?.resourceInfo?.imageLink, info)
        }
    }

    fun setOnItemClickListener(listener: (View, String?, MarketingInfo?) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemShowListener(listener: (View, MarketingInfo?) -> Unit) {
        onItemShow = listener
    }

    /** The section's resources, in the order of its banner codes; the first one is shown at once. */
    fun initData(section: ResourceLocationSection?) {
        handler.removeCallbacks(next)
        items = MarketingDataManager.obtainMarketingDataList(section?.bannerResourceCodes, section?.resourceLocationData).orEmpty()
        container?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        if (items.isNotEmpty()) show(0)
    }

    private fun show(position: Int) {
        handler.removeCallbacks(next)
        index = position
        val info = items[position]
        GlideUtils.with2load2into(context, info.material?.resourceInfo?.imageUrl, image)
        onItemShow?.invoke(image, info)
        if (resumed && items.size > 1) handler.postDelayed(next, interval)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        if (items.size > 1) handler.postDelayed(next, interval)
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        handler.removeCallbacks(next)
    }
}
