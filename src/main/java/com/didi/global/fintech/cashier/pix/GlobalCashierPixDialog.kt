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

import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDialogFragment
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixView
import com.didi.global.fintech.cashier.pix.presenter.GlobalCashierPixPresenter
import com.didi.global.fintech.cashier.pix.view.GlobalCashierPixCodeView
import com.didi.global.fintech.cashier.pix.view.GlobalCashierPixLoadingView
import com.didi.global.fintech.cashier.user.model.CashierParam

/**
 * The Pix code dialog of a pix_code action (every version but the copy-code page's "1"): it shows
 * the code with its buttons and, while the payment is checked, the loading panel. Its outcome goes
 * to the cashier under "pix_code" (1 paid, 2 left, 3 failed).
 */
class GlobalCashierPixDialog : GlobalCashierBaseDialogFragment() {

    private var mPresenter: GlobalCashierPixPresenter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                attributes?.windowAnimations = R.style.GlobalCashierPixCommonBottomDialog
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.global_cashier_pix_copy_layout, container, false) as ViewGroup
        root.layoutTransition = LayoutTransition()
        val loadingView = GlobalCashierPixLoadingView(requireContext())
        root.addView(loadingView.getView())
        val codeView = GlobalCashierPixCodeView(requireContext())
        root.addView(codeView.getView())

        val args = requireArguments()
        val presenter = GlobalCashierPixPresenter(requireActivity(), this, this, args.getString(ARGS_UNIQUE_ID), loadingView) { result ->
            dismissAllowingStateLoss()
            PixActionManager.updateResult("pix_code", result)
        }
        mPresenter = presenter
        presenter.init(args.getSerializable(ARGS_PARAM) as CashierParam?, args.getSerializable(ARGS_ACTION) as CashierAction?)
        codeView.bindPresenter(presenter)
        presenter.bindView(codeView)
        presenter.onBind()
        root.findViewById<View>(R.id.close).setOnClickListener { presenter.onCancel() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
    }

    companion object {
        private const val ARGS_TYPE = "args_type"
        private const val ARGS_ACTION = "args_action"
        private const val ARGS_PARAM = "args_param"
        private const val ARGS_UNIQUE_ID = "args_unique_id"

        fun newInstance(
            type: IGlobalCashierPixView.Type,
            action: CashierAction?,
            param: CashierParam?,
            openResult: String?
        ): GlobalCashierPixDialog = GlobalCashierPixDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARGS_TYPE, type)
                putSerializable(ARGS_ACTION, action)
                putSerializable(ARGS_PARAM, param)
                putString(ARGS_UNIQUE_ID, openResult)
            }
        }
    }
}
