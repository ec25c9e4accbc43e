package com.didi.payment.wallet_ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.router.RouterFacade
import java.lang.ref.WeakReference

/**
 * Holds the application context for the wallet UI kit, the host's IWalletUI styling, and the
 * activity on top (tracked through the application's activity callbacks).
 */
object WalletUIManager {

    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null
    private var ui: IWalletUI? = null
    private val activities = ArrayList<WeakReference<Activity>>()
    private var registeredApp: Application? = null

    @JvmStatic
    fun init(context: Context?) {
        context ?: return
        setContext(context)
        val app = context.applicationContext as? Application ?: return
        synchronized(this) {
            if (registeredApp === app) return
            registeredApp = app
        }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = push(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) = push(activity)
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                synchronized(activities) { activities.removeAll { it.get() == null || it.get() === activity } }
            }
        })
    }

    private fun push(activity: Activity) {
        synchronized(activities) {
            activities.removeAll { it.get() == null || it.get() === activity }
            activities.add(WeakReference(activity))
        }
    }

    @JvmStatic
    fun setContext(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context? = appContext

    /** The host's styling, or the kit's own when the host registers none. */
    @JvmStatic
    fun getWalletUI(): IWalletUI {
        ui?.let { return it }
        val found = try {
            RouterFacade.getService(IWalletUI::class.java).get()
        } catch (e: Throwable) {
            null
        }
        return (found ?: DefaultWalletUI).also { ui = it }
    }

    /** The top activity that is still alive, or null. */
    @JvmStatic
    fun getTopActivity(): Activity? = synchronized(activities) {
        activities.lastOrNull { val a = it.get(); a != null && !a.isFinishing && !a.isDestroyed }?.get()
    }
}
