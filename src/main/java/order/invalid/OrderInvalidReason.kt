package order.invalid

/**
 * 订单失效原因
 */
class OrderInvalidReason(val orderInvalidReason: String)
