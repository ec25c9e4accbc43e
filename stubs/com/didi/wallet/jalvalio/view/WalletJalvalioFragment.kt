/*
 * Stand-in for the wallet's mini-program page (the mini-program container, com.didi.dimina, is not
 * in this program): it keeps the mini program's address and shows that it can't open here.
 */
package com.didi.wallet.jalvalio.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class WalletJalvalioFragment : Fragment() {

    /** The mini program's address, as the page handed it over. */
    val url: String?
        get() = arguments?.getString(KEY_URL)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = "This mini program can't open here"
        }

    companion object {
        private const val KEY_URL = "url"

        /** [option] is the container's own page option, which this stand-in doesn't use. */
        @JvmStatic
        fun newInstance(url: String, option: Boolean): WalletJalvalioFragment =
            WalletJalvalioFragment().apply { arguments = Bundle().apply { putString(KEY_URL, url) } }
    }
}
