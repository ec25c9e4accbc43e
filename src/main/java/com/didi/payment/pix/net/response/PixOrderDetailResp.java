package com.didi.payment.pix.net.response;

import com.didi.payment.commonsdk.net.IValidator;
import com.didi.payment.commonsdk.net.WBaseRespTemplate;

import java.io.Serializable;
import java.util.List;

/**
 * The wallet server's answer about a transfer order: its status (1 paid, 2 failed, 3 in
 * progress), the reward still being worked out for it, a dialog that stops the page from
 * going on (isDialogBlock), and, for a scheduled transfer, its landing page.
 */
public class PixOrderDetailResp extends WBaseRespTemplate<PixOrderDetailResp.OrderDetail> {

    public static class OrderDetail implements IValidator, Serializable {
        public String orderId;
        public int status;
        public boolean isDialogBlock;
        public BlockDialog dialog;
        public PixRewardInfo pixRewardInfo;
        public ScheduleLandPage scheduleLandPage;

        @Override
        public boolean valid() {
            return true;
        }
    }

    /** The dialog that holds the page: its title, text and the two buttons. */
    public static class BlockDialog implements Serializable {
        public String title;
        public String desc;
        public String considerBtn;
        public String ignoreBtn;
    }

    /** A scheduled transfer's landing page: picture, title, lines and its two buttons. */
    public static class ScheduleLandPage implements Serializable {
        public String pic;
        public String title;
        public List<String> descList;
        public String checkBtn;
        public String anotherBtn;
    }

    /** A paid order's reward: the server asks for pollingTimes more looks while it works it out. */
    public static class PixRewardInfo implements Serializable {
        public int pollingTimes;

        /** Whether the order is looked at again after pollCount looks. */
        public boolean goOnPolling(int pollCount) {
            return pollCount < pollingTimes;
        }
    }
}
