/*
 * Builds the main Pix bank-selection screen inside a caller-supplied parent. The init block
 * inflates the layout and resolves every container once. Each container is then wrapped by a view
 * holder that is created lazily the first time its accessor is called. The presenter reaches the
 * header, search, grid and list sections only through those accessors, so no holder exists until
 * something asks for it. updateIndex wires the alphabet index bar to PixActionManager, which
 * receives the selected section, and clopps collapses the app bar.
 */
package com.didi.global.fintech.cashier.pix.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.global.fintech.cashier.core.contract.IPresenter
import com.didi.global.fintech.cashier.core.contract.IView
import com.didi.global.fintech.cashier.core.view.GlobalCashierBaseView
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.pix.R
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankView
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixGridViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixListViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierSearchViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierPixGridViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierPixListViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierSearchViewHolder
import com.didi.global.fintech.cashier.ui.widget.indexview.GlobalCashierIndexBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class GlobalCashierPixBankView(private val mContext: Context, parent: ViewGroup) : GlobalCashierBaseView<IGlobalCashierPixMainPresenter>(),
    IGlobalCashierPixBankView {
    private val mRootView: ViewGroup
    private val mHeaderView: ViewGroup
    private val mSearchView: ViewGroup
    private val mListView: ViewGroup
    private val mGridView: ViewGroup
    private val mCollps: CollapsingToolbarLayout
    private val mToolbar: AppBarLayout
    private var indexBar: GlobalCashierIndexBar

    init {
        // With a non-null parent this inflate overload attaches the layout to parent and returns
        // parent itself, so mRootView is the parent container and the lookups below search it.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.gcash_pix_main_layout, parent) as ViewGroup
        mHeaderView = mRootView.findViewById(R.id.header_view)
        mSearchView = mRootView.findViewById(R.id.search_view)
        mGridView = mRootView.findViewById(R.id.grid_view)
        mListView = mRootView.findViewById(R.id.list_view)
        mCollps = mRootView.findViewById(R.id.gcash_main_header)
        mToolbar = mRootView.findViewById(R.id.gcash_marketing_appbar)
        indexBar = mRootView.findViewById(R.id.index_bar)
    }

    /**
     * Created on the first call to headerView(); later calls return the same holder, bound to the
     * mHeaderView container resolved in init.
     */
    private val mHeaderViewHolder: IGlobalCashierHeaderViewHolder by lazy {
        GlobalCashierHeaderViewHolder.newInstance(mContext, mHeaderView)
    }

    private val mSearchViewHolder: IGlobalCashierSearchViewHolder by lazy {
        GlobalCashierSearchViewHolder.newInstance(mContext, mSearchView)
    }

    private val mGridViewHolder: IGlobalCashierPixGridViewHolder by lazy {
        GlobalCashierPixGridViewHolder.newInstance(mContext, mGridView)
    }

    private val mListViewHolder: IGlobalCashierPixListViewHolder by lazy {
        GlobalCashierPixListViewHolder.newInstance(mContext, mListView)
    }

    /**
     * Runs the base binding first, then paints the background of mRootView, which is the parent
     * container passed to the constructor.
     */
    @SuppressLint("ResourceAsColor")
    override fun bindPresenter(presenter: IPresenter<out IView>) {
        super.bindPresenter(presenter)
        mRootView.setBackgroundColor(Color.parseColor("#F3F4F5"))
    }

    /**
     * Each call pushes a new section list to the index bar and replaces its listener, so only the
     * listener from the latest call is active.
     */
    override fun updateIndex(list: MutableList<String>?) {
        indexBar?.setSections(list)
        indexBar?.setOnIndexLetterChangedListener(object : GlobalCashierIndexBar.OnIndexLetterChangedListener{
            // The touched letter is handed to PixActionManager.setSection. A null letter is
            // ignored, and the index and text size are not used.
            override fun onLetterChanged(letter: CharSequence?, index: Int, textSize: Float) {
                (letter as String?)?.let { PixActionManager.setSection(it) }
            }

            override fun onTouched(hasLetter: Boolean) {
            }
        })
    }

    // Collapses the app bar
    override fun clopps() {
        // Setting expanded to false collapses the app bar; nothing in this class expands it again.
        mToolbar.setExpanded(false)
    }

    /**
     * Returns the container the layout was attached to, not a separately inflated root.
     */
    override fun getView(): View? {
        return mRootView
    }

    override fun gridView(): IGlobalCashierPixGridViewHolder {
        return mGridViewHolder
    }

    override fun headerView(): IGlobalCashierHeaderViewHolder {
        return mHeaderViewHolder
    }

    override fun listView(): IGlobalCashierPixListViewHolder {
        return mListViewHolder
    }

    override fun searchView(): IGlobalCashierSearchViewHolder {
        return mSearchViewHolder
    }

}
