package order.invalid

import com.didi.gsui.economy.common.model.AbsStriveResult

/**
 * A final strive result (won, lost, cancelled...), posted by GrabOrderManager for the order list.
 */
class StriveResultHolder(val striveResult: AbsStriveResult?)
