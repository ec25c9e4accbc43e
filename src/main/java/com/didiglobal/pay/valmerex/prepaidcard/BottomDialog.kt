/*
 * Shows a titled dialog with one confirm control. Title and callback come from the constructor;
 * onCreateView inflates the layout, onViewCreated binds them, and a confirm click runs the
 * callback, then dismisses.
 */
package com.didiglobal.pay.valmerex.prepaidcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.didiglobal.pay.valmerex.R

class BottomDialog(private var title: String? = null,
                   private var listener: ClickListener? = null) : DialogFragment() {

    private lateinit var tvTitle: TextView
    private lateinit var tvConfirm: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog window is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VerifyPasswordDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvTitle = view.findViewById(R.id.title)
        tvConfirm = view.findViewById(R.id.confirmClick)

        tvTitle.text = title
        tvConfirm.setOnClickListener { onConfirmClicked(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_open_product, container, false)
    }

    /**
     * A null listener still dismisses; otherwise the callback fires before the dialog closes.
     */
    private fun onConfirmClicked(view: View) {
        listener?.onClick()
        dismiss()
    }

    interface ClickListener {
        fun onClick()
    }
}
