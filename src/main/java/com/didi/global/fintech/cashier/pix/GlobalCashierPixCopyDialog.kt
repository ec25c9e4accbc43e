/*
 * Shows a Pix code in a bottom-anchored dialog that opens in the Loading state and follows the
 * states its owner pushes. The owner first registers paid, cancel and stop callbacks through
 * onClick, then calls show. onCreateView builds a loading view and a code view inside the copy
 * layout. updateState then forwards each new state to both views, and finish dismisses the dialog.
 */
package com.didi.global.fintech.cashier.pix

import android.animation.LayoutTransition
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDialogFragment
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.pix.contract.GlobalCashierPixState
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyController
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixDialogView
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixLoadingView
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixView
import com.didi.global.fintech.cashier.pix.view.GlobalCashierPixCodeView2
import com.didi.global.fintech.cashier.pix.view.GlobalCashierPixLoadingView2

class GlobalCashierPixCopyDialog : GlobalCashierBaseDialogFragment(),
    IGlobalCashierPixCopyController {

    var type: IGlobalCashierPixView.Type? = null

    private var mPaidListener: (() -> Unit)? = null
    private var mCancelListener: (() -> Unit)? = null
    private var mStopListener: (() -> Unit)? = null

    private var mCurState: GlobalCashierPixState? = null
    private var mRootView: ViewGroup? = null
    private lateinit var mPixLoadingView: IGlobalCashierPixLoadingView
    private lateinit var mPixView: IGlobalCashierPixDialogView

    private var mClose: ImageView? = null

    /**
     * Sets up an untitled, transparent window pinned to the bottom at full width and wrap-content
     * height; touching outside it does not cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                decorView?.setPadding(0, 0, 0, 0)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                attributes?.windowAnimations = R.style.GlobalCashierPixCommonBottomDialog
            }
        }
    }

    /**
     * This only stores the callbacks. Paid and cancel are handed to the code view in onCreateView,
     * so calling this afterwards leaves those buttons without them, while the close icon still
     * reads the fields when clicked.
     */
    override fun onClick(
        paidClick: () -> Unit,
        cancelClick: () -> Unit,
        stopClick: () -> Unit
    ) {
        this.mPaidListener = paidClick
        this.mCancelListener = cancelClick
        this.mStopListener = stopClick
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView =
            inflater.inflate(R.layout.global_cashier_pix_copy_layout, container, false) as? ViewGroup
        // Animates layout changes in the root, such as child views appearing or disappearing as
        // the state changes.
        mRootView?.layoutTransition = LayoutTransition()
        mClose = mRootView?.findViewById(R.id.close)
        mPixLoadingView = GlobalCashierPixLoadingView2(context)
        mRootView?.addView(mPixLoadingView.getView())
        mPixView = GlobalCashierPixCodeView2(context)
        mRootView?.addView(mPixView.getView())

        mPaidListener?.let { mPixView.setOnPaidClickListener(it) }
        mCancelListener?.let { mPixView.setOnCancelClickListener(it) }

        // While loading, close runs the stop callback; in any other state, including before any
        // state is set, it runs cancel.
        mClose?.click {
            if (mCurState == GlobalCashierPixState.Loading) {
                mStopListener?.invoke()
            } else {
                mCancelListener?.invoke()
            }
        }

        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelability off, the back key does not dismiss the dialog. The Loading update
        // always applies here because mCurState starts null.
        this.isCancelable = false
        updateState(GlobalCashierPixState.Loading)
    }

    override fun updateState(state: GlobalCashierPixState) {
        // Repeated states are dropped, as are updates made when the fragment is not showing as a
        // dialog. Both views are lateinit, so this must not run before onCreateView.
        if (mCurState != state && showsDialog) {
            this.mCurState = state
            this.mPixView.updateState(state)
            this.mPixLoadingView.updateState(state)
        }
    }

    override fun finish() {
        // Allowing state loss avoids the exception a plain dismiss throws after the host has saved
        // its state.
        this.dismissAllowingStateLoss()
    }

    override fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, GlobalCashierPixCopyDialog::class.java.simpleName)
    }

    companion object {

        fun newInstance(): GlobalCashierPixCopyDialog = GlobalCashierPixCopyDialog()

    }

}
