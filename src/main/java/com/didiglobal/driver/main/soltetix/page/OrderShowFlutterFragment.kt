/*
 * Hosts the order-show Flutter page inside a native container view, drawing through a texture.
 * createView wraps the view built by the base class in that container and refreshes its route,
 * while the lifecycle overrides log events and forward multi-window changes to the Flutter bridge
 * as "open" or "close". The presenter and the container both receive the fragment arguments, which
 * carry the router extras copied in by the handler.
 */
package com.didiglobal.driver.main.soltetix.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didiglobal.biz.soltetix.view.SolteTixContainerType as ContainerType
import com.didiglobal.driver.main.soltetix.FlutterSolteTixManager
import com.didiglobal.driver.main.mvp.BaseFlutterFragment
import com.didiglobal.driver.main.view.OrderShowFlutterContainerView
import app.core.log.DriverLogger
import app.context.TrackerProvider
import app.galmedor.SolteTixChannel
import io.flutter.embedding.android.RenderMode
import soltetix.bridge.SolteTixBridge
import app.order.presenter.OrderShowPresenter

class OrderShowFlutterFragment : BaseFlutterFragment<OrderShowPresenter>() {

    override fun getRenderMode(): RenderMode {
        // Looks the enum up by constant name; a name with no matching constant would throw
        // IllegalArgumentException.
        return RenderMode.valueOf("texture")
    }

    //创建容器,给fragment内添加FlutterView
    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires the fragment to be attached, since context is force-unwrapped.
        val flutterContainer = OrderShowFlutterContainerView(context!!, arguments, ContainerType.FRAGMENT)
        //Native界面创建普通的布局view
        val layoutViewNative = superCreateView(inflater, container, savedInstanceState)!!
        // The native view is added first, and the route is refreshed only after the container
        // holds it.
        flutterContainer.addFlutterView(layoutViewNative)
        flutterContainer.refreshRoute()
        return flutterContainer
    }

    override fun onAttachFlutterEngineRenderer() {
        super.onAttachFlutterEngineRenderer()
        DriverLogger.getInstance().logWithDefaultTag("OrderShowFlutterFragment onAttachFlutterEngineRenderer")
    }

    override fun onDestroy() {
        super.onDestroy()
        FlutterSolteTixManager.getInstance().logMessage("Flutter播单Fragment销毁")
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        TrackerProvider.of(SolteTixChannel.flutterChannel).info("发送播单分屏的通知")
        // Each change is logged, then passed on as "open" when entering multi-window mode and
        // "close" when leaving it.
        if (isInMultiWindowMode) {
            SolteTixBridge.sendMultiWindowState("open")
        } else {
            SolteTixBridge.sendMultiWindowState("close")
        }
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        DriverLogger.getInstance().logWithDefaultTag("OrderShowFlutterFragment onResume")
    }

    override fun createPresenter(): OrderShowPresenter {
        // The presenter gets the same arguments bundle as the container.
        return OrderShowPresenter(context, arguments)
    }
}
