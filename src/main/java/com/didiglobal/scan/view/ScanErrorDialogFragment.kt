package com.didiglobal.scan.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Error dialog of the scan page. While it shows, the page keeps its camera paused; its button
 * closes it and hands the error's action to the page.
 */
class ScanErrorDialogFragment : DialogFragment() {

    interface ErrorActionListener {
        fun onClick()
    }

    interface ErrorStateListener {
        fun onResumeBlockedChanged(resumeBlocked: Boolean)
    }

    private var actionListener: ErrorActionListener? = null
    private var stateListener: ErrorStateListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_ERROR))
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(android.R.string.ok) { _, _ -> onButton() }
            .create()
    }

    private fun onButton() {
        stateListener?.onResumeBlockedChanged(false)
        actionListener?.onClick()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stateListener?.onResumeBlockedChanged(false)
    }

    companion object {
        private const val TAG = "ScanErrorDialogFragment"
        private const val KEY_ERROR = "error"
        private const val KEY_MESSAGE = "message"

        fun show(
            error: String,
            code: String?,
            message: String?,
            type: String?,
            action: String?,
            fragmentManager: FragmentManager,
            actionListener: ErrorActionListener,
            stateListener: ErrorStateListener
        ) {
            val dialog = ScanErrorDialogFragment()
            val args = Bundle()
            args.putString(KEY_ERROR, error)
            args.putString(KEY_MESSAGE, if (code == null) message else "$message ($code)")
            dialog.arguments = args
            dialog.actionListener = actionListener
            dialog.stateListener = stateListener
            stateListener.onResumeBlockedChanged(true)
            dialog.show(fragmentManager, TAG)
        }
    }
}
