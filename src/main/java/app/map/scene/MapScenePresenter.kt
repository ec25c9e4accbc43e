/*
 * Base presenter that starts map navigation scenes through a QuaroVan presenter. Only the
 * secondary constructor sets quaroVanPresenter, and its setter is private, so a presenter built
 * from the primary constructor starts no scene. startScene picks a log label for the contract and
 * asks QuaroVan to set the incoming scene. The contract's route is started inside the callback
 * QuaroVan runs, not directly.
 */
package app.map.scene

import android.content.Context
import app.core.log.DriverLogger
import app.map.contract.CarpoolScene
import app.map.contract.DropOffScene
import app.map.contract.HomeScene
import app.map.contract.OrderRouteCallback
import app.map.contract.PassengerPickupScene
import app.map.contract.WaitPassengerScene
import com.didichuxing.driver.sdk.mvp.IPresenter
import com.didichuxing.map.quarovan.sdk.Callback2
import com.didichuxing.map.quarovan.sdk.`IQuaroVanContract$IPresenter`
import com.didichuxing.map.quarovan.sdk.IncomingSceneType
import com.didichuxing.map.quarovan.sdk.NavListenerBase
import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager

abstract class MapScenePresenter(context: Context?) : IPresenter<Any?>(context) {
    var quaroVanPresenter: `IQuaroVanContract$IPresenter`? = null
        private set

    constructor(context: Context, presenter: `IQuaroVanContract$IPresenter`?) : this(context) {
        quaroVanPresenter = presenter
    }
    var navStatusListener: NavStatusManager.NavStatusListener? = null

    protected fun startScene(contract: NavListenerBase, type: IncomingSceneType?) {
        // With no QuaroVan presenter it runs ensureReady, ignores any exception and returns
        // without starting anything.
        if (this.quaroVanPresenter == null) {
            try {
                this.ensureReady()
            } catch (ex: Exception) {
            }
            return
        }

        // The label is used only in the log. Checks run in order, so a contract matching several
        // scene types gets the first label, and an unmatched one logs an empty label.
        var sceneName = ""
        if (contract is HomeScene) {
            sceneName = "首页场景"
        } else if (contract  is OrderRouteCallback) {
            sceneName = "播单场景"
        } else if (contract is WaitPassengerScene) {
            sceneName = "行程中-等乘客场景"
        } else if (contract is PassengerPickupScene) {
            sceneName = "行程中-接乘客场景"
        } else if (contract is DropOffScene) {
            sceneName = "行程中-送乘场景"
        } else if (contract is CarpoolScene) {
            sceneName = "行程中-拼车接等送"
        }

        this.quaroVanPresenter?.setIncomingScene(object : Callback2 {
            public override fun run() {
                DriverLogger.getInstance()
                    .debugMessageWithTag(
                        "AbsMapScenePresenter",
                        "AbsMapScenePresenter 先stop 上一个场景再start " + sceneName + ", incomingSceneType = " + type
                    )
                this@MapScenePresenter.quaroVanPresenter?.startRoute(contract)
            }
        }, type)
    }

    protected fun startDefaultScene(contract: NavListenerBase) {
        // Passes a null scene type to startScene.
        this.startScene(contract, null)
    }

    private fun ensureReady() {
    }
}
