/*
 * Operation panel entry: identifier, target link, texts, image URL and an array of background
 * colors.
 */
package com.didi.payment.wallet.global.model.resp.model;

import java.io.Serializable;

public class WalletOperationItem implements Serializable {
    public String opId;
    public String linkUrl;
    public String title;
    public String subTitle;
    public String imageUrl;
    public String[] bgColor;
}
