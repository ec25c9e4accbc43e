/*
 * Predicate passed to the scheduling subscriptions; it accepts only entries whose recomType equals
 * 2.
 */
package com.didi.map.sdk.homepage.buyout

import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingModel

class RecomTypeFilter : Function1<BuyoutSchedulingModel.SchedulingInfo, Boolean> {
    override operator fun invoke(buyoutSchedulingData: BuyoutSchedulingModel.SchedulingInfo) : Boolean {
        return buyoutSchedulingData.recomType == 2
    }
}
