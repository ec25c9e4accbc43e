package com.didiglobal.driver.home.component.reset

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.flag.ResetShowEvent
import app.navigation.NavigationManager
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import com.didiglobal.driver.home.base.HomePresenter
import map.settings.Stub
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The home map's reset button: the map's layer controller asks for it (ResetShowEvent) once the
 * map is moved off the driver and drops it when the map is back; a tap has the map follow the
 * driver again and resets the map's location view (map.settings.Stub).
 */
class ResetPresenter(context: Context?) : HomePresenter<ResetView>(context) {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        view?.button?.setOnClickListener { resetLocation() }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onResetShow(event: ResetShowEvent) {
        view?.show(event.enabled)
    }

    fun resetLocation() {
        if (ApolloUtils.isHomepageFollowEnabled()) {
            NavigationManager.getInstance(context).setFollowMyLocationWithMode(true, false)
        } else {
            NavigationManager.getInstance(context).setFollowMyLocation(true)
        }
        EventBus.getDefault().post(Stub())
        view?.show(false)
    }
}
