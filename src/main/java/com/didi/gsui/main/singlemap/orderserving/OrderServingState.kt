package com.didi.gsui.main.singlemap.orderserving

import android.os.Bundle

/**
 * The page the order serving group shows: pick-up (the default), the trip detail, the bill, or
 * the toll-only bill. A state may carry the arguments its page opens with; without them the
 * group's own arguments are used.
 */
sealed class OrderServingState(val args: Bundle? = null) {

    class DefaultState(args: Bundle? = null) : OrderServingState(args)

    class EmptyState(args: Bundle? = null) : OrderServingState(args)

    class LoadingState(args: Bundle? = null) : OrderServingState(args)

    class ActiveState(args: Bundle? = null) : OrderServingState(args)
}
