/*
 * Contract for a view that redraws the payable total from a BasicBill and the trip charge from a
 * TransactionFee.
 */
package com.didi.unifiedPay.component.view;

import com.didi.unifiedPay.sdk.model.BasicBill;
import com.didi.unifiedPay.sdk.model.TransactionFee;

public interface ITransactionFeeView {

    /**
     * 更新支付总价
     *
     * @param basicBill
     */
    void updateBillAmount(BasicBill basicBill);

    /**
     * 更新行程费
     *
     * @param transactionFee
     */
    void updateTransactionFee(TransactionFee transactionFee);

}
