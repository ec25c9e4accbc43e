package com.didi.payment.base.lifecycle

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.didi.payment.base.utils.ServiceLoaderUtil
import com.didi.payment.base.service.ISkuFreezeService

/**
 * A page opened for a frozen SKU (its intent carries the "skuId" extra, as the sku freeze route
 * puts it) shows the freeze notice that ISkuFreezeService gives for that SKU.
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

    private fun freezeService(): ISkuFreezeService? = ServiceLoaderUtil.getInstance().load(ISkuFreezeService::class.java)

    private fun show(activity: Activity, info: ISkuFreezeService.FreezeDialog?) {
        info ?: return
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
