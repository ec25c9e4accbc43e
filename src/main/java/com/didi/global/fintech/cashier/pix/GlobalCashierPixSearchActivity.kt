/*
 * Registers this screen under the GlobalCashier scheme, pix host and /pix_search path, and pairs a
 * search presenter with a search view over the shared pix main layout.
 */
package com.didi.global.fintech.cashier.pix

import android.view.ViewGroup

import com.didi.drouter.annotation.Router
import com.didi.global.fintech.cashier.pix.base.BasePixPayActivity
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixSearchView
import com.didi.global.fintech.cashier.pix.presenter.GlobalCashierPixSearchPresenter
import com.didi.global.fintech.cashier.pix.view.GlobalCashierPixSearchView

@Router(scheme = "GlobalCashier", host = "pix", path = "/pix_search")
class GlobalCashierPixSearchActivity :
    BasePixPayActivity<IGlobalCashierPixMainPresenter, IGlobalCashierPixSearchView>() {
    override fun getPresenter(): IGlobalCashierPixMainPresenter {
        // Passes the activity itself in four argument positions, plus mUniqueId, which stays null
        // unless the launching intent carried args_unique_id.
        return GlobalCashierPixSearchPresenter(
            this,
            this,
            this,
            mUniqueId,
            this
        )
    }

    /**
     * The root is looked up by id, so it resolves only once a layout containing
     * global_cashier_root_view is attached.
     */
    override fun getView(): IGlobalCashierPixSearchView =
        GlobalCashierPixSearchView(this, findViewById<ViewGroup>(R.id.global_cashier_root_view))

    override fun layoutRes() = R.layout.global_cashier_activity_pix_main_layout
}
