/*
 * Response holding a page of history orders; nextIndex defaults to -1 and the driver history flag
 * to false when absent.
 */
package com.didi.payment.wallet.global.model.resp;

import com.didi.payment.commonsdk.net.WBaseResp;

import java.io.Serializable;
import java.util.List;

public class CsHistoryListResp extends WBaseResp {
    public DataModel data;

    public static class DataModel implements Serializable {
        public int nextIndex = -1;
        public boolean showDriverBoletoHistory=false;//是否有司机的boleto历史记录入口
        public List<CsHistoryItem> orders;
    }
}
