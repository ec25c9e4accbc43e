package flutter.payment;

/**
 * 支付方式改变监听
 */
public interface PaymentCallback {

    /**
     * 当支付方式改变时调用
     */
    void invoke();

}
