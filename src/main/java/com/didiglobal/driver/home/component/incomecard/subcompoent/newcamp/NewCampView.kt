/*
 * Adds no behaviour and passes context, autoPlay, attrs and defStyleAttr unchanged to
 * RewardCardViewV2.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.newcamp

import android.content.Context
import android.util.AttributeSet
import com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew.RewardCardViewV2

class NewCampView(
    context: Context, autoPlay: Boolean, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RewardCardViewV2(context, autoPlay, attrs, defStyleAttr)
