/*
 * Shows the page that follows a refused order: a title, a description, a completion-rate number, a
 * notice banner, a vertical list of punishment steps and one or two exit buttons. Every view is
 * looked up once in onCreateContentView, so the public setters may only be called after it has
 * run. Each punishment row is added by addPunishmentStep and styled through its holder's bind.
 * Both exit buttons write the chosen action into the arguments bundle and hand it to
 * finishWithResult, which moves the view model shared with the parent fragment to an empty state.
 */
package com.didiglobal.biz.soltetix.orderrefused

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.R
import androidx.lifecycle.ViewModelProvider
import app.galmedor.SolteTixChannel
import com.didi.drouter.annotation.Router
import com.didichuxing.driver.ui.scene.BaseSceneFragment
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel
import com.didiglobal.driver.core.app.base.RawActivity
import app.core.log.DriverLogger
import driver.dealrate.AssignDealRateView
import app.proxy.OrderStateManager
import ui.extensions.setImageTint
import app.context.TrackerProvider

/**
 * 司机拒单后的页面：展示完成率、处罚步骤和后续操作按钮
 */
@Router(path = "/soltetix/refused")
public class OrderRefusedFragment : BaseSceneFragment<OrderRefusedPresenter>(), AssignDealRateView {
    /**
     * Colors shared by every PunishmentStepViewHolder; translucentWhite carries an alpha byte, so
     * it dims text, tints and lines instead of painting them solid.
     */
    companion object {
        val translucentWhite = Color.parseColor("#52FFFFFF")
        val slateGray = Color.parseColor("#91A0B4")
        val redAccent = Color.parseColor("#F86767")
    }


    /**
     * All view references are lateinit and bound in onCreateContentView; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var title: TextView
    private lateinit var detail: View
    private lateinit var description: TextView
    private lateinit var crPercent: TextView

    private lateinit var rejectDetail: View

    private lateinit var noticeWarningContainer: View
    private lateinit var noticeWarningIcon: ImageView
    private lateinit var noticeWarningText: TextView
    private lateinit var noticeWarningDivider: View

    private lateinit var punishmentStepContainer: LinearLayout

    private lateinit var positiveButton: TextView
    private lateinit var negativeButton: TextView

    /**
     * Scoped to the parent fragment rather than this one, so transitions made here reach
     * everything that shares the parent's ViewModelStore.
     */
    private lateinit var viewModel: SolteTixViewModel

    /**
     * Does nothing when the host activity is not a RawActivity.
     */
    override fun hideLoadingDialog() {
        ((activity as? RawActivity)?.dismissLoadingDialog())
    }


    /**
     * Types 2 and 3 differ only in background drawable; both show the icon and make the divider
     * INVISIBLE, so it keeps its space. Any other type, for example 0, drops the background,
     * removes the icon with GONE and shows the divider. The text is set in every case.
     */
    fun setNoticeWarning(type: Int, text: CharSequence) {
        noticeWarningText.text = text

        when (type) {
            2 -> {
                noticeWarningContainer.setBackgroundResource(2131234495)
                noticeWarningIcon.visibility = View.VISIBLE
                noticeWarningDivider.visibility = View.INVISIBLE
            }
            3 -> {
                noticeWarningContainer.setBackgroundResource(2131234499)
                noticeWarningIcon.visibility = View.VISIBLE
                noticeWarningDivider.visibility = View.INVISIBLE
            }
            else -> {
                noticeWarningContainer.background = null
                noticeWarningIcon.visibility = View.GONE
                noticeWarningDivider.visibility = View.VISIBLE
            }
        }
    }

    fun setRejectDetailVisible(isVisible: Boolean) {
        rejectDetail.apply { visibility = if (isVisible) View.VISIBLE else View.GONE }
    }

    /**
     * Writes only the number, so 85 shows as "85" with no sign added.
     */
    fun setCrPercent(percent: Int) {
        crPercent.text = "${percent}"
    }

    /**
     * Empty text hides the view but leaves its old text in place; non-empty text shows it again.
     */
    fun setDescription(text: CharSequence) {
        if (text.isEmpty()) {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
            description.text = text
        }
    }

