/*
 * Hosts the order display: builds a SolteTixView from the fragment arguments and returns its view
 * as the fragment content. Updates the view reports are passed through ModelDispatcher into a
 * SolteTixViewModel shared at parent-fragment scope. The same view model backs the
 * TaxiRejectManager. Configuration and multi-window changes re-register a landscape callback that
 * re-lays out the existing view. The other lifecycle hooks only log with hashCode so each instance
 * can be told apart.
 */
package com.didiglobal.biz.soltetix.orderShowV3

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.didiglobal.biz.soltetix.orderrefused.taxireject.TaxiRejectManager
import com.didiglobal.biz.soltetix.view.SolteTixContainerType
import com.didiglobal.biz.soltetix.view.SolteTixRenderType
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel
import app.soltetix.presenter2.OrderShowPresenterGroup
import landscape.ChatSettings
import app.core.log.DriverLogger
import driver.soltetix.CloseCallback
import driver.soltetix.SolteTixView
import v3.StatusBarUtils

@Router(path = "/broadorder/ordershowV3")
class OrderShowFragmentV3 : BaseFragment<OrderShowPresenterGroup>() {

    /**
     * Both are assigned only in onCreateContentView; the landscape callbacks read them, and any
     * read before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mClient: SolteTixView
    private lateinit var mView: View

    @SuppressLint("InflateParams")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The status bar is put in light mode only when night mode is not active.
        StatusBarUtils.setLightMode(activity, !NightModeHelper.isNightModeActive(context))
        // The view model is scoped to the parent fragment, so this fragment and its siblings share
        // one SolteTixViewModel and its state survives recreating this fragment.
        val viewModel = ViewModelProvider(requireParentFragment()).get(SolteTixViewModel::class.java)

        DriverLogger.getInstance().debugMessage("OrderShowFragmentV3 屏幕方向是否是横屏 : " + ChatSettings.getInstance().shouldHide(requireContext()))

        // The reject manager and the callback wrap the same view model instance, so rejections and
        // view updates act on one shared state.
        mClient = SolteTixView.Builder()
                .setContext(requireContext())
                .setBundle(arguments)
                .setContainerType(SolteTixContainerType.FRAGMENT)
                .setRenderType(SolteTixRenderType.HUMMER)
                .setTaxiRejectManager(TaxiRejectManager(viewModel))
                .setCallback(ModelDispatcher(viewModel))
                .build()
        // The same shouldHide result that was just logged is passed to createView, here checked
        // against the activity.
        val show = ChatSettings.getInstance().shouldHide(activity)
        mView = mClient.createView(show)
        return mView
    }

    override fun onResumeImpl() {
        super.onResumeImpl()
        DriverLogger.getInstance().infoDefault("OrderShowFragmentV3 onResumeImpl "+hashCode())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DriverLogger.getInstance().infoDefault("OrderShowFragmentV3 onAttach "+hashCode())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-lay out the order view once the landscape state is known
        ChatSettings.getInstance().registerLandscapeCallback(activity) { isLandscape ->
            mClient.updateOrderView(mView, isLandscape)
        }
    }

    override fun onDetach() {
        super.onDetach()
        DriverLogger.getInstance().infoDefault("OrderShowFragmentV3 onDetach "+hashCode())
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        // This registers the same callback as onConfigurationChanged, so entering or leaving
        // multi-window mode also re-lays out the order view.
        ChatSettings.getInstance().registerLandscapeCallback(activity) { isLandscape ->
            mClient.updateOrderView(mView, isLandscape)
        }
    }

    override fun onDestroyViewImpl() {
        DriverLogger.getInstance().infoDefault("OrderShowFragmentV3 onDestroyViewImpl "+hashCode())
    }

    /**
     * A null state is dropped without calling the model; data may be null and is passed on
     * unchanged.
     */
    class ModelDispatcher(private val model: SolteTixViewModel) : CloseCallback {
        override fun onSolteTixUpdate(state: SolteTixState?, data: Bundle?) {
            if (state != null) {
                model.transitionTo(state, data)
            }
        }
    }

    /**
     * The presenter receives the same arguments bundle as the SolteTixView.
     */
    override fun createPresenter(): OrderShowPresenterGroup {
        return OrderShowPresenterGroup(requireContext(), arguments)
    }
}
