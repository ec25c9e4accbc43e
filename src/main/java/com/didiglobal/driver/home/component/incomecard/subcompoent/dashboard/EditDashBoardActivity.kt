/*
 * Runs the screen where a driver picks which dashboard items to show. The view model loads the
 * config and publishes it, and the config observer rebuilds the selected ids, the list and the
 * item limit from it. The save button checks that limit, joins the ids into one string and sends
 * them. ConfigCallback then closes the screen on success. The observers are registered before the
 * fetch so its results reach the screen.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.util.ColorUtil
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.R
import com.didiglobal.driver.home.component.incomecard.model.DashBoardConfigResponse
import com.didiglobal.ui.widget.GlobalButton
import com.didiglobal.ui.widget.ToastHelper2
import app.darkmode.DarkModeManager
import app.view.state.BackgroundColorState
import app.view.state.TitleBarNightMode
import app.incomecard.config.DashBoardConfigApi
import driver.support.StatusBarUtil
import home.incomecard.DashBoardAdapter
import trace.TraceLogger

@Router(uri = "unidriver://dashboard/edit", interceptor = [EditDashboardRouterInterceptor::class])
class EditDashBoardActivity : RawActivity() {

    /**
     * Its selectedIds collection is shared between config loading, which fills it, and saving,
     * which reads it.
     */
    lateinit var viewModel: DashBoardListViewModel

    private var rootView: View? = null
    private var saveButton: GlobalButton? = null
    private var listView: ListView? = null
    /**
     * Stays null until a config arrives, and while it is null saving skips the limit check.
     */
    private var maxCount: Int? = null

    override fun isNightModeSupported(): Boolean {
        return true
    }

    private val configObserver = Observer<DashBoardConfigResponse> { state -> handleConfigResponse(state) }

    private fun handleConfigResponse(response: DashBoardConfigResponse) {
        // The server title replaces the default title only when the title bar exists and the title
        // is non-empty.
        if (!response.cardSetData?.title.isNullOrEmpty() && lightTitleBar != null) {
            title = response.cardSetData?.title
        }

        // Cleared first so that a later config delivery replaces the selection instead of adding
        // to the old one.
        viewModel.selectedIds.clear()

        if (response.cardSetData?.items != null) {
            response.cardSetData?.items?.apply {
                if (!isEmpty()) {
                    response.cardSetData!!.items!!.forEach { menu ->
                        // Items with status 1 or 2 start out selected
                        if (menu.status == 1 || menu.status == 2) {
                            menu.id?.apply {
                                viewModel.selectedIds.add(this)
                            }
                        }
                    }
                    // An empty or missing item list leaves any existing adapter in place.
                    listView?.apply {
                        adapter = DashBoardAdapter(this@EditDashBoardActivity, response.cardSetData!!.items!!)
                    }
                }
            }
        }

        // Set on every delivery, so a config without a limit clears the previous one.
        maxCount = response.cardSetData?.maxCount
    }

    private val stateObserver = Observer<RequestResult> { state -> handleViewState(state) }

    private fun onSaveClicked(view: View) {
        maxCount?.apply {
            // The limit is inclusive: with maxCount 4, four selected items save and five show the
            // tip and send nothing.
            if (viewModel.selectedIds.size > this) {
                ToastHelper2.showStyled(DriverApplication.getInstance().applicationContext, getString(R.string.global_dash_board_max_count_tip, maxCount.toString()))
                return
            }
        }
        // Ids 3, 7 and 12 become "3,7,12".
        val joined = viewModel.selectedIds.joinToString(",") { it.toString() }
        // The callback holds this activity so it can close the screen after a successful save.
        DashBoardConfigApi.saveMenuIds(joined, ConfigCallback(this))

        HomeOmegaUtil.trackEarningCardSettingSaveBtnCk(joined)
    }

    /**
     * Maps request states to the loading dialog. Failure and error states also toast their message
     * when it is non-empty.
     */
    private fun handleViewState(state: RequestResult) {
        when (state) {
            is RequestResult.Idle -> {
                showLoadingDialog()
            }
            is RequestResult.Progress -> {
                dismissLoadingDialog()
            }
            is RequestResult.Failed -> {
                dismissLoadingDialog()
                if (state.errmsg != null && state.errmsg.length > 0) {
                    ToastHelper2.showStyled(DriverApplication.getInstance().applicationContext, state.errmsg, 2, DarkModeManager.isDarkActive)
                }
            }
            is RequestResult.Error -> {
                dismissLoadingDialog()
                if (state.msg != null && state.msg.length > 0) {
                    ToastHelper2.showStyled(DriverApplication.getInstance().applicationContext, state.msg, 2, DarkModeManager.isDarkActive)
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.methodEnter("com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard.EditDashBoardActivity", "onCreate")
        super.onCreate(savedInstanceState)
        // The view model must exist before the observers and the fetch below use it.
        viewModel = ViewModelProvider(this).get(DashBoardListViewModel::class.java)
        setContentView(R.layout.home_component_activity_concise_edit_dash_board)

        rootView = findViewById(R.id.rootView)
        val backgroundColor = ColorUtil.parseColor("#FFFFFF")
        val backgroundNightModeColor = ColorUtil.parseColor("#333333")

        // The dark-mode binding is made only when both colours parse, and it switches the root
        // between the two colours.
        if (backgroundColor != null) {
            rootView?.setBackgroundColor(backgroundColor)
            if (backgroundNightModeColor != null) {
                DarkModeManager.bindView(rootView!!, BackgroundColorState(rootView!!, backgroundNightModeColor, backgroundColor))
            }
        }

        lightTitleBar?.apply {
            setBackButtonVisible(true)
            setTitle(getString(R.string.global_dash_board_title))

            // The title bar starts in the current night state and is registered so it follows
            // later theme changes.
            setAppBarNightMode(NightModeHelper.isNightModeActive(lightTitleBar!!.context))
            DarkModeManager.registerView(lightTitleBar!!, TitleBarNightMode(lightTitleBar!!), true)
        }

        saveButton = findViewById(R.id.saveButton)
        saveButton?.apply {
            saveButton?.setButtonStyleNightMode(NightModeHelper.isNightModeActive(this@EditDashBoardActivity), 0)
        }

        listView = findViewById(R.id.homeListView)

        // Both observers are tied to this activity's lifecycle, so delivery stops when it is
        // destroyed.
        viewModel.requestState.observe(this, stateObserver)
        viewModel.configResponse.observe(this, configObserver)
        // apply and deactivate switch the save button between its night and day styles whenever
        // the theme changes. Each reads the field at that moment.
        DarkModeManager.bindView(saveButton!!, object : DarkModeManager.ThemeAction() {
            override fun deactivate() {
                val saveButton = this@EditDashBoardActivity.saveButton
                if (saveButton != null) {
                    saveButton.setButtonStyleNightMode(false, 0)
                }
            }

            override fun apply() {
                val saveButton = this@EditDashBoardActivity.saveButton
                if (saveButton != null) {
                    saveButton.setButtonStyleNightMode(true, 0)
                }
            }
        })

        saveButton?.setOnClickListener {
            onSaveClicked(it)
        }

        // Starts the load that feeds both observers, so it comes after they are registered.
        viewModel.fetchConfig()
        TraceLogger.methodExit("com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard.EditDashBoardActivity", "onCreate")
    }

    override fun onResume() {
        TraceLogger.methodEnter("com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard.EditDashBoardActivity", "onResume")
        super.onResume()
        // Dark status bar icons are used only in day mode.
        StatusBarUtil.setLightStatusBar(this, !NightModeHelper.isNightModeActive(this))
        TraceLogger.methodExit("com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard.EditDashBoardActivity", "onResume")
    }

}
