package com.didi.payment.pix.net.response;

import com.didi.payment.commonsdk.net.IValidator;
import com.didi.payment.commonsdk.net.WBaseRespTemplate;

import java.io.Serializable;
import java.util.List;

/**
 * The wallet server's answer to a new transfer order: the order, and its trade id when the
 * cashier takes it on; errno 60231/60232 ask for the payment password (paymentPasswordInfo),
 * 60233 for creating one (noticeInfo).
 */
public class PixOrderCreateResp extends WBaseRespTemplate<PixOrderCreateResp.Data> {

    public static class Data implements IValidator, Serializable {
        public String orderId;
        public String outTradeId;
        public Integer cashierType;
        public List<CashierPaymentChannelVo> defaultPayment;
        public PaymentPasswordInfoVo paymentPasswordInfo;
        public NoticeInfoVo noticeInfo;

        @Override
        public boolean valid() {
            return orderId != null;
        }
    }
}
