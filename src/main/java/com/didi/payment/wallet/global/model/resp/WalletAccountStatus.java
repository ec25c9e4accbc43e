/*
 * Account status response plus process-wide static caches of frozen SKU ids and per-type freeze
 * dialogs. saveFreezeType replaces the whole id set on each call, while saveFreezeDialogInfo adds
 * one type at a time. Both caches are created lazily, so they stay null until the first save.
 */
package com.didi.payment.wallet.global.model.resp;

import com.didi.payment.base.service.ISkuFreezeService;
import com.didi.payment.commonsdk.net.WBaseResp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;

public class WalletAccountStatus extends WBaseResp {
    public Data data;

    public static class Data implements Serializable {
        public int status;
        public ISkuFreezeService.SkuFreezeInfo skuFreezeInfo;//部分冻结类型
    }

    public static HashSet<Integer> skuFreezeIdsCache;//冻结类型
    public static HashMap<Integer, ISkuFreezeService.FreezeDialog> skuFreezeDialogCache;//冻结类型对应文案

    /**
     * A null info or null id list leaves the set empty rather than keeping the previous ids.
     */
    public static void saveFreezeType(ISkuFreezeService.SkuFreezeInfo skuFreezeInfo) {
        if (skuFreezeIdsCache == null) {
            skuFreezeIdsCache = new HashSet<>();
        } else {
            skuFreezeIdsCache.clear();
        }
        if (skuFreezeInfo != null && skuFreezeInfo.getFreezeSkuIds() != null) {
            skuFreezeIdsCache.addAll(skuFreezeInfo.getFreezeSkuIds());
        }
    }

    /**
     * Null dialogs are ignored; a repeated type overwrites the earlier dialog.
     */
    public static void saveFreezeDialogInfo(int type, ISkuFreezeService.FreezeDialog dialog) {
        if (dialog == null) {
            return;
        }
        if (skuFreezeDialogCache == null) {
            skuFreezeDialogCache = new HashMap<Integer, ISkuFreezeService.FreezeDialog>();
        }
        skuFreezeDialogCache.put(type, dialog);
    }
}