    /**
     * Fires the page-entry tracking event on every call, so calling it twice records two entries.
     * It also reveals the detail view, which nothing here hides again.
     */
    fun showTitle(title: CharSequence) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .track("进入拒单页")
        this.title.visibility = View.VISIBLE
        this.title.text = title
        this.detail.visibility = View.VISIBLE
    }

    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null early when no inflater is given, leaving every lateinit field unbound.
        val contentView = inflater?.inflate(2131494249, container, false) ?: return null

        title = contentView.findViewById(R.id.title)
        detail = contentView.findViewById(2131297491)
        description = contentView.findViewById(2131297480)
        crPercent = contentView.findViewById(2131297339)

        rejectDetail = contentView.findViewById(2131300942)

        noticeWarningContainer = contentView.findViewById(2131300120)
        noticeWarningIcon = contentView.findViewById(2131300122)
        noticeWarningText = contentView.findViewById(2131300124)
        noticeWarningDivider = contentView.findViewById(2131300121)

        punishmentStepContainer = contentView.findViewById(2131300123)

        positiveButton = contentView.findViewById(2131300756)
        negativeButton = contentView.findViewById(2131300060)

        DriverLogger.getInstance().logWithDefaultTag("mapopt" + javaClass.simpleName + "onCreateViewImpl")

        // requireParentFragment throws if this fragment is not hosted inside another fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(SolteTixViewModel::class.java)
        
        return contentView
    }

    override fun onDestroyViewImpl() {
        super.onDestroyViewImpl()
        DriverLogger.getInstance().logWithDefaultTag("mapopt" + javaClass.simpleName + "onDestroyViewImpl")
    }

    /**
     * Inflating with attachToRoot false returns the row itself, so findViewById below searches
     * only the new row. The row is then appended, so each call adds one more step below the
     * earlier ones, and nothing here clears old rows.
     */
    fun addPunishmentStep(): PunishmentStepViewHolder {
        val itemView = layoutInflater.inflate(2131494250, punishmentStepContainer, false)

        with(itemView) {
            val viewHolder = PunishmentStepViewHolder(
                    title = findViewById(R.id.title),
                    description = findViewById(2131297480),
                    arrow = findViewById(2131296492),
                    dotNotice = findViewById(2131297663),
                    dotWarning = findViewById(2131297664),
                    line = findViewById(2131299302))
            punishmentStepContainer.addView(itemView)
            return viewHolder
        }
    }

    data class PunishmentStepViewHolder(
            val title: TextView,
            val description: TextView,
            val arrow: ImageView,
            val dotNotice: ImageView,
            val dotWarning: ImageView,
            val line: View
    ) {
        private fun setLineVisible(isVisible: Boolean) {
            line.apply { visibility = if (isVisible) View.GONE else View.VISIBLE }
        }

        private fun setArrowVisible(isVisible: Boolean) {
            // INVISIBLE keeps the arrow's space in the row when it is not shown.
            arrow.apply { visibility = if (isVisible) View.VISIBLE else View.INVISIBLE }
        }

        private fun applyRejectStyle(isSelected: Boolean) {
            title.setTextColor(redAccent)
            description.setTextColor(redAccent)

            arrow.setImageTint(redAccent)
            dotNotice.setImageTint(redAccent)
            dotWarning.setImageTint(redAccent)

            if (isSelected) {
                line.setBackgroundColor(redAccent)
            } else {
                line.setBackgroundColor(translucentWhite)
            }
        }

        private fun applySelectedStyle(isSelected: Boolean) {
            title.setTextColor(Color.WHITE)
            description.setTextColor(Color.WHITE)

            arrow.setImageTint(slateGray)
            dotNotice.setImageTint(slateGray)
            dotWarning.setImageTint(slateGray)

            if (isSelected) {
                line.setBackgroundColor(slateGray)
            } else {
                line.setBackgroundColor(translucentWhite)
            }
        }

        private fun applyNormalStyle() {
            title.setTextColor(translucentWhite)
            description.setTextColor(translucentWhite)

            arrow.setImageTint(translucentWhite)
            dotNotice.setImageTint(translucentWhite)
            dotWarning.setImageTint(translucentWhite)

            line.setBackgroundColor(translucentWhite)
        }

        private fun setDotState(isCancelled: Boolean) {
            if (isCancelled) {
                dotNotice.visibility = View.GONE
                dotWarning.visibility = View.VISIBLE
            } else {
                dotNotice.visibility = View.VISIBLE
                dotWarning.visibility = View.GONE
            }
        }

        /**
         * Red styling comes from isCancelled, and white-and-gray from its absence, but only when
         * isNormal or isSelected is true; otherwise the row gets the dimmed style. isNormal is the
         * flag passed down, so it alone decides whether the line takes the accent color or
         * translucentWhite. Example: isNormal false, isSelected true and isCancelled true give red
         * text and tints, a translucent line and a visible arrow. The line is hidden when isLast
         * is true, and isReject shows the warning dot instead of the notice dot.
         */
        fun bind(isLast: Boolean, isNormal: Boolean, isSelected: Boolean, isCancelled: Boolean, isReject: Boolean) {
            setLineVisible(isLast)

            if (isNormal || isSelected) {
                if (isCancelled) {
                    applyRejectStyle(isNormal)
                } else {
                    applySelectedStyle(isNormal)
                }
            } else {
                applyNormalStyle()
            }

            setArrowVisible(isSelected)
            setDotState(isReject)
        }
    }

    private fun configurePositiveButton(visible: Boolean, text: CharSequence, listener: View.OnClickListener) {
        if (!visible) {
            positiveButton.visibility = View.GONE
            return
        }
        positiveButton.visibility = View.VISIBLE
        positiveButton.text = text
        positiveButton.setOnClickListener(listener)
    }

    /**
     * The defaults let a caller hide the button with a single false argument.
     */
    private fun configureNegativeButton(visible: Boolean, text: CharSequence = "", listener: View.OnClickListener = View.OnClickListener { }) {
        if (!visible) {
            negativeButton.visibility = View.GONE
            return
        }
        negativeButton.visibility = View.VISIBLE
        negativeButton.text = text
        negativeButton.setOnClickListener(listener)
    }

    /**
     * A cancelled reject offers only go-offline, as the positive button; otherwise keep-driving is
     * positive and go-offline negative. Both go-offline paths set order state 1 before finishing.
     * The action is written into the fragment's own arguments bundle, changing it in place; if
     * arguments is null, finishWithResult receives null and no action.
     */
    fun showRejectState(isCancelled: Boolean) {
        if (isCancelled) {
            configurePositiveButton(true, requireContext().getString(2131825913)) {
                DriverLogger.getInstance().logInfo("OrderRefusedFragment -> GO OFFLINE Button click")
                OrderStateManager.getInstance().setState(1)
                finishWithResult(arguments?.apply { putString("params_order_refuse_page_quit_action", "GO_OFFLINE") })
            }
            configureNegativeButton(false)
        } else {
            configurePositiveButton(true, requireContext().getString(2131825911)) {
                DriverLogger.getInstance().logInfo("OrderRefusedFragment -> KEEP DRIVING Button click")
                val data = arguments
                data?.putString("params_order_refuse_page_quit_action", "KEEP_DRIVING")
                finishWithResult(data)
            }
            configureNegativeButton(true, requireContext().getString(2131825913)) {
                DriverLogger.getInstance().logInfo("OrderRefusedFragment -> GO OFFLINE Button click")
                OrderStateManager.getInstance().setState(1)
                val data = arguments
                data?.putString("params_order_refuse_page_quit_action", "GO_OFFLINE")
                finishWithResult(data)
            }
        }
    }

    override fun createPresenter(): OrderRefusedPresenter {
        // Passes an empty Bundle when the fragment has no arguments, so the presenter never gets
        // null.
        return OrderRefusedPresenter(requireContext(), arguments ?: Bundle())
    }

    override fun showLoadingDialog() {
        ((activity as? RawActivity)?.showLoadingDialog())
    }

    override fun finishWithResult(data: Bundle?) {
        // Hands the bundle along with the move to EmptyState; viewModel must already be set by
        // onCreateContentView.
        viewModel.transitionTo(SolteTixState.EmptyState(), data)
    }
}
