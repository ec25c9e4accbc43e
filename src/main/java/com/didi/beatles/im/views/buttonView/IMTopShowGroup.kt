/*
 * A LinearLayout that inflates its group layout into itself and renders top-show data through a
 * TopShowRenderer. setData picks a renderer from the data's style, replaces the root's children
 * with the renderer's view, then binds the data to it. The renderer gets mListener, whose onHide
 * clears every child view of this group.
 */
package com.didi.beatles.im.views.buttonView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.didi.beatles.im.R
import com.didi.beatles.im.api.entity.IMTopShowData
import com.didi.beatles.im.utils.IMLog
import topshowstyle.TopShowStyleOne
import topshow.TopShowRenderer

class IMTopShowGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    companion object

    private var currentShow: TopShowRenderer? = null
    var mRootView: LinearLayout? = null
    var mListener: HideListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, inflate returns this group itself, so mRootView is this view and
        // the layout's children are added directly to it.
        mRootView =
            inflater.inflate(R.layout.om_im_show_te_response_group, this, true) as? LinearLayout

        mListener = object : HideListener {
            override fun onHide() {
                IMLog.info("IMTopShowGroup", "[hideGroup]")
                removeAllViews()
            }

        }
    }


    fun setData(dataResponse: IMTopShowData) {
        IMLog.debug("IMTopShowGroup [setData] $dataResponse")

        // Only style 1 creates a renderer; any other style leaves currentShow as it was, so an
        // earlier renderer is reused, and with none set nothing is shown.
        if (dataResponse.style == 1) {
            currentShow = mRootView?.let {
                TopShowStyleOne(context, it, mListener)
            }
        }

        val view = currentShow?.createView()
        view?.let {
            mRootView?.run {
                // Clearing first keeps at most one rendered view in the group.
                removeAllViews()
                addView(it)
            }
        }
        // Binding runs after the view is attached, so the renderer fills a view that is already on
        // screen.
        currentShow?.bind(dataResponse)

    }


    interface HideListener {
        fun onHide()
    }

}
