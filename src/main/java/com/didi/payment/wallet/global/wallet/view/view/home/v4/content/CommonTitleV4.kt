/*
 * Shows a region header made of a title and an optional entrance on the right (an arrow, a text
 * and a right-hand view), driven by a RegionInfo. The init block inflates the layout and caches
 * the four child views. setData then sets the visibility of the whole header and of each child,
 * and returns the right-hand view only when the entrance is shown.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content

import com.didi.payment.wallet.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.RegionInfo
import com.didi.payment.wallet_ui.UiUtils

class CommonTitleV4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var mTvRegionTitle: TextView
    private var mIvRegionArrow: ImageView
    private var mTvRegionMore: TextView
    private var mVRegionRight: View

    init {
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.wallet_layout_home_common_title_container, this)
        mTvRegionTitle = findViewById(R.id.tv_region_title)
        mIvRegionArrow = findViewById(R.id.iv_region_arrow)
        mTvRegionMore = findViewById(R.id.tv_region_more)
        mVRegionRight = findViewById(R.id.v_region_right)
    }

    /**
     * @param skipEntrance 是否跳过右上角的入口绘制
     */
    fun setData(info: RegionInfo?, skipEntrance: Boolean = false) : View? {
        // With no info, the whole header is hidden and the children keep whatever state they had
        // before.
        if (null == info) {
            visibility = GONE
            return null
        }
        visibility = VISIBLE
        // A null or empty title hides only the title text, so a header can still show just the
        // entrance.
        if (info.regionTitle.isNullOrEmpty()) {
            mTvRegionTitle.visibility = GONE
        } else {
            mTvRegionTitle.visibility = VISIBLE
            mTvRegionTitle.text = info.regionTitle
        }
        var showEntrance = false
        val entrance = info.entrance
        if (skipEntrance) {
            showEntrance = false
        } else {
            // An entrance counts only when its text's text is non-empty, so a non-null entrance
            // with empty text stays hidden.
            if (!entrance?.text?.text.isNullOrEmpty()) {
                showEntrance = true
            }
        }
        if (showEntrance) {
            mIvRegionArrow.visibility = VISIBLE
            mTvRegionMore.visibility = VISIBLE
            mVRegionRight.visibility = VISIBLE
            // The arrow drawable is tinted with a fixed color each time the entrance is shown.
            mIvRegionArrow.setImageDrawable(UiUtils.getTintDrawable(this@CommonTitleV4.mIvRegionArrow.context, R.drawable.wallet_svg_home_v3_card_arrow, Color.parseColor("#858B9C")))
            entrance?.text?.bindTextView(mTvRegionMore, null)
            return mVRegionRight
        } else {
            // All three entrance views are hidden, so a header that showed an entrance on an
            // earlier call does not keep a stale one.
            mTvRegionMore.visibility = GONE
            mIvRegionArrow.visibility = GONE
            mVRegionRight.visibility = GONE
            return null
        }

    }
}
