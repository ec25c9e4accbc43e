package com.didi.payment.base.lifecycle

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouterFacade
import com.didi.payment.base.service.ISkuFreezeService

/**
 * A page opened for a frozen SKU (its intent carries the "skuId" extra, as the sku freeze route
 * puts it) shows the freeze notice that ISkuFreezeService gives for that SKU; a notice with no
 * text (the SKU is not frozen) shows nothing.
 */
object SkuFrozenLifecycle {

    const val EXTRA_SKU_ID = "skuId"
    private var registered = false

    @JvmStatic
    fun register(context: Context?) {
        val app = context?.applicationContext as? Application ?: return
        if (registered) return
        registered = true
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (savedInstanceState == null) onPageOpened(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun onPageOpened(activity: Activity) {
        val skuId = activity.intent?.getIntExtra(EXTRA_SKU_ID, -1) ?: -1
        if (skuId < 0) return
        val service = freezeService() ?: return
        service.getFreezeInfo(skuId) { info ->
            if (!activity.isFinishing && !activity.isDestroyed) show(activity, info)
        }
    }

    private fun freezeService(): ISkuFreezeService? = RouterFacade.getService(ISkuFreezeService::class.java).getService() as? ISkuFreezeService

    private fun show(activity: Activity, info: ISkuFreezeService.FreezeDialog?) {
        if (info == null || info.title.isNullOrEmpty() && info.desc.isNullOrEmpty()) return
        val builder = AlertDialog.Builder(activity).setTitle(info.title).setMessage(info.desc)
        info.cancelBtn?.let { builder.setNegativeButton(it, null) }
        info.confirmBtn?.let {
            builder.setPositiveButton(it) { _, _ ->
                val link = info.confirmLink
                if (!link.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(activity.packageName))
                }
            }
        }
        builder.show()
    }
}
